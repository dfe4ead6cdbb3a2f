/*
 * Calls updateUI on the action's component, whose cast to JComponent matches the only case in
 * which UpdateUIAction is enabled.
 */
package com.renvanor.action;

import javax.swing.JComponent;

final class UpdateUITask implements Runnable {

    private UpdateUIAction action;

    UpdateUITask(UpdateUIAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        ((JComponent) action.component).updateUI();
    }
}
