/*
 * Runnable created by ResizeComponentAction. It reads the step, the inspector and the current
 * component through that action when it runs, so it resizes whichever component is current at that
 * moment rather than at key-press time.
 */
package com.renvanor.plaf.basic;

import com.renvanor.SwingContext;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

/**
 * Changes the current component's width and height by the action's step inside the tree lock, then
 * queues a task that shows its bounds and returns focus.
 */
final class ResizeComponentTask implements Runnable
{
        final ResizeComponentAction action;

        ResizeComponentTask(ResizeComponentAction action)
        {
                this.action = action;
        }

        @Override
        public final void run()
        {
                Component component;

                component = action.ui.inspector.getCurrent();

                synchronized (component.getTreeLock())
                {
                        Rectangle bounds;
                        Container parent;

                        bounds = component.getBounds();

                        parent = component.getParent();
                        // A parent with a layout manager is pinned to its present size and
                        // switched to a null layout, so the next layout pass does not undo the
                        // bounds set below.
                        if (parent != null && parent.getLayout() != null)
                        {
                                parent.setPreferredSize(parent.getSize());
                                parent.setLayout(null);
                        }

                        // With Caps Lock on, the step is multiplied by 5. For example, horizontal
                        // 2 and vertical -1 change the width by +10 and the height by -5.
                        boolean bigStep = Toolkit.getDefaultToolkit().getLockingKeyState(KeyEvent.VK_CAPS_LOCK);

                        if (bigStep)
                        {
                                bounds.height += action.vertical * 5;
                                bounds.width += action.horizontal * 5;
                        }
                        else
                        {
                                bounds.height += action.vertical;
                                bounds.width += action.horizontal;
                        }

                        // The preferred size is set as well, so anything that sizes by preference
                        // agrees with the new bounds.
                        component.setPreferredSize(bounds.getSize());
                        component.setBounds(bounds);

                        component.repaint();
                }

                // Queued after the tree lock is released. ResizeComponentBounds receives both this
                // task and the resized component.
                SwingContext.runSafely(action.ui.inspector, new ResizeComponentBounds(this, component));
        }
}
