package com.renvanor;

import java.awt.Window;

/**
 * An object that wraps a java.awt.Window.
 */
public final class WindowHolder {

    /**
     * This is the window passed to the constructor. It may be null.
     */
    private Window window;

    /**
     * Constructor to wrap a java.awt.Window
     *
     * @param pWindow a java.awt.Window to be wrapped
     */
    public WindowHolder(Window pWindow) {
        window = pWindow;
    }

    /**
     * Returns the wrapped window.
     *
     * @return a <code>Window</code> value
     */
    public final Window getWindow() {
        return window;
    }
}
