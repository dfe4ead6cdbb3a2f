/*
 * Runnable that installs the look and feel selected in the listener's combo box and refreshes
 * every component in the window holding that box.
 */
package com.renvanor.component;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

final class LookAndFeelChanger implements Runnable {

	private LookAndFeelItemListener listener;

	LookAndFeelChanger(LookAndFeelItemListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		UIManager.LookAndFeelInfo item = (UIManager.LookAndFeelInfo) listener.comboBox.getSelectedItem();
		// A failure from either call is logged rather than thrown.
		try {
			UIManager.setLookAndFeel(item.getClassName());
			SwingUtilities.updateComponentTreeUI(SwingUtilities.getWindowAncestor(listener.comboBox));
		} catch (Exception e) {
			com.renvanor.log.ErrorLog.getInstance().log(e);
		}
	}

}
