/*
 * Calls validate on the action's component, reading the field at the moment it runs.
 */
package com.renvanor.action;

final class ValidateTask implements Runnable {

    private ValidateAction action;

    ValidateTask(ValidateAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.component.validate();
    }
}
