package com.renvanor.plaf.basic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.jdesktop.swingx.JXSearchField;

/**
 * Passes the text of the action's source to inspector.filterTree.
 */
public final class TextActionListener implements ActionListener
{
        private BasicRenvaNorUI ui;

        protected TextActionListener(com.renvanor.plaf.basic.BasicRenvaNorUI ui)
        {
                this.ui = ui;
        }

        @Override
        public final void actionPerformed(ActionEvent ev)
        {
                JXSearchField source;
                String text;

                // The source must be an JXSearchField. Any other source throws ClassCastException.
                source = (JXSearchField) ev.getSource();

                text = source.getText();

                ui.inspector.filterTree(text);
        }
}
