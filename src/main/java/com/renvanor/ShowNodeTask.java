/*
 * Reveals a node in the inspector tree. It brings the frame forward, expands the node's ancestors,
 * scrolls to the node and selects it; a null node does nothing.
 */
package com.renvanor;

import javax.swing.tree.TreePath;

final class ShowNodeTask implements Runnable {
    private ComponentNode node;
    private RenvaNor inspector;

    ShowNodeTask(RenvaNor inspector, ComponentNode node) {
        super();
        this.inspector = inspector;
        this.node = node;
    }

    public final void run() {
        if(this.node != null) {
            // An always-on-top frame already sits above other windows, so toFront is skipped.
            if(!com.renvanor.util.SettingsStore.getSettings().getMainWindow().isAlwaysOnTop()) {
                RenvaNorFrame.getInstance().toFront();
            }

            TreePath path = new TreePath(this.node.getPath());
            this.inspector.componentTree.makeVisible(path);
            this.inspector.componentTree.scrollPathToVisible(path);
            this.inspector.componentTree.setSelectionPath(path);
        }

    }
}
