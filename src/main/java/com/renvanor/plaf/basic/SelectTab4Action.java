/*
 * Ctrl+Shift+A action that selects tab index 4, the fifth tab, in the BasicRenvaNorUI tab pane.
 * JTabbedPane throws IndexOutOfBoundsException if there are fewer than five tabs.
 */
package com.renvanor.plaf.basic;

import com.renvanor.action.KeyStrokeAction;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public final class SelectTab4Action extends KeyStrokeAction {

    private BasicRenvaNorUI ui;
    
    public SelectTab4Action(BasicRenvaNorUI ui) {
        super();
        this.ui = ui;
        setKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK | InputEvent.SHIFT_DOWN_MASK));
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.ui.tabs.setSelectedIndex(4);
    }

}
