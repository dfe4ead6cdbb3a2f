/*
 * Empty abstract Swing UI delegate base that adds nothing to ComponentUI.
 */
package com.renvanor.plaf;

import javax.swing.plaf.ComponentUI;

public abstract class ScriptEditorUI extends ComponentUI {

}
