/*
 * Base for actions that act on the component behind the tree row under the mouse when a popup menu
 * opens. update clears the target, selects the path under the pointer, takes its ComponentNode's
 * component and enables the action only if one was found; subclasses then act on the protected
 * component field.
 */
package com.renvanor.action;

import java.awt.Component;
import java.awt.Point;
import java.util.EventObject;

import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.event.PopupMenuEvent;
import javax.swing.tree.TreePath;

@SuppressWarnings("serial")
public abstract class ComponentAction extends InspectorAction {

    protected Component component = null;

    public ComponentAction(String name) {
        super(name);
    }

    @Override
    public void update(EventObject eo) {
        component = null;
        if (eo instanceof PopupMenuEvent) {
            // Assumes a popup shown by a JTree whose path nodes are ComponentNode.
            final JPopupMenu popupMenu = (JPopupMenu) eo.getSource();
            final JTree tree = (JTree) popupMenu.getInvoker();
            Point point = tree.getMousePosition();
            // With the pointer outside the tree, component stays null and the enabled state is
            // left as it was.
            if (point == null)
                return;
            TreePath treePath = tree.getPathForLocation(point.x, point.y);
            if (treePath != null) {
                // Selecting the row makes the tree highlight the node the menu will act on.
                tree.setSelectionPath(treePath);
                com.renvanor.ComponentNode treeNode = (com.renvanor.ComponentNode) treePath.getLastPathComponent();
                if (treeNode != null)
                    component = treeNode.getComponent();
            }
        }
        this.setEnabled(component != null);
    }
}
