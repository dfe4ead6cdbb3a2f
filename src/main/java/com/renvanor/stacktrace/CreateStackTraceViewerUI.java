/*
 * A basic stack-trace viewer UI that sets the viewer's tooltip from a message key after the
 * inherited link-label styling. createUI returns a new instance per component.
 */
package com.renvanor.stacktrace;

import com.renvanor.plaf.basic.BasicStackTraceViewerUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class CreateStackTraceViewerUI extends BasicStackTraceViewerUI {

	@Override
	protected final void styleLinkLabel() {
		super.styleLinkLabel();
		this.viewer.setToolTipText(com.renvanor.Messages.getString("CreateStackTraceViewerUI.0"));
	}

	public static ComponentUI createUI(JComponent comp) {
		return new CreateStackTraceViewerUI();
	}
	
}
