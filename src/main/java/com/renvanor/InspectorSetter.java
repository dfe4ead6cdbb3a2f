/*
 * Builds the inspector on the event thread, stores it in RenvaNor.instance and wakes one thread
 * waiting on RenvaNor.class.
 */
package com.renvanor;

final class InspectorSetter implements Runnable {

    InspectorSetter(ContextStarter starter) {
            super();
        }

    @Override
    public final void run() {
        synchronized (RenvaNor.class) {
            RenvaNor.instance = RenvaNor.create();
            RenvaNor.class.notify();
        }
    }

}
