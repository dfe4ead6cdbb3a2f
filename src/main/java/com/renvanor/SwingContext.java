package com.renvanor;

import java.awt.Component;

/**
 * Runs code for Swing components through a native helper.
 */
public class SwingContext {

    /**
     * Hands the runnable to the native helper for the given component.
     *
     * @param comp component which the runnable is associated with
     * @param run  runnable to run
     * @throws IllegalArgumentException if comp is null
     */
    public static void runSafely(final java.awt.Component comp, final Runnable run) {
        // A null component is rejected here, before the call reaches the native method.
        if (comp == null) {
            throw new java.lang.IllegalArgumentException("comp can't be null");
        }
        safeRun1(comp, run);
    }

    /**
     * The run semantics, including the thread it runs on, are determined by the native
     * implementation.
     */
    private static native void safeRun1(Component comp, Runnable run);
}
