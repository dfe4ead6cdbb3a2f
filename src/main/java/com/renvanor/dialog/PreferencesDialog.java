/*
 * Resizable OK/Cancel dialog wrapping a preferences pane. The pane is created in the constructor
 * and added on first display, and savePanel asks the pane to save its values.
 */
package com.renvanor.dialog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Window;

import javax.swing.BorderFactory;

/**
 * Preferences Dialog.
 * 
 */
@SuppressWarnings("serial")
public final class PreferencesDialog extends OkCancelDialog {

	private com.renvanor.pane.PreferencesPane panel;

	public PreferencesDialog(Window owner) {
		super(owner);
		panel = new com.renvanor.pane.PreferencesPane();
	}

	@Override
	protected final void buildContent(Container container) {
		container.setLayout(new BorderLayout());

		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		container.add(panel);

		pack();
		setTitle(com.renvanor.Messages.getString("PreferencesDialog.0"));
	}

	@Override
	protected final void onShown() {
		// Runs once, after buildContent has packed the dialog, so centring uses the real size.
		setLocationRelativeTo(getOwner());
	}

	@Override
	public final boolean display() {
		// Set here on each display because the base init makes the dialog non-resizable.
		setResizable(true);
		return super.display();
	}

	/**
	 * Save Panel.
	 */
	public final void savePanel() {
		panel.save();
	}

}
