package com.renvanor.dialog;

import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.table.TableModel;

/**
 * Row file opener.
 * <p>
 * double click a row and the row file will be opened.
 */
@SuppressWarnings("serial")
final class RowOpenListener extends MouseAdapter {
    private SourceAttachmentPanel panel;
    
    RowOpenListener(SourceAttachmentPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void mouseClicked(MouseEvent me) {
        // Only a double click opens the file.
        if (me.getClickCount() == 2) {
            int row = panel.table.rowAtPoint(me.getPoint());
            // rowAtPoint gives -1 for a click below the last row.
            if (row >= 0) {
                try {
                    // get source file.
                    TableModel ttm = panel.table.getModel();
                    // The view row is turned into a model index because the view order may differ
                    // from the model order.
                    File f = (File) ttm.getValueAt(panel.table.convertRowIndexToModel(row), 0);// get first column = absolute file.
                    
                    Desktop.getDesktop().open(f);
                } catch (IOException e) {
                    com.renvanor.log.ErrorLog.getInstance().log(e);
                }
            }
        }
    }
}
