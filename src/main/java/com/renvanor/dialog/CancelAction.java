/*
 * Action bound to the Cancel button and the Escape key that calls the dialog's cancel, which
 * clears the confirmed result and hides the dialog.
 */
package com.renvanor.dialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

@SuppressWarnings("serial")
final class CancelAction extends AbstractAction {

	private OkCancelDialog dialog;

	CancelAction(OkCancelDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.cancel();
	}

}
