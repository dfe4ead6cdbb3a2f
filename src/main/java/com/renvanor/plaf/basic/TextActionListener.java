package com.renvanor.plaf.basic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.jdesktop.widget.swingx.Adt;

/**
 * Passes the text of the action's source to do__2.do__6.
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
                Adt source;
                String text;

                // The source must be an Adt. Any other source throws ClassCastException.
                source = (Adt) ev.getSource();

                text = source.getText();

                ui.do__2.do__6(text);
        }
}
