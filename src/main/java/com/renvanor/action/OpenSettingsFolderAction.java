package com.renvanor.action;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.AbstractAction;

@SuppressWarnings("serial")
public final class OpenSettingsFolderAction extends AbstractAction {

    /**
     * No name is given, so buttons built from this action show only the icon and tooltip.
     */
    public OpenSettingsFolderAction() {
        this.putValue(SHORT_DESCRIPTION, do_.Aaa.do__2("OpenSettingsFilderAction.0"));
        this.putValue(SMALL_ICON, com.renvanor.util.Aac.do__3("icon/folder.png"));
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        try {
            // The folder is .swing-inspector under the user's home directory.
            Desktop.getDesktop().open(new File(System.getProperty("user.home"), ".swing-inspector"));
        } catch (IOException ioe) {
            com.renvanor.log.Aaa.do__2().do__3(ioe);
        }
    }
}
