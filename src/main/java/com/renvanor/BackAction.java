/*
 * Moves the inspector's component tree back to the previous selection. Each run hands the current
 * selection to the history's forward side and pops the path to show from its back side. It then
 * expands and selects that path in the tree and lets the inspector recompute which navigation
 * buttons are enabled.
 */
package com.renvanor;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

public final class BackAction extends com.renvanor.action.KeyStrokeAction {
    /**
     * This is shared with the inspector: the action reads and writes its componentTree, history
     * and suppressHistory fields directly.
     */
    private RenvaNor inspector;

    public BackAction(RenvaNor inspector) {
        super(com.renvanor.Messages.getString("RenvaNor.0"));
        this.inspector = inspector;
        // Starts disabled; it is bound to Alt+Left.
        this.setEnabled(false);
        this.putValue(SMALL_ICON, com.renvanor.util.Resources.backIcon());
        this.putValue(SHORT_DESCRIPTION, com.renvanor.Messages.getString("RenvaNor.1"));
        this.setKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, InputEvent.ALT_DOWN_MASK));
    }

    public final void actionPerformed(ActionEvent event) {
        // The current selection is passed to history before it returns the path to select.
        if(this.inspector.componentTree.getSelectionPath() != null) {
            this.inspector.history.pushForward(this.inspector.componentTree.getSelectionPath());
        }

        TreePath path = this.inspector.history.popBack();
        // suppressHistory is true only while this selection change is applied.
        this.inspector.suppressHistory = true;
        this.inspector.componentTree.makeVisible(path);
        this.inspector.componentTree.setSelectionPath(path);
        this.inspector.suppressHistory = false;
        this.inspector.updateNavigationButtons();
    }
}
