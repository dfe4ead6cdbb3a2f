/*
 * Holds only references and reaches the UI through the task's action at run time, so that chain
 * must already be set when run is called.
 */
package com.renvanor.plaf.basic;

import java.awt.Component;

/**
 * Runs after a resize: passes the component to the UI's showBounds and requests focus for inspector.
 */
final class ResizeComponentBounds implements Runnable
{
        private Component component;

        private ResizeComponentTask task;

        ResizeComponentBounds(ResizeComponentTask task, Component component)
        {
                this.task = task;
                this.component = component;
        }

        @Override
        public final void run()
        {
                task.action.ui.showBounds(component);
                // This runs after showBounds, so focus moves to the inspector only once the new
                // bounds have been displayed.
                task.action.ui.inspector.requestFocus();
        }
}
