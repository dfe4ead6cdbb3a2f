/*
 * Lets the user build an ordered list of source archives and folders, shown as a two-column table
 * of file and type. Files come in from file choosers or the source finder dialog and go through
 * addFiles, which keeps the addedFiles set and the table model in step so that each file is listed
 * once. Removal takes files out of both. Up and Down reorder model rows, and getFiles reads them
 * back in display order. The package-visible table field is read by the renderer, opener and
 * resize listeners created here.
 */
package com.renvanor.dialog;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

/**
 * Panel for attachment source configuration.
 */
@SuppressWarnings("serial")
public final class SourceAttachmentPanel extends JComponent implements ActionListener, ListSelectionListener {
    /** Table to show added files. */
    JTable table;
    /**
     * Data model for the table.
     */
    private FileTableModel model = new FileTableModel(new String[] { "Path", "Type" }, 0);
    /** Add jar button. */
    private JButton addJarButton;
    /** Other buttons. */
    private JButton otherButton;
    /** Up button. */
    private JButton upButton;
    /** Down button. */
    private JButton downButton;
    /** Remove button. */
    private JButton removeButton;
    /**
     * Files added, to avoid duplicates.
     */
    private Set<File> addedFiles = new LinkedHashSet<File>();
    
    /**
     * Constructor.
     */
    public SourceAttachmentPanel() {
        createContent();
    }
    
    /**
     * Create GUI.
     */
    private void createContent() {
        // Create table.
        JTable table = new com.renvanor.component.InspectorTable();
        // The model must be installed before columns are looked up, because column 0 exists only
        // once the two-column model is set.
        table.setModel(model);
        table.getColumnModel().getColumn(0).setCellRenderer(new FileCellRenderer(this));// Path column show icon.
        table.getSelectionModel().addListSelectionListener(this);
        // With auto-resize off, the table keeps the widths that ResizeListener sets and scrolls
        // sideways instead of squeezing long paths.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        this.table = table;
        // Buttons.
        JPanel buttonPanel = new JPanel(new GridBagLayout());
        // One constraints object is reused, and each button is placed one grid row lower by
        // incrementing gridy.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridy = 0;
        gbc.gridx = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0, 2, 5, 2);
        // add buttons to button panel.
        upButton = createButton("Up", "UP", 'U');
        buttonPanel.add(upButton, gbc);
        gbc.gridy++;
        downButton = createButton("Down", "DOWN", 'D');
        buttonPanel.add(downButton, gbc);
        gbc.gridy++;
        removeButton = createButton("Remove", "REMOVE", 'R');
        buttonPanel.add(removeButton, gbc);
        gbc.gridy++;
        addJarButton = createButton("Add JAR/ZIP", "addFile", 'J');
        buttonPanel.add(addJarButton, gbc);
        gbc.gridy++;
        otherButton = createButton("Add Source Folder", "addFolder", 'S');
        buttonPanel.add(otherButton, gbc);
        gbc.gridy++;
        // otherButton keeps only the most recently created button; the earlier ones are reached
        // only through their action commands.
        otherButton = createButton("Source Finder...", "SourceFinder", 'F');
        buttonPanel.add(otherButton, gbc);
        
        gbc.gridy++;
        // The last row takes all spare height, so with the NORTHWEST anchor the buttons stay
        // packed at the top.
        gbc.weighty = 100;
        otherButton = createButton("Open Configuration File", "OpenConfigurationFile", '0');
        buttonPanel.add(otherButton, gbc);
        // Panel itself.
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        setLayout(new BorderLayout());
        add(new JLabel("Source Attachment Configuration"), BorderLayout.NORTH);
        // With no constraint, BorderLayout puts the scroll pane in CENTER, so it fills the space
        // left by the label and the button column.
        add(new JScrollPane(this.table));
        add(buttonPanel, BorderLayout.EAST);
        // Updates button statuses
        updateButtons();
        
        // These listeners read panel.table when events arrive, so they are attached only after the
        // field is set.
        table.addMouseListener(new RowOpenListener(this));
        addComponentListener(new ResizeListener(this));
        
    }
    
    /**
     * Add files not added yet.
     * 
     * @param files
     */
    public final void addFiles(File[] files) {
        for (File file : files) {
            // File equality compares path strings, so the same file given in another path form is
            // treated as new.
            if (!addedFiles.contains(file)) {
                model.addRow(new Object[] { file, fileType(file) });
                addedFiles.add(file);
            }
        }
        updateButtons();
    }
    
    /**
     * Get file type.
     * 
     * @param file
     * @return file type
     */
    private static String fileType(File file) {
        // Anything that is not an existing normal file, including a path that no longer exists, is
        // labelled Directory.
        return file.isFile() ? "File" : "Directory";
    }
    
    /**
     * Get added files.
     * 
     * @return files in table order
     */
    public final File[] getFiles() {
        File[] files = new File[table.getRowCount()];
        for (int i = 0; i < table.getRowCount(); i++) {
            // table.getValueAt takes view indexes, so files come out in display order, and
            // convertColumnIndexToView still finds model column 0 if the columns were dragged.
            files[i] = (File) table.getValueAt(i, table.convertColumnIndexToView(0));// NOT model but table.
        }
        return files;
    }
    
    /**
     * Create a button
     * 
     * @param name
     * @param command
     * @param mnemonic
     * @return button
     */
    private JButton createButton(String name, String command, char mnemonic) {
        JButton button = new JButton(name);
        button.setActionCommand(command);
        button.addActionListener(this);
        button.setMnemonic(mnemonic);
        return button;
    }
    
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        String command = actionEvent.getActionCommand();
        // The commands compared here are the ones given to createButton in createContent.
        if (command == "addFile" || command == "addFolder") {
            JFileChooser chooser = new JFileChooser();
            if (command == "addFile") {
                chooser.setFileFilter(new FileNameExtensionFilter("Java source archives(*.jar, *.zip)", "jar", "zip"));
            }
            chooser.setFileSelectionMode(command == "addFolder" ? JFileChooser.DIRECTORIES_ONLY : JFileChooser.FILES_ONLY);
            chooser.setMultiSelectionEnabled(true);
            try {
                int rc = chooser.showOpenDialog(this);
                if (rc == JFileChooser.APPROVE_OPTION) {
                    // Files already listed are skipped.
                    addFiles(chooser.getSelectedFiles());
                }
            } finally {
                // Focus returns to the panel even if the chooser throws.
                requestFocus();
            }
        } else if (command == "REMOVE") {
            removeSelectedRows();
        } else if (command == "UP" || command == "DOWN") {
            // With view row 2 selected, Up gives target 1 and moveRow(2, 2, 1) moves that single
            // row up. The selection then follows it, so repeated Up keeps moving the same file.
            // updateButtons enables Up only above row 0 and Down only above the last row.
            int sel = table.convertRowIndexToModel(table.getSelectedRow());
            int targetRow = command == "UP" ? sel - 1 : sel + 1;
            // addedFiles records only membership, not order, so reordering leaves it unchanged.
            model.moveRow(sel, sel, targetRow);
            table.changeSelection(table.convertRowIndexToView(targetRow), 0, false, false);
            table.requestFocus();
        } else if (command == "OpenConfigurationFile") {
            try {
                // The settings file opens in the desktop's default application; a failure is only
                // logged.
                Desktop.getDesktop().open(com.renvanor.util.SettingsStore.settingsFile());
            } catch (IOException e) {
                com.renvanor.log.ErrorLog.getInstance().log(e);
            }
        } else if (command == "SourceFinder") {
            // The panel's window becomes the dialog's owner, which the dialog uses to place
            // itself.
            SourceFinderDialog dialog = new SourceFinderDialog(SwingUtilities.getWindowAncestor(this));
            // Files are added only when display() returns true, and addFiles drops those already
            // listed.
            if (dialog.display()) {
                addFiles(dialog.finderPane().getSelectedFiles());
            }
            requestFocus();
        }
    }
    
    /**
     * Remove the selected rows from the table.
     * <p>
     * ask confirmation dialog user for remove operation.
     */
    private void removeSelectedRows() {
        int[] sel = table.getSelectedRows();
        if (sel == null) {
            return;
        }
        try {
            int rc = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this), "Are you sure you want to delete selected itms?", "Confirm",
                    JOptionPane.YES_NO_OPTION);
            // Choosing No or closing the dialog leaves every row in place.
            if (rc != JOptionPane.YES_OPTION) {
                return;
            }
            if (table.isEditing()) {
                table.getCellEditor().cancelCellEditing();
            }
            DefaultTableModel model = this.model;
            // Rows are removed from the highest selected index down, so lower indexes stay valid.
            // With rows 1 and 3 selected, removing 3 first leaves row 1 where it was.
            for (int i = sel.length - 1; i >= 0; i--) {
                int row = table.convertRowIndexToModel(sel[i]);
                // Dropping the file from the set lets it be added again later.
                addedFiles.remove(model.getValueAt(row, 0));
                model.removeRow(row);
            }
        } finally {
            requestFocus();
        }
    }
    
    @Override
    public final void valueChanged(ListSelectionEvent e) {
        updateButtons();
    }
    
    /**
     * Refresh state of buttons.
     */
    private void updateButtons() {
        // getSelectedRow gives the first selected view row, or -1 when nothing is selected, which
        // disables both Up and Down. With three rows and row 2 selected, Up is enabled and Down is
        // not.
        int sel = table.getSelectedRow();
        upButton.setEnabled(sel > 0);
        downButton.setEnabled(sel >= 0 && sel < table.getRowCount() - 1);
        removeButton.setEnabled(table.getSelectedRows().length > 0);
    }
    
}
