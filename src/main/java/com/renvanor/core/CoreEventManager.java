package com.renvanor.core;

import com.renvanor.RenvaNor;
import com.renvanor.stacktrace.StackTraceManager;
import com.renvanor.stacktrace.StackTraceType;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;

/**
 * Core Event Manager.
 * <p>
 * This manager handles Swing events including:
 * <ul>
 * <li>Component event</li>
 * <li>Mouse event</li>
 * </ul>
 * 由该类中的方法记录Swing操作调用堆栈，以及对于一些事件给出反应。
 * 
 */
public class CoreEventManager {

	/**
	 * Process an instantiation of a Component.
	 * <p>
	 * 该方法负责记录Component的创建时的调用栈。
	 * 
	 * @param component
	 *            the component which is instantiated
	 */
	public static void componentInstantiation(Component component) {
		// Must run from inside a constructor chain; with no <init> frame, the scan runs past the
		// end of the array.
		StackTraceElement[] ste = Thread.currentThread().getStackTrace();
		int index = 0;

		// Finds the first constructor frame, then skips every consecutive constructor frame,
		// leaving the code that called new. For example, with [getStackTrace,
		// componentInstantiation, Component.<init>, JComponent.<init>, JButton.<init>,
		// MyPanel.build], index becomes 5 and the trace starts at MyPanel.build.
		while (!ste[index].getMethodName().equals("<init>")) {
			index++;
		}

		while (ste[index].getMethodName().equals("<init>")) {
			index++;
		}

		if (index > 0) {
			StackTraceElement[] stackTrace = new StackTraceElement[ste.length - index];
			System.arraycopy(ste, index, stackTrace, 0, ste.length - index);
			ste = stackTrace;
		}

		StackTraceManager.addStackTrace(component, StackTraceType.COMPONENT_CREATE, ste);
	}

	/**
	 * Process a component added event.
	 * <p>
	 * The origin caller stack trace will be recorded.<br>
	 * And this method will notify the UI component to process this event.<br>
	 * 该方法记录组件被加入时候的调用栈，并且通知GUI<br>
	 * 部分并作出相应反应。
	 * 
	 * @param container
	 *            parent container
	 * @param component
	 *            the component which is added
	 */
	public static void componentAdded(Container container, Component component) {
		// Same scan as componentInstantiation, keyed on java.awt.Container frames. The stored
		// trace starts at the code that called add(), past all nested Container.add/addImpl
		// frames.
		StackTraceElement[] ste = Thread.currentThread().getStackTrace();
		int index = 0;

		while (!ste[index].getClassName().equals(Container.class.getName())) {
			index++;
		}

		while (ste[index].getClassName().equals(Container.class.getName())) {
			index++;
		}

		if (index > 0) {
			StackTraceElement[] stackTrace = new StackTraceElement[ste.length - index];
			System.arraycopy(ste, index, stackTrace, 0, ste.length - index);
			ste = stackTrace;
		}

		StackTraceManager.addStackTrace(component, StackTraceType.COMPONENT_ADDED, ste);

		// The inspector view is updated only when both checks pass. The stack trace above is
		// recorded either way.
		if (RenvaNor.isInitialized()) {
			if (RenvaNor.getInstance().isShowing()) {
				RenvaNor.getInstance().componentAdded(container, component);
			}
		}
	}

	/**
	 * Process a component removed event.
	 * <p>
	 * This method will notify the UI component to process this event.<br>
	 * 该方法用于通知GUI部分做出相应响应。
	 * 
	 * @param container
	 *            parent container
	 * @param component
	 *            component which is removed
	 */
	public static void componentRemoved(Container container, Component component) {
		if (RenvaNor.isInitialized()) {
			if (RenvaNor.getInstance().isShowing()) {
				RenvaNor.getInstance().componentRemoved(container, component);
			}
		}
	}

	/**
	 * Process a component removed all event.
	 * <p>
	 * This method will notify the UI component to process this event.<br>
	 * 该方法用于通知GUI部分做出相应响应。
	 * 
	 * @param container
	 *            the container which is removed all components
	 */
	public static void componentRemovedAll(Container container) {
		if (RenvaNor.isInitialized()) {
			if (RenvaNor.getInstance().isShowing()) {
				RenvaNor.getInstance().containerChanged(container);
			}
		}
	}

	/**
	 * Hook for an AWT event which is dispatched to AWT components; does
	 * nothing.
	 */
	public static void dispatchEvent(Component component, AWTEvent event) {
	}

	/**
	 * @param component
	 *            component
	 * @param event
	 *            mouse event
	 */
	public static void processMouseEvent(Component component, MouseEvent event) {
		// Only MOUSE_ENTERED and MOUSE_EXITED do any work; the pressed, released and clicked cases
		// return without action.
		switch (event.getID()) {
		/**
		 * <li>{@link MouseEvent#MOUSE_PRESSED MOUSE_PRESSED}:
		 * A mouse button has been pressed on a component.</li>
		 */
		case MouseEvent.MOUSE_PRESSED:
			return;
		/**
		 * <li>{@link MouseEvent#MOUSE_RELEASED MOUSE_RELEASED}:
		 * A mouse button has been released on a component.</li>
		 */
		case MouseEvent.MOUSE_RELEASED:
			return;
		/**
		 * <li>{@link MouseEvent#MOUSE_CLICKED MOUSE_CLICKED}:
		 * The mouse button has been clicked (pressed and released) on a
		 * component.</li>
		 */
		case MouseEvent.MOUSE_CLICKED:
			return;

		/**
		 * <li>{@link MouseEvent#MOUSE_ENTERED MOUSE_ENTERED}:
		 * A mouse has moved onto the component.</li>
		 */
		case MouseEvent.MOUSE_ENTERED:
			// 1. check swing inspector status
			RenvaNor app = RenvaNor.getInstance();
			// No highlighting while the inspector window is hidden.
			if (!app.isShowing()) {
				return;
			}

			// 2. check if option of highlight is turned off
			if (!RenvaNor.canHighlight()) {
				return;
			}

			// 3. highlight component
			app.selectOnComponentTree(component);

			// Break and return behave the same here, because nothing follows the switch.
			break;
		/**
		 * <li>{@link MouseEvent#MOUSE_EXITED MOUSE_EXITED}:
		 * A mouse has moved off the component.</li>
		 */
		case MouseEvent.MOUSE_EXITED:
			// Exiting only repaints the component the mouse left; it does not change the tree
			// selection.
			component.repaint();
			return;
		}
	}

}
