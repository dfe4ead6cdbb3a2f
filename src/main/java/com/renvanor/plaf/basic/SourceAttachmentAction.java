/*
 * Lets the user edit the source locations kept in the settings. It preloads a
 * SourceAttachmentDialog with the saved paths. If the dialog is confirmed, it replaces the
 * settings' sources with the dialog's files, saves them asynchronously and resets the stack trace
 * viewer. Focus returns to the main frame in both cases.
 */
package com.renvanor.plaf.basic;

import com.renvanor.RenvaNorFrame;
import com.renvanor.dialog.SourceAttachmentDialog;
import com.renvanor.stacktrace.StackTraceViewer;
import com.renvanor.util.SettingsStore;
import com.renvanor.xml.settings.ObjectFactory;
import com.renvanor.xml.settings.SettingsType;
import com.renvanor.xml.settings.SourceType;
import com.renvanor.xml.settings.SourcesType;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;

import javax.swing.AbstractAction;

public final class SourceAttachmentAction extends AbstractAction {

    
    protected SourceAttachmentAction() {
        super("Source Attachment...");
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        SettingsType settings = SettingsStore.getSettings();
        
        SourcesType sources = settings.getSources();
        SourceAttachmentDialog dialog = new SourceAttachmentDialog(RenvaNorFrame.getInstance());
        // Settings without a sources element simply open an empty dialog.
        if (sources != null) {
            List<SourceType> srcs = sources.getSource();
            File[] files = new File[srcs.size()];
            for (int i = 0; i < srcs.size(); i++) {
                files[i] = new File(srcs.get(i).getPath());
            }
            dialog.getPanel().addFiles(files);
        }
        
        if (dialog.display()) {
            // The list is rebuilt from the dialog's files rather than merged, so entries removed
            // in the dialog disappear from the settings.
            ObjectFactory factory = new ObjectFactory();
            SourcesType srcs = factory.createSourcesType();
            File[] files = dialog.getPanel().getFiles();
            for (File file : files) {
                SourceType src = factory.createSourceType();
                src.setPath(file.getAbsolutePath());
                // Any path that is not a regular file, including one that does not exist, is
                // recorded as a directory.
                src.setType(file.isFile() ? "file" : "directory");
                srcs.getSource().add(src);
            }
            settings.setSources(srcs);
            SettingsStore.saveAsync();
            StackTraceViewer.reset();
        }
        
        RenvaNorFrame.getInstance().requestFocus();
    }
}
