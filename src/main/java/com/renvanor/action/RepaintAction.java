/*
 * Requests a repaint of the component picked from the popup by running a RepaintTask through
 * SwingContext.runSafely with that component.
 */
package com.renvanor.action;

import com.renvanor.SwingContext;

import java.awt.event.ActionEvent;
import java.util.EventObject;

@SuppressWarnings("serial")
public final class RepaintAction extends ComponentAction {

    public RepaintAction() {
        super("repaint");
    }

    @Override
    public final void update(EventObject eo) {
        super.update(eo);
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        SwingContext.runSafely(component, new RepaintTask(this));
    }
}
