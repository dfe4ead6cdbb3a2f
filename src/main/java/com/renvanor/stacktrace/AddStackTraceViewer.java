/*
 * Stack trace viewer that, for a given component, shows the trace StackTraceManager keeps under
 * COMPONENT_ADDED, and uses its own UI delegate.
 */
package com.renvanor.stacktrace;

import com.renvanor.plaf.basic.AddStackTraceViewerUI;

import java.awt.Component;

@SuppressWarnings("serial")
public final class AddStackTraceViewer extends StackTraceViewer {

	@Override
	public final void updateUI() {
		setViewerUI(new AddStackTraceViewerUI());
	}	
	
	@Override
	protected final StackTraceElement[] stackTraceOf(Component component) {
		// Returns whatever StackTraceManager stores for this component under the COMPONENT_ADDED
		// type.
		return StackTraceManager.getStackTrace(component, StackTraceType.COMPONENT_ADDED);
	}
	
	@Override
	public final String getTitle() {
		return "Addition StackTrace";
	}	
}
