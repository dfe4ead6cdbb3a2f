/*
 * Reacts to changes in the inspector tree's selection. The previous lead path is recorded in the
 * inspector's history. The Component in the new lead node's user object becomes the inspector's
 * current component. When the selection is cleared, current is set to null and a window repaint is
 * scheduled through SwingContext.runSafely.
 */
package com.renvanor.plaf.basic;

import com.renvanor.ComponentNode;
import com.renvanor.SwingContext;

import java.awt.Component;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public final class TreeSelectionHandler implements TreeSelectionListener {

    final BasicRenvaNorUI ui;
    
    protected TreeSelectionHandler(BasicRenvaNorUI ui) {
        super();
        this.ui = ui;
    }
    
    @Override 
    public final void valueChanged(TreeSelectionEvent event) {
        
        final Component[] old = new Component[1];
        TreePath oldPath = event.getOldLeadSelectionPath();
        if (oldPath != null) {
            ui.inspector.recordHistory(oldPath);
            // The cast expects the tree to hold ComponentNode instances.
            ComponentNode node = (ComponentNode) oldPath.getLastPathComponent();
            if (node != null) {
                old[0] = node.getComponent();
            }
        }

        Component[] selected = new Component[1];
        TreePath path = event.getNewLeadSelectionPath();
        if (path != null && path.getLastPathComponent() != null) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
            // A node whose user object is not a Component leaves selected[0] null, so the
            // inspector is cleared without a repaint.
            if (node.getUserObject() != null && node.getUserObject() instanceof Component) {
                selected[0] = (Component) node.getUserObject();
            }
        } else {                
            SwingContext.runSafely(ui.inspector, new RepaintTask(this));
        }
    
        this.ui.inspector.setCurrent(selected[0]);
    }

}
