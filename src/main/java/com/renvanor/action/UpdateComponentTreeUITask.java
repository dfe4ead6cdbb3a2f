/*
 * Calls SwingUtilities.updateComponentTreeUI on the action's component, which walks its whole
 * subtree rather than a single component.
 */
package com.renvanor.action;

import javax.swing.SwingUtilities;

final class UpdateComponentTreeUITask implements Runnable {

    private UpdateComponentTreeUIAction action;

    UpdateComponentTreeUITask(UpdateComponentTreeUIAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        SwingUtilities.updateComponentTreeUI(action.component);
    }
}
