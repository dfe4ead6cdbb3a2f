/*
 * Lays out and repaints the window containing a component, then highlights that component.
 */
package com.renvanor;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

final class RevalidateTask implements Runnable {
    private Component component;

    RevalidateTask(RenvaNor inspector, Component component) {
        super();
        this.component = component;
    }

    public final void run() {
        Window window = null;
        // A component with no window only reaches highlightComponent, with no relayout.
        if((window = SwingUtilities.getWindowAncestor(this.component)) != null) {
            // invalidate marks the window so that validate runs its layout again even if the
            // window was already valid.
            window.invalidate();
            window.validate();
            window.repaint();
        }

        RenvaNor.highlightComponent(this.component);
    }
}
