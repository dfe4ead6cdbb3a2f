/*
 * Moves the inspector's component tree forward to the path popped from the history's forward side.
 * It expands and selects that path, then has the inspector recompute the navigation buttons'
 * enabled state.
 */
package com.renvanor;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

public final class ForwardAction extends com.renvanor.action.KeyStrokeAction {
    /**
     * The inspector whose componentTree and history this action drives.
     */
    private RenvaNor inspector;

    public ForwardAction(RenvaNor inspector) {
        super(com.renvanor.Messages.getString("RenvaNor.2"));
        this.inspector = inspector;
        // Starts disabled; it is bound to Alt+Right.
        this.setEnabled(false);
        this.putValue(SMALL_ICON, com.renvanor.util.Resources.forwardIcon());
        this.putValue(SHORT_DESCRIPTION, com.renvanor.Messages.getString("RenvaNor.3"));
        this.setKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.ALT_DOWN_MASK));
    }

    /**
     * Unlike BackAction, the current selection is not passed to history and suppressHistory is left
     * unchanged.
     */
    public final void actionPerformed(ActionEvent event) {
        TreePath path = this.inspector.history.popForward();
        // makeVisible expands the path's ancestors before the path is selected, so the selected
        // row can be shown in the tree.
        this.inspector.componentTree.makeVisible(path);
        this.inspector.componentTree.setSelectionPath(path);
        this.inspector.updateNavigationButtons();
    }
}
