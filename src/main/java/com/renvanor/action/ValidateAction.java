/*
 * Lays out the picked component by running a ValidateTask through SwingContext.runSafely; enabling
 * comes unchanged from ComponentAction.
 */
package com.renvanor.action;

import com.renvanor.SwingContext;

import java.awt.event.ActionEvent;

@SuppressWarnings("serial")
public final class ValidateAction extends ComponentAction {

    public ValidateAction() {
        super("validate");
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        SwingContext.runSafely(component, new ValidateTask(this));
    }
}
