/*
 * Shared fixture for the UI tests. On first use it builds one target frame holding a button, a
 * text field and a label. Its helpers run code on the event thread of the AppContext a component
 * belongs to, wait for conditions, and search windows and component trees. Tests call inspector()
 * first, and settle() flushes the queues of both the inspector's and the target's event threads.
 */
package com.renvanor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/** Test helpers: a small target window and calls on a component's own event thread. */
public final class Gui {

    /**
     * Set once, in the first inspector call, together with the other fields; every test in the JVM
     * reuses them.
     */
    public static JFrame frame;
    static JButton button;
    static JTextField field;
    static JPanel panel;
    static JLabel label;

    private Gui() {
    }

    /** The inspector, shown for the test window (the window is created once per test JVM). */
    public static synchronized RenvaNor inspector() throws Exception {
        if (frame == null) {
            // before the test window is shown: closing the hint while the focus moves between it and the test window
            // holds the inspector's event thread (in SequencedEvent.dispatch) until the test window's thread is free
            closeHint(RenvaNor.getInstance());
            // mouse-over selects: a pointer left on the test window by an earlier test JVM would change the selection
            java.awt.Dimension screen = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
            new java.awt.Robot().mouseMove(screen.width - 1, screen.height - 1);
            SwingUtilities.invokeAndWait(() -> {
                frame = new JFrame("target");
                panel = new JPanel();
                button = new JButton("press");
                field = new JTextField("some text", 10);
                panel.add(button);
                panel.add(field);
                label = new JLabel("label");
                panel.add(label);
                frame.add(panel);
                frame.setSize(300, 200);
                frame.setVisible(true);
            });
            // and the test window's thread has done showing it (paint, focus) before the inspector takes the focus:
            // its focus arrives from the X server after the window shows, sometimes after its thread is idle
            SwingUtilities.invokeAndWait(() -> { });
            waitFor(frame::isFocused);
        }
        RenvaNor inspector = RenvaNor.getInstance();
        on(inspector, () -> {
            // Reattaches only when the frame is hidden or aimed at another component, so repeated
            // calls do not reset the target.
            if (!RenvaNorFrame.getInstance().isVisible() || inspector.targetComponent != frame) {
                RenvaNorFrame.getInstance().setContentPane(inspector);
                inspector.setTargetComponent(frame);
                RenvaNorFrame.getInstance().setVisible(true);
            }
            return null;
        });
        return inspector;
    }

    /** Closes the hint dialog that the agent's inspector shows 1.2 s after its start. */
    static void closeHint(RenvaNor inspector) throws Exception {
        // Polls up to 200 times with 100 ms pauses, about 20 seconds, and returns quietly if no
        // hint ever shows.
        for (int i = 0; i < 200; i++) {
            boolean closed = on(inspector, () -> {
                // This runs on the inspector's event thread, so Window.getWindows lists that
                // AppContext's windows, which is where the hint lives.
                Window hint = showing(w -> w instanceof com.renvanor.dialog.HintDialog);
                if (hint != null) {
                    hint.dispose();
                }
                return hint != null;
            });
            if (closed) {
                return;
            }
            Thread.sleep(100);
        }
    }

    /** Runs the task on the event thread of the component's AppContext and waits for it. */
    public static <T> T on(Component component, Callable<T> task) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        // Any throwable from the task is passed through the future, so get rethrows it on the test
        // thread, wrapped in ExecutionException.
        SwingContext.runSafely(component, () -> {
            try {
                result.complete(task.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        // Waits at most 20 seconds; a stuck event thread ends in TimeoutException.
        return result.get(20, TimeUnit.SECONDS);
    }

    /** Every component of the given type in the tree under root, root included. */
    public static <T> List<T> find(Component root, Class<T> type) {
        List<T> result = new ArrayList<>();
        // Depth-first, with each parent before its children; for example, find(frame,
        // JButton.class) returns the test button.
        if (type.isInstance(root)) {
            result.add(type.cast(root));
        }
        if (root instanceof Container) {
            for (Component c : ((Container) root).getComponents()) {
                result.addAll(find(c, type));
            }
        }
        return result;
    }

    /** Runs the task soon on this event thread, also while a modal dialog is open there. */
    public static void later(Runnable task) {
        // Fires once, 300 ms after start, because setRepeats(false) turns off the timer's default
        // repeating.
        Timer timer = new Timer(300, e -> task.run());
        timer.setRepeats(false);
        timer.start();
    }

    /** The first showing window of this event thread's AppContext that passes the test, or null. */
    public static Window showing(Predicate<Window> test) {
        for (Window window : Window.getWindows()) {
            if (window.isShowing() && test.test(window)) {
                return window;
            }
        }
        return null;
    }

    /** The inspector's tree node of the component, or null. */
    public static Object node(Component component) {
        return RenvaNor.getInstance().getNode(component);
    }

    /** Waits up to ten seconds for the condition, and fails if it does not hold by then. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 100 tries with 100 ms pauses give the ten-second limit. The condition is checked before
        // the first sleep, so one that already holds returns at once.
        for (int i = 0; i < 100; i++) {
            if (condition.call()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("condition not met");
    }

    /** Waits until both event threads have run what was queued before. */
    public static void settle() throws Exception {
        // Three rounds alternate between the two threads, so a task that one thread posts to the
        // other while handling a round still runs in a later round.
        for (int i = 0; i < 3; i++) {
            on(RenvaNor.getInstance(), () -> null);
            on(frame, () -> null);
        }
    }
}
