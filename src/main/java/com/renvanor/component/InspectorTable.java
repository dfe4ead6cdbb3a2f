/*
 * Table whose two constructors share one private configure step for row height, viewport filling
 * and sorting.
 */
package com.renvanor.component;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Inspector Table.
 * 
 */
@SuppressWarnings("serial")
public class InspectorTable extends JTable {

	/**
	 * Constructor.
	 */
	public InspectorTable() {
		configure();
	}

	/**
	 * Constructor.
	 * 
	 * @param dm
	 *            model
	 */
	public InspectorTable(TableModel dm) {
		super(dm);
		configure();
	}

	private void configure() {
		// Keeps a taller look-and-feel row height but raises anything below 22 pixels to 22, so 16
		// becomes 22 and 28 stays 28.
		setRowHeight(Math.max(getRowHeight(), 22));
		setFillsViewportHeight(true);
		setAutoCreateRowSorter(true);
	}

}
