/*
 * Sets the chosen preferred size on the action's component, then invalidates, validates and
 * repaints its parent, or the component itself when it has no parent.
 */
package com.renvanor.action;

import java.awt.Component;
import java.awt.Dimension;

final class SetPreferredSizeTask implements Runnable {

    private Dimension dimension;
    private SetPreferredSizeAction action;

    SetPreferredSizeTask(SetPreferredSizeAction action, Dimension dimension) {
        this.action = action;
        this.dimension = dimension;
    }

    @Override
    public final void run() {
        action.component.setPreferredSize(dimension);
        // The parent's layout reads the children's preferred sizes, so the parent is the one that
        // has to be laid out again.
        Component component = action.component.getParent();
        if (component == null)
            component = action.component;
        component.invalidate();
        component.validate();
        component.repaint();
    }

}
