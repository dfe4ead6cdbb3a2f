/*
 * Shows a read-only text summary of the selected component: its class name, hash code, toString,
 * bounds and superclass chain. A selection arrives either through select directly or through
 * componentChanged, which passes the event's current component to select.
 */
package com.renvanor.overview;

import com.renvanor.InspectorTarget;
import com.renvanor.event.CurrentComponentListener;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public final class OverviewPane extends JComponent implements InspectorTarget, CurrentComponentListener {

    private static String NAME = com.renvanor.Messages.getString("Overview.0");

    private JTextArea textArea = new JTextArea();

    public OverviewPane() {
        textArea.setEditable(false);
        textArea.setOpaque(false);
        setLayout(new BorderLayout());
        add(new JScrollPane(textArea));
        setToolTipText(com.renvanor.Messages.getString("Overview.3"));
    }

    @Override
    public final void componentChanged(final com.renvanor.event.CurrentComponentEvent event) {
        select(event.getCurrent());
    }

    @Override
    public final JComponent getView() {
        return this;
    }

    @Override
    public final void select(final Component selectedComponent) {
        // A null selection empties the text instead of failing on the lookups below.
        if (selectedComponent == null) {
            textArea.setText(null);
            return;
        }
        this.textArea.setText(com.renvanor.Messages.getString("Overview.1") + selectedComponent.getClass().getName());
        this.textArea.append("\n");
        this.textArea.append("hashCode:" + selectedComponent.hashCode());
        this.textArea.append("\n");
        this.textArea.append("toString:" + selectedComponent.toString());
        this.textArea.append("\n");
        this.textArea.append("bounds:" + selectedComponent.getBounds());
        this.textArea.append("\n");
        this.textArea.append(com.renvanor.Messages.getString("Overview.2"));
        // Builds the chain from the runtime class up to Object, putting an arrow before each name;
        // for a JButton the result reads
        // javax.swing.JButton->javax.swing.AbstractButton->javax.swing.JComponent->java.awt.Container->java.awt.Component->java.lang.Object.
        StringBuilder builder = new StringBuilder();
        Class clzz = selectedComponent.getClass();
        while (clzz != null) {
            builder.append("->");
            builder.append(clzz.getName());
            clzz = clzz.getSuperclass();
        }
        // Drops the arrow added before the first name; the loop runs at least once because a
        // component's class is never null, so that arrow is always there.
        this.textArea.append(builder.substring(2));
        // Moves the caret back to the start so the scroll pane shows the top of the new text.
        this.textArea.setCaretPosition(0);
    }

    @Override
    public final String getTitle() {
        return NAME;
    }
}
