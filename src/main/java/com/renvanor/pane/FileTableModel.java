/*
 * Table model for search results that starts with no rows and refuses edits to every cell, so the
 * result cells stay read-only.
 */
package com.renvanor.pane;

import javax.swing.table.DefaultTableModel;

final class FileTableModel extends DefaultTableModel {

    public FileTableModel(final SearchPane chooser, final Object[] columnNames, final int rowCount) {
        super(columnNames, 0);
    }

    @Override
    public final boolean isCellEditable(final int row, final int column) {
        return false;
    }
}
