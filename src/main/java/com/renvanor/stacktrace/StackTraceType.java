/*
 * Kinds of recorded trace, used as keys by StackTraceManager.
 */
package com.renvanor.stacktrace;

public enum StackTraceType {

	COMPONENT_ADDED,
	COMPONENT_CREATE
}
