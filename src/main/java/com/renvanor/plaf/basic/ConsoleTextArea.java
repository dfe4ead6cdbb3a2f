/*
 * Text area whose append adds a trailing newline when one is missing, so every append ends a line,
 * even an empty one.
 */
package com.renvanor.plaf.basic;

import javax.swing.JTextArea;

final class ConsoleTextArea extends JTextArea {

    
    ConsoleTextArea(BasicScriptEditorUI ui) {
        super();
    }
    
    @Override
    public final void append(String str) {
        super.append(str);
        if (!str.endsWith("\n")) {
            super.append("\n");
        }
    }
}
