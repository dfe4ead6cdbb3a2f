package com.renvanor.pane;

import com.renvanor.util.Aad;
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

    /**
     * Check boxes are filled once from the shared settings object; later changes elsewhere are not
     * reflected.
     */
    public PreferencesPane() {
        super();
        soundCheckBox = new JCheckBox(do_.Aaa.do__2("PreferencesPane.0"));
        printStackTraceCheckBox = new JCheckBox(do_.Aaa.do__2("PreferencesPane.1"));
        autoUpdateCheckBox = new JCheckBox(do_.Aaa.do__2("PreferencesPane.2"));
        setLayout(new BorderLayout());
        JPanel gridPane = new JPanel(new GridLayout(2, 1));
        SettingsType settings = Aad.do__2();
        soundCheckBox.setSelected(settings.isSoundEnabled());
        printStackTraceCheckBox.setSelected(settings.isPrintStackTraceToStdOut());
        autoUpdateCheckBox.setSelected(settings.isAutoUpdateComponentTree());
        gridPane.add(soundCheckBox);
        gridPane.add(autoUpdateCheckBox);
        add(gridPane);
    }

    /**
     * Writes the check box states back into the same settings object, then calls Aad.if_().
     * Nothing is stored until this is called.
     */
    public final void save() {
        SettingsType settings = Aad.do__2();
        settings.setSoundEnabled(soundCheckBox.isSelected());
        settings.setPrintStackTraceToStdOut(printStackTraceCheckBox.isSelected());
        settings.setAutoUpdateComponentTree(autoUpdateCheckBox.isSelected());
        Aad.if_();
    }
}
