/*
 * Abstract UI delegate whose subclasses implement showComponent for a given AWT Component.
 */
package com.renvanor.plaf;

import java.awt.Component;

import javax.swing.plaf.ComponentUI;

public abstract class StackTraceViewerUI extends ComponentUI {
    
    public abstract void showComponent(Component component);
    
}
