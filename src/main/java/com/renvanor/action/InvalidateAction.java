/*
 * Marks the component picked from the popup as needing layout by handing an InvalidateTask to
 * SwingContext.runSafely together with that component, rather than calling invalidate directly.
 */
package com.renvanor.action;

import com.renvanor.SwingContext;

import java.awt.event.ActionEvent;
import java.util.EventObject;

@SuppressWarnings("serial")
public final class InvalidateAction extends ComponentAction {

    public InvalidateAction() {
        super("invalidate");
    }

    @Override
    public final void update(EventObject eo) {
        super.update(eo);
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        SwingContext.runSafely(component, new InvalidateTask(this));
    }
}
