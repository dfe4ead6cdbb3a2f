/*
 * Item listener that ignores deselection events and schedules the look-and-feel switch only when
 * an item becomes selected.
 */
package com.renvanor.component;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.SwingUtilities;

final class LookAndFeelItemListener implements ItemListener {

	final LookAndFeelComboBox comboBox;

	LookAndFeelItemListener(LookAndFeelComboBox comboBox) {
		this.comboBox = comboBox;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// Deferred with invokeLater, so the switch runs after the current selection event has
			// been handled.
			SwingUtilities.invokeLater(new LookAndFeelChanger(this));
		}
	}

}
