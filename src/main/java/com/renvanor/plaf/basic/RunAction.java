/*
 * Action that runs the script editor's script through BasicScriptEditorUI.runScript. It has a
 * localized label and tooltip and a run icon. It starts disabled, so other code must enable it
 * before it can fire.
 */
package com.renvanor.plaf.basic;

import com.renvanor.Messages;
import com.renvanor.util.Resources;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

final class RunAction extends AbstractAction {


    private BasicScriptEditorUI ui;
    
    
    RunAction(BasicScriptEditorUI ui) {
        super(Messages.getString("BasicScriptEditorUI.0"));
        this.ui = ui;
        
        super.putValue(
            Action.SMALL_ICON, 
            Resources.load("icon/run.png")
        );
        
        super.setEnabled(false);
        
        super.putValue(Action.SHORT_DESCRIPTION, Messages.getString("BasicScriptEditorUI.1"));
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.ui.runScript();
    }

}
