package com.renvanor;

import java.awt.Container;

import javax.swing.tree.DefaultTreeModel;

final class ClearChildrenTask implements Runnable {
    private Container container;
    private RenvaNor inspector;

    ClearChildrenTask(RenvaNor inspector, Container container) {
        super();
        this.inspector = inspector;
        this.container = container;
    }

    public final void run() {
        ComponentNode node;
        // The container has no node in the tree, so there is nothing to clear.
        if((node = this.inspector.getNode(this.container)) == null) {
            return;
        }

        // walk backwards so removing a child does not skip the next one
        for(int i = node.getChildCount() - 1; i >= 0; --i) {
            ComponentNode childNode = (ComponentNode)node.getChildAt(i);
            // The nodesByComponent entry for each child goes before its tree node is detached.
            this.inspector.nodesByComponent.remove(childNode.component);
            node.remove(i);
        }

        // A single structure event covers every removed child.
        ((DefaultTreeModel)this.inspector.componentTree.getModel()).nodeStructureChanged(node);
    }
}
