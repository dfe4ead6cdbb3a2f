package com.renvanor;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

public final class ChildAction extends com.renvanor.action.Aaq {
    private RenvaNor inspector;

    public ChildAction(RenvaNor inspector) {
        super(do_.Aaa.do__2("RenvaNor.2"));
        this.inspector = inspector;
        // Starts disabled; it is bound to Alt+Right.
        this.setEnabled(false);
        this.putValue("SmallIcon", com.renvanor.util.Aac.for_());
        this.putValue("ShortDescription", do_.Aaa.do__2("RenvaNor.3"));
        this.do__3(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.ALT_DOWN_MASK));
    }

    /**
     * Unlike ParentAction, the current selection is not passed to case_ and goto_ is left
     * unchanged.
     */
    public final void actionPerformed(ActionEvent event) {
        TreePath path = this.inspector.case_.new_();
        this.inspector.int_.makeVisible(path);
        this.inspector.int_.setSelectionPath(path);
        this.inspector.new_();
    }
}
