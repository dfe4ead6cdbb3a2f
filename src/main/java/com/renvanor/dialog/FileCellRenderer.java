package com.renvanor.dialog;

import java.awt.Color;
import java.awt.Component;
import java.io.File;

import javax.swing.JTable;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * renderer for file.
 * <p>
 * Missing files are shown in red.
 */
@SuppressWarnings("serial")
final class FileCellRenderer extends DefaultTableCellRenderer {
    private FileSystemView fileSystemView = FileSystemView.getFileSystemView();
    
    FileCellRenderer(SourceAttachmentPanel panel) {
    }
    
    @Override
    public final Component getTableCellRendererComponent(JTable table, Object obj, boolean isSelected, boolean hasFocus, int row, int column) {
        // The super call sets the text and the selection colours first.
        super.getTableCellRendererComponent(table, obj, isSelected, hasFocus, row, column);
        File file = (File) obj;
        // Existence is checked on each paint, so a file deleted later turns red at the next
        // repaint.
        if (file.exists()) {
            setIcon(fileSystemView.getSystemIcon(file));
            setToolTipText(file.getAbsolutePath());
            setForeground(Color.BLACK);
        } else {
            setIcon(null);
            setForeground(Color.RED);
            setToolTipText(String.format("file \"%s\" not exist.", file));
        }
        // One component draws every cell, so both branches set the icon, foreground and tooltip again.
        return this;
    }
}
