/*
 * Opens the .swing-inspector folder in the user's home directory with the desktop's file handler
 * and logs an IOException if it can't be opened. The action carries only a tooltip and an icon, no
 * name.
 */
package com.renvanor.action;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.AbstractAction;

@SuppressWarnings("serial")
public final class OpenSettingsFolderAction extends AbstractAction {

    public OpenSettingsFolderAction() {
        this.putValue(SHORT_DESCRIPTION, com.renvanor.Messages.getString("OpenSettingsFilderAction.0"));
        this.putValue(SMALL_ICON, com.renvanor.util.Resources.load("icon/folder.png"));
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        try {
            Desktop.getDesktop().open(new File(System.getProperty("user.home"), ".swing-inspector"));
        } catch (IOException ioe) {
            com.renvanor.log.ErrorLog.getInstance().log(ioe);
        }
    }
}
