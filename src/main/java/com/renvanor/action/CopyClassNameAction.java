/*
 * Puts the fully qualified class name of the component picked through the popup onto the system
 * clipboard; update only defers to ComponentAction, which enables it when a component was found.
 */
package com.renvanor.action;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.util.EventObject;

@SuppressWarnings("serial")
public final class CopyClassNameAction extends ComponentAction {

    public CopyClassNameAction() {
        super("Copy ClassName");
    }

    @Override
    public final void update(EventObject eo) {
        super.update(eo);
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        StringSelection ss = new StringSelection(String.format("%s", component.getClass().getName()));
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
    }

}
