package com.renvanor.plaf;

import javax.swing.plaf.ComponentUI;

/**
 * Defines pluggable delegate for the {@link ExpressionViewer} component.
 * 
 */
public abstract class ExpressionViewerUI extends ComponentUI {

}
