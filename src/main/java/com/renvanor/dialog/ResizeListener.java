/*
 * Sets the path column's preferred width so that the path and type columns together span the
 * visible width of the viewport around the panel's table. The width is worked out again each time
 * the panel it listens to is resized.
 */
package com.renvanor.dialog;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Fits path column width to the viewport on resize.
 */
@SuppressWarnings("serial")
final class ResizeListener extends ComponentAdapter {
    private SourceAttachmentPanel panel;
    
    ResizeListener(SourceAttachmentPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void componentResized(ComponentEvent e) {
        JViewport vp = (JViewport) SwingUtilities.getAncestorOfClass(JViewport.class, panel.table);
        TableColumnModel tcm = panel.table.getColumnModel();
        TableColumn path = tcm.getColumn(0);
        TableColumn type = tcm.getColumn(1);
        // For example, a viewport 500 wide and a type column 75 wide give the path column a
        // preferred width of 425.
        path.setPreferredWidth(vp.getViewRect().width - type.getWidth());
    }
}
