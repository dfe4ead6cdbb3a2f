/*
 * Drives each of the inspector's plugin tabs against the test window's components: properties,
 * expressions, the script editor, the two stack trace viewers, the overview and the console. The
 * static helpers show, run and outputOf are shared with LookAndFeelTest. show brings a tab forward
 * and then selects a component, run fires the editor's F11 action, and outputOf reads the editor's
 * output area. Work on Swing objects goes through Gui.on with the inspector, and anything written
 * in the background is polled with Gui.waitFor. Saved expressions and scripts are looked for under
 * .swing-inspector in the user's home.
 */
package com.renvanor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvanor.expression.Expression;
import com.renvanor.expression.ExpressionViewer;
import com.renvanor.prop.ClassGroup;
import com.renvanor.prop.PropertyNode;
import com.renvanor.prop.PropertyTable;
import com.renvanor.script.ScriptEditor;

import java.awt.Component;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.script.ScriptException;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.Test;

class TabsTest {

    /** Shows the plugin's tab, then makes the component current. */
    static InspectorTarget show(RenvaNor inspector, String title, Component current) throws Exception {
        InspectorTarget plugin = inspector.getPlugins().get(title);
        Gui.on(inspector, () -> {
            JTabbedPane tabs = Gui.find(inspector, JTabbedPane.class).get(0);
            tabs.setSelectedComponent(plugin.getView());
            return null;
        });
        // Selecting Gui.label first means that selecting current is always a change, even when
        // current was already the selection.
        InspectorWindowTest.select(inspector, Gui.label);
        InspectorWindowTest.select(inspector, current);
        return plugin;
    }

    /**
     * The name is relative to the .swing-inspector folder in the user's home, where the
     * inspector's saved files are checked.
     */
    static File home(String name) {
        return new File(System.getProperty("user.home"), ".swing-inspector/" + name);
    }

    @Test
    void editingAPropertyChangesTheComponent() throws Exception {
        RenvaNor inspector = Gui.inspector();
        InspectorTarget viewer = show(inspector, "Properties", Gui.button);
        PropertyTable table = Gui.find(viewer.getView(), PropertyTable.class).get(0);
        // The property tree fills after the selection, so waiting until its root holds the button
        // keeps the edit from landing on an earlier component.
        Gui.waitFor(() -> Gui.on(inspector, () -> {
            PropertyNode root = (PropertyNode) table.getTreeTableModel().getRoot();
            return root != null && root.getValue() == Gui.button;
        }));
        Gui.on(inspector, () -> {
            PropertyNode root = (PropertyNode) table.getTreeTableModel().getRoot();
            for (ClassGroup group : root.getChildren()) {
                for (PropertyNode node : group.getFields()) {
                    // Only editable text nodes are set; column 1 is the value column, and the wait
                    // below shows the write reaches the button.
                    if (node.getName().equals("text") && node.isEditable()) {
                        table.getTreeTableModel().setValueAt("edited", node, 1);
                    }
                }
            }
            return null;
        });
        Gui.waitFor(() -> "edited".equals(Gui.button.getText()));
        // Puts back the text "press" on the window's own thread, since other tests expect it.
        Gui.on(Gui.frame, () -> {
            Gui.button.setText("press");
            return null;
        });
    }

    @Test
    void expressionsAreEvaluatedForTheCurrentComponentAndSaved() throws Exception {
        RenvaNor inspector = Gui.inspector();
        ExpressionViewer viewer = (ExpressionViewer) inspector.getPlugins().get("Expressions");
        Expression text = new Expression("comp.getText()");
        Expression broken = new Expression("comp.(");
        // The button has fewer than six children, so this throws and the result is the exception
        // itself, not a value.
        Expression thrown = new Expression("comp.getComponent(5)");
        // each waits for the other: true for both only when they are evaluated side by side
        String meet = "var l = comp.getClientProperty('latch'); l.countDown(); l.await(5, java.util.concurrent.TimeUnit.SECONDS)";
        Expression meetFirst = new Expression(meet);
        Expression meetSecond = new Expression(meet);
        // With a count of 2, each meet expression counts down once and then awaits. Evaluated one
        // after the other, the first would time out after 5 seconds and give false.
        Gui.button.putClientProperty("latch", new CountDownLatch(2));
        Gui.on(inspector, () -> {
            viewer.getExpressions().add(text);
            viewer.getExpressions().add(broken);
            viewer.getExpressions().add(thrown);
            viewer.getExpressions().add(meetFirst);
            viewer.getExpressions().add(meetSecond);
            return null;
        });
        // Showing the tab for the button evaluates all five expressions, and the results are read
        // straight after show returns.
        show(inspector, "Expressions", Gui.button);
        assertEquals("press", text.getResult());
        assertTrue(broken.getResult() instanceof ScriptException, String.valueOf(broken.getResult()));
        assertTrue(thrown.getResult() instanceof ArrayIndexOutOfBoundsException, String.valueOf(thrown.getResult()));
        assertEquals(List.of(true, true), List.of(meetFirst.getResult(), meetSecond.getResult()));
        Gui.on(inspector, () -> {
            viewer.getExpressions().remove(meetFirst);
            viewer.getExpressions().remove(meetSecond);
            return null;
        });
        // Selecting the field re-evaluates the remaining expressions, so the text one now gives
        // the field's text.
        show(inspector, "Expressions", Gui.field);
        assertEquals("some text", text.getResult());
        // The expressions file is written in the background, so it is polled until it holds the
        // text expression.
        Gui.waitFor(() -> new String(Files.readAllBytes(home("swing-inspector-expressions.xml").toPath())).contains("comp.getText()"));
    }

    @Test
    void runningAScriptShowsItsOutputAndErrorsAndSavesIt() throws Exception {
        RenvaNor inspector = Gui.inspector();
        ScriptEditor editor = (ScriptEditor) show(inspector, "javascript", Gui.button);
        String output = Gui.on(inspector, () -> {
            // "40 + 2" is the script's value and shows as 42 after the printed line. The next two
            // runs fail to parse and throw, and all three add to the same output area.
            editor.getTextArea().setText("out.println('hello ' + comp.getText()); 40 + 2");
            run(editor);
            editor.getTextArea().setText("comp.(");
            run(editor);
            editor.getTextArea().setText("comp.getComponent(9);");
            run(editor);
            return outputOf(editor);
        });
        assertTrue(output.contains("hello press"), output);
        assertTrue(output.contains("42"), output);
        assertTrue(output.contains("ScriptException"), output);
        assertTrue(output.contains("ArrayIndexOutOfBoundsException"), output);
        Gui.waitFor(() -> home("swing-inspector-script.js").exists());
    }

    static void run(ScriptEditor editor) {
        // F11 is looked up in the WHEN_ANCESTOR_OF_FOCUSED_COMPONENT map, and its action is called
        // directly with a null event, so no focus or key press is needed.
        Object key = editor.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(KeyStroke.getKeyStroke("F11"));
        editor.getActionMap().get(key).actionPerformed(null);
    }

    static String outputOf(ScriptEditor editor) {
        // The editor holds two text areas: the one that is not the script area is the output, and
        // null means none was found.
        for (JTextArea area : Gui.find(editor, JTextArea.class)) {
            if (area != editor.getTextArea()) {
                return area.getText();
            }
        }
        return null;
    }

    @Test
    void stackTraceTabsShowWhereTheComponentWasCreatedAndAdded() throws Exception {
        RenvaNor inspector = Gui.inspector();
        for (String title : List.of("Create StackTrace", "Addition StackTrace")) {
            // Each trace for the button is expected to pass through a lambda in Gui.
            InspectorTarget viewer = show(inspector, title, Gui.button);
            String trace = Gui.on(inspector, () -> Gui.find(viewer.getView(), JEditorPane.class).get(0).getText());
            assertTrue(trace.contains("Gui.lambda"), trace);
            // Selecting the layered pane moves the selection off the button, so the next title's
            // show of the button is a change again.
            show(inspector, title, Gui.frame.getRootPane().getLayeredPane());
        }
        // after a tab switch the console button prints the component the tab shows
        InspectorTarget added = show(inspector, "Addition StackTrace", Gui.button);
        // The field is selected while Properties is in front, and printedByConsoleButton brings
        // the Addition tab forward only afterwards.
        show(inspector, "Properties", Gui.field);
        String printed = printedByConsoleButton(inspector, added);
        assertTrue(printed.contains("javax.swing.JTextField"), printed);
        // a window is never added, so it has no addition trace: only the heading is printed
        show(inspector, "Addition StackTrace", Gui.frame);
        printed = printedByConsoleButton(inspector, added);
        assertTrue(printed.startsWith("Addition StackTrace - javax.swing.JFrame@"), printed);
    }

    /**
     * Brings the viewer's tab forward and clicks its toolbar's second component while System.out
     * is captured. The old stream is restored in finally even if the click throws.
     */
    private static String printedByConsoleButton(RenvaNor inspector, InspectorTarget viewer) throws Exception {
        return Gui.on(inspector, () -> {
            Gui.find(inspector, JTabbedPane.class).get(0).setSelectedComponent(viewer.getView());
            PrintStream out = System.out;
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // Autoflush makes each println reach the buffer before it is read.
            System.setOut(new PrintStream(buffer, true));
            try {
                ((AbstractButton) Gui.find(viewer.getView(), JToolBar.class).get(0).getComponent(1)).doClick();
            } finally {
                System.setOut(out);
            }
            return buffer.toString();
        });
    }

    @Test
    void overviewShowsClassAndHierarchy() throws Exception {
        RenvaNor inspector = Gui.inspector();
        InspectorTarget overview = show(inspector, "Overview", Gui.button);
        // The overview's first text area lists the class and its superclasses, so both JButton and
        // its parent AbstractButton must appear.
        String text = Gui.on(inspector, () -> Gui.find(overview.getView(), JTextArea.class).get(0).getText());
        assertTrue(text.contains("javax.swing.JButton"), text);
        assertTrue(text.contains("javax.swing.AbstractButton"), text);
    }

    @Test
    void consoleShowsStandardOutputWhenTickedAndClears() throws Exception {
        RenvaNor inspector = Gui.inspector();
        // The console is a single shared instance, so its ticked boxes outlast this test unless
        // they are reset.
        Component console = com.renvanor.console.ConsoleComponent.getInstance().getView();
        JTextArea area = Gui.on(inspector, () -> {
            // Ticking the stdout box on the inspector's thread sends System.out into the console
            // area.
            for (AbstractButton box : Gui.find(console, AbstractButton.class)) {
                if ("stdout".equals(box.getText())) {
                    box.doClick();
                }
            }
            return Gui.find(console, JTextArea.class).get(0);
        });
        System.out.println("to the console");
        // Gui.settle lets the copied text reach the area before it is read.
        Gui.settle();
        assertTrue(Gui.on(inspector, area::getText).contains("to the console"));
        // The second pass unticks stdout so later tests print normally. It also clicks every
        // button that has no text, which includes the one that clears the area, so the area must
        // then be empty.
        Gui.on(inspector, () -> {
            for (AbstractButton box : Gui.find(console, AbstractButton.class)) {
                if ("stdout".equals(box.getText())) {
                    box.doClick();
                } else if (box.getText() == null || box.getText().isEmpty()) {
                    box.doClick();
                }
            }
            return null;
        });
        assertEquals("", Gui.on(inspector, area::getText));
    }
}
