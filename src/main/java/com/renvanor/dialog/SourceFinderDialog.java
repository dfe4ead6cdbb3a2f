package com.renvanor.dialog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Window;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Source finder dialog.
 * 
 * @see com.renvanor.pane.Aad
 * @see SourceAttachmentPanel for usage.
 */
@SuppressWarnings("serial")
public final class SourceFinderDialog extends Aab implements ListSelectionListener {
    /** finding pane. */
    private com.renvanor.pane.Aad finderPane;
    
    /**
     * Constructor.
     * 
     * @see Aab#Aab()
     */
    public SourceFinderDialog() {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param parent window as parent.
     * @see Aab#Aab(Window)
     */
    public SourceFinderDialog(Window parent) {
        super(parent);
    }
    
    /**
     * Get finder pane.
     * 
     * @return finderPane
     */
    public final com.renvanor.pane.Aad finderPane() {
        // The pane is created on the first call, so do__3 and outside callers share one instance.
        if (finderPane == null) {
            finderPane = new com.renvanor.pane.Aad();
        }
        return finderPane;
    }
    
    @Override
    protected final void do__3(Container container) {
        container.setLayout(new BorderLayout());
        com.renvanor.pane.Aad finderPane = finderPane();
        // Selection in the pane's table controls whether do__2 is enabled.
        finderPane.do__3().getSelectionModel().addListSelectionListener(this);
        add(finderPane);
    }
    
    @Override
    protected final void do__2() {
        super.do__2();
        // do__2 starts disabled, and valueChanged enables it once a row is selected.
        do__2.setEnabled(false);// until item selected.
        setTitle("Source Finder");
        setSize(640, 480);
        // This runs after setSize, so centring on the owner uses the final 640x480 size.
        setLocationRelativeTo(getOwner());
        setResizable(true);
    }
    
    @Override
    public final void setVisible(boolean visible) {
        // suppose you cancelled while searching,then it will be not searching.
        if (finderPane.if__2() != com.renvanor.pane.Aad.do__2) {
            finderPane.for_();
        }
        super.setVisible(visible);
    }
    
    @Override
    public final void valueChanged(ListSelectionEvent e) {
        // do__2 stays enabled only while at least one row is selected.
        do__2.setEnabled(finderPane().do__3().getSelectedRowCount() > 0);
    }
}
