/*
 * On a single click, reads the URL text from the stack trace viewer's label and opens it. Ordinary
 * URLs go to the desktop browser. URLs starting with jar:file:/ go to a LinkOpener worker, which
 * first copies the target to a temporary file. A null label text is ignored, and any exception is
 * logged instead of being thrown.
 */
package com.renvanor.plaf.basic;

import com.renvanor.log.ErrorLog;

import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;

final class LinkClickListener extends MouseAdapter {

    private BasicStackTraceViewerUI ui;
    
    
    LinkClickListener(BasicStackTraceViewerUI ui) {
        super();
        this.ui = ui;
    }
    
    @Override
    public final void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 1) {
            String url = ui.viewer.getLabel().getText();
            if (url == null) {
                return;
            }
            try {
                if (!url.startsWith("jar:file:/")) {
                    Desktop.getDesktop().browse(new URL(url).toURI());
                } else {
                    LinkOpener opener = new LinkOpener(this, url);
                    opener.execute();
                }
            } catch (Exception ex) {
                ErrorLog.getInstance().log(ex);
            }
        }        
    }
}
