/*
 * Shows the path being visited in the searching label, on the event thread; the walk queues one of
 * these for every entry it visits.
 */
package com.renvanor.pane;

import java.io.File;

final class ShowPathTask implements Runnable {

    private SearchPane chooser;

    private File file;

    ShowPathTask(final SearchPane chooser, final File file) {
        this.chooser = chooser;
        this.file = file;
    }

    @Override
    public final void run() {
        chooser.searchingLabel.setText(file.getAbsolutePath());
    }
}
