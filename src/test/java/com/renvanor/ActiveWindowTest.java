/*
 * Checks that RenvaNor.findActiveWindow returns null, rather than hanging, once a freshly created
 * AppContext has no focus manager of its own.
 */
package com.renvanor;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.awt.KeyboardFocusManager;
import java.time.Duration;

import org.junit.jupiter.api.Test;

import sun.awt.SunToolkit;

/** Runs in a JVM of its own, where no window is active once the hint is closed. */
class ActiveWindowTest {

    @Test
    void noActiveWindowIsFoundWhenAnAppContextHasNoFocusManager() throws Exception {
        RenvaNor inspector = RenvaNor.getInstance();
        Gui.closeHint(inspector);
        // a hint closed under Xvfb can stay the focused window of its focus manager: a new one has none
        Gui.on(inspector, () -> {
            KeyboardFocusManager.setCurrentKeyboardFocusManager(null);
            return null;
        });
        // The context is created on a thread in a new thread group, because SunToolkit ties each
        // AppContext to the thread group it is created in.
        Thread starter = new Thread(new ThreadGroup("no-focus-manager"), SunToolkit::createNewAppContext);
        starter.start();
        starter.join();
        // The preemptive timeout fails the test after ten seconds if the lookup blocks.
        assertNull(assertTimeoutPreemptively(Duration.ofSeconds(10), RenvaNor::findActiveWindow));
    }
}
