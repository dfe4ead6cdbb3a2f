/*
 * Puts the picked component's hashCode, written in decimal, onto the system clipboard; update only
 * defers to ComponentAction to decide whether a component is available.
 */
package com.renvanor.action;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.util.EventObject;

@SuppressWarnings("serial")
public final class CopyHashCodeAction extends ComponentAction {

    public CopyHashCodeAction() {
        super("Copy HashCode");
    }

    @Override
    public final void update(EventObject eo) {
        super.update(eo);
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        StringSelection ss = new StringSelection(String.format("%d", component.hashCode()));
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
    }
}
