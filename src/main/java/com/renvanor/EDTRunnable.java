package com.renvanor;

import java.awt.EventQueue;

/**
 * A Runnable that runs on EventDispatchThread (runs the supplied runnable asynchronously).
 */
public class EDTRunnable implements Runnable {

    private Runnable runnable;

    public EDTRunnable(Runnable pRunnable) {
        runnable = pRunnable;
    }

    public void run() {
        // Only queues the runnable on the event dispatch thread. This method returns before the
        // runnable has run.
        EventQueue.invokeLater(runnable);
    }
}
