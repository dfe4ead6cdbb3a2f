/*
 * Switches the whole application to the named look and feel class and refreshes the UI of the
 * component tree rooted at the set component. actionPerformed passes this object as the task to
 * SwingContext.runSafely, so setComponent must be called first.
 */
package com.renvanor.action;

import com.renvanor.SwingContext;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

@SuppressWarnings("serial")
public final class LookAndFeelAction extends AbstractAction implements Runnable {

    private String lookAndFeelClassName;
    private Component component;

    public LookAndFeelAction(String label, String name) {
        super(label);
        this.lookAndFeelClassName = name;
    }

    public final void setComponent(Component component) {
        this.component = component;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        SwingContext.runSafely(component, this);
    }

    @Override
    public final void run() {
        // Any failure, such as an unknown class name, is logged instead of thrown.
        try {
            UIManager.setLookAndFeel(lookAndFeelClassName);
            SwingUtilities.updateComponentTreeUI(component);
        } catch (Exception e) {
            com.renvanor.log.ErrorLog.getInstance().log(e);
        }
    }
}
