package com.renvanor.pane;

import com.renvanor.util.Aab;

final class SearchFinishedTask implements Runnable {

    private SearchThread searchThread;

    SearchFinishedTask(final SearchThread searchThread) {
        this.searchThread = searchThread;
    }

    @Override
    public final void run() {
        SearchPane chooser = searchThread.chooser;
        if (!Aab.do__2()) {
            chooser.stopButton.setVisible(false);
            chooser.searchingLabel.setText(null);
            chooser.searchingLabel.setVisible(false);
        }
        chooser.searchButton.setEnabled(true);
        chooser.updateFirstColumnWidth();
    }
}
