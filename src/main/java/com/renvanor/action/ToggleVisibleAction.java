/*
 * Flips the visibility of the component picked from the popup via a ToggleVisibleTask run by
 * SwingContext.runSafely; the menu mnemonic is V.
 */
package com.renvanor.action;

import com.renvanor.SwingContext;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.EventObject;

import javax.swing.AbstractAction;

@SuppressWarnings("serial")
public final class ToggleVisibleAction extends ComponentAction {

    public ToggleVisibleAction() {
        super("toggle visible");
        this.putValue(AbstractAction.MNEMONIC_KEY, KeyEvent.VK_V);
    }

    @Override
    public final void update(EventObject eo) {
        super.update(eo);
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        SwingContext.runSafely(component, new ToggleVisibleTask(this));
    }
}
