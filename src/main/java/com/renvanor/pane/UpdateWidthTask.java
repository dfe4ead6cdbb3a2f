/*
 * Runs SearchPane.updateFirstColumnWidth on the event thread; the SearchPane constructor queues it
 * once for the first fit.
 */
package com.renvanor.pane;

final class UpdateWidthTask implements Runnable {

    private SearchPane chooser;

    UpdateWidthTask(final SearchPane chooser) {
        this.chooser = chooser;
    }

    @Override
    public final void run() {
        chooser.updateFirstColumnWidth();
    }
}
