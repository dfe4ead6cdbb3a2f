package com.renvanor.plaf.basic;

import java.awt.Component;

/**
 * Follow-up task of a shift: passes the moved component to do__4 of the owner's do__3.
 */
final class ShiftComponentRestore implements Runnable
{
        private Component component;

        private ShiftComponent shift;

        ShiftComponentRestore(ShiftComponent shift, Component component)
        {
                this.shift = shift;
                this.component = component;
        }

        @Override
        public final void run()
        {
                shift.owner.do__3.do__4(component);
        }
}
