/*
 * Restores the search controls on the event thread after a search thread ends: it re-enables the
 * Search button and refits the path column. In debug mode the stop button and the last shown path
 * stay visible.
 */
package com.renvanor.pane;

import com.renvanor.util.Debug;

final class SearchFinishedTask implements Runnable {

    private SearchThread searchThread;

    SearchFinishedTask(final SearchThread searchThread) {
        this.searchThread = searchThread;
    }

    @Override
    public final void run() {
        SearchPane chooser = searchThread.chooser;
        if (!Debug.isDebug()) {
            chooser.stopButton.setVisible(false);
            chooser.searchingLabel.setText(null);
            chooser.searchingLabel.setVisible(false);
        }
        chooser.searchButton.setEnabled(true);
        chooser.updateFirstColumnWidth();
    }
}
