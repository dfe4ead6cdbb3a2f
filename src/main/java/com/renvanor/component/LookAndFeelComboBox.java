/*
 * Combo box listing each installed look and feel and preselecting the active one, with a listener
 * that switches the look and feel on selection.
 */
package com.renvanor.component;

import javax.swing.JComboBox;
import javax.swing.UIManager;

/**
 * Look and Feel Combo Box.
 * 
 */
@SuppressWarnings("serial")
public final class LookAndFeelComboBox extends JComboBox {

	/**
	 * Constructor.
	 */
	public LookAndFeelComboBox() {
		UIManager.LookAndFeelInfo[] lfInfos = UIManager.getInstalledLookAndFeels();
		for (UIManager.LookAndFeelInfo lfInfo : lfInfos) {
			LookAndFeelItem item = new LookAndFeelItem(lfInfo.getName(), lfInfo.getClassName());
			addItem(item);
			String className = UIManager.getLookAndFeel().getClass().getName();
			if (item.getClassName().equals(className)) {
				setSelectedItem(item);
			}
		}
		// Added after the items, so the addItem and setSelectedItem calls above never trigger a
		// switch.
		addItemListener(new LookAndFeelItemListener(this));
	}

}
