/*
 * Reapplies the current look and feel to the picked component and all its children through an
 * UpdateComponentTreeUITask; it keeps the base enabling, so any found component qualifies.
 */
package com.renvanor.action;

import com.renvanor.SwingContext;

import java.awt.event.ActionEvent;

@SuppressWarnings("serial")
public final class UpdateComponentTreeUIAction extends ComponentAction {

    public UpdateComponentTreeUIAction() {
        super("Update ComponentTreeUI");
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        SwingContext.runSafely(component, new UpdateComponentTreeUITask(this));
    }
}
