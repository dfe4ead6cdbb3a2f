/*
 * Search field whose preferred width is pinned at 150 pixels, while its preferred height still
 * comes from the superclass.
 */
package com.renvanor.component;

import java.awt.Dimension;

import org.jdesktop.swingx.JXSearchField;

public final class FixedWidthComponent extends JXSearchField {

	@Override
	public final Dimension getPreferredSize() {
		// get super preferred size
		Dimension size = super.getPreferredSize();
		// change width
		size.width = 150;
		return size;
	}

}
