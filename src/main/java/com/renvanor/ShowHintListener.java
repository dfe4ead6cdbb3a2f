/*
 * Adapts HintDialog.showHint to ActionListener, so any source of action events, such as a Swing
 * timer, can open the hint.
 */
package com.renvanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowHintListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent event) {
        // Shows the hint when the start timer fires; the event itself is not used.
        com.renvanor.dialog.HintDialog.showHint();
    }
}
