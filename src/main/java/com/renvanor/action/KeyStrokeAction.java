/*
 * Base for actions that carry a key stroke; each one is added to the shared registry as soon as it
 * is constructed.
 */
package com.renvanor.action;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

@SuppressWarnings("serial")
public abstract class KeyStrokeAction extends AbstractAction {

    /**
     * Null until setKeyStroke is called.
     */
    private KeyStroke keyStroke;

    public KeyStrokeAction() {
        KeyStrokeActionRegistry.getInstance().register(this);
    }

    public KeyStrokeAction(String name) {
        super(name);
        KeyStrokeActionRegistry.getInstance().register(this);
    }

    public final KeyStroke getKeyStroke() {
        return keyStroke;
    }

    public final void setKeyStroke(KeyStroke keyStroke) {
        this.keyStroke = keyStroke;
    }
}
