/*
 * Second step of HighlightTask's serverMode path: it draws the highlight, then beeps if sound is
 * enabled.
 */
package com.renvanor;

final class HighlightBeepTask implements Runnable {
    private HighlightTask task;

    HighlightBeepTask(HighlightTask task) {
        super();
        this.task = task;
    }

    public final void run() {
        RenvaNor.highlight(task.component, task.graphics);
        if(com.renvanor.util.SettingsStore.getSettings().isSoundEnabled()) {
            RenvaNor.beep();
        }

    }
}
