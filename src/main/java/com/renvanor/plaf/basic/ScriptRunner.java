package com.renvanor.plaf.basic;

final class ScriptRunner implements Runnable {

    private BasicScriptEditorUI ui;
    
    ScriptRunner(BasicScriptEditorUI ui) {
        this.ui = ui;
    }
    
    @Override
    public final void run() {
        // Reads the editor text when the runner runs, not when it was created.
        BasicScriptEditorUI.writeScript(this.ui.editor.getTextArea().getText());
    }
}
