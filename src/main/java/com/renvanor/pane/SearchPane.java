/*
 * File search panel: the user enters a start directory and a path pattern, and matching files and
 * directories appear in a sortable two-column table. Search starts a SearchThread that walks the
 * tree recursively through searchDirectory, and every UI change from that walk is queued to the
 * event thread as a small task: ShowPathTask for the current path, AddRowTask for each hit and
 * SearchFinishedTask at the end. The volatile state field is the signal between the two threads:
 * Stop sets it, and the walk checks it before each entry.
 */
package com.renvanor.pane;

import com.renvanor.util.Resources;
import com.renvanor.util.SettingsStore;
import com.renvanor.xml.settings.ObjectFactory;
import com.renvanor.xml.settings.SourceFinderType;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public final class SearchPane extends JComponent implements ActionListener {

    /**
     * Three distinct state values; only equality is compared, and the walk stops once state equals
     * STOP_REQUESTED.
     */
    public static int STOP_REQUESTED = 2;

    private static int SEARCHING = 4;

    private static int IDLE = 8;

    JTextField pattern;

    private JButton browseButton;

    JCheckBox regular;

    JButton searchButton;

    JTextField directory;

    JTable table;

    JLabel searchingLabel;

    JButton stopButton;

    /**
     * Volatile because the event thread writes it (Search, Stop, requestStop) while the search
     * thread reads it in searchDirectory.
     */
    private volatile int state;

    FileTableModel model;

    public SearchPane() {
        state = IDLE;
        // The last saved directory, pattern and Regular flag prefill the fields; when none were
        // saved, a fresh finder type supplies the defaults.
        SourceFinderType finderType = SettingsStore.getSettings().getSourceFinder();
        if (finderType == null) {
            finderType = new ObjectFactory().createSourceFinderType();
        }
        GridBagLayout gridBagLayout = new GridBagLayout();
        setLayout(gridBagLayout);
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = 0;
        c.gridx = 0;
        // The same constraints object is reused for every cell, so each later add keeps the
        // insets, anchor and fill set here unless they are changed.
        c.insets = new Insets(10, 3, 0, 3);
        c.anchor = GridBagConstraints.EAST;
        c.fill = GridBagConstraints.HORIZONTAL;
        JLabel label = new JLabel("Directory:");
        add(label, c);
        c.gridx++;
        directory = new JTextField(finderType.getDirectory());
        add(directory, c);
        c.gridx++;
        browseButton = new JButton("Browse...");
        browseButton.setMnemonic('B');
        browseButton.setActionCommand("browse");
        browseButton.addActionListener(this);
        add(browseButton, c);
        c.gridx = 0;
        c.gridy++;
        label = new JLabel("Pattern: ");
        add(label, c);
        c.gridx++;
        pattern = new JTextField(finderType.getPattern());
        add(pattern, c);
        c.gridx++;
        regular = new JCheckBox("Regular");
        regular.setSelected(finderType.isRegular());
        add(regular, c);
        // Row 2 holds only the Search button, in column 2 under the Regular box.
        c.gridy++;
        c.gridx = 2;
        c.gridwidth = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        searchButton = new JButton("Search");
        searchButton.setMnemonic('S');
        searchButton.setActionCommand("search");
        searchButton.addActionListener(this);
        add(searchButton, c);
        table = new com.renvanor.component.InspectorTable();
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // A row sorter is installed, so view row indices can differ from model indices; the code
        // that reads cells goes through the table's view-index methods for that reason.
        table.setAutoCreateRowSorter(true);
        table.setFillsViewportHeight(true);
        table.addMouseListener(new RowDoubleClickListener(this));
        model = new FileTableModel(this, new String[] { "Path", "Type" }, 0);
        table.setModel(model);
        TableColumn firstColumn = table.getColumnModel().getColumn(0);
        // Only the path column gets the file renderer; the type column shows its string as it is.
        firstColumn.setCellRenderer(new FileCellRenderer(this));
        c.fill = GridBagConstraints.BOTH;
        c.gridy++;
        c.gridx = 0;
        c.gridwidth = 3;
        JScrollPane pane = new JScrollPane(table);
        add(pane, c);
        // The listener sits on the scroll pane, not the table, because with auto-resize off the
        // table's own width follows its columns rather than the visible area.
        pane.addComponentListener(new ResizeListener(this));
        // The first fit is queued as a later event, so it runs after this constructor returns.
        SwingUtilities.invokeLater(new UpdateWidthTask(this));
        searchingLabel = new JLabel();
        searchingLabel.setVisible(false);
        searchingLabel.setIcon(Resources.load("icon/loading.gif"));
        stopButton = new JButton();
        stopButton.setContentAreaFilled(false);
        stopButton.setBorderPainted(false);
        stopButton.setActionCommand("stop");
        stopButton.addActionListener(this);
        stopButton.setVisible(false);
        stopButton.setMargin(new Insets(1, 1, 1, 1));
        stopButton.setIcon(Resources.load("icon/stop/stop.gif"));
        stopButton.setRolloverEnabled(true);
        stopButton.setPressedIcon(Resources.load("icon/stop/stop-p.gif"));
        stopButton.setRolloverIcon(Resources.load("icon/stop/stop-r.gif"));
        stopButton.setFocusable(false);
        JPanel statePane = new JPanel(new BorderLayout(0, 0));
        statePane.add(searchingLabel);
        statePane.add(stopButton, BorderLayout.EAST);
        c.gridy++;
        c.gridwidth = 3;
        add(statePane, c);
        // Column 1, the text fields, takes all extra width, and row 3, the table, takes all extra
        // height; the other rows and columns keep their preferred sizes.
        gridBagLayout.columnWeights = new double[] { 0, 1, 0 };
        gridBagLayout.rowWeights = new double[] { 0, 0, 0, 1, 0 };
    }

    /**
     * Sets the path column's preferred width to the viewport's visible width minus the type
     * column's current width; for example, a 600-pixel view and a 75-pixel type column give 525.
     * The table must sit inside a JViewport when this is called.
     */
    final void updateFirstColumnWidth() {
        JViewport viewPort = (JViewport) SwingUtilities.getAncestorOfClass(JViewport.class,
                table);
        TableColumnModel columnModel = table.getColumnModel();
        TableColumn pathColumn = columnModel.getColumn(0);
        TableColumn typeColumn = columnModel.getColumn(1);
        pathColumn.setPreferredWidth(viewPort.getViewRect().width - typeColumn.getWidth());
    }

    /**
     * Tests a file's absolute path against the pattern field. A null pattern or a lone '*' accepts
     * everything. With Regular ticked, the whole path must match the regex, and an invalid regex
     * rejects the file instead of stopping the walk. Otherwise the pattern is split on '*', and
     * every piece must occur somewhere in the path, in any order: 'src*Test' accepts
     * '/a/Test/src/x'.
     */
    private boolean matches(final File f) {
        String pathPattern = this.pattern.getText();
        if (pathPattern == null) {
            return true;
        }
        pathPattern = pathPattern.trim();
        if (pathPattern.equals("*")) {
            return true;
        }
        String absolutePath = f.getAbsolutePath();
        if (regular.isSelected()) {
            try {
                // Pattern.matches needs the entire path to match, so searching within a path takes
                // a regex such as .*Foo.*.
                return Pattern.matches(this.pattern.getText().trim(), absolutePath);
            } catch (Throwable e) {
                return false;
            }
        }
        // '*.java' splits into an empty piece and '.java'; the empty piece is found at index 0, so
        // only '.java' decides. An empty pattern yields one empty piece and accepts every file.
        String[] words = pathPattern.split("\\*");
        for (String word : words) {
            if (absolutePath.indexOf(word) == -1) {
                return false;
            }
        }
        return true;
    }

    public final JTable getTable() {
        return table;
    }

    /**
     * Depth-first walk run on the search thread: for each entry it queues the path for the status
     * label, queues a row if the entry matches, then descends into it if it is a directory.
     * listFiles returns null for an unreadable directory or an I/O error, and that directory is
     * skipped. Since state is checked before each entry, a stop takes effect at the next entry,
     * but rows already queued still appear.
     */
    final void searchDirectory(final File dir) {
        File[] array = dir.listFiles();
        if (array == null) {
            return;
        }
        for (final File f : array) {
            if (state == STOP_REQUESTED) {
                return;
            }
            SwingUtilities.invokeLater(new ShowPathTask(this, f));
            if (matches(f)) {
                SwingUtilities.invokeLater(new AddRowTask(this, f));
            }

            if (f.isDirectory()) {
                searchDirectory(f);
            }
        }
    }

    public final int getState() {
        return state;
    }

    public final void requestStop() {
        state = STOP_REQUESTED;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // Search checks the directory on the event thread, then clears the old results, switches
        // the controls to searching and hands the walk to a new thread.
        if (e.getActionCommand() == "search") {
            File dir = new File(this.directory.getText());
            if (!dir.exists() || !dir.isDirectory()) {
                JOptionPane.showMessageDialog(this, String.format(
                        "Invalid directory \"%s\"", directory.getText()), "error",
                        JOptionPane.ERROR_MESSAGE);
                directory.selectAll();
                directory.requestFocus();
                return;
            }
            clearTable();
            searchButton.setEnabled(false);
            stopButton.setVisible(true);
            searchingLabel.setVisible(true);
            // Setting SEARCHING here also clears a stop requested during an earlier search, which
            // would otherwise end the new walk at its first entry.
            state = SEARCHING;

            Thread t = new SearchThread(this, dir);
            t.start();
        } else if (e.getActionCommand() == "browse") {
            JFileChooser chooser = new JFileChooser(new File(directory.getText()));
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            int result = chooser.showOpenDialog(this);
            if (result == JFileChooser.APPROVE_OPTION) {
                directory.setText(chooser.getSelectedFile().getAbsolutePath());
            }
            // Focus returns to the pane after the dialog closes.
            requestFocus();
        } else if (e.getActionCommand() == "stop") {
            // The walk sees this at its next entry; SearchFinishedTask restores the controls once
            // the thread ends.
            state = STOP_REQUESTED;
        } else {
            // Only the three action commands set in the constructor are expected.
            throw new IllegalStateException();
        }
    }

    /**
     * Removes model row 0 as many times as the table reports rows, deleting one row at a time with
     * an event for each.
     */
    private void clearTable() {
        int rowCount = table.getRowCount();
        while (rowCount > 0) {
            model.removeRow(0);
            rowCount--;
        }
    }

    /**
     * Returns the files of the selected rows in selection order, or an empty array when nothing is
     * selected; the selected indices are view indices, which is what table.getValueAt expects, so
     * sorting does not mismatch them.
     */
    public final File[] getSelectedFiles() {
        int[] selectedIndexs = table.getSelectedRows();
        File[] selectedFiles = new File[selectedIndexs.length];
        for (int i = 0; i < selectedIndexs.length; i++) {
            int row = selectedIndexs[i];
            File f = (File) table.getValueAt(row, table.convertColumnIndexToView(0));
            selectedFiles[i] = f;
        }
        return selectedFiles;
    }
}
