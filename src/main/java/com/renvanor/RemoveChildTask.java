/*
 * Mirrors a child removed from an AWT container in the inspector's tree. It finds the container's
 * node, removes the child node that holds that same component object, forgets the component in the
 * inspector's node map and reloads the node's subtree.
 */
package com.renvanor;

import java.awt.Component;
import java.awt.Container;

import javax.swing.tree.DefaultTreeModel;

final class RemoveChildTask implements Runnable {
    private Container container;
    private Component child;
    private RenvaNor inspector;

    RemoveChildTask(RenvaNor inspector, Container container, Component child) {
        super();
        this.inspector = inspector;
        this.container = container;
        this.child = child;
    }

    public final void run() {
        ComponentNode node;
        // With no node for the container, the map entry is left in place as well.
        if((node = this.inspector.getNode(this.container)) == null) {
            return;
        }

        for(int i = 0; i < node.getChildCount(); ++i) {
            ComponentNode childNode;
            // The comparison is by identity, so a distinct component that is equal to the child
            // stays.
            if((childNode = (ComponentNode)node.getChildAt(i)).getComponent() == this.child) {
                node.remove(i);
            }
        }

        // Also drop the child from nodesByComponent so it stays in step with the tree.
        this.inspector.nodesByComponent.remove(this.child);
        ((DefaultTreeModel)this.inspector.componentTree.getModel()).nodeStructureChanged(node);
    }
}
