/*
 * Always-on-top window whose content pane is a JLabel styled with the look and feel's tooltip
 * border and colors. setText resizes the window with pack, and setLocation clamps the position to
 * the screen. While visible, a one-second timer hides the window once 2 seconds pass without a
 * show or a move.
 */
package com.renvanor.plaf.basic;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.LookAndFeel;
import javax.swing.Timer;

public final class ToolTipWindow extends JWindow implements ActionListener
{
        /**
         * Exists only while the window is visible.
         */
        private Timer timer;
        /**
         * Reset by setLocation and by setVisible(true), and compared against the current time on
         * each timer tick.
         */
        private long lastActivityTime;

        public ToolTipWindow()
        {
                JLabel label = new JLabel();
                this.setContentPane(label);
                this.setAlwaysOnTop(true);

                LookAndFeel.installBorder(label, "ToolTip.border");
                LookAndFeel.installColors(label, "ToolTip.background", "ToolTip.foreground");
        }

        public final void setText(String text)
        {
                JLabel label;

                label = (JLabel) this.getContentPane();
                label.setText(text);

                // Call this before setLocation, because the right-edge clamp there uses getWidth.
                this.pack();
        }

        public final void setLocation(int x, int y)
        {
                Dimension screenSize;
                Insets insets;

                screenSize = Toolkit.getDefaultToolkit().getScreenSize();

                insets = Toolkit.getDefaultToolkit().getScreenInsets(this.getGraphicsConfiguration());

                if (x < 0)
                {
                        x = 0;
                }

                // For example, with a screen 1920 wide, a window 200 wide and x of 1800, x becomes
                // 1720.
                if (x > (screenSize.width - this.getWidth()))
                {
                        x = (screenSize.width - this.getWidth());
                }

                if (y < 0)
                {
                        y = 0;
                }

                // Only the bottom screen inset is subtracted. For example, a screen 1080 high with
                // a 40-pixel inset limits y to 1040.
                if (y > (screenSize.height - insets.bottom))
                {
                        y = (screenSize.height - insets.bottom);
                }

                super.setLocation(x, y);
                lastActivityTime = System.currentTimeMillis();
        }

        public final void setVisible(boolean visible)
        {
                super.setVisible(visible);

                if (visible)
                {
                        // Any running timer is replaced, so only one timer ticks at a time.
                        if (timer != null)
                        {
                                timer.stop();
                        }

                        timer = new Timer(1000, this);
                        timer.start();
                        lastActivityTime = System.currentTimeMillis();
                }
                else if (timer != null)
                {
                        timer.stop();
                        timer = null;
                }

        }

        @Override
        public final void actionPerformed(ActionEvent e)
        {
                // Shown at time 0, the tick at 1000 ms leaves the window up and the tick at 2000
                // ms hides it. A move at 1500 ms would push the hide to the 4000 ms tick.
                if (System.currentTimeMillis() - lastActivityTime >= 2000)
                {
                        this.setVisible(false);
                }
        }
}
