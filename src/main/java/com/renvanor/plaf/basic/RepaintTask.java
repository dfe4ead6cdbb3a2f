/*
 * Repaints the whole window that contains the inspector. TreeSelectionHandler submits it through
 * SwingContext.runSafely.
 */
package com.renvanor.plaf.basic;

import java.awt.Window;

import javax.swing.SwingUtilities;

final class RepaintTask implements Runnable {

    private TreeSelectionHandler handler;
    
    RepaintTask(TreeSelectionHandler handler) {
        this.handler = handler;
    }
    
    @Override
    public final void run() {
        Window window = SwingUtilities.getWindowAncestor(this.handler.ui.inspector);
        window.repaint();
    }

}
