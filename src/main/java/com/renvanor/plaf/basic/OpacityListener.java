/*
 * Change listener that scales the opacity slider value by 2.55 into an alpha for the singleton
 * RenvaNorFrame, and stores the unscaled value in the main-window settings.
 */
package com.renvanor.plaf.basic;

import com.renvanor.RenvaNorFrame;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Applies the opacity slider value to the inspector frame and the main window.
 */
public final class OpacityListener implements ChangeListener
{
        private BasicRenvaNorUI ui;

        protected OpacityListener(BasicRenvaNorUI ui)
        {
                this.ui = ui;
        }

        @Override
        public final void stateChanged(ChangeEvent ev)
        {
                int value;
                int alpha;

                value = ui.opacitySlider.getValue();

                // The cast truncates. In double arithmetic 100 * 2.55 is just under 255, so it
                // gives 254, which the check below lifts to 255; 50 gives 127.
                alpha = (int) (value * 2.55);

                if (alpha == 254)
                {
                        alpha = 255;
                }

                RenvaNorFrame.getInstance().setOpacity(alpha);

                com.renvanor.util.SettingsStore.getSettings().getMainWindow().setOpacity(value);
        }
}
