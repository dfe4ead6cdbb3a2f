/*
 * Runs as a Java agent before the application's main method, and premain must keep its order. It
 * opens the JDK modules, then binds the bridge's method handles. Only after that does it replace
 * Component and Container with bytecode whose CoreEventManager calls are renamed to the bridge, so
 * the rewritten methods find the handles already set. It ends by adding a global key listener and
 * creating the inspector; eventDispatched then toggles the inspector on each matching key press.
 */
package com.renvanor;

import com.renvanor.boot.CoreEventBridge;
import com.renvanor.core.CoreEventManager;
import com.renvanor.util.BCIUtil;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.instrument.ClassDefinition;
import java.lang.instrument.Instrumentation;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.KeyStroke;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

/**
 * Attaches the inspector to a Swing application: {@code java -javaagent:swing-inspector.jar ...}.
 * Installs the instrumented Component and Container, creates the inspector in its own AppContext
 * and shows or hides it on Ctrl+Shift+F12.
 */
public final class InspectorAgent implements AWTEventListener {

    /**
     * This is compared with the stroke built from each pressed key, so Ctrl, Shift and F12 must be
     * down with no other modifier for the strokes to be equal.
     */
    static final KeyStroke TOGGLE_KEY = KeyStroke.getKeyStroke(KeyEvent.VK_F12,
            InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);

    public static void premain(String args, Instrumentation inst) throws Exception {
        // java.desktop reaches the bridge on the boot class path; the inspector uses sun.awt and
        // reads the fields of components and of their values.
        Module inspector = InspectorAgent.class.getModule();
        for (Module module : List.of(Component.class.getModule(), Object.class.getModule())) {
            // Every package of the module is exported and opened to the inspector's module only;
            // the same map serves both exports and opens.
            Map<String, Set<Module>> open = new HashMap<>();
            for (String name : module.getPackages()) {
                open.put(name, Set.of(inspector));
            }
            inst.redefineModule(module, Set.of(CoreEventBridge.class.getModule()), open, open, Set.of(), Map.of());
        }
        // A lookup made in this class can see CoreEventManager. The handles it finds are kept in
        // the bridge's public static fields, where the boot-loaded code can reach them.
        MethodHandles.Lookup lookup = MethodHandles.lookup();
        Class<?> manager = CoreEventManager.class;
        CoreEventBridge.instantiation = lookup.findStatic(manager, "componentInstantiation",
                MethodType.methodType(void.class, Component.class));
        CoreEventBridge.added = lookup.findStatic(manager, "componentAdded",
                MethodType.methodType(void.class, Container.class, Component.class));
        CoreEventBridge.removed = lookup.findStatic(manager, "componentRemoved",
                MethodType.methodType(void.class, Container.class, Component.class));
        CoreEventBridge.removedAll = lookup.findStatic(manager, "componentRemovedAll",
                MethodType.methodType(void.class, Container.class));
        CoreEventBridge.mouse = lookup.findStatic(manager, "processMouseEvent",
                MethodType.methodType(void.class, Component.class, MouseEvent.class));
        inst.redefineClasses(new ClassDefinition(Component.class, toBridge(BCIUtil.getComponentClassData())),
                new ClassDefinition(Container.class, toBridge(BCIUtil.getContainerClassData())));
        // Only key events are requested, which is why eventDispatched can cast every event it
        // receives to KeyEvent without a check.
        Toolkit.getDefaultToolkit().addAWTEventListener(new InspectorAgent(), AWTEvent.KEY_EVENT_MASK);
        RenvaNor.getInstance();
    }

    /**
     * Points the calls to CoreEventManager, which the boot class loader cannot see, at the bridge.
     */
    static byte[] toBridge(byte[] classData) {
        ClassReader reader = new ClassReader(classData);
        // Passing the reader lets ASM copy the parts that did not change. Flags of 0 recompute no
        // frames or max sizes, which is enough because only class names change.
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassRemapper(writer, new SimpleRemapper("com/renvanor/core/CoreEventManager",
                "com/renvanor/boot/CoreEventBridge")), 0);
        return writer.toByteArray();
    }

    @Override
    public void eventDispatched(AWTEvent event) {
        KeyEvent e = (KeyEvent) event;
        if (e.getID() == KeyEvent.KEY_PRESSED && TOGGLE_KEY.equals(KeyStroke.getKeyStrokeForEvent(e))) {
            // The toggle press is consumed so the focused component does not also handle it as
            // ordinary input.
            e.consume();
            RenvaNor.showRenvaNor(e.getComponent());
        }
    }
}
