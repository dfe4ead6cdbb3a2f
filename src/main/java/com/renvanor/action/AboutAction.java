/*
 * Shows the About box as a modal message dialog over whatever window contains the given component,
 * then gives focus back to that component. As a key stroke action bound to Ctrl+B, constructing it
 * also registers it with the shared key stroke registry.
 */
package com.renvanor.action;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Action invoked to display the application's About.
 */
@SuppressWarnings("serial")
public final class AboutAction extends KeyStrokeAction {

    /**
     * Picks the dialog's owner window and receives focus once the dialog closes.
     */
    private Component component;

    public AboutAction(Component component) {
        this(component, com.renvanor.util.Resources.load("icon/about.png"));
    }

    public AboutAction(Component component, Icon icon) {
        super(com.renvanor.Messages.getString("AboutAction.0"));
        this.putValue(Action.SMALL_ICON, icon);
        this.component = component;
        this.setKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_B,
                InputEvent.CTRL_MASK));
        this.putValue(Action.SHORT_DESCRIPTION,
                com.renvanor.Messages.getString("AboutAction.1"));
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        JOptionPane.showMessageDialog(
                SwingUtilities.getWindowAncestor(component), new com.renvanor.pane.AboutPane(),
                com.renvanor.Messages.getString("AboutAction.2"),
                JOptionPane.INFORMATION_MESSAGE, com.renvanor.util.Resources.renvaNorIcon());
        // The message dialog blocks until dismissed, so focus returns only after the user closes
        // it.
        component.requestFocus();
    }
}
