/*
 * Background worker that fills the script editor's document with a startup script, one line at a
 * time. It prefers .swing-inspector/swing-inspector-script.js under the user's home directory and
 * otherwise falls back to the class path resource swing-inspector-default.js. Lines are read as
 * UTF-8 on the worker thread and published. process then appends them on the event dispatch
 * thread, adding back each line's newline.
 */
package com.renvanor.plaf.basic;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.swing.SwingWorker;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

final class ScriptLoader extends SwingWorker {
    
    
    private Document document;
    
    private BasicScriptEditorUI ui;
    
    ScriptLoader(BasicScriptEditorUI ui) {
        super();
        this.ui = ui;
        this.document = this.ui.editor.getTextArea().getDocument();
    }
    
    @Override
    protected final void process(List chunks) {
        // loadScript publishes only Strings, which keeps this unchecked cast valid.
        for (String line : (List<String>) chunks) {
            try {
                // Inserting at the current length appends, so batches stay in their read order.
                this.document.insertString(document.getLength(), line + "\n", null);
            } catch (BadLocationException ex) {
                
            }
        }
    }
    
    private String loadScript() {
        URL url = null;
        File file = new File(System.getProperty("user.home"), ".swing-inspector/swing-inspector-script.js");
        if (file.exists()) {
            try {
                url = file.toURI().toURL();
            } catch (MalformedURLException ex) { 
                
            }
        }
        
        if (url == null) {
            // A class loaded by the bootstrap loader reports a null class loader, so the thread's
            // context loader is used in that case.
            ClassLoader loader = getClass().getClassLoader();
            if (loader == null) {
                loader = Thread.currentThread().getContextClassLoader();
            }
            url = loader.getResource("swing-inspector-default.js");
        }
        
        // When neither source is found, the editor is left untouched.
        if (url != null) {
            try {
                BufferedReader reader = new BufferedReader(
                    new InputStreamReader(url.openStream(), "utf-8")); //$NON-NLS-1$
                try {
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        this.publish(line);
                    }
                } finally {
                    reader.close();
                }
            } catch (IOException e) {
                com.renvanor.log.ErrorLog.getInstance().log(e);
            }
        }
        
        return null;
    }

    @Override
    protected final Object doInBackground() {
        return this.loadScript();
    }

}
