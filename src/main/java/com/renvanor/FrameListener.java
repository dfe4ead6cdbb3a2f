/*
 * Keeps the inspector frame's bounds in the main-window settings. Closing the frame saves the
 * bounds. Moving, resizing or hiding the frame saves them only when RenvaNorFrame.isNormalState
 * accepts it. Each save writes all four values and asks SettingsStore to save in the background,
 * so a run of move events starts one save per event.
 */
package com.renvanor;

import com.renvanor.xml.settings.MainWindowType;

import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

final class FrameListener extends WindowAdapter implements ComponentListener {
    private RenvaNorFrame frame;

    FrameListener(RenvaNorFrame frame) {
        super();
        this.frame = frame;
    }

    /**
     * This only defers to WindowAdapter, whose handler does nothing.
     */
    public final void windowDeactivated(WindowEvent event) {
        super.windowDeactivated(event);
    }

    public final void windowClosing(WindowEvent event) {
        // Closing skips the isNormalState check, so the bounds at close are kept whatever state
        // the frame is in.
        saveWindowBounds(event.getWindow());
    }

    /**
     * Copies x, y, width and height into main-window settings, then calls SettingsStore.saveAsync.
     */
    private static void saveWindowBounds(Window window) {
        MainWindowType mainWindow = com.renvanor.util.SettingsStore.getSettings().getMainWindow();
        mainWindow.setX(window.getX());
        mainWindow.setY(window.getY());
        mainWindow.setWidth(window.getWidth());
        mainWindow.setHeight(window.getHeight());
        com.renvanor.util.SettingsStore.saveAsync();
    }

    /**
     * Resize, move and hide save bounds only when isNormalState accepts the frame; componentShown
     * saves nothing.
     */
    public final void componentResized(final ComponentEvent event) {
        // The listener must be attached to a JFrame; for any other component this cast throws
        // ClassCastException.
        if(RenvaNorFrame.isNormalState(this.frame, (JFrame)(event.getComponent()))) {
            saveWindowBounds((Window)event.getSource());
        }

    }

    public final void componentMoved(ComponentEvent event) {
        if(RenvaNorFrame.isNormalState(this.frame, (JFrame)event.getSource())) {
            saveWindowBounds((Window)event.getSource());
        }

    }

    public final void componentShown(ComponentEvent componentEvent) {

    }

    public final void componentHidden(ComponentEvent event) {
        JFrame source = (JFrame)event.getSource();
        if(RenvaNorFrame.isNormalState(this.frame, source)) {
            saveWindowBounds(source);
        }

    }
}
