/*
 * Creates a new AWT app context, then queues InspectorSetter on the event queue to build the
 * inspector.
 */
package com.renvanor;

import javax.swing.SwingUtilities;

import sun.awt.SunToolkit;

final class ContextStarter implements Runnable {
    @Override
    public final void run() {
        SunToolkit.createNewAppContext();
        SwingUtilities.invokeLater(new InspectorSetter(this));
    }
}
