/*
 * Holds the single main window, built once on first use of the class and sized, placed and pinned
 * on top from the saved main-window settings. The constructor attaches one FrameListener as both
 * window and component listener. Showing the frame reapplies the saved opacity through the window
 * peer, and closing only hides it, so getInstance keeps returning the same window.
 */
package com.renvanor;

import com.renvanor.xml.settings.MainWindowType;

import javax.swing.JFrame;

@SuppressWarnings("serial")
public class RenvaNorFrame extends JFrame {

    /**
     * Assigned in the static block below, so it is set before any caller can reach getInstance.
     */
    private static RenvaNorFrame instance;

    static {
        instance = new RenvaNorFrame();
        instance.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
        instance.setIconImage(com.renvanor.util.Resources.load("icon/swing-inspector.png").getImage());
        MainWindowType mainWindow = com.renvanor.util.SettingsStore.getSettings().getMainWindow();
        instance.setAlwaysOnTop(mainWindow.isAlwaysOnTop());
        int x = mainWindow.getX();
        int y = mainWindow.getY();
        int w = mainWindow.getWidth();
        int h = mainWindow.getHeight();
        instance.setBounds(x, y, w, h);
        // A stored -1 for either coordinate centers the frame on screen while keeping the saved
        // width and height.
        if (x == -1 || y == -1)
            instance.setLocationRelativeTo(null);
    }

    public static RenvaNorFrame getInstance() {
        return instance;
    }

    private RenvaNorFrame() {
        super("RenvaNor");
        FrameListener listener = new FrameListener(this);
        this.addWindowListener(listener);
        this.addComponentListener(listener);
    }

    /**
     * Takes an alpha from 0 to 255 and hands the peer a fraction, so 255 becomes 1.0; before the
     * frame has a peer nothing happens.
     */
    public void setOpacity(int opacity) {
        // The peer takes the opacity for a decorated frame too, which Window.setOpacity refuses.
        if (sun.awt.AWTAccessor.getComponentAccessor().getPeer(this) instanceof java.awt.peer.WindowPeer peer)
            peer.setOpacity(opacity / 255f);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (visible && RenvaNor.getOSVersion() > 5) {
            // The setting is scaled from 0 to 100 onto 0 to 255, but 2.55 times 100 comes out just
            // under 255 in double arithmetic and truncates to 254, so the next check lifts it to
            // fully opaque; 50 gives 127.
            int opacity = (int) (2.55 * com.renvanor.util.SettingsStore.getSettings().getMainWindow().getOpacity());
            if (opacity == 254)
                opacity = 255;
            setOpacity(opacity);
        }
    }

    /**
     * Returns true when the given window is neither maximized nor iconified.
     */
    static boolean isNormalState(RenvaNorFrame frame, JFrame window) {
        int extendedState = window.getExtendedState();
        if ((extendedState & JFrame.MAXIMIZED_BOTH) != 0)
            return false;
        if ((extendedState & JFrame.MAXIMIZED_HORIZ) != 0)
            return false;
        if ((extendedState & JFrame.MAXIMIZED_VERT) != 0)
            return false;
        if ((extendedState & JFrame.ICONIFIED) != 0)
            return false;
        return true;
    }
}
