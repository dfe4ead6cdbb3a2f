/*
 * Table cell editor that returns the typed text as an Integer instead of a String.
 */
package com.renvanor.prop.editor;

import org.jdesktop.swingx.JXTable.GenericEditor;

@SuppressWarnings("serial")
public final class IntegerCellEditor extends GenericEditor {
	@Override
	public final Object getCellEditorValue() {
		// For example, "42" becomes Integer 42, while text that is not a decimal integer makes
		// parseInt throw NumberFormatException out of this method.
		String value = (String)super.getCellEditorValue();
		return Integer.parseInt(value);
	}	

}
