/*
 * Renders a path-column cell as the file's system icon next to its canonical path.
 */
package com.renvanor.pane;

import com.renvanor.log.ErrorLog;

import java.awt.Component;
import java.io.File;
import java.io.IOException;

import javax.swing.JTable;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableCellRenderer;

final class FileCellRenderer extends DefaultTableCellRenderer {

    FileCellRenderer(final SearchPane chooser) {
    }

    @Override
    public final Component getTableCellRendererComponent(final JTable table, final Object value,
            final boolean isSelected, final boolean hasFocus, final int row, final int column) {
        // The superclass call sets the colours, the border and a text of value.toString(), and
        // that text stays if the canonical path cannot be resolved. The cell value must be a File,
        // or the cast fails.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        File file = (File) value;
        setIcon(FileSystemView.getFileSystemView().getSystemIcon(file));
        try {
            setText(file.getCanonicalPath());
        } catch (IOException e) {
            ErrorLog.getInstance().log(e);
        }
        return this;
    }
}
