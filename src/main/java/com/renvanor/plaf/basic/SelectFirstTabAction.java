package com.renvanor.plaf.basic;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * Selects the first tab.
 */
public final class SelectFirstTabAction extends com.renvanor.action.Aaq
{
        /**
         * On Ctrl+Shift+P, selects index 0 of try_.
         */
        private BasicRenvaNorUI ui;

        public SelectFirstTabAction(BasicRenvaNorUI ui)
        {
                super();
                this.ui = ui;
                this.do__3(KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK));
        }

        @Override
        public final void actionPerformed(ActionEvent ev)
        {
                // If try_ has no tabs, setSelectedIndex(0) throws IndexOutOfBoundsException.
                ui.try_.setSelectedIndex(0);
        }
}
