/*
 * A runnable that saves the script editor's current text through the static writeScript method.
 */
package com.renvanor.plaf.basic;

final class ScriptSaver implements Runnable {

    /**
     * The editor UI whose text area supplies the script.
     */
    private BasicScriptEditorUI ui;
    
    ScriptSaver(BasicScriptEditorUI ui) {
        this.ui = ui;
    }
    
    @Override
    public final void run() {
        // Reads the editor text when the runner runs, not when it was created.
        BasicScriptEditorUI.writeScript(this.ui.editor.getTextArea().getText());
    }
}
