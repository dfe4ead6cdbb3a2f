/*
 * Single shared console component whose UI delegate is a BasicConsoleUI, whatever look and feel is
 * installed. It creates its ConsoleView lazily on first request and returns that same view
 * afterwards.
 */
package com.renvanor.console;

import com.renvanor.plaf.basic.BasicConsoleUI;

import javax.swing.JComponent;

/**
 * Console Component.
 * 
 */
@SuppressWarnings("serial")
public final class ConsoleComponent extends JComponent {

	/**
	 * Created when the class loads, so the constructor's updateUI call runs at that point.
	 */
	private static ConsoleComponent instance = new ConsoleComponent();

	private ConsoleView view;

	@Override
	public final String getUIClassID() {
		return "ConsoleUI";
	}

	private ConsoleComponent() {
		updateUI();
	}

	/**
	 * @return Console View
	 */
	public final ConsoleView getView() {
		if (view == null) {
			view = new ConsoleView();
		}
		return view;
	}

	@Override
	public final void updateUI() {
		setUI(new BasicConsoleUI());
	}

	/**
	 * @return Console Component
	 */
	public static ConsoleComponent getInstance() {
		return instance;
	}

}
