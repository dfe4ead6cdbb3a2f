/*
 * Calls invalidate on the component its action holds, reading the field at the moment it runs.
 */
package com.renvanor.action;

final class InvalidateTask implements Runnable {

    private InvalidateAction action;

    InvalidateTask(InvalidateAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.component.invalidate();
    }
}
