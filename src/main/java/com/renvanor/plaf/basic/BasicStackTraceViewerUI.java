/*
 * Lays out a stack trace viewer as a toolbar above a vertical split: the viewer's editor pane on
 * top, and below it a header with the viewer's link-styled label and a source-attachment button,
 * above the syntax-highlighted source area. The label gets a click listener, and showComponent
 * enables the toolbar's console action only for a non-null component. uninstallUI removes the
 * children and the listener and drops the viewer reference.
 */
package com.renvanor.plaf.basic;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rtextarea.RTextScrollPane;
import com.renvanor.plaf.StackTraceViewerUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * Abstract base class, which provides default implementation for a {@link com.renvanor.stacktrace.StackTraceViewer}.
 *
 */
public abstract class BasicStackTraceViewerUI extends StackTraceViewerUI {

	/**
	 * Set by installUI and cleared by uninstallUI; styleLinkLabel reads it, so it may only run
	 * after the assignment.
	 */
	protected com.renvanor.stacktrace.StackTraceViewer viewer = null;
	/**
	 * One listener instance is added to the label on install and removed on uninstall.
	 */
	private LinkClickListener mouseListener = new LinkClickListener(this);
	private ShowConsoleAction viewAction;

	public void installUI(JComponent component) {
		viewer = (com.renvanor.stacktrace.StackTraceViewer) component;
		styleLinkLabel();
		viewer.removeAll();
		viewer.setLayout(new BorderLayout());
		RSyntaxTextArea area = viewer.getSourceArea();
		JEditorPane editorPane = viewer.getEditorPane();
		RTextScrollPane editorScrollPane = new RTextScrollPane(area);
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(editorScrollPane);
		JComponent header = new JPanel();
		panel.add(header, BorderLayout.NORTH);
		header.setLayout(new BorderLayout());
		JButton closeButton = new JButton(new SourceAttachmentAction());
		header.add(closeButton, BorderLayout.EAST);
		JLabel label = viewer.getLabel();
		header.add(label);
		Border border = BorderFactory.createBevelBorder(BevelBorder.RAISED);
		header.setBorder(border);
		JScrollPane scrollPane = new JScrollPane(editorPane);
		JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, scrollPane, panel);
		// The editor pane gets the top 180 pixels of the split at first.
		splitPane.setDividerLocation(180);
		viewer.add(splitPane);
		JToolBar toolBar = new JToolBar();
		viewer.add(toolBar, BorderLayout.NORTH);
		toolBar.setFloatable(false);
		toolBar.addSeparator();
		this.viewAction = new ShowConsoleAction(this, com.renvanor.Messages.getString("BasicStackTraceViewerUI.1"));
		toolBar.add(viewAction);
		// Index 1 is the console button, since the separator added before it sits at index 0; only
		// that button is made non-focusable.
		toolBar.getComponent(1).setFocusable(false);
		viewer.getLabel().addMouseListener(mouseListener);
	}

	/**
	 * Makes the viewer's label look like a hyperlink.
	 */
	protected void styleLinkLabel() {
		final JLabel label = this.viewer.getLabel();
		// The label's font attributes gain an underline and a new font is derived from them; with
		// the hand cursor and blue text the label looks like a hyperlink.
		Map attributes = label.getFont().getAttributes();
		attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		Font font = label.getFont().deriveFont(attributes);
		label.setFont(font);
		Cursor cursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
		label.setCursor(cursor);
		label.setForeground(Color.BLUE);
	}

	/**
	 * The listener is removed while the viewer reference is still set, since the label is reached
	 * through the viewer.
	 */
	public void uninstallUI(JComponent component) {
		viewer.removeAll();
		final JLabel label = viewer.getLabel();
		label.removeMouseListener(mouseListener);
		this.viewer = null;
	}

	public final void showComponent(Component component) {
		// null disables the console action; any other component enables it.
		this.viewAction.setEnabled(null != component);
	}

}
