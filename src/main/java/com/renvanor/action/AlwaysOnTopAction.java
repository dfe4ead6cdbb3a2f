/*
 * Toggles whether the window holding the clicked button stays above other windows and stores the
 * choice in the main-window settings, from which the selected state also starts.
 */
package com.renvanor.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.SwingUtilities;

@SuppressWarnings("serial")
public final class AlwaysOnTopAction extends AbstractAction {

    public AlwaysOnTopAction() {
        super(com.renvanor.Messages.getString("AlwaysOnTopAction.0"));
        this.putValue(Action.SELECTED_KEY, com.renvanor.util.SettingsStore.getSettings().getMainWindow().isAlwaysOnTop());
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        // The source must be an AbstractButton, whose selection has already changed by the time
        // this runs.
        final AbstractButton abstractButton = (AbstractButton) ae.getSource();
        SwingUtilities.getWindowAncestor(abstractButton).setAlwaysOnTop(abstractButton.isSelected());
        com.renvanor.util.SettingsStore.getSettings().getMainWindow().setAlwaysOnTop(abstractButton.isSelected());
    }
}
