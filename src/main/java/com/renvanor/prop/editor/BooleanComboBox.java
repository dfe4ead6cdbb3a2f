/*
 * Combo box whose only two choices are Boolean values, with true listed first.
 */
package com.renvanor.prop.editor;

import javax.swing.JComboBox;

@SuppressWarnings("serial")
public final class BooleanComboBox extends JComboBox {
	public BooleanComboBox() {
		super(new Object[] { true, false });
	}
}
