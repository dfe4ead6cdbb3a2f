/*
 * Highlights a component on the given graphics and beeps when the settings enable sound. In
 * serverMode it first repaints the component's ancestors and hands the drawing to
 * HighlightBeepTask.
 */
package com.renvanor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;

import javax.swing.SwingUtilities;

final class HighlightTask implements Runnable {
    /**
     * Read by HighlightBeepTask when the highlight is deferred.
     */
    final Component component;
    final Graphics2D graphics;

    HighlightTask(Component component, Graphics2D graphics) {
        super();
        this.component = component;
        this.graphics = graphics;
    }

    public final void run() {
        // With serverMode set, ancestors repaint first and the highlight is posted to run after those
        // requests.
        if(RenvaNor.serverMode) {
            // Each ancestor up to the top is repainted; for a button in a panel in a window, both
            // the panel and the window repaint.
            for(Container parent = this.component.getParent(); parent != null; parent = parent.getParent()) {
                parent.repaint();
            }

            SwingUtilities.invokeLater(new HighlightBeepTask(this));
        } else {
            RenvaNor.highlight(this.component, this.graphics);
            if(com.renvanor.util.SettingsStore.getSettings().isSoundEnabled()) {
                RenvaNor.beep();
            }

        }
    }
}
