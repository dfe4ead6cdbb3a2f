/*
 * Tree node for an AWT component that fills in its children lazily: the first isLeaf call rebuilds
 * the child list from the component's current children, so a JTree only walks the parts of the
 * hierarchy it asks about. The loaded flag records that this happened, and setImplicit sets it so
 * that hand-added children are kept.
 */
package com.renvanor;

import java.awt.Component;
import java.awt.Container;

import javax.swing.tree.DefaultMutableTreeNode;

public final class ComponentNode extends DefaultMutableTreeNode {
    Component component;
    transient boolean loaded = false;
    private RenvaNor inspector;

    public ComponentNode(RenvaNor inspector, Component component) {
        super(component);

        this.inspector = inspector;
        this.component = component;
    }

    public final Component getComponent() {
        return this.component;
    }

    public final void remove(int index) {
        super.remove(index);
    }

    public final boolean isLeaf() {
        if(!this.loaded) {
            // Old children are cleared first; for example, a panel holding 3 buttons yields
            // exactly 3 unloaded child nodes.
            this.removeAllChildren();
            if(this.component instanceof Container) {
                Container container = (Container)this.component;

                for(int i = 0; i < container.getComponentCount(); ++i) {
                    this.add(new ComponentNode(this.inspector, container.getComponent(i)));
                }
            }

            this.loaded = true;
        }

        return super.isLeaf();
    }

    void setImplicit(boolean value) {
        this.loaded = true;
    }
}
