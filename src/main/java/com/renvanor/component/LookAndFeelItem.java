package com.renvanor.component;

import javax.swing.UIManager;

/**
 * Look and Feel Item.
 * 
 */
@SuppressWarnings("serial")
public final class LookAndFeelItem extends UIManager.LookAndFeelInfo {

	/**
	 * Constructor.
	 * 
	 * @param name
	 *            name
	 * @param className
	 *            class name
	 */
	public LookAndFeelItem(String name, String className) {
		super(name, className);
	}

	@Override
	public final String toString() {
		// JComboBox renders items through toString, so this shows the display name.
		return getName();
	}

}
