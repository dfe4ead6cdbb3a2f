/*
 * Drives inspector actions against the shared test window. The first test points the mouse at the
 * button's tree row, opens the tree's popup there and clicks its toggle visible item. The second
 * fires the move and resize bindings through the inspector's maps and compares the field's bounds.
 */
package com.renvanor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;


import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

class ActionsTest {

    @Test
    void toggleVisibleFromTheTreePopupHidesTheClickedComponent() throws Exception {
        RenvaNor inspector = Gui.inspector();
        JTree tree = inspector.getComponentTree();
        // Aims 10 pixels into the button's row, centred vertically, in screen coordinates for
        // Robot. For example, a tree at (100,200) with row bounds (20,40,80,18) gives (130,249).
        Point row = Gui.on(inspector, () -> {
            Rectangle r = tree.getPathBounds(new TreePath(inspector.getNode(Gui.button).getPath()));
            Point p = tree.getLocationOnScreen();
            return new Point(p.x + r.x + 10, p.y + r.y + r.height / 2);
        });
        Robot robot = new Robot();
        // The pointer must be over the row, because the popup is placed at tree.getMousePosition,
        // which is null while the pointer is outside the tree.
        robot.mouseMove(row.x, row.y);
        robot.waitForIdle();
        Gui.on(inspector, () -> {
            JPopupMenu popup = tree.getComponentPopupMenu();
            Point p = tree.getMousePosition();
            popup.show(tree, p.x, p.y);
            for (Component item : popup.getComponents()) {
                if (item instanceof JMenuItem && "toggle visible".equals(((JMenuItem) item).getText())) {
                    ((JMenuItem) item).doClick();
                }
            }
            popup.setVisible(false);
            return null;
        });
        Gui.settle();
        assertFalse(Gui.button.isVisible());
        // Makes the button visible again, because later tests in this JVM share the same window.
        Gui.on(Gui.frame, () -> {
            Gui.button.setVisible(true);
            return null;
        });
    }

    @Test
    void ctrlAltArrowMovesAndCtrlAltShiftArrowResizesTheCurrentComponent() throws Exception {
        RenvaNor inspector = Gui.inspector();
        InspectorWindowTest.select(inspector, Gui.field);
        Rectangle before = Gui.on(Gui.frame, () -> Gui.field.getBounds());
        // The expected step is 5 when Caps Lock is on and 1 otherwise; the move adds it to x and
        // the resize adds it to height.
        int step = Gui.on(Gui.frame, () -> java.awt.Toolkit.getDefaultToolkit().getLockingKeyState(KeyEvent.VK_CAPS_LOCK)) ? 5 : 1;
        press(inspector, KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK));
        press(inspector, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,
                InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        Rectangle after = Gui.on(Gui.frame, () -> Gui.field.getBounds());
        assertEquals(before.x + step, after.x);
        assertEquals(before.height + step, after.height);
    }

    private static void press(RenvaNor inspector, KeyStroke stroke) throws Exception {
        Gui.on(inspector, () -> {
            // Calls the WHEN_IN_FOCUSED_WINDOW binding's action directly with a null event, so no
            // real key press or keyboard focus is needed.
            Object key = inspector.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).get(stroke);
            inspector.getActionMap().get(key).actionPerformed(null);
            return null;
        });
        Gui.settle();
    }
}
