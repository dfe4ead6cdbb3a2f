/*
 * Opens PreferredSizeDialog for 30x40 and answers it three ways. OK gives the size, Cancel gives
 * null, and OK with an empty height is refused with an error message while the dialog stays open.
 * Each answer is queued with Gui.later before showDialog, which blocks until the dialog closes.
 */
package com.renvanor.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvanor.Gui;
import com.renvanor.RenvaNor;

import java.awt.Dimension;

import javax.swing.JTextField;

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
        // An array lets the queued lambda record whether the dialog stayed open, for the test to
        // assert afterwards.
        boolean[] stillOpen = new boolean[1];
        assertEquals(new Dimension(30, 45), answer(inspector, dialog -> {
            JTextField height = Gui.find(dialog, JTextField.class).get(1);
            height.setText("");
            Gui.later(() -> {
                // the refusal is the dialog's own error message, owned by it
                Gui.showing(w -> w.getOwner() == dialog).dispose();
                stillOpen[0] = dialog.isVisible();
                height.setText("45");
                // This second ok, with a height of 45, closes the dialog, so showDialog returns
                // 30x45.
                dialog.ok();
            });
            dialog.ok();
        }));
        assertTrue(stillOpen[0]);
    }

    /** Opens the dialog on the inspector's event thread for 30x40 and answers it. */
    private static Dimension answer(RenvaNor inspector, Answer answer) throws Exception {
        return Gui.on(inspector, () -> {
            Gui.later(() -> {
                try {
                    answer.on((PreferredSizeDialog) Gui.showing(w -> w instanceof PreferredSizeDialog));
                } catch (Exception e) {
                    // The checked exception is wrapped because the queued Runnable cannot throw
                    // it.
                    throw new IllegalStateException(e);
                }
            });
            return PreferredSizeDialog.showDialog(new Dimension(30, 40));
        });
    }
}
