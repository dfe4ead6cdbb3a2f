/*
 * Reloads the inspector's view by calling refresh on the RenvaNor instance it was given, bound to
 * F5 with no modifiers.
 */
package com.renvanor.action;

import com.renvanor.RenvaNor;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

@SuppressWarnings("serial")
public final class RefreshAction extends KeyStrokeAction {

    /**
     * Fixed at construction, so every trigger refreshes this same inspector.
     */
    private final RenvaNor inspector;

    public RefreshAction(RenvaNor inspector) {
        super(com.renvanor.Messages.getString("RefreshAction.0"));
        this.inspector = inspector;
        this.putValue(Action.SMALL_ICON, com.renvanor.util.Resources.refreshIcon());
        this.setKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
        this.putValue(Action.SHORT_DESCRIPTION, com.renvanor.Messages.getString("RefreshAction.1"));
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        inspector.refresh();
    }
}
