/*
 * Repaints the action's current component when run; the action must hold a component by then.
 */
package com.renvanor.action;

final class RepaintTask implements Runnable {

    private RepaintAction action;

    RepaintTask(RepaintAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.component.repaint();
    }
}
