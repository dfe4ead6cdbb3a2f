package com.renvanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AboutListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent event) {
        // Passes the click on to the dialog package; the event itself is not used.
        com.renvanor.dialog.HintDialog.showHint();
    }
}
