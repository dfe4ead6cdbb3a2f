/*
 * Stores recorded stack traces per component and StackTraceType. A JComponent keeps them as client
 * properties keyed by the type itself. Other components use one shared static map keyed by the
 * type name joined to the component's hash code.
 */
package com.renvanor.stacktrace;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

public class StackTraceManager {

	private static Map<String, StackTraceElement[]> elementsByKey = new HashMap<String, StackTraceElement[]>();
	
	public static StackTraceElement[] getStackTrace(Component comp, StackTraceType type) {
		if (comp == null) {
			return null;
		}
		if (comp instanceof JComponent) {
			return (StackTraceElement[])((JComponent)comp).getClientProperty(type);
		}
		// The key must be built exactly as in addStackTrace and removeStackTrace, or lookups miss.
		return elementsByKey.get(type.toString() + comp.hashCode());
	}

	public static void addStackTrace(Component comp, StackTraceType type, StackTraceElement[] stackTrace) {
		if (comp instanceof JComponent) {
			((JComponent)comp).putClientProperty(type, stackTrace);
		} else {
			elementsByKey.put(type.toString() + comp.hashCode(), stackTrace);
		}
	}
	
	public static void objectAlloc(Class<?> type, Object obj, Thread thread, long value) {
		
	}
	
	public static void removeStackTrace(Component comp, StackTraceType type) {
		if (comp instanceof JComponent) {
			((JComponent)comp).putClientProperty(type, null);
		} else {
			elementsByKey.remove(type.toString() + comp.hashCode());
		}
	}
}
