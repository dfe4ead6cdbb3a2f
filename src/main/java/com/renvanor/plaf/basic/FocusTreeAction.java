/*
 * Key-bound action for Ctrl+F that requests keyboard focus for the BasicRenvaNorUI tree.
 * KeyStrokeAction's setKeyStroke supplies the binding.
 */
package com.renvanor.plaf.basic;

import com.renvanor.action.KeyStrokeAction;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public final class FocusTreeAction extends KeyStrokeAction {

    private BasicRenvaNorUI ui;
    
    public FocusTreeAction(BasicRenvaNorUI ui) {
        super();
        this.ui = ui;
        
        setKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK));
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.ui.tree.requestFocus();
    }

}
