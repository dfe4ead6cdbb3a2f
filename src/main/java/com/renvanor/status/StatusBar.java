package com.renvanor.status;

import com.renvanor.InspectorTarget;
import com.renvanor.event.CurrentComponentListener;

import java.awt.Component;
import java.awt.Container;

/**
 * The Status bar.
 * 
 */
public final class StatusBar extends javax.swing.JTextField implements InspectorTarget,
		CurrentComponentListener {

	public StatusBar() {
		this.setEditable(false);
		this.setOpaque(false);
	}

	// Prepends "/SimpleClassName@hashCode" for the component.
	private static void appendPath(StringBuilder buffer, Component comp) {
		buffer.insert(0, comp.hashCode());
		buffer.insert(0, '@');

		String name = comp.getClass().getName();
		int idx = name.lastIndexOf('.');
		// Nested classes keep their "$" part, e.g. "Outer$Inner".
		if (idx >= 0) {
			name = name.substring(idx + 1);
		}
		buffer.insert(0, name);

		buffer.insert(0, '/');
	}

	/**
	 * Update the status bar by the specified {@code StatusBar}.
	 * 
	 * @param info
	 *            the {@code StatusBar}.
	 */
	@Override
	public final void componentChanged(com.renvanor.event.CurrentComponentEvent info) {
		this.select(info.getCurrent());
	}

	/**
	 * Returns {@code JComponent}.
	 * 
	 * @return this {@code StatusBar}
	 */
	@Override
	public final javax.swing.JComponent getView() {
		return this;
	}

	/**
	 * Set the Component to {@code StatusBar}.
	 * 
	 * @param comp
	 *            the {@code Component} to set.
	 */
	@Override
	public final void select(java.awt.Component comp) {
		StringBuilder buffer = new StringBuilder();
		// A null component leaves the text and tooltip empty.
		if (comp != null) {
			appendPath(buffer, comp);
			Container p = comp.getParent();
			while (p != null) {
				appendPath(buffer, p);
				p = p.getParent();
			}
		}
		String path = buffer.toString();
		this.setToolTipText(path);
		this.setText(path);
		// Shows the root end of a long path.
		this.setCaretPosition(0);
	}
	
	

	@Override
	public final String getTitle() {
		return "StatusBar";
	}

}
