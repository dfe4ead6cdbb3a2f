/*
 * Mirrors a child added to an AWT container in the inspector's component tree. It looks up the
 * container's node through the inspector, appends a new ComponentNode for the child and registers
 * that node with the inspector; if the container has no node, nothing happens.
 */
package com.renvanor;

import java.awt.Component;
import java.awt.Container;

import javax.swing.tree.DefaultTreeModel;

final class AddChildTask implements Runnable {
    private Container container;
    private Component child;
    private RenvaNor inspector;

    AddChildTask(RenvaNor inspector, Container container, Component child) {
        super();
        this.inspector = inspector;
        this.container = container;
        this.child = child;
    }

    public final void run() {
        ComponentNode node;
        if((node = this.inspector.getNode(this.container)) == null) {
            return;
        }

        DefaultTreeModel model = (DefaultTreeModel)this.inspector.componentTree.getModel();
        ComponentNode child = new ComponentNode(this.inspector, this.child);
        node.add(child);
        // nodeStructureChanged makes the JTree reload the whole subtree under this node, not just
        // the new child.
        model.nodeStructureChanged(node);
        this.inspector.registerNode(child);
    }
}
