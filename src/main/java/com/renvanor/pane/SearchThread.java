/*
 * Background thread for one search: it walks the chosen directory through
 * SearchPane.searchDirectory, then stores the directory, pattern and Regular flag as the saved
 * source-finder settings and queues SearchFinishedTask to restore the controls. The settings are
 * saved and the task is queued whether the walk completed or was stopped.
 */
package com.renvanor.pane;

import com.renvanor.util.SettingsStore;
import com.renvanor.xml.settings.ObjectFactory;
import com.renvanor.xml.settings.SourceFinderType;

import java.io.File;

import javax.swing.SwingUtilities;

final class SearchThread extends Thread {

    /**
     * Package-private so SearchFinishedTask can reach the pane through this thread.
     */
    final SearchPane chooser;

    private File directory;

    SearchThread(final SearchPane chooser, final File dir) {
        super();
        this.chooser = chooser;
        this.directory = dir;
    }

    @Override
    public final void run() {
        chooser.searchDirectory(directory);
        SourceFinderType finder = new ObjectFactory().createSourceFinderType();
        finder.setDirectory(chooser.directory.getText());
        finder.setPattern(chooser.pattern.getText());
        finder.setRegular(chooser.regular.isSelected());
        SettingsStore.getSettings().setSourceFinder(finder);
        SettingsStore.saveAsync();
        SwingUtilities.invokeLater(new SearchFinishedTask(this));
    }

}
