/*
 * Makes the action's component hidden if visible and visible if hidden, reading its state at the
 * moment it runs.
 */
package com.renvanor.action;

final class ToggleVisibleTask implements Runnable {

    private ToggleVisibleAction action;

    ToggleVisibleTask(ToggleVisibleAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.component.setVisible(!action.component.isVisible());
    }
}
