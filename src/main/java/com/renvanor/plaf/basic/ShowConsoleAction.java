/*
 * Action that has the stack trace viewer dump its stack trace. It takes its title from the caller
 * and has a localized tooltip and a console icon. It starts disabled, so the viewer UI must enable
 * it before it can fire.
 */
package com.renvanor.plaf.basic;

import com.renvanor.Messages;
import com.renvanor.util.Resources;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

final class ShowConsoleAction extends AbstractAction {
    
    private BasicStackTraceViewerUI ui;
    
    protected ShowConsoleAction(BasicStackTraceViewerUI ui, String title) {
        super(title);
        this.ui = ui;
        
        super.putValue(Action.SHORT_DESCRIPTION, Messages.getString("BasicStackTraceViewerUI.0"));
        super.putValue(Action.SMALL_ICON, Resources.load("icon/console.gif"));
        
        super.setEnabled(false);
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.ui.viewer.dumpStackTrace();
    }
    
}
