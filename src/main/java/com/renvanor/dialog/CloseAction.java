/*
 * Action that hides its SimpleDialog when the close button or Escape fires it; the name argument
 * becomes the action's label.
 */
package com.renvanor.dialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

@SuppressWarnings({ "unchecked", "rawtypes", "serial" })
final class CloseAction extends AbstractAction {

	private SimpleDialog dialog;

	CloseAction(SimpleDialog dialog, String name) {
		super(name);
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.setVisible(false);
	}

}
