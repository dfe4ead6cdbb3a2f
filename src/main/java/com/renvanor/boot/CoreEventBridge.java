/*
 * Each static method invokes the matching handle with exactly its own arguments. While a handle is
 * still null, the matching call returns without doing anything.
 */
package com.renvanor.boot;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.lang.invoke.MethodHandle;

/**
 * Loaded by the boot class loader, which java.desktop resolves through: the instrumented Component
 * and Container call it, and it forwards each call to the CoreEventManager method that the agent
 * hands in.
 */
public final class CoreEventBridge {

    /**
     * These are set from outside this class. invokeExact requires each handle's type to match its
     * method's void return and parameter types exactly, otherwise the call throws
     * WrongMethodTypeException.
     */
    public static MethodHandle instantiation, added, removed, removedAll, mouse;

    private CoreEventBridge() {
    }

    public static void componentInstantiation(Component component) throws Throwable {
        if (instantiation != null) instantiation.invokeExact(component);
    }

    public static void componentAdded(Container container, Component component) throws Throwable {
        if (added != null) added.invokeExact(container, component);
    }

    public static void componentRemoved(Container container, Component component) throws Throwable {
        if (removed != null) removed.invokeExact(container, component);
    }

    public static void componentRemovedAll(Container container) throws Throwable {
        if (removedAll != null) removedAll.invokeExact(container);
    }

    public static void processMouseEvent(Component component, MouseEvent event) throws Throwable {
        if (mouse != null) mouse.invokeExact(component, event);
    }
}
