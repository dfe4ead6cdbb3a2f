package com.renvanor.stacktrace;

import com.renvanor.plaf.basic.AddStackTraceViewerUI;

import java.awt.Component;

@SuppressWarnings("serial")
public final class AddStackTraceViewer extends Aam {

	@Override
	public final void updateUI() {
		do__5(new AddStackTraceViewerUI());
	}	
	
	@Override
	protected final StackTraceElement[] if__2(Component component) {
		// Returns what StackTraceManager recorded for the component under COMPONENT_ADDED.
		return StackTraceManager.getStackTrace(component, StackTraceType.COMPONENT_ADDED);
	}
	
	@Override
	public final String if_() {
		return "Addition StackTrace";
	}	
}
