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

        // Hidden frame: install the inspector pane, choose a target, show the frame and restore it
        // if minimized.
        if(!(frame = RenvaNorFrame.getInstance()).isVisible()) {
            if(frame.getContentPane() != RenvaNor.getInstance()) {
                frame.setContentPane(RenvaNor.getInstance());
            }

            // The inspector never selects its own frame; an empty JButton is selected instead.
            if(window == RenvaNorFrame.getInstance()) {
                RenvaNor.getInstance().setTargetComponent(new JButton());
            } else {
                RenvaNor.getInstance().setTargetComponent(window);
            }

            frame.validate();
            frame.setVisible(true);
            // Bit 1 is Frame.ICONIFIED; masking with -2 clears only that bit and restores the
            // frame.
            if((frame.getExtendedState() & 1) == 1) {
                frame.setExtendedState(frame.getExtendedState() & -2);
            }

            frame.toFront();
            return;
        }

        // Visible but minimized: only restore it, keeping the current selection.
        if(((state = frame.getExtendedState()) & 1) == 1) {
            frame.setExtendedState(state & -2);
            return;
        }

        // Before hiding, schedule a repaint of the last inspected component's window.
        if((component = RenvaNor.getInstance().targetComponent) != null) {
            SwingContext.runSafely(component, new Repainter(this, component));
        }

        frame.setVisible(false);
        RenvaNor.getInstance().setTargetComponent(new JButton());
    }
}
