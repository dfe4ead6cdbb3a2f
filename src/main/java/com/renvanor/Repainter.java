/*
 * Invalidates and repaints the window that holds a component, or the component itself when it is a
 * window. Nothing happens for a null component or for one that is not inside any window.
 */
package com.renvanor;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

final class Repainter implements Runnable {

    private Component component;

    Repainter(InspectorToggle toggle, Component component) {
        super();
        this.component = component;
    }

    @Override
    public final void run() {
        if(this.component != null) {
            Window container;
            if(this.component instanceof Window) {
                container = (Window)this.component;
            } else {
                container = SwingUtilities.getWindowAncestor(this.component);
            }

            if(container != null) {
                container.invalidate();
                container.repaint();
            }

        }
    }
}
