/*
 * Always-on-top dialog that shows the application icon beside two hint lines naming the platform's
 * shortcut modifier, plus a checkbox that turns the hint off in settings. showHint is the entry
 * point: it parents the dialog to the active window and calls display, which builds the content
 * once. setVisible packs and centres the dialog each time it is shown.
 */
package com.renvanor.dialog;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Hint Dialog.
 * 
 */
@SuppressWarnings("serial")
public final class HintDialog extends SimpleDialog implements ActionListener {

	private HintDialog(Window owner) {
		super(owner);
	}

	@Override
	protected final void init() {
		super.init();
		setTitle(com.renvanor.Messages.getString("HintDialog.0"));
		setIconImage(com.renvanor.util.Resources.renvaNorIcon().getImage());
		setAlwaysOnTop(true);
	}

	@Override
	protected final void buildContent(Container container) {
		JPanel panel = new JPanel(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		// The 15-pixel top inset applies to the icon and the first hint line; later rows switch to
		// the smaller insets set below.
		constraints.insets = new Insets(15, 5, 0, 5);
		constraints.gridy = 0;
		constraints.gridx = 0;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		// The icon spans all three rows, so both hint lines and the checkbox stack in the next
		// column beside it.
		constraints.gridheight = 3;

		// logo
		ImageIcon icon = com.renvanor.util.Resources.renvaNorIcon();
		panel.add(new JLabel(icon), constraints);

		constraints.gridx++;
		constraints.gridheight = 1;
		String key = "Ctrl";
		// platform check
		String value = System.getProperty("os.name");
		// Any os.name containing "mac" in any letter case shows the command symbol instead of
		// Ctrl; a missing property falls back to Ctrl.
		boolean mac = (value != null && value.toLowerCase().indexOf("mac") >= 0);
		if (mac) {
			// Mac OS
			key = "\u2318";
		}
		// The message resource is used as a format pattern, with the modifier text as its
		// argument.
		value = String.format(com.renvanor.Messages.getString("HintDialog.1"), key);
		JLabel label = new JLabel(value);
		panel.add(label, constraints);

		constraints.insets = new Insets(0, 5, 5, 0);
		constraints.gridy += 1;
		value = String.format(com.renvanor.Messages.getString("HintDialog.2"), key);
		label = new JLabel(value);
		panel.add(label, constraints);

		constraints.gridy += 1;
		constraints.anchor = GridBagConstraints.EAST;
		JCheckBox checkBox = new JCheckBox(com.renvanor.Messages.getString("HintDialog.3"));
		checkBox.addActionListener(this);
		panel.add(checkBox, constraints);

		container.add(panel);
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		JCheckBox checkBox = (JCheckBox) e.getSource();
		// A checked box means hide, so the stored hint setting is the inverse of the checkbox.
		com.renvanor.util.SettingsStore.getSettings().setHintEnabled(!checkBox.isSelected());
	}

	@Override
	public final void setVisible(boolean b) {
		// Packing here replaces the fixed size from SimpleDialog's init with the size of the built
		// content, before the dialog is centred on its owner.
		this.pack();
		this.setLocationRelativeTo(getOwner());
		super.setVisible(b);
	}

	/**
	 * Show Hint.
	 */
	public static void showHint() {
		Window window = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		HintDialog dialog = new HintDialog(window);
		dialog.display();
	}

}
