/*
 * Action bound to the OK button and the Enter key that calls the dialog's ok, which subclasses may
 * override to validate first.
 */
package com.renvanor.dialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

@SuppressWarnings("serial")
final class OkAction extends AbstractAction {

	private OkCancelDialog dialog;

	OkAction(OkCancelDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.ok();
	}

}
