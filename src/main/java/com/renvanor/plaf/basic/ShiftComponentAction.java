package com.renvanor.plaf.basic;

import com.renvanor.SwingContext;
import com.renvanor.action.KeyStrokeAction;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

public final class ShiftComponentAction extends KeyStrokeAction {

    final BasicRenvaNorUI ui;
    
    /**
     * Kept for the scheduled task, which is handed this action.
     */
    int firstIndex = 0, secondIndex = 0;
    
    public ShiftComponentAction(BasicRenvaNorUI ui, KeyStroke keyStroke, int index1, int index2) {
        super();
        this.ui = ui;
        setKeyStroke(keyStroke);
        this.firstIndex  = index1;
        this.secondIndex = index2;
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
