/*
 * Background worker that copies the resource behind a URL into the system temporary directory and
 * opens the copy with the desktop's default application. The copy goes through a 1024-byte buffer
 * and is marked for deletion at JVM exit. Any IOException thrown here is held by SwingWorker and
 * comes out only through get.
 */
package com.renvanor.plaf.basic;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.swing.SwingWorker;

final class LinkOpener extends SwingWorker {

    
    private String url;
    
    LinkOpener(LinkClickListener listener, String url) {
        super();
        this.url = url;
    }
    
    @Override
    protected final Object doInBackground() throws IOException {
        int lastIndex = this.url.lastIndexOf('/');
        // The file name is the text after the last slash; for example,
        // jar:file:/a.jar!/pkg/Foo.java gives Foo.java.
        String name = this.url.substring(lastIndex + 1);
        File temp = new File(System.getProperty("java.io.tmpdir"), name);
        InputStream in = new URL(this.url).openStream();
        OutputStream output = new FileOutputStream(temp);
        try {
            byte[] bytes = new byte[1024];
            for (int i = 0; (i = in.read(bytes)) != -1; ) {
                output.write(bytes, 0, i);
            }
        } finally {
            in.close();
            output.close();
        }
        temp.deleteOnExit();
        Desktop.getDesktop().open(temp);
        return null;
    }
}
