package com.renvanor.plaf.basic;

import com.renvanor.expression.Expression;

import javax.script.ScriptContext;

/**
 * Evaluates one expression and reports completion to a thread waiting on the shared lock.
 */
final class ExpressionEvalTask implements Runnable {
    
    private ScriptContext context;
    
    private Class lock;
    
    private Expression expression;
    
    /**
     * This single-element array is shared with the caller, so the finished count can be read under
     * the same lock.
     */
    private int counter[];
    
    ExpressionEvalTask(BasicExpressionViewerUI ui, Class lock, Expression expr, ScriptContext context, int[] counter) {
        this.lock = lock;
        this.expression = expr;
        this.context    = context;
        this.counter    = counter;
    }
    
    @Override
    public final void run() {
        // The evaluation runs outside the monitor, so the tasks evaluate side by side. notify needs
        // the monitor held, and holding it also makes the counter update visible to the waiter.
        try {
            this.expression.evaluate(context);
        } finally {
            synchronized(this.lock) {
                // count the finished evaluation and wake up the waiting thread
                this.counter[0]++;
                // Wakes one waiter per finished task, even if evaluation threw; the waiter should
                // recheck counter[0].
                lock.notify();
            }
        }
    }
}
