/*
 * Key action that carries a width and height step for the inspector's current component. Each
 * press passes a ResizeComponentTask to SwingContext.runSafely, and that task reads horizontal and
 * vertical back from this action.
 */
package com.renvanor.plaf.basic;

import com.renvanor.SwingContext;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

/**
 * Resizes the current component.
 */
public final class ResizeComponentAction extends com.renvanor.action.KeyStrokeAction
{
        int horizontal = 0;
        int vertical = 0;
        final BasicRenvaNorUI ui;

        public ResizeComponentAction(BasicRenvaNorUI ui, KeyStroke stroke, int horizontal, int vertical)
        {
                super();

                this.ui = ui;

                this.setKeyStroke(stroke);

                this.horizontal = horizontal;
                this.vertical = vertical;
        }

        @Override
        public final void actionPerformed(ActionEvent ev)
        {
                Component component;

                component = ui.inspector.getCurrent();

                // With no current component, the key press does nothing.
                if (component != null)
                {
                        SwingContext.runSafely(component, new ResizeComponentTask(this));
                }
        }
}
