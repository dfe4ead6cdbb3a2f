/*
 * Names each new thread expression-eval-thread-N, where N comes from one static counter that all
 * instances share and that starts at 0.
 */
package com.renvanor.plaf.basic;

import java.util.concurrent.ThreadFactory;

public final class EvalThreadFactory implements ThreadFactory {

    
    private static int threadCount = 0;
    
    protected EvalThreadFactory() {
        
    }
    
    
    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "expression-eval-thread-" + threadCount++);
    }

}
