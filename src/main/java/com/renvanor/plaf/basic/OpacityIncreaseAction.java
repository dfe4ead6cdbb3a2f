/*
 * Key action that raises the opacity slider reached through the BasicRenvaNorUI it was built with.
 * It only reads and sets the slider value, so any further effect comes from listeners on that
 * slider.
 */
package com.renvanor.plaf.basic;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * On Ctrl+=, raises the opacity slider opacitySlider by 5, never past its maximum.
 */
final class OpacityIncreaseAction extends com.renvanor.action.KeyStrokeAction
{
        private BasicRenvaNorUI ui;

        public OpacityIncreaseAction(BasicRenvaNorUI ui)
        {
                super();
                this.ui = ui;
                this.setKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_EQUALS, KeyEvent.CTRL_DOWN_MASK));
        }

        @Override
        public final void actionPerformed(ActionEvent ev)
        {
                int opacity;

                opacity = ui.opacitySlider.getValue();

                // At the maximum, setValue is skipped. For example, 97 with a maximum of 100
                // becomes min(102, 100) = 100.
                if (opacity < ui.opacitySlider.getMaximum())
                {
                        ui.opacitySlider.setValue(Math.min(opacity + 5, ui.opacitySlider.getMaximum()));
                }
        }
}
