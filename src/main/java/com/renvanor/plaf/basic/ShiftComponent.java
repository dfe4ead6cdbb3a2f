/*
 * Runnable created with a ShiftComponentAction. It moves the inspector's current component, read
 * through that owner when the task runs, by the owner's horizontal and vertical steps.
 */
package com.renvanor.plaf.basic;

import com.renvanor.SwingContext;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

/**
 * Moves the current component by the owner's offsets inside the tree lock, then queues two
 * follow-up tasks: one shows its bounds and one returns focus.
 */
final class ShiftComponent implements Runnable
{
        final ShiftComponentAction owner;

        ShiftComponent(ShiftComponentAction action)
        {
                owner = action;
        }

        @Override
        public final void run()
        {
                Component component;

                boolean bigIncrement;
                // Caps Lock is read before the tree lock is taken. When it is on, each step is
                // multiplied by 5; for example, horizontal -1 moves x by -5.
                bigIncrement = Toolkit.getDefaultToolkit().getLockingKeyState(KeyEvent.VK_CAPS_LOCK);

                component = owner.ui.inspector.getCurrent();

                synchronized (component.getTreeLock())
                {
                        Container parent;
                        Rectangle bounds;

                        parent = component.getParent();
                        // As with resizing, a parent with a layout manager keeps its current size
                        // as its preferred size and loses its layout manager, so the next layout
                        // pass does not move the component back.
                        if (parent != null && parent.getLayout() != null)
                        {
                                parent.setPreferredSize(parent.getSize());
                                parent.setLayout(null);
                        }

                        bounds = component.getBounds();

                        if (bigIncrement)
                        {
                                bounds.y += owner.vertical * 5;
                                bounds.x += owner.horizontal * 5;
                        }
                        else
                        {
                                bounds.y += owner.vertical;
                                bounds.x += owner.horizontal;
                        }

                        // Only x and y changed, so this pins the preferred size to the component's
                        // current size.
                        component.setPreferredSize(bounds.getSize());
                        component.setBounds(bounds);
                }

                // Both follow-up tasks are queued on the inspector in this order: the bounds
                // display first, then the focus request.
                SwingContext.runSafely(owner.ui.inspector, new ShiftComponentBounds(this, component));
                SwingContext.runSafely(owner.ui.inspector, new ShiftComponentFocus(this));
        }
}
