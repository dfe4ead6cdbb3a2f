/*
 * Base action with an update hook taking an event, which does nothing unless a subclass overrides
 * it.
 */
package com.renvanor.action;

import java.util.EventObject;

import javax.swing.AbstractAction;

@SuppressWarnings("serial")
public abstract class InspectorAction extends AbstractAction {

    public void update(EventObject eo) {
    }

    public InspectorAction() {
    }

    public InspectorAction(String name) {
        super(name);
    }
}
