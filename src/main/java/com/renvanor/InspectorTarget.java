/*
 * A titled view that can be told which component to select.
 */
package com.renvanor;

import java.awt.Component;

import javax.swing.JComponent;

public interface InspectorTarget {
    JComponent getView();

    void select(Component component);

    String getTitle();
}
