/*
 * Loads three flags from the shared settings object into check boxes once, at construction, and
 * save writes the box states back. A later change to those settings made elsewhere does not show
 * in the boxes, and save overwrites it with the box states.
 */
package com.renvanor.pane;

import com.renvanor.util.SettingsStore;
import com.renvanor.xml.settings.SettingsType;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public final class PreferencesPane extends JComponent {

    private JCheckBox soundCheckBox;

    private JCheckBox printStackTraceCheckBox;

    private JCheckBox autoUpdateCheckBox;

    public PreferencesPane() {
        super();
        soundCheckBox = new JCheckBox(com.renvanor.Messages.getString("PreferencesPane.0"));
        printStackTraceCheckBox = new JCheckBox(com.renvanor.Messages.getString("PreferencesPane.1"));
        autoUpdateCheckBox = new JCheckBox(com.renvanor.Messages.getString("PreferencesPane.2"));
        setLayout(new BorderLayout());
        // Two rows, one for each box added to it below.
        JPanel gridPane = new JPanel(new GridLayout(2, 1));
        SettingsType settings = SettingsStore.getSettings();
        soundCheckBox.setSelected(settings.isSoundEnabled());
        printStackTraceCheckBox.setSelected(settings.isPrintStackTraceToStdOut());
        autoUpdateCheckBox.setSelected(settings.isAutoUpdateComponentTree());
        gridPane.add(soundCheckBox);
        gridPane.add(autoUpdateCheckBox);
        add(gridPane);
    }

    /**
     * Writes the check box states back into the same settings object, then calls SettingsStore.saveAsync().
     * Nothing is stored until this is called.
     */
    public final void save() {
        SettingsType settings = SettingsStore.getSettings();
        settings.setSoundEnabled(soundCheckBox.isSelected());
        settings.setPrintStackTraceToStdOut(printStackTraceCheckBox.isSelected());
        settings.setAutoUpdateComponentTree(autoUpdateCheckBox.isSelected());
        SettingsStore.saveAsync();
    }
}
