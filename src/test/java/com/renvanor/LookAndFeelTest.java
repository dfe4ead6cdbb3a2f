/*
 * Switches the inspector between the Nimbus and Metal looks and feels through its combo box. After
 * each switch it checks that the look and feel's class name is saved in the settings and is the
 * one installed. The combo box is looked up again on every pass because the UI is rebuilt. The
 * script editor is then run on the button, whose text is "press", to show the rebuilt editor still
 * runs against the current component.
 */
package com.renvanor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** In a JVM of its own (see pom.xml): the look and feel switch builds the inspector's UI anew. */
class LookAndFeelTest {

    @Test
    void choosingALookAndFeelForTheInspectorSavesIt() throws Exception {
        RenvaNor inspector = Gui.inspector();
        for (String name : new String[] {"Nimbus", "Metal"}) {
            String className = Gui.on(inspector, () -> {
                // the inspector's UI, with its combo box, is built anew for each look and feel
                javax.swing.JComboBox<?> box = Gui.find(inspector, com.renvanor.component.LookAndFeelComboBox.class).get(0);
                for (int i = 0; i < box.getItemCount(); i++) {
                    javax.swing.UIManager.LookAndFeelInfo info = (javax.swing.UIManager.LookAndFeelInfo) box.getItemAt(i);
                    if (info.getName().equals(name)) {
                        box.setSelectedIndex(i);
                        return info.getClassName();
                    }
                }
                // A name missing from the installed list gives null here, which the next assertion
                // compares with the saved setting.
                return null;
            });
            // The setting is checked at once, but the installed look and feel is read only after
            // waiting for it on the inspector's thread.
            assertEquals(className, com.renvanor.util.SettingsStore.getSettings().getLookAndFeel());
            Gui.waitFor(() -> className.equals(Gui.on(inspector, () -> javax.swing.UIManager.getLookAndFeel().getClass().getName())));
            Gui.settle();
            // F11 runs the script of the UI built for this look and feel, into the output area shown
            com.renvanor.script.ScriptEditor editor = (com.renvanor.script.ScriptEditor) TabsTest.show(inspector, "javascript", Gui.button);
            String output = Gui.on(inspector, () -> {
                editor.getTextArea().setText("out.println('in ' + comp.getText())");
                TabsTest.run(editor);
                return TabsTest.outputOf(editor);
            });
            assertTrue(output.contains("in press"), output);
        }
    }
}
