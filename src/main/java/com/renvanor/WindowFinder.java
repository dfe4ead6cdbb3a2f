/*
 * Thread that picks the window to inspect and reports back through a shared parameter map while
 * holding the RenvaNor.class lock. If no window is stored yet, it tries the active window, then
 * the focused window, then the focus owner's window. It stores the result, possibly null, under
 * "window", and stores its thread group when a window was found. A finally block increments
 * "count" and notifies one waiter, so a waiter sees progress even if the lookup throws.
 */
package com.renvanor;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.Map;

import javax.swing.SwingUtilities;

final class WindowFinder extends Thread {
    private KeyboardFocusManager focusManager;
    private Map<String, Object> params;

    public WindowFinder(ThreadGroup group, KeyboardFocusManager focusManager, Map<String, Object> params) {
        // The thread runs in the given group, which becomes the "threadGroup" value reported in
        // run.
        super(group, "window-find-thread");
        this.focusManager = focusManager;
        this.params = params;
    }

    public final void run() {
        synchronized(RenvaNor.class) {
            Component component;
            Integer count = (Integer)this.params.get("count");
            Window window = null;
            try {
                if(this.params.get("window") == null) {
                    if((window = this.focusManager.getActiveWindow()) == null) {
                        window = this.focusManager.getFocusedWindow();
                    }

                    if(window == null && (component = this.focusManager.getFocusOwner()) != null) {
                        window = SwingUtilities.getWindowAncestor(component);
                    }

                    if(window != null) {
                        this.params.put("threadGroup", Thread.currentThread().getThreadGroup());
                    }

                    this.params.put("window", window);
                }
            } finally {
                this.params.put("count", count.intValue() + 1);
                RenvaNor.class.notify();
            }
        }
    }
}
