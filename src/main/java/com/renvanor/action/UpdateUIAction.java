/*
 * Refreshes only the picked component's own UI delegate through an UpdateUITask run by
 * SwingContext.runSafely; update enables it just for a JComponent, since updateUI is a JComponent
 * method.
 */
package com.renvanor.action;

import com.renvanor.SwingContext;

import java.awt.event.ActionEvent;
import java.util.EventObject;

import javax.swing.JComponent;

@SuppressWarnings("serial")
public final class UpdateUIAction extends ComponentAction {

    public UpdateUIAction() {
        super("UpdateUI");
    }

    @Override
    public final void update(EventObject eo) {
        super.update(eo);
        setEnabled(component instanceof JComponent);
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        SwingContext.runSafely(component, new UpdateUITask(this));
    }
}
