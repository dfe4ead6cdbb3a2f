/*
 * Base for modal, non-resizable dialogs with a single Close button. init builds the content and
 * button panels and binds the button and Escape to CloseAction, which only hides the dialog.
 * display calls the subclass's buildContent on the first show only, then shows the dialog.
 */
package com.renvanor.dialog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

@SuppressWarnings({ "rawtypes", "serial" })
abstract public class SimpleDialog<V> extends JDialog {

	private JButton closeButton = null;

	private JPanel buttonPanel = new JPanel();

	private JPanel contentPanel = new JPanel(new BorderLayout());

	private boolean built = false;

	// init runs from here, before subclass field initialisers, so overrides must not rely on
	// subclass fields.
	public SimpleDialog(Window owner) {
		super(owner);
		init();
	}

	protected void init() {
		closeButton = new JButton(com.renvanor.Messages.getString("JSimpleDialog.0"));
		closeButton.setMnemonic('C');

		setModal(true);
		setResizable(false);
		// 320 by 240 is only the starting size; subclasses may pack over it.
		setSize(320, 240);

		Container container = getContentPane();
		container.setLayout(new BorderLayout());
		container.add(buttonPanel, BorderLayout.SOUTH);
		container.add(contentPanel, BorderLayout.CENTER);

		buttonPanel.setLayout(new GridBagLayout());
		buttonPanel.add(closeButton, new GridBagConstraints(0, 0, 1, 1, 1.0d, 0.0d, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(12, 12, 12, 12), 0, 0));

		AbstractAction action = new CloseAction(this, com.renvanor.Messages.getString("JSimpleDialog.0"));
		closeButton.setAction(action);
		closeButton.setMnemonic('C');
		closeButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "actionClose");
		closeButton.getActionMap().put("actionClose", action);
	}

	abstract protected void buildContent(Container panel);

	public final void display() {
		if (!built) {
			built = true;
			// Guarded by built, so reopening reuses the content instead of adding it twice.
			buildContent(contentPanel);
		}
		setVisible(true);
	}

}
