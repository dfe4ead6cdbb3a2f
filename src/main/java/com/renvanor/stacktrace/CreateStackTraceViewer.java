/*
 * Stack trace viewer that, for a given component, shows the trace StackTraceManager keeps under
 * COMPONENT_CREATE, and uses its own UI delegate.
 */
package com.renvanor.stacktrace;

import java.awt.Component;

@SuppressWarnings("serial")
public final class CreateStackTraceViewer extends StackTraceViewer {
	@Override
	protected final StackTraceElement[] stackTraceOf(Component component) {
		// Returns whatever StackTraceManager stores for this component under the COMPONENT_CREATE
		// type.
		return StackTraceManager.getStackTrace(component, StackTraceType.COMPONENT_CREATE);
	}
	
	@Override
	public final void updateUI() {
		setViewerUI(new CreateStackTraceViewerUI());
	}	
	
	@Override
	public final String getTitle() {
		return "Create StackTrace";
	}	
}
