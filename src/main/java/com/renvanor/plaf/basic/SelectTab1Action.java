/*
 * Ctrl+Shift+E action that selects tab index 1, the second tab, in the BasicRenvaNorUI tab pane.
 * JTabbedPane throws IndexOutOfBoundsException if there are fewer than two tabs.
 */
package com.renvanor.plaf.basic;

import com.renvanor.action.KeyStrokeAction;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public final class SelectTab1Action extends KeyStrokeAction {

    private BasicRenvaNorUI ui;
    
    public SelectTab1Action(BasicRenvaNorUI ui) {
        super();
        this.ui = ui;
        setKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK | InputEvent.SHIFT_DOWN_MASK));
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.ui.tabs.setSelectedIndex(1);
    }

}
