package com.renvanor.stacktrace;

import java.awt.Component;

@SuppressWarnings("serial")
public final class CreateStackTraceViewer extends Aam {
	@Override
	protected final StackTraceElement[] if__2(Component component) {
		// Returns what StackTraceManager recorded for the component under COMPONENT_CREATE.
		return StackTraceManager.getStackTrace(component, StackTraceType.COMPONENT_CREATE);
	}
	
	@Override
	public final void updateUI() {
		do__5(new CreateStackTraceViewerUI());
	}	
	
	@Override
	public final String if_() {
		return "Create StackTrace";
	}	
}
