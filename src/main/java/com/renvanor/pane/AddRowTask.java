/*
 * Appends one search hit to the result table as a row of the file and the word Directory or File;
 * it runs on the event thread because the model fires table events.
 */
package com.renvanor.pane;

import java.io.File;

final class AddRowTask implements Runnable {

    private SearchPane chooser;

    private File file;

    AddRowTask(final SearchPane chooser, final File file) {
        this.chooser = chooser;
        this.file = file;
    }

    @Override
    public final void run() {
        chooser.model.addRow(new Object[] { this.file, this.file.isDirectory() ? "Directory"
                : "File" });
    }
}
