package com.renvanor.plaf.basic;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * Selects the first tab.
 */
public final class SelectFirstTabAction extends com.renvanor.action.KeyStrokeAction
{
        /**
         * On Ctrl+Shift+P, selects index 0 of tabs.
         */
        private BasicRenvaNorUI ui;

        public SelectFirstTabAction(BasicRenvaNorUI ui)
        {
                super();
                this.ui = ui;
                this.setKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK));
        }

        @Override
        public final void actionPerformed(ActionEvent ev)
        {
                // If tabs has no tabs, setSelectedIndex(0) throws IndexOutOfBoundsException.
                ui.tabs.setSelectedIndex(0);
        }
}
