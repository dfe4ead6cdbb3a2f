/*
 * Calls revalidate on the action's component, whose cast to JComponent matches the only case in
 * which the action is enabled.
 */
package com.renvanor.action;

import javax.swing.JComponent;

final class RevalidateTask implements Runnable {

    private RevalidateAction action;

    RevalidateTask(RevalidateAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        ((JComponent) action.component).revalidate();
    }
}
