/*
 * Modal dialog for editing a width and a height as integers. showDialog builds it over the active
 * window, fills the fields from the given size, and returns the parsed size on OK or null on
 * cancel. ok keeps the dialog open while either field fails to parse.
 */
package com.renvanor.dialog;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.text.DecimalFormat;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Preferred Size Dialog.
 * 
 */
@SuppressWarnings("serial")
public final class PreferredSizeDialog extends OkCancelDialog {

	/**
	 * Pattern "0" formats whole numbers without grouping separators.
	 */
	private static final DecimalFormat integerFormat = new DecimalFormat("0");

	private JTextField widthField;

	private JTextField heightField;

	private Dimension initialSize = null;

	/**
	 * Constructor.
	 * 
	 * @param size
	 *            size
	 */
	private PreferredSizeDialog(Dimension size) {
		super(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow());
		initialSize = size;
	}

	/**
	 * Get size after changing.
	 * 
	 * @param size
	 *            initial size
	 * @return size after changing
	 */
	public static Dimension showDialog(Dimension size) {
		PreferredSizeDialog dialog = new PreferredSizeDialog(size);
		// Cancel gives null, so the caller leaves the component as it was.
		return dialog.display() ? dialog.readSize() : null;
	}

	private Dimension readSize() {
		// Throws NumberFormatException for empty or non-numeric text; ok relies on this to reject
		// input.
		int width = Integer.parseInt(widthField.getText());
		int height = Integer.parseInt(heightField.getText());
		return new Dimension(width, height);
	}

	@Override
	protected final void ok() {
		try {
			// Parsed only to validate: on failure an error message appears and the dialog stays
			// open with confirmed still false.
			readSize();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "error, " + e.getMessage(), "error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		super.ok();
	}

	@Override
	public final void setVisible(boolean b) {
		if (b) {
			pack();
			Dimension size = getSize();
			// Keeps the packed height but fixes the width at 280 pixels, then centres on the
			// screen rather than on the owner.
			size.width = 280;
			setSize(size);
			setLocationRelativeTo(null);
			// setModal(true) replaces the document modality chosen in init with application
			// modality.
			setModal(true);
		}
		super.setVisible(b);
	}

	@Override
	protected final void buildContent(Container container) {
		heightField = new JFormattedTextField(integerFormat);
		widthField = new JFormattedTextField(integerFormat);

		// A null initial size leaves both fields empty, so OK fails until values are typed.
		if (initialSize != null) {
			widthField.setText(Integer.toString(initialSize.width));
			heightField.setText(Integer.toString(initialSize.height));
		}

		container.setLayout(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();

		constraints.gridy = 0;
		constraints.gridx = 0;
		constraints.fill = GridBagConstraints.BOTH;

		constraints.insets = new Insets(8, 3, 3, 3);

		container.add(new JLabel("width:"), constraints);
		constraints.gridx += 1;
		container.add(widthField, constraints);

		constraints.gridx = 0;
		constraints.gridy += 1;
		container.add(new JLabel("height:"), constraints);
		constraints.gridx += 1;
		// Weight on this cell gives the second column all extra width, so both fields widen
		// together.
		constraints.weightx = 1.0d;
		container.add(heightField, constraints);

		setTitle("Preferred Size");
	}

}
