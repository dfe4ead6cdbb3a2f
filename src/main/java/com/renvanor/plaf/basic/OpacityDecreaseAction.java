/*
 * Ctrl+Minus key action that lowers the opacity slider, held by the shared BasicRenvaNorUI, by 5,
 * clamped to the slider minimum.
 */
package com.renvanor.plaf.basic;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * Lowers the opacity slider value.
 */
public final class OpacityDecreaseAction extends com.renvanor.action.KeyStrokeAction
{
        private BasicRenvaNorUI ui;

        public OpacityDecreaseAction(BasicRenvaNorUI ui)
        {
                super();
                this.ui = ui;
                this.setKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_MINUS, KeyEvent.CTRL_DOWN_MASK));
        }

        @Override
        public final void actionPerformed(ActionEvent ev)
        {
                int opacity;

                opacity = ui.opacitySlider.getValue();

                // At the minimum nothing is set. For example, a value of 12 with a minimum of 10
                // becomes max(7, 10) = 10.
                if (opacity > ui.opacitySlider.getMinimum())
                {
                        ui.opacitySlider.setValue(Math.max(opacity - 5, ui.opacitySlider.getMinimum()));
                }
        }
}
