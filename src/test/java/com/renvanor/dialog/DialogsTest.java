/*
 * Exercises the inspector's dialogs: preferences, source attachment and the file finder, plus the
 * fallback when the settings file cannot be parsed. A modal dialog is answered by a callback
 * queued with Gui.later before the click that opens it, because the click does not return until
 * the dialog closes. Buttons are found by their text or, for preferences, by their action. Results
 * are read back through SettingsStore, whose cached settings are shared by every test in the JVM.
 * The preferences test toggles a setting twice so it ends as it began, and the broken-file test
 * restores both file and cache in finally.
 */
package com.renvanor.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvanor.Gui;
import com.renvanor.RenvaNor;
import com.renvanor.pane.SearchPane;
import com.renvanor.stacktrace.StackTraceViewer;
import com.renvanor.util.SettingsStore;
import com.renvanor.xml.settings.SettingsType;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.HyperlinkEvent;

import org.junit.jupiter.api.Test;

class DialogsTest {

    static AbstractButton button(Component root, String text) {
        for (AbstractButton b : Gui.find(root, AbstractButton.class)) {
            if (text.equals(b.getText())) {
                return b;
            }
        }
        // Throwing instead of returning null makes a missing button fail with its text.
        throw new AssertionError("no button " + text);
    }

    /** Clicks the button on the inspector's event thread and answers the modal dialog it opens. */
    static <D extends Window> void answer(AbstractButton button, Class<D> type, Consumer<D> answer)
            throws Exception {
        Gui.on(RenvaNor.getInstance(), () -> {
            // The answer is queued before the click, because the click opens a modal dialog and
            // blocks until that dialog is closed.
            Gui.later(() -> answer.accept(type.cast(Gui.showing(type::isInstance))));
            button.doClick();
            return null;
        });
    }

    @Test
    void preferencesAreSavedAndTheTreeFollowsAutoUpdate() throws Exception {
        RenvaNor inspector = Gui.inspector();
        // The auto update box is found by its localized label, read from the messages.
        String autoUpdate = com.renvanor.Messages.getString("PreferencesPane.2");
        answer(preferences(inspector), PreferencesDialog.class, d -> {
            button(d, autoUpdate).doClick();
            button(d, "OK").doClick();
        });
        // The first toggle turns auto update off, taking it to start on. A label added to the
        // window after that must get no node in the tree.
        assertFalse(SettingsStore.getSettings().isAutoUpdateComponentTree());
        JLabel added = Gui.on(Gui.frame, () -> {
            JLabel label = new JLabel("late");
            Gui.frame.getContentPane().add(label);
            return label;
        });
        Gui.settle();
        assertNull(Gui.on(inspector, () -> Gui.node(added)));
        answer(preferences(inspector), PreferencesDialog.class, d -> {
            button(d, autoUpdate).doClick();
            button(d, "OK").doClick();
        });
        assertTrue(SettingsStore.getSettings().isAutoUpdateComponentTree());
        Gui.on(inspector, () -> {
            // refresh rebuilds the tree, after which the late label's node is found.
            inspector.refresh();
            return null;
        });
        assertNotNull(Gui.on(inspector, () -> Gui.node(added)));
    }

    private static AbstractButton preferences(RenvaNor inspector) {
        for (AbstractButton b : Gui.find(inspector, AbstractButton.class)) {
            if (b.getAction() instanceof com.renvanor.action.PreferencesAction) {
                return b;
            }
        }
        throw new AssertionError("no preferences button");
    }

    @Test
    void aBrokenSettingsFileFallsBackToTheDefaultAndIsLogged() throws Exception {
        // The cached settings are a private static field; clearing it makes getSettings read the
        // file again.
        Field cached = SettingsStore.class.getDeclaredField("settings");
        cached.setAccessible(true);
        Object kept = cached.get(null);
        File file = SettingsStore.settingsFile();
        // The file's bytes and the cached object are kept so finally can restore both for later
        // tests.
        byte[] saved = Files.readAllBytes(file.toPath());
        try {
            // An unclosed tag cannot be parsed, so the defaults are expected, with a main window
            // 800 wide.
            Files.write(file.toPath(), "<settings".getBytes());
            cached.set(null, null);
            SettingsType settings = SettingsStore.getSettings();
            assertEquals(800, settings.getMainWindow().getWidth());
            File[] logs = file.getParentFile().listFiles((dir, name) -> name.endsWith(".log"));
            // The check needs exactly one .log file beside the settings file, and it must mention
            // an exception.
            assertTrue(logs.length == 1 && new String(Files.readAllBytes(logs[0].toPath())).contains("Exception"));
        } finally {
            Files.write(file.toPath(), saved);
            cached.set(null, kept);
        }
    }

    @Test
    void attachedSourcesAreSavedAndStackTraceLinksOpenThem() throws Exception {
        RenvaNor inspector = Gui.inspector();
        StackTraceViewer viewer = (StackTraceViewer) inspector.getPlugins().get("Create StackTrace");
        // The test sources themselves are attached, so Gui.java can be opened from a link.
        File sources = new File("src/test/java").getAbsoluteFile();
        answer(button(viewer, "Source Attachment..."), SourceAttachmentDialog.class, d -> {
            d.getPanel().addFiles(new File[] {sources});
            button(d, "OK").doClick();
        });
        assertEquals(sources.getPath(), SettingsStore.getSettings().getSources().getSource().get(0).getPath());
        // A link description is a path and line relative to an attached folder. A file that cannot
        // be found gives the text "source not found.".
        assertTrue(link(viewer, "com/renvanor/Gui.java:20").contains("final class Gui"));
        assertEquals("source not found.", link(viewer, "com/renvanor/NoSuchFile.java:1"));

        answer(button(viewer, "Source Attachment..."), SourceAttachmentDialog.class, d -> {
            removeAll(d);
            d.getPanel().addFiles(new File[] {sources}); // a removed source can be added again
            button(d, "OK").doClick();
        });
        // Removing the folder and adding it again leaves one entry, not two.
        assertEquals(1, SettingsStore.getSettings().getSources().getSource().size());
        answer(button(viewer, "Source Attachment..."), SourceAttachmentDialog.class, d -> {
            removeAll(d);
            button(d, "OK").doClick();
        });
        assertTrue(SettingsStore.getSettings().getSources().getSource().isEmpty());
        // With no sources left, a link that worked before finds nothing.
        assertEquals("source not found.", link(viewer, "com/renvanor/Gui.java:20"));
    }

    private static void removeAll(SourceAttachmentDialog d) {
        Gui.find(d, javax.swing.JTable.class).get(0).selectAll();
        // Remove asks for confirmation in a window owned by the dialog. The Yes click is queued
        // first because that question blocks the Remove click.
        Gui.later(() -> button(Gui.showing(w -> w.getOwner() == d), "Yes").doClick());
        button(d, "Remove").doClick();
    }

    private static String link(StackTraceViewer viewer, String description) throws Exception {
        return Gui.on(viewer, () -> {
            // The link is activated by calling the listener with a built event that has no URL,
            // only the description.
            viewer.hyperlinkUpdate(new HyperlinkEvent(viewer, HyperlinkEvent.EventType.ACTIVATED, null, description));
            return viewer.getSourceArea().getText();
        });
    }

    @Test
    void finderListsTheFilesMatchingThePatternOnly() throws Exception {
        RenvaNor inspector = Gui.inspector();
        // Two empty files in a fresh temporary folder, so *src.jar matches lib-src.jar only.
        File dir = Files.createTempDirectory("finder").toFile();
        new File(dir, "lib-src.jar").createNewFile();
        new File(dir, "lib.jar").createNewFile();
        SearchPane pane = Gui.on(inspector, SearchPane::new);
        assertEquals(1, search(pane, dir, "*src.jar"));
        // picked with the Type column dragged before the Path column
        File[] picked = Gui.on(pane, () -> {
            // moveColumn changes only the view's column order, and getSelectedFiles must still
            // give lib-src.jar.
            pane.getTable().moveColumn(1, 0);
            pane.getTable().selectAll();
            return pane.getSelectedFiles();
        });
        assertEquals("lib-src.jar", picked[0].getName());
        assertEquals(0, search(pane, dir, "*nothing.zip"));
    }

    private static int search(SearchPane pane, File dir, String pattern) throws Exception {
        Gui.on(pane, () -> {
            List<JTextField> fields = Gui.find(pane, JTextField.class);
            fields.get(0).setText(dir.getPath());
            fields.get(1).setText(pattern);
            button(pane, "Search").doClick();
            return null;
        });
        // The Search button is polled until it is enabled, and only then is the row count read.
        Gui.waitFor(() -> Gui.on(pane, () -> button(pane, "Search").isEnabled()));
        return Gui.on(pane, () -> pane.getTable().getRowCount());
    }
}
