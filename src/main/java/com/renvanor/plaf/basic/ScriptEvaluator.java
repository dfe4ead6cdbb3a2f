/*
 * Runnable that evaluates the editor's script text with the UI's script engine while holding a
 * shared ReentrantLock. It reports back to a waiting thread through shared one-element arrays and
 * a Condition. After evaluation it revalidates the given component and has the UI validate its
 * window. It then appends the result to the output area, followed by any captured output and error
 * text. A script or runtime failure is appended as a stack trace instead. The finally block sets
 * finished[0] and signals done, so a waiter can test the flag and avoid missing the signal.
 */
package com.renvanor.plaf.basic;

import java.awt.Component;
import java.awt.Window;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.script.ScriptException;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

final class ScriptEvaluator implements Runnable {

    private BasicScriptEditorUI ui;
    
    private ReentrantLock lock;
    
    private Object[] results;
    
    private StringWriter errors, output;
    
    private Component component;
    
    private boolean[] finished;
    
    private Condition done;
    
    
    ScriptEvaluator(
        BasicScriptEditorUI ui, ReentrantLock lock, Component component, Object[] results, 
        StringWriter output, StringWriter errors, boolean[] finished, 
        Condition done) {
        
        super();
        
        this.ui = ui;
        this.lock = lock;
        this.component = component;
        this.results = results;
        this.errors = errors;
        this.output = output;
        this.finished = finished;
        this.done = done;
    }
    
    @Override
    public final void run() {
        try {
            this.lock.lock();
            
            Window window = SwingUtilities.getWindowAncestor(this.component);
        
            String script = this.ui.editor.getTextArea().getText();
            this.results[0] = this.ui.engine.eval(script);
        
            // This test is false only for a null component, and then the layout refresh is
            // skipped.
            if (this.component instanceof Component) {
                Component comp = this.component;
                if (comp instanceof JComponent) {
                    ((JComponent) comp).revalidate();
                } else {
                    comp.invalidate();
                    comp.validate();
                }
            
                this.ui.validateTree(window);
            }

            // String.valueOf writes a null script result as the text null instead of failing.
            this.ui.outputArea.append(String.valueOf(this.results[0]));
            
            // Captured standard output goes first, then error output, and empty buffers are
            // skipped.
            StringWriter[] lines = {this.output, this.errors};
            for (StringWriter sw : lines) {
                String line = sw.toString();
                if (line.length() > 0) {
                    this.ui.outputArea.append(line);
                }
            }
        } catch (ScriptException | RuntimeException e) {
            // Errors and other Throwables are not caught here, but they still pass through the
            // finally block.
            StringWriter stacktrace = new StringWriter();
            e.printStackTrace(new PrintWriter(stacktrace));
            this.ui.outputArea.append(stacktrace.toString());
        } finally { 
            // tell the waiting thread that evaluation is over
            this.finished[0] = true;
            // Condition.signal needs the lock to be held, so it must come before unlock.
            this.done.signal();
            this.lock.unlock();
        }
    }

}
