/*
 * Opens a clicked link label's URI with the desktop's default handler: mailto URIs go to the mail
 * client, and every other scheme goes to the browser.
 */
package com.renvanor.pane;

import com.renvanor.log.ErrorLog;

import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;

final class AboutMouseListener extends MouseAdapter {

    AboutMouseListener(final AboutPane pane) {
    }

    @Override
    public final void mouseClicked(final MouseEvent e) {
        // Any exception is logged instead of reaching the event thread, for example a source that
        // is not a link label or a desktop action the platform does not support.
        try {
            com.renvanor.component.LinkLabel label = (com.renvanor.component.LinkLabel) e.getSource();
            URI uri = label.getUri();
            String schema = uri.getScheme();
            if (schema.equals("mailto")) {
                Desktop.getDesktop().mail(uri);
            } else {
                Desktop.getDesktop().browse(uri);
            }
        } catch (Exception e1) {
            ErrorLog.getInstance().log(e1);
        }
    }
}
