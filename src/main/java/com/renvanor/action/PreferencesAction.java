/*
 * Opens the preferences dialog centered on the active window, saves its panel only when display
 * returns true, and then hands focus back to that window.
 */
package com.renvanor.action;

import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

@SuppressWarnings("serial")
public final class PreferencesAction extends AbstractAction {

    public PreferencesAction() {
        super(com.renvanor.Messages.getString("Preferences"));
        this.putValue(SHORT_DESCRIPTION, com.renvanor.Messages.getString("PreferencesAction.0"));
        this.putValue(SMALL_ICON, com.renvanor.util.Resources.load("icon/preferences.png"));
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        // Taken before the dialog opens, since the dialog becomes the active window while shown;
        // it is null when no window of this application is active, which the later check allows
        // for.
        final Window restoreFocus = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        com.renvanor.dialog.PreferencesDialog dialog = new com.renvanor.dialog.PreferencesDialog(restoreFocus);
        dialog.setLocationRelativeTo(restoreFocus);
        if (dialog.display())
            dialog.savePanel();
        if (null != restoreFocus)
            restoreFocus.requestFocus();
    }
}
