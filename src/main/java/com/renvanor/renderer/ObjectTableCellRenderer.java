/*
 * Table cell renderer that shows any value through String.valueOf, uses the same text as the
 * tooltip, and greys out cells the table reports as not editable.
 */
package com.renvanor.renderer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.plaf.UIResource;
import javax.swing.table.DefaultTableCellRenderer;

@SuppressWarnings("serial")
public final class ObjectTableCellRenderer extends DefaultTableCellRenderer implements UIResource {
	
	@Override
	public final Component getTableCellRendererComponent(JTable table, Object object, boolean isSelected, boolean hasFocus, int row, int column) {
		// String.valueOf turns a null cell value into the text "null" rather than an empty cell.
		super.getTableCellRendererComponent(table, String.valueOf(object), isSelected, hasFocus, row, column);
		// Enabled state follows editability cell by cell, so read-only cells render disabled.
		setEnabled(table.isCellEditable(row, column));
		setToolTipText(String.valueOf(object));
		return this;
	}
}
