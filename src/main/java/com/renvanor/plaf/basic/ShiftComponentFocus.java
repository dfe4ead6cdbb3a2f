package com.renvanor.plaf.basic;

/**
 * Follow-up task of a shift: requests focus for the owner's ui.inspector.
 */
final class ShiftComponentFocus implements Runnable
{
        private ShiftComponent shift;

        ShiftComponentFocus(ShiftComponent shift)
        {
                this.shift = shift;
        }

        @Override
        public final void run()
        {
                shift.owner.ui.inspector.requestFocus();
        }
}
