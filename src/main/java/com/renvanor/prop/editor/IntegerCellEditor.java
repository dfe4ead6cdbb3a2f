package com.renvanor.prop.editor;

import org.jdesktop.widget.swingx.Aep;

@SuppressWarnings("serial")
public final class IntegerCellEditor extends Aep {
	@Override
	public final Object getCellEditorValue() {
		// A non-numeric or null string makes parseInt throw NumberFormatException, so the edit is
		// not committed as an Integer.
		String value = (String)super.getCellEditorValue();
		return Integer.parseInt(value);
	}	

}
