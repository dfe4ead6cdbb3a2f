/*
 * Tests of the inspector window against the shared target: tree contents and plugin tabs,
 * selection and the status bar, tree cell icons, the text filter, and back/forward history.
 * treeComponents walks the tree model depth-first to list the components behind its nodes. select
 * sets a selection on the inspector's thread and then settles both event threads, so the
 * selection's listeners have run before the assertions.
 */
package com.renvanor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvanor.plaf.basic.BasicRenvaNorUI;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

class InspectorWindowTest {

    /**
     * Must run on the inspector's event thread, as every caller does through Gui.on, because it
     * reads the live tree model.
     */
    static List<Component> treeComponents(JTree tree) {
        List<Component> result = new ArrayList<>();
        collect(tree.getModel(), tree.getModel().getRoot(), result);
        return result;
    }

    private static void collect(TreeModel model, Object node, List<Component> result) {
        // Assumes every node in the model is a ComponentNode; any other node type throws
        // ClassCastException.
        result.add(((ComponentNode) node).getComponent());
        for (int i = 0; i < model.getChildCount(node); i++) {
            collect(model, model.getChild(node, i), result);
        }
    }

    static void select(RenvaNor inspector, Component c) throws Exception {
        Gui.on(inspector, () -> {
            ComponentNode node = inspector.getNode(c);
            // Throws NullPointerException if getNode returns null for the component.
            inspector.getComponentTree().setSelectionPath(new TreePath(node.getPath()));
            return null;
        });
        Gui.settle();
    }

    @Test
    void showsTheTargetWindowTreeWithEveryTabAndDefaultSettings() throws Exception {
        RenvaNor inspector = Gui.inspector();
        // 800 is the main window width in the default settings, so this holds only while no stored
        // settings have changed it.
        assertEquals(800, com.renvanor.util.SettingsStore.getSettings().getMainWindow().getWidth());
        assertTrue(Gui.on(inspector, () -> RenvaNorFrame.getInstance().isShowing()));
        List<Component> components = Gui.on(inspector, () -> treeComponents(inspector.getComponentTree()));
        assertTrue(components.contains(Gui.frame));
        assertTrue(components.contains(Gui.button));
        assertTrue(components.contains(Gui.field));
        // Comparing the keys as lists checks the order in which the plugins map iterates, not just
        // which names are present.
        assertEquals(List.of("Properties", "Expressions", "javascript", "Create StackTrace", "Addition StackTrace",
                "Overview", "StatusBar"), new ArrayList<>(inspector.getPlugins().keySet()));
    }

    @Test
    void selectingANodeMakesItCurrentAndUpdatesTheStatusBar() throws Exception {
        RenvaNor inspector = Gui.inspector();
        select(inspector, Gui.button);
        assertSame(Gui.button, inspector.getCurrent());
        // Read on the inspector's thread, where the status bar is updated.
        String status = Gui.on(inspector, () -> ((com.renvanor.status.StatusBar) inspector.getPlugins().get("StatusBar")).getText());
        assertTrue(status.contains("JButton"), status);
    }

    @Test
    void treeCellsShowTheIconOfTheMostSpecificType() throws Exception {
        RenvaNor inspector = Gui.inspector();
        List<String> icons = Gui.on(inspector, () -> {
            JTree tree = inspector.getComponentTree();
            List<String> result = new ArrayList<>();
            for (Component c : List.of(new JCheckBox(), new JPasswordField())) {
                JLabel cell = (JLabel) tree.getCellRenderer().getTreeCellRendererComponent(
                        tree, new ComponentNode(inspector, c), false, false, true, 1, false);
                String icon = ((ImageIcon) cell.getIcon()).getDescription();
                // For example, "a/b/JCheckBox.gif" gives "JCheckBox.gif"; with no slash,
                // lastIndexOf returns -1 and the whole text is kept.
                result.add(icon.substring(icon.lastIndexOf('/') + 1));
            }
            return result;
        });
        assertEquals(List.of("JCheckBox.gif", "JPasswordField.gif"), icons);
    }

    @Test
    void filterKeepsMatchingComponentsAndEmptyFilterRestoresTheTree() throws Exception {
        RenvaNor inspector = Gui.inspector();
        List<Component> none = Gui.on(inspector, () -> {
            inspector.filterTree("buttonx");
            return treeComponents(inspector.getComponentTree());
        });
        // When nothing matches, the filtered tree keeps only its root, the frame.
        assertEquals(List.of(Gui.frame), none);
        // a shorter text filters the whole tree again, not the tree left by the last text
        List<Component> filtered = Gui.on(inspector, () -> {
            inspector.filterTree("button");
            return treeComponents(inspector.getComponentTree());
        });
        assertTrue(filtered.contains(Gui.button));
        assertFalse(filtered.contains(Gui.field));
        List<Component> all = Gui.on(inspector, () -> {
            inspector.filterTree("");
            return treeComponents(inspector.getComponentTree());
        });
        assertTrue(all.contains(Gui.field));
    }

    @Test
    void backAndForwardWalkTheSelectionHistory() throws Exception {
        RenvaNor inspector = Gui.inspector();
        Gui.on(inspector, () -> {
            // Refreshing is expected to clear the history, so Back starts disabled whatever
            // earlier tests selected.
            inspector.refresh();
            return null;
        });
        assertFalse(inspector.getBackAction().isEnabled());
        select(inspector, Gui.button);
        select(inspector, Gui.field);
        // Two selections put the button on the back side; Back then makes it current again and
        // moves the field onto the forward side.
        assertTrue(inspector.getBackAction().isEnabled());
        perform(inspector, inspector.getBackAction());
        assertSame(Gui.button, inspector.getCurrent());
        assertTrue(inspector.getForwardAction().isEnabled());
        perform(inspector, inspector.getForwardAction());
        assertSame(Gui.field, inspector.getCurrent());
    }

    /**
     * Calls the action with a null event, which works because BackAction and ForwardAction never
     * read the event, then settles both threads.
     */
    private static void perform(RenvaNor inspector, javax.swing.Action action) throws Exception {
        Gui.on(inspector, () -> {
            action.actionPerformed(null);
            return null;
        });
        Gui.settle();
    }
}
