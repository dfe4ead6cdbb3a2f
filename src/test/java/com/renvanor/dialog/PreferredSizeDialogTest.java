package com.renvanor.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvanor.Gui;
import com.renvanor.RenvaNor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;

class PreferredSizeDialogTest {

    interface Answer {
        void on(PreferredSizeDialog dialog) throws Exception;
    }

    @Test
    void givesTheSizeOnOkNullOnCancelAndRefusesAnEmptyField() throws Exception {
        RenvaNor inspector = Gui.inspector();
        assertEquals(new Dimension(30, 40), answer(inspector, dialog -> dialog.ok()));
        assertNull(answer(inspector, dialog -> dialog.cancel()));
        boolean[] stillOpen = new boolean[1];
        assertEquals(new Dimension(30, 45), answer(inspector, dialog -> {
            JTextField height = fields(dialog).get(1);
            height.setText("");
            later(() -> {
                // the refusal is the dialog's own error message, owned by it
                showing(w -> w.getOwner() == dialog).dispose();
                stillOpen[0] = dialog.isVisible();
                height.setText("45");
                dialog.ok();
            });
            dialog.ok();
        }));
        assertTrue(stillOpen[0]);
    }

    /** Runs the task soon on this event thread, also while a modal dialog is open there. */
    private static void later(Runnable task) {
        Timer timer = new Timer(300, e -> task.run());
        timer.setRepeats(false);
        timer.start();
    }

    private static Window showing(java.util.function.Predicate<Window> test) {
        for (Window window : Window.getWindows()) {
            if (window.isShowing() && test.test(window)) {
                return window;
            }
        }
        return null;
    }

    private static List<JTextField> fields(Container container) {
        List<JTextField> result = new ArrayList<>();
        for (Component c : container.getComponents()) {
            if (c instanceof JTextField) {
                result.add((JTextField) c);
            } else if (c instanceof Container) {
                result.addAll(fields((Container) c));
            }
        }
        return result;
    }

    /** Opens the dialog on the inspector's event thread for 30x40 and answers it. */
    private static Dimension answer(RenvaNor inspector, Answer answer) throws Exception {
        return Gui.on(inspector, () -> {
            later(() -> {
                try {
                    answer.on((PreferredSizeDialog) showing(w -> w instanceof PreferredSizeDialog));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            return PreferredSizeDialog.showDialog(new Dimension(30, 40));
        });
    }
}
