package com.renvanor.stacktrace;

import com.renvanor.plaf.basic.BasicStackTraceViewerUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class CreateStackTraceViewerUI extends BasicStackTraceViewerUI {

	@Override
	protected final void do__3() {
		super.do__3();
		this.do__2.setToolTipText(do_.Aaa.do__2("CreateStackTraceViewerUI.0"));
	}

	/**
	 * Swing's factory hook. Each component gets its own delegate instance.
	 */
	public static ComponentUI createUI(JComponent comp) {
		return new CreateStackTraceViewerUI();
	}
	
}
