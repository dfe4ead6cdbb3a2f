package com.renvanor.dialog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Window;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Source finder dialog.
 * 
 * @see com.renvanor.pane.SearchPane
 * @see SourceAttachmentPanel for usage.
 */
@SuppressWarnings("serial")
public final class SourceFinderDialog extends OkCancelDialog implements ListSelectionListener {
    /** finding pane. */
    private com.renvanor.pane.SearchPane finderPane;
    
    /**
     * Constructor.
     * 
     * @see OkCancelDialog#OkCancelDialog()
     */
    public SourceFinderDialog() {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param parent window as parent.
     * @see OkCancelDialog#OkCancelDialog(Window)
     */
    public SourceFinderDialog(Window parent) {
        super(parent);
    }
    
    /**
     * Get finder pane.
     * 
     * @return finderPane
     */
    public final com.renvanor.pane.SearchPane finderPane() {
        // The pane is created on the first call, so buildContent and outside callers share one instance.
        if (finderPane == null) {
            finderPane = new com.renvanor.pane.SearchPane();
        }
        return finderPane;
    }
    
    @Override
    protected final void buildContent(Container container) {
        container.setLayout(new BorderLayout());
        com.renvanor.pane.SearchPane finderPane = finderPane();
        // Selection in the pane's table controls whether okButton is enabled.
        finderPane.getTable().getSelectionModel().addListSelectionListener(this);
        add(finderPane);
    }
    
    @Override
    protected final void init() {
        super.init();
        // okButton starts disabled, and valueChanged enables it once a row is selected.
        okButton.setEnabled(false);// until item selected.
        setTitle("Source Finder");
        setSize(640, 480);
        // This runs after setSize, so centring on the owner uses the final 640x480 size.
        setLocationRelativeTo(getOwner());
        setResizable(true);
    }
    
    @Override
    public final void setVisible(boolean visible) {
        // suppose you cancelled while searching,then it will be not searching.
        if (finderPane.getState() != com.renvanor.pane.SearchPane.STOP_REQUESTED) {
            finderPane.requestStop();
        }
        super.setVisible(visible);
    }
    
    @Override
    public final void valueChanged(ListSelectionEvent e) {
        // okButton stays enabled only while at least one row is selected.
        okButton.setEnabled(finderPane().getTable().getSelectedRowCount() > 0);
    }
}
