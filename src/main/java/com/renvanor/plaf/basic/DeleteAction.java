/*
 * Swing action that asks the owning BasicExpressionViewerUI to remove the selected expressions
 * when fired. It is labelled from a message key and has a bundled delete icon.
 * ExpressionSelectionListener switches the UI's deleteAction on and off as the table selection
 * changes.
 */
package com.renvanor.plaf.basic;

import com.renvanor.Messages;
import com.renvanor.util.Resources;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public final class DeleteAction extends AbstractAction {

    private BasicExpressionViewerUI ui;
    
    protected DeleteAction(BasicExpressionViewerUI ui) {
        super(Messages.getString("BasicExpressionViewerUI.0")); //$NON-NLS-1$
        
        this.ui = ui;
        
        // add icon
        super.putValue(
            Action.SMALL_ICON, 
            Resources.load("icon/delete.png")
        );
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.ui.removeSelected();
    }
    
}
