/*
 * Revalidates the popup-picked component through a RevalidateTask run by SwingContext.runSafely,
 * and narrows the base enabling so it applies only to a JComponent.
 */
package com.renvanor.action;

import com.renvanor.SwingContext;

import java.awt.event.ActionEvent;
import java.util.EventObject;

import javax.swing.JComponent;

@SuppressWarnings("serial")
public final class RevalidateAction extends ComponentAction {

    public RevalidateAction() {
        super("revalidate");
    }

    @Override
    public final void update(EventObject eo) {
        super.update(eo);
        // instanceof is false for null, so this also disables the action when no component was
        // found.
        setEnabled(component instanceof JComponent);
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        SwingContext.runSafely(component, new RevalidateTask(this));
    }
}
