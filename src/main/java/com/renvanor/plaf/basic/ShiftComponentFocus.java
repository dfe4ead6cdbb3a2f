package com.renvanor.plaf.basic;

/**
 * Follow-up task of a shift: requests focus for the owner's do__3.do__2.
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
                shift.owner.do__3.do__2.requestFocus();
        }
}
