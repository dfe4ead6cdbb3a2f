package com.renvanor.dialog;

import javax.swing.table.DefaultTableModel;

/**
 * Table model for file list with a path and type.
 * <p>
 * No cell is editable.
 */
@SuppressWarnings("serial")
public final class FileTableModel extends DefaultTableModel {
    /**
     * Constructor.
     * 
     * @param columns
     * @param rows ignored, the model starts empty
     */
    public FileTableModel(Object[] columns, int rows) {
        // The rows argument is ignored, so the model always starts empty.
        super(columns, 0);
    }
    
    @Override
    public final boolean isCellEditable(int row, int column) {
        // Since no cell is editable, a double click reaches RowOpenListener instead of starting an
        // edit.
        return false;
    }
    
}
