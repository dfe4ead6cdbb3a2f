/*
 * Swing action that asks the owning BasicExpressionViewerUI to add an expression when fired. Its
 * label comes from a localized message key and its small icon from a bundled image resource.
 */
package com.renvanor.plaf.basic;

import com.renvanor.Messages;
import com.renvanor.util.Resources;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public final class AddAction extends AbstractAction {

    private BasicExpressionViewerUI ui;
    
    
    protected AddAction(BasicExpressionViewerUI ui) {
        super(Messages.getString("BasicExpressionViewerUI.1")); //$NON-NLS-1$
        
        this.ui = ui;
        
        // add icon
        super.putValue(
            Action.SMALL_ICON, 
            Resources.load("icon/add.png")
        );
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.ui.addExpression();
    }

}
