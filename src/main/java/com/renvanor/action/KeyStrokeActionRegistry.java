/*
 * Keeps one shared list of key stroke actions in registration order and throws when a new action's
 * key stroke equals one already held. getActions hands out an array copy, so callers can't change
 * the list itself.
 */
package com.renvanor.action;

import java.util.ArrayList;
import java.util.List;

public final class KeyStrokeActionRegistry {

    private static KeyStrokeActionRegistry instance = new KeyStrokeActionRegistry();

    private List<KeyStrokeAction> actions = new ArrayList<KeyStrokeAction>();

    private KeyStrokeActionRegistry() {
    }

    public final void register(KeyStrokeAction action) {
        // prevent double-bind by same action
        if (actions.contains(action))
            return;
        // test key stroke
        if (action.getKeyStroke() != null)
            for (KeyStrokeAction registered : actions)
                if (registered.getKeyStroke().equals(action.getKeyStroke()))
                    throw new IllegalArgumentException("key stroke " + action.getKeyStroke() + " is bind");
        actions.add(action);
    }

    public final KeyStrokeAction[] getActions() {
        return actions.toArray(new KeyStrokeAction[actions.size()]);
    }

    public static KeyStrokeActionRegistry getInstance() {
        return instance;
    }
}
