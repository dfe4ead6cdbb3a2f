package com.renvanor;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

public final class ParentAction extends com.renvanor.action.Aaq {
    private RenvaNor inspector;

    public ParentAction(RenvaNor inspector) {
        super(do_.Aaa.do__2("RenvaNor.0"));
        this.inspector = inspector;
        // Starts disabled; it is bound to Alt+Left.
        this.setEnabled(false);
        this.putValue("SmallIcon", com.renvanor.util.Aac.int_());
        this.putValue("ShortDescription", do_.Aaa.do__2("RenvaNor.1"));
        this.do__3(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, InputEvent.ALT_DOWN_MASK));
    }

    public final void actionPerformed(ActionEvent event) {
        // The current selection is passed to case_ before it returns the path to select.
        if(this.inspector.int_.getSelectionPath() != null) {
            this.inspector.case_.if_(this.inspector.int_.getSelectionPath());
        }

        TreePath path = this.inspector.case_.for_();
        // goto_ is true only while this selection change is applied.
        this.inspector.goto_ = true;
        this.inspector.int_.makeVisible(path);
        this.inspector.int_.setSelectionPath(path);
        this.inspector.goto_ = false;
        this.inspector.new_();
    }
}
