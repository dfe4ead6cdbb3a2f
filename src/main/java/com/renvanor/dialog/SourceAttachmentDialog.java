/*
 * Resizable OK/Cancel dialog hosting a source attachment panel, which getPanel exposes so callers
 * can read it after display.
 */
package com.renvanor.dialog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Window;

/**
 * Source Attachment Dialog
 * 
 */
@SuppressWarnings("serial")
public final class SourceAttachmentDialog extends OkCancelDialog {

	private SourceAttachmentPanel panel;

	public SourceAttachmentDialog(Window owner) {
		super(owner);
		panel = new SourceAttachmentPanel();
	}

	@Override
	protected final void buildContent(Container container) {
		container.setLayout(new BorderLayout());
		container.add(panel);
	}

	/**
	 * @return panel
	 */
	public final SourceAttachmentPanel getPanel() {
		return panel;
	}

	@Override
	protected final void init() {
		// Runs from the base constructor before panel is assigned, so only window properties are
		// set; centring uses the 720 by 360 size.
		super.init();
		setTitle("Source Attachment");
		setSize(720, 360);
		setLocationRelativeTo(getOwner());
		setResizable(true);
	}

}
