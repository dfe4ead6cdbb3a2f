/*
 * Checks the installed agent end to end against the shared test window. The first test adds a
 * label and expects its create and add stack traces to start in this class, and expects the tree
 * to gain and then lose its node. The second expects that hovering selects a component and that
 * the real Ctrl+Shift+F12 keys hide the inspector frame.
 */
package com.renvanor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvanor.stacktrace.StackTraceManager;
import com.renvanor.stacktrace.StackTraceType;

import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/** Runs in a JVM started with the built agent (see pom.xml). */
class AgentTest {

    @Test
    void recordsWhereAComponentWasCreatedAndAddedAndShowsItInTheTreeAtOnce() throws Exception {
        RenvaNor inspector = Gui.inspector();
        JLabel label = Gui.on(Gui.frame, () -> {
            JLabel l = new JLabel("added");
            Gui.panel.add(l);
            Gui.panel.revalidate();
            return l;
        });
        Gui.settle();
        StackTraceElement created = StackTraceManager.getStackTrace(label, StackTraceType.COMPONENT_CREATE)[0];
        // Stripping everything from the first dollar sign turns a nested name such as AgentTest$1
        // into AgentTest before the comparison.
        assertEquals(AgentTest.class.getName(), created.getClassName().replaceAll("\\$.*", ""));
        StackTraceElement added = StackTraceManager.getStackTrace(label, StackTraceType.COMPONENT_ADDED)[0];
        assertEquals(AgentTest.class.getName(), added.getClassName().replaceAll("\\$.*", ""));
        assertNotNull(Gui.on(inspector, () -> inspector.getNode(label)));

        Gui.on(Gui.frame, () -> {
            Gui.panel.remove(label);
            return null;
        });
        Gui.settle();
        assertNull(Gui.on(inspector, () -> inspector.getNode(label)));
    }

    @Test
    void mouseOverAComponentSelectsItAndTheKeyTogglesTheInspector() throws Exception {
        RenvaNor inspector = Gui.inspector();
        Robot robot = new Robot();
        Point p = Gui.on(Gui.frame, () -> Gui.button.getLocationOnScreen());
        // Two moves inside the button make sure it receives a mouse-moved event even if the
        // pointer already rested on the first point.
        robot.mouseMove(p.x + 5, p.y + 5);
        robot.mouseMove(p.x + 8, p.y + 6);
        robot.waitForIdle();
        Gui.settle();
        assertSame(Gui.button, inspector.getCurrent());

        Point field = Gui.on(Gui.frame, () -> Gui.field.getLocationOnScreen());
        // Clicking the field makes the target window active, so the toggle keys are then pressed
        // in the application and not in the inspector.
        robot.mouseMove(field.x + 5, field.y + 5);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        robot.keyPress(KeyEvent.VK_CONTROL);
        robot.keyPress(KeyEvent.VK_SHIFT);
        robot.keyPress(KeyEvent.VK_F12);
        robot.keyRelease(KeyEvent.VK_F12);
        robot.keyRelease(KeyEvent.VK_SHIFT);
        robot.keyRelease(KeyEvent.VK_CONTROL);
        robot.waitForIdle();
        Gui.settle();
        assertFalse(Gui.on(inspector, () -> RenvaNorFrame.getInstance().isVisible()));
        // Shows the inspector again directly so that later tests find it open.
        RenvaNor.showRenvaNor(Gui.frame);
        Gui.settle();
        assertTrue(Gui.on(inspector, () -> RenvaNorFrame.getInstance().isVisible()));
    }
}
