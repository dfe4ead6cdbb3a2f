/*
 * Sets up the script editor as a toolbar with a run button, the script text area above an output
 * area, and F11 as a run shortcut. A JavaScript engine is looked up once in installUI, and the run
 * action is enabled only while the editor's "current" property is a Component and that engine
 * exists. runScript evaluates the script against that component through SwingContext.runSafely and
 * blocks until evaluation reports back. It then scrolls the output to its end and starts a
 * ScriptSaver on its own thread. writeScript stores text in a fixed file under the user's home
 * folder.
 */
package com.renvanor.plaf.basic;

import com.renvanor.SwingContext;
import org.fife.ui.rtextarea.RTextScrollPane;
import com.renvanor.plaf.ScriptEditorUI;
import com.renvanor.script.ScriptEditor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.script.ScriptContext;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.SimpleBindings;
import javax.script.SimpleScriptContext;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;

/**
 * Provides the default {@link ComponentUI} for a {@link com.renvanor.script.ScriptEditor}.
 */
public class BasicScriptEditorUI extends ScriptEditorUI implements PropertyChangeListener {

	protected ScriptEditor editor = null;
	protected JTextArea outputArea;
	protected ScriptEngine engine;
	
	/**
	 * The same bindings object is the global scope of every run's context, so anything stored in
	 * global scope stays visible to later runs.
	 */
	private SimpleBindings bindings = new SimpleBindings();
	private RunAction runAction;
	
	public static ComponentUI createUI(JComponent c) {
		return new BasicScriptEditorUI();
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// Enabled only while the new "current" value is a Component and a JavaScript engine was
		// found; null or any other value disables running.
		this.runAction.setEnabled(evt.getNewValue() instanceof Component && engine != null);
	}
	
	public void installUI(JComponent component) {
		editor = (ScriptEditor) component;
		editor.setToolTipText(com.renvanor.Messages.getString("BasicScriptEditorUI.2"));

		editor.removeAll();
		editor.setLayout(new BorderLayout());
		JToolBar toolBar = new JToolBar();
		toolBar.setFloatable(false);
		runAction = new RunAction(this);
		toolBar.addSeparator();
		JButton runButton = new JButton(runAction);
		toolBar.add(runButton);
		runButton.setFocusable(false);
		editor.add(toolBar, BorderLayout.NORTH);
		ConsoleTextArea output = new ConsoleTextArea(this);
  	output.setBackground(Color.GRAY.brighter().brighter());
  	this.outputArea = output;
  	JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, 
  			new RTextScrollPane(editor.getTextArea()), 
  			new JScrollPane(outputArea));
		// The script text area gets the top 320 pixels of the split at first.
		split.setDividerLocation(320);
		editor.add(split);
		// Changes of "current" drive propertyChange, which enables or disables runAction.
		editor.addPropertyChangeListener("current", this);

		final ScriptEngineManager factory = new ScriptEngineManager();
		// getEngineByName returns null when no engine is registered under "JavaScript", and engine
		// is then left null, which keeps the run action disabled.
		engine = factory.getEngineByName("JavaScript");
		// runAction is its own key in the editor's action map and is bound to F11 in a UI-owned
		// input map for WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so F11 works while focus is anywhere
		// inside the editor.
		editor.getActionMap().put(runAction, runAction);
		final InputMap inputMap = new javax.swing.plaf.InputMapUIResource();
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0), runAction);
		SwingUtilities.replaceUIInputMap(editor,
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, inputMap);

		// The ScriptLoader task starts last, once the text area, output area and engine are in
		// place.
		ScriptLoader task = new ScriptLoader(this);
		task.execute();
  }

	/**
	 * Reverses installUI: stops listening to "current", replaces the UI input and action maps with
	 * null, removes all children and clears the script text.
	 */
	public void uninstallUI(final JComponent component) {
		editor.removePropertyChangeListener("current", this);
		SwingUtilities.replaceUIInputMap(editor,
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, null);
		SwingUtilities.replaceUIActionMap(editor, null);
		editor.removeAll();
		editor.getTextArea().setText(null);
	}

	/**
	 * Recursively validates and repaints the given container and its children.
	 * @param comp the component to start from
	 */
	final void validateTree(Component comp) {
		// Children are handled before their container, so each container validates after its
		// descendants; a Component that is not a Container is neither validated nor repainted.
		if (comp instanceof Container) {
			final Container container = (Container) comp;
			final int count = container.getComponentCount();
			for (int i = 0; i < count; i++) {
				validateTree(container.getComponent(i));
			}
			comp.validate();
			comp.repaint();
		}
	}

	/**
	 * Runs the script against the current component and waits until it has
	 * been evaluated.
	 */
	protected final void runScript() {
		final StringWriter errorBuffer = new StringWriter();
		// Each run gets a fresh context: the script sees out (writing into the output area), comp
		// (the current component) and Thread (the calling thread) in engine scope, while the
		// engine's writer and error writer go into string buffers handed to the evaluator.
		final SimpleScriptContext context = new SimpleScriptContext();
		context.setBindings(bindings, ScriptContext.GLOBAL_SCOPE);
		context.setAttribute("out", new PrintWriter(new com.renvanor.io.TextComponentWriter(this.outputArea)), ScriptContext.ENGINE_SCOPE);
		final Component comp = editor.getCurrent();
		context.setAttribute("comp", comp, ScriptContext.ENGINE_SCOPE);
		context.setAttribute("Thread", Thread.currentThread(), ScriptContext.ENGINE_SCOPE);
		final StringWriter outputBuffer = new StringWriter();
		context.setErrorWriter(errorBuffer);
		context.setWriter(outputBuffer);
		engine.setContext(context);
		final ReentrantLock lock = new ReentrantLock();
		final Condition condition = lock.newCondition();
		// One-element arrays let the evaluator pass a result and a completion flag back to this
		// method.
		final Object[] result = new Object[1];
		final boolean[] evaluated = new boolean[1];
		// ScriptEvaluator receives the lock, condition and evaluated flag so it can report completion back to
		// this thread.
		SwingContext.runSafely(comp, new ScriptEvaluator(this, lock, comp, result, outputBuffer, errorBuffer, evaluated, condition));
		lock.lock();

		try {
			// The flag is read only after taking the lock, so evaluation that has already finished
			// is not waited for; otherwise await releases the lock until the condition is
			// signalled.
			if (! evaluated[0]) {
				condition.await();
			}
			final Dimension dim = this.outputArea.getSize();
			// A zero-size rectangle one pixel below the output's height, e.g. y = 401 for a height
			// of 400, scrolls the output to its end.
			final Rectangle rect = new Rectangle();
			rect.x = 0;
			rect.y = dim.height + 1;
			this.outputArea.scrollRectToVisible(rect);
			this.outputArea.invalidate();
			this.outputArea.repaint();
			// A component without a parent after the run is no longer in a hierarchy, so running
			// stays disabled until a new current component arrives.
			if (null == comp.getParent()) {
				this.runAction.setEnabled(false);
			}
		} catch (Throwable e) {
			// Any failure while waiting or updating the output is logged here, and the lock is
			// still released in finally.
			com.renvanor.log.ErrorLog.getInstance().log(e);
		} finally {
			lock.unlock();
		}

		// Saving runs on its own thread after the wait, so this method does not block on file
		// output.
		ScriptSaver task = new ScriptSaver(this);
		Thread thread = new Thread(task);
		thread.start();
	}

	/**
	 * Writes the script to
	 * <code>~/.swing-inspector/swing-inspector-script.js</code>.
	 * Failures are ignored.
	 */
	protected static void writeScript(String text) {
		File file = new File(System.getProperty("user.home"), ".swing-inspector/swing-inspector-script.js");
		Writer writer = null;
		try {
			// Missing parent folders are created first; the file is then replaced with the text as
			// UTF-8, since FileOutputStream without append truncates it.
			File parent = file.getParentFile();
			if (! parent.exists()) {
				parent.mkdirs();
			}
			writer = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
			writer.write(text);
		} catch (Exception e) {
			// the script is simply not saved
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {}
			}
		}
	}

}
