package com.renvanor.component;

import java.awt.Dimension;

import org.jdesktop.widget.swingx.Adt;

/**
 * Keeps the parent's preferred height but always reports a width of 150.
 */
public final class FixedWidthComponent extends Adt {

	@Override
	public final Dimension getPreferredSize() {
		// get super preferred size
		Dimension size = super.getPreferredSize();
		// change width
		size.width = 150;
		return size;
	}

}
