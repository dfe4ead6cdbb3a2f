package com.renvanor.script;

import com.renvanor.Aat;
import com.renvanor.editor.ui.rsyntaxtextarea.RSyntaxTextArea;
import com.renvanor.event.Aab;
import com.renvanor.plaf.basic.BasicScriptEditorUI;

import java.awt.Component;

import javax.swing.JComponent;

@SuppressWarnings("serial")
public final class ScriptEditor extends JComponent implements Aat, Aab {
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
		// Created on first request and then reused for the life of this editor.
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
		// Always installs BasicScriptEditorUI whatever getUIClassID reports to the UI manager.
		this.setUI(new BasicScriptEditorUI());
	}	

	private void setCurrent(Component newCurrent) {
		// Compared by identity, so an event is only fired when a different component becomes
		// current.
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
	public final void do__4(com.renvanor.event.Aaa event) {
		setCurrent(event.do__2());
	}

	@Override
	public final JComponent do__2() {
		return this;
	}

	@Override
	public final void do__3(Component component) {
		setCurrent(component);
	}

	@Override
	public final String if_() {
		return "javascript";
	}
}
