/*
 * Table cell renderer that paints Throwable values red and all other values black. It shows the
 * value's text as a tooltip and writes null for null cells.
 */
package com.renvanor.plaf.basic;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class ThrowableCellRenderer extends DefaultTableCellRenderer {
    
    protected ThrowableCellRenderer() {
        super();
    }
    
    @Override
    public final Component getTableCellRendererComponent(JTable table, 
            Object value, boolean isSelected, boolean hasFocus, int row, 
            int column) {
        // The superclass call sets the text and colours first, so the foreground set afterwards
        // also replaces its selection colour.
        super.getTableCellRendererComponent(table, value, isSelected, 
                hasFocus, row, column);
        if (value instanceof Throwable) {
            setForeground(Color.RED);
        } else {
            setForeground(Color.BLACK);
        }
        setToolTipText(String.valueOf(value));
        if (value == null) {
            setText("null");
        }
        return this;
    }
}
