package com.renvanor.action;

import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

@SuppressWarnings("serial")
public final class PreferencesAction extends AbstractAction {

    public PreferencesAction() {
        super(do_.Aaa.do__2("Preferences"));
        this.putValue(SHORT_DESCRIPTION, do_.Aaa.do__2("PreferencesAction.0"));
        this.putValue(SMALL_ICON, com.renvanor.util.Aac.do__3("icon/preferences.png"));
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        // Captured before the dialog opens and becomes active. It serves as owner, position anchor
        // and focus target, and may be null.
        final Window restoreFocus = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        com.renvanor.dialog.Aag dialog = new com.renvanor.dialog.Aag(restoreFocus);
        dialog.setLocationRelativeTo(restoreFocus);
        if (dialog.if_())
            dialog.try_();
        // The check above skips focus restore when no window was active.
        if (null != restoreFocus)
            restoreFocus.requestFocus();
    }
}
