/*
 * Opens a result file with the desktop's default handler when its row is double-clicked.
 */
package com.renvanor.pane;

import com.renvanor.log.ErrorLog;

import java.awt.Desktop;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;

final class RowDoubleClickListener extends MouseAdapter {

    private SearchPane chooser;

    RowDoubleClickListener(final SearchPane chooser) {
        super();
        this.chooser = chooser;
    }

    @Override
    public final void mouseClicked(final MouseEvent e) {
        // Only a click count of exactly two acts; single and triple clicks are ignored.
        if (e.getClickCount() != 2) {
            return;
        }
        Point p = e.getPoint();
        int row = chooser.table.rowAtPoint(p);
        // rowAtPoint returns -1 for clicks below the last row; such clicks land on the table
        // because it fills the viewport height.
        if (row < 0) {
            return;
        }
        // The row is a view index and getValueAt takes view indices, so this stays correct when
        // rows are sorted; the column is mapped as well, in case the path column was dragged
        // elsewhere.
        File selected = (File) chooser.table.getValueAt(row, chooser.table.convertColumnIndexToView(0));
        try {
            Desktop.getDesktop().browse(selected.toURI());
        } catch (IOException e1) {
            ErrorLog.getInstance().log(e1);
        }
    }
}
