package com.renvanor.plaf.basic;

import com.renvanor.plaf.ConsoleUI;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Basic UI delegate of the console.
 */
public class BasicConsoleUI extends ConsoleUI
{
        private com.renvanor.console.ConsoleComponent console;

        @Override
        public void installUI(JComponent c)
        {
                console = (com.renvanor.console.ConsoleComponent) c;
                console.setLayout(new BorderLayout());
                // Fills the console with its own getView component in the centre of a BorderLayout.
                console.add(console.getView());
        }

        @Override
        public void uninstallUI(JComponent c)
        {
                // Only the reference is dropped. The layout and the child added in installUI stay
                // on the component.
                console = null;
        }

        public static ComponentUI createUI(JComponent c)
        {
                return new BasicConsoleUI();
        }
}
