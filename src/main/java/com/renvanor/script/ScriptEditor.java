/*
 * Swing component that hosts a JavaScript text area and tracks a current component. The current
 * component changes through component-change events or through select, and each change is
 * published as a "current" property change. The constructor installs BasicScriptEditorUI through
 * updateUI. The text area is created on its first request.
 */
package com.renvanor.script;

import com.renvanor.InspectorTarget;
import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import com.renvanor.event.CurrentComponentListener;
import com.renvanor.plaf.basic.BasicScriptEditorUI;

import java.awt.Component;

import javax.swing.JComponent;

@SuppressWarnings("serial")
public final class ScriptEditor extends JComponent implements InspectorTarget, CurrentComponentListener {
	@Override
	public final String getUIClassID() {	
		return "ScriptEditorUI";
	}
	
	private RSyntaxTextArea textArea;
	private Component current = null;
	
	public ScriptEditor() {
		updateUI();
	}
	
	public final RSyntaxTextArea getTextArea() {
		// Created on the first call with JavaScript highlighting and code folding, and the same
		// instance is returned afterwards.
		if(textArea == null) {
			RSyntaxTextArea textArea = new RSyntaxTextArea();
			textArea.setSyntaxEditingStyle("text/javascript");
			textArea.setCodeFoldingEnabled(true);
			this.textArea = textArea;
		}
		return textArea;
	}

	@Override
	public final void updateUI() {
		// Installs BasicScriptEditorUI directly instead of looking a delegate up by the UI class
		// ID.
		this.setUI(new BasicScriptEditorUI());
	}	

	private void setCurrent(Component newCurrent) {
		// Components are compared by identity, and an event fires only on a real change, so
		// selecting the same component twice sends one event.
		if(current != newCurrent) {
			Component previous = current;
			this.current = newCurrent;
			firePropertyChange("current", previous, current);
		}
	}

	public final Component getCurrent() {
		return current;
	}
	
	@Override
	public final void componentChanged(com.renvanor.event.CurrentComponentEvent event) {
		setCurrent(event.getCurrent());
	}

	@Override
	public final JComponent getView() {
		return this;
	}

	/**
	 * select and componentChanged both go through setCurrent, so listeners see the same property
	 * change whichever source caused it.
	 */
	@Override
	public final void select(Component component) {
		setCurrent(component);
	}

	@Override
	public final String getTitle() {
		return "javascript";
	}
}
