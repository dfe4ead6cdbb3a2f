/*
 * A keyboard action that carries a horizontal and a vertical step for the inspector's current
 * component. actionPerformed fetches that component and hands it, with a ShiftComponent built
 * around this action, to SwingContext.runSafely.
 */
package com.renvanor.plaf.basic;

import com.renvanor.SwingContext;
import com.renvanor.action.KeyStrokeAction;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

public final class ShiftComponentAction extends KeyStrokeAction {

    /**
     * This gives access to the inspector; the shift task reaches it too, for example through
     * owner.ui.
     */
    final BasicRenvaNorUI ui;
    
    /**
     * Kept for the scheduled task, which is handed this action.
     */
    int horizontal = 0, vertical = 0;
    
    public ShiftComponentAction(BasicRenvaNorUI ui, KeyStroke keyStroke, int horizontal, int vertical) {
        super();
        this.ui = ui;
        setKeyStroke(keyStroke);
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        Component component = ui.inspector.getCurrent();
        // Does nothing without a selection; otherwise the work is deferred through
        // SwingContext.runSafely.
        if (component != null) {
            SwingContext.runSafely(component, new ShiftComponent(this));
        }
    }

}
