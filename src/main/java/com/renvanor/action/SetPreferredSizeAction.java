/*
 * Asks the user for a new preferred size, prefilled with the picked component's current one, and
 * applies it through a SetPreferredSizeTask run by SwingContext.runSafely.
 */
package com.renvanor.action;

import com.renvanor.SwingContext;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.EventObject;

@SuppressWarnings("serial")
public final class SetPreferredSizeAction extends ComponentAction {

    public SetPreferredSizeAction() {
        super("Set PreferredSize");
    }

    @Override
    public final void update(EventObject eo) {
        super.update(eo);
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        Dimension dimension = com.renvanor.dialog.PreferredSizeDialog.showDialog(component.getPreferredSize());
        // A null result means the dialog gave no size, so the component is left unchanged.
        if (dimension != null)
            SwingContext.runSafely(component, new SetPreferredSizeTask(this, dimension));
    }

}
