/*
 * Builds the About panel: a one-column grid with the title, message lines, two contact lines and
 * two clickable link labels, and a mark image on the right. Both link labels share one click
 * listener, which hands their URI to the desktop mail client or browser.
 */
package com.renvanor.pane;

import com.renvanor.log.ErrorLog;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public final class AboutPane extends JComponent {

    public AboutPane() {
        JComponent gridPane = new JPanel();
        // Ten rows, of which seven hold content; the three empty labels added last fill the grid,
        // and every grid row gets the same height.
        gridPane.setLayout(new GridLayout(10, 1));

        com.renvanor.component.LinkLabel mailLabel = new com.renvanor.component.LinkLabel(com.renvanor.Messages.getString("AboutPane.2"));
        try {
            // If the URI does not parse, the error is logged and construction carries on.
            mailLabel.setUri(new URI("mailto:contact@tool-site.example"));
        } catch (URISyntaxException e1) {
            ErrorLog.getInstance().log(e1);
        }

        AboutMouseListener listener = new AboutMouseListener(this);
        com.renvanor.component.LinkLabel siteLabel = new com.renvanor.component.LinkLabel("http://www.tool-site.example/");

        gridPane.add(new JLabel(com.renvanor.Version.TITLE));
        gridPane.add(new JLabel(com.renvanor.Messages.getString("AboutPane.0")));
        gridPane.add(new JLabel(com.renvanor.Messages.getString("AboutPane.1")));
        gridPane.add(new JLabel("QQ: 100000001"));
        gridPane.add(new JLabel("WeChat: 100000001/10000000002"));
        gridPane.add(mailLabel);
        gridPane.add(siteLabel);
        gridPane.add(new JLabel());
        gridPane.add(new JLabel());
        gridPane.add(new JLabel());
        try {
            siteLabel.setUri(new URI("http://www.tool-site.example/"));
        } catch (URISyntaxException e) {
            ErrorLog.getInstance().log(e);
        }

        mailLabel.addMouseListener(listener);
        siteLabel.addMouseListener(listener);

        setLayout(new BorderLayout());
        add(gridPane, BorderLayout.CENTER);
        // The image is looked up on the classpath, relative to its root.
        add(new JLabel(new ImageIcon(getClass().getResource("/icon/Mark.png"))), BorderLayout.EAST);
    }
}
