/*
 * Console panel that can redirect System.out and System.err into a text area, with a toolbar
 * holding a checkbox per stream and a clear button. The checkboxes drive actionPerformed, which
 * swaps the JVM-wide stream and records the choice in the shared settings. getPrintStream lazily
 * builds the one PrintStream that both redirections share.
 */
package com.renvanor.console;

import com.renvanor.util.Resources;
import com.renvanor.util.SettingsStore;
import com.renvanor.xml.settings.SettingsType;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;

/**
 * Console View.
 * 
 */
@SuppressWarnings("serial")
public final class ConsoleView extends JComponent implements ActionListener {

	/**
	 * Captured when the class loads, so unchecking a box restores the stream that was current
	 * then, not one installed later.
	 */
	private static final PrintStream stdOut = System.out;

	private static final PrintStream stdErr = System.err;

	private JTextArea textArea;

	private PrintStream printStream;

	/**
	 * Constructor.
	 */
	public ConsoleView() {
		textArea = new JTextArea();

		setLayout(new BorderLayout());

		JToolBar bar = new JToolBar();
		bar.setFloatable(false);

		AbstractButton stdoutButton = createCheckBox("stdout");
		bar.add(stdoutButton);

		AbstractButton stderrButton = createCheckBox("stderr");
		bar.add(stderrButton);

		SettingsType settings = SettingsStore.getSettings();
		boolean redirectStdOut = settings.isRedirectStdOut();
		boolean redirectStdErr = settings.isRedirectStdErr();

		// Each box is set to the opposite of its saved setting and then clicked. doClick toggles
		// it back and fires actionPerformed, which applies the saved redirection and writes the
		// same value to settings again.
		stdoutButton.setSelected(!redirectStdOut);
		stderrButton.setSelected(!redirectStdErr);

		stdoutButton.doClick();
		stderrButton.doClick();

		stdoutButton.setToolTipText(com.renvanor.Messages.getString("ConsoleView.0"));
		stderrButton.setToolTipText(com.renvanor.Messages.getString("ConsoleView.1"));

		bar.addSeparator();

		JButton button = new JButton();
		button.addActionListener(this);
		button.setActionCommand("clear");
		button.setToolTipText(com.renvanor.Messages.getString("ConsoleView.2"));
		button.setIcon(Resources.load("icon/clear.png"));
		button.setFocusable(false);
		bar.add(button);

		add(bar, BorderLayout.NORTH);
		add(new JScrollPane(textArea));
		// Width 0 leaves the width to the layout; only the 256-pixel height acts as a preference.
		setPreferredSize(new Dimension(0, 256));
	}

	private AbstractButton createCheckBox(String text) {
		AbstractButton button = new JCheckBox(text);
		button.setActionCommand(text);
		button.addActionListener(this);
		button.setFocusable(false);
		return button;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		AbstractButton button = (AbstractButton) e.getSource();
		boolean selected = button.isSelected();
		// The == test compares references and matches only because each command is the same string
		// literal set in createCheckBox or the constructor.
		if (command == "stdout") {
			if (selected) {
				System.setOut(getPrintStream());
			} else {
				System.setOut(stdOut);
			}
			SettingsStore.getSettings().setRedirectStdOut(selected);
		} else if (command == "stderr") {
			if (selected) {
				System.setErr(getPrintStream());
			} else {
				System.setErr(stdErr);
			}
			SettingsStore.getSettings().setRedirectStdErr(selected);
		} else if (command == "clear") {
			textArea.setText(null);
		}
	}

	/**
	 * @return Print Stream
	 */
	public final PrintStream getPrintStream() {
		if (printStream == null) {
			OutputStream out = new com.renvanor.io.TextAreaOutputStream(textArea);
			// Autoflush is on, so each println reaches the text area immediately.
			printStream = new PrintStream(out, true);
		}
		return printStream;
	}

}
