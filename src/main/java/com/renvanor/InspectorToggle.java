/*
 * Toggles the inspector frame. When the frame is hidden, it installs the inspector as the content
 * pane, targets the active window, then shows, de-iconifies and raises the frame. When the frame
 * is visible but iconified, it only restores it. Otherwise it repaints the old target's window,
 * hides the frame and sets a new empty JButton as the target.
 */
package com.renvanor;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JFrame;

final class InspectorToggle implements Runnable {
    @Override
    public final void run() {
        Component component;
        JFrame frame;
        int state;
        WindowHolder target = RenvaNor.findActiveWindow();
        Window window = null;
        if (target != null) {
            window = target.getWindow();
        }

        if(!(frame = RenvaNorFrame.getInstance()).isVisible()) {
            if(frame.getContentPane() != RenvaNor.getInstance()) {
                frame.setContentPane(RenvaNor.getInstance());
            }

            // Aiming the inspector at its own frame would make it inspect itself, so an empty
            // button becomes the target.
            if(window == RenvaNorFrame.getInstance()) {
                RenvaNor.getInstance().setTargetComponent(new JButton());
            } else {
                RenvaNor.getInstance().setTargetComponent(window);
            }

            frame.validate();
            frame.setVisible(true);
            // Clearing only the ICONIFIED bit restores the frame.
            if((frame.getExtendedState() & JFrame.ICONIFIED) == JFrame.ICONIFIED) {
                frame.setExtendedState(frame.getExtendedState() & ~JFrame.ICONIFIED);
            }

            frame.toFront();
            return;
        }

        if(((state = frame.getExtendedState()) & JFrame.ICONIFIED) == JFrame.ICONIFIED) {
            frame.setExtendedState(state & ~JFrame.ICONIFIED);
            return;
        }

        if((component = RenvaNor.getInstance().targetComponent) != null) {
            // The window holding the last target is invalidated and repainted before the frame
            // hides.
            SwingContext.runSafely(component, new Repainter(this, component));
        }

        frame.setVisible(false);
        RenvaNor.getInstance().setTargetComponent(new JButton());
    }
}
