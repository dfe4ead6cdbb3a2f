package com.renvanor.plaf.basic;

import java.awt.Component;

/**
 * Runs after a resize: passes the component to the UI's do__4 and requests focus for do__2.
 */
final class ResizeComponentRestore implements Runnable
{
        private Component component;

        private ResizeComponentTask task;

        ResizeComponentRestore(ResizeComponentTask task, Component component)
        {
                this.task = task;
                this.component = component;
        }

        @Override
        public final void run()
        {
                task.action.ui.do__4(component);
                task.action.ui.do__2.requestFocus();
        }
}
