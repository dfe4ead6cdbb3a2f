package com.renvanor.dialog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * OK/Cancel Dialog.
 * <p>
 * This class extends {@link JDialog JDialog} in Swing. It is the base class for
 * those customized dialogs. This class has a content panel forward caller with
 * a panel which is put in the dialog to place all dialog content. Instances can
 * add content components into the panel with {@link java.awt.Container
 * add(Component)} and {@link java.awt.Container add(Component, Object)} method.
 * <p>
 * The dialog results are forwarded to the caller by the returned value of
 * {@link #display()}. <br>
 * 该类继承自{@link JDialog}，用于一个简单的可获取OK/Cancel事件的对话框。<br>
 * 该类提供了可供继承的方法{@link #buildContent(Container)}，在内容面板中添加内容即可。
 * 
 */
@SuppressWarnings("serial")
abstract public class OkCancelDialog extends JDialog {

	protected JButton okButton = new JButton(com.renvanor.Messages.getString("JOKCancelDialog.0"));

	private JButton cancelButton = new JButton(com.renvanor.Messages.getString("JOKCancelDialog.1"));

	private JPanel buttonPanel = new JPanel();

	private JPanel contentPanel = new JPanel(new BorderLayout());

	private boolean built = false;

	private boolean confirmed = false;

	/**
	 * Constructor.
	 */
	public OkCancelDialog() {
		// init runs inside the constructor, so an override executes before the subclass's own
		// fields and constructor body are set up.
		init();
	}

	/**
	 * Constructor.
	 * <p>
	 * Set the owner window of this dialog.
	 * 
	 * @param owner
	 *            owner window
	 */
	public OkCancelDialog(Window owner) {
		super(owner);
		init();
	}

	/**
	 * Initialization.
	 */
	protected void init() {
		// setVisible(true) blocks until the dialog is hidden, which display relies on before it
		// returns confirmed.
		setModalityType(Dialog.ModalityType.DOCUMENT_MODAL);
		setResizable(false);

		Container container = getContentPane();
		container.setLayout(new BorderLayout());
		container.add(buttonPanel, BorderLayout.SOUTH);
		container.add(contentPanel, BorderLayout.CENTER);

		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 12, 12));
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);

		AbstractAction action = new CancelAction(this);
		cancelButton.setAction(action);
		// Escape fires on key release and Enter on key press. Both bindings work wherever focus
		// sits in the dialog.
		cancelButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, true), "actionCancel");
		cancelButton.getActionMap().put("actionCancel", action);

		action = new OkAction(this);
		okButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
				KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false), "actionOK");
		okButton.getActionMap().put("actionOK", action);
		// setAction replaces the button text with the action's name, which is unset here. The text
		// and mnemonics are therefore set again below.
		okButton.setAction(action);

		okButton.setText(com.renvanor.Messages.getString("JOKCancelDialog.0"));
		okButton.setMnemonic('O');
		cancelButton.setText(com.renvanor.Messages.getString("JOKCancelDialog.1"));
		cancelButton.setMnemonic('C');
	}

	/**
	 * Build dialog content.<br>
	 * Forward all content components to caller via the unique parameter.
	 * <p>
	 * Call {@link Container add(Component)} or
	 * {@link Container add(Component, Object)} method to add additional
	 * components to the dialog panel.
	 * 
	 * @param panel
	 *            panel
	 */
	abstract protected void buildContent(Container panel);

	/**
	 * Display.<br>
	 * This call method will make the dialog visible and it will be ensured to
	 * display the dialog in the OK/Cancel anticipant way.<br>
	 * 显示该对话框。
	 * 
	 * @return If OK button is clicked, true is returned; and if Cancel button
	 *         clicked, false is returned.
	 */
	public boolean display() {
		// Content is built, and onShown called, only on the first display; later calls reuse the
		// same content.
		if (!built) {
			built = true;
			buildContent(contentPanel);
			onShown();
		}
		confirmed = false;
		setVisible(true);
		// Returns true only when ok() ran during this showing; closing the window any other way
		// leaves it false.
		return confirmed;
	}

	/**
	 * Callback invoked once after the content is built, before the dialog is
	 * first shown.
	 */
	protected void onShown() {
		// empty
	}

	/**
	 * Cancel action event.<br>
	 * 该方法在Cancel监听器中调用。当Cancel后，表示该dialog的OK没有被确认，所以<br>
	 * confirmed置为false。
	 */
	public final void cancel() {
		confirmed = false;
		setVisible(false);
	}

	/**
	 * OK action event.
	 */
	protected void ok() {
		// Subclasses may override ok() to validate first; the dialog closes as confirmed only when
		// this base method runs.
		confirmed = true;
		setVisible(false);
	}

}
