package com.renvanor;

import java.awt.Component;

/**
 * Runs code for Swing components on the event thread of the component's AppContext.
 */
public class SwingContext {

    /**
     * Hands the runnable to the event thread of the given component.
     *
     * @param comp component which the runnable is associated with
     * @param run  runnable to run
     * @throws IllegalArgumentException if comp is null
     */
    public static void runSafely(final java.awt.Component comp, final Runnable run) {
        // A null component is rejected here, before the call reaches safeRun1.
        if (comp == null) {
            throw new java.lang.IllegalArgumentException("comp can't be null");
        }
        safeRun1(comp, run);
    }

    /**
     * Runs at once on the component's own event thread, otherwise queues the runnable there.
     */
    private static void safeRun1(Component comp, Runnable run) {
        if (sun.awt.SunToolkit.isDispatchThreadForAppContext(comp)) {
            run.run();
            return;
        }
        sun.awt.AppContext context = sun.awt.SunToolkit.targetToAppContext(comp);
        if (context == null) {
            java.awt.EventQueue.invokeLater(run);
        } else {
            sun.awt.SunToolkit.invokeLaterOnAppContext(context, run);
        }
    }
}
