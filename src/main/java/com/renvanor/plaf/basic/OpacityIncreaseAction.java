package com.renvanor.plaf.basic;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * On Ctrl+=, raises the opacity slider case_ by 5, never past its maximum.
 */
final class OpacityIncreaseAction extends com.renvanor.action.Aaq
{
        private BasicRenvaNorUI ui;

        public OpacityIncreaseAction(BasicRenvaNorUI ui)
        {
                super();
                this.ui = ui;
                this.do__3(KeyStroke.getKeyStroke(KeyEvent.VK_EQUALS, KeyEvent.CTRL_DOWN_MASK));
        }

        @Override
        public final void actionPerformed(ActionEvent ev)
        {
                int opacity;

                opacity = ui.case_.getValue();

                if (opacity < ui.case_.getMaximum())
                {
                        // With value 98 and maximum 100, the result is 100, not 103.
                        ui.case_.setValue(Math.min(opacity + 5, ui.case_.getMaximum()));
                }
        }
}
