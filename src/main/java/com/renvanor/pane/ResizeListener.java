/*
 * Refits the path column whenever the table's scroll pane changes size, giving the path column the
 * width the type column leaves over.
 */
package com.renvanor.pane;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class ResizeListener extends ComponentAdapter {

    private SearchPane chooser;

    ResizeListener(final SearchPane chooser) {
        super();
        this.chooser = chooser;
    }

    @Override
    public final void componentResized(final ComponentEvent e) {
        chooser.updateFirstColumnWidth();
    }
}
