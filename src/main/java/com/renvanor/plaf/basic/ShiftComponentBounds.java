/*
 * Holds only references and looks up the UI through the shift's owner at run time, not at
 * construction, so the owner must be set before run is called.
 */
package com.renvanor.plaf.basic;

import java.awt.Component;

/**
 * Follow-up task of a shift: passes the moved component to showBounds of the owner's ui.
 */
final class ShiftComponentBounds implements Runnable
{
        private Component component;

        private ShiftComponent shift;

        ShiftComponentBounds(ShiftComponent shift, Component component)
        {
                this.shift = shift;
                this.component = component;
        }

        @Override
        public final void run()
        {
                shift.owner.ui.showBounds(component);
        }
}
