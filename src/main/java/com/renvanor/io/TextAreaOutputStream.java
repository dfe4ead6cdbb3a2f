/*
 * Output stream that collects bytes in memory and appends them as text to a JTextArea only when
 * flush is called.
 */
package com.renvanor.io;

import java.io.OutputStream;

import javax.swing.JTextArea;

public final class TextAreaOutputStream extends OutputStream {

  private JTextArea textArea = null;
  private boolean closed = false;
  @SuppressWarnings( "unused" )
  private int lineWidth = 120;
  private byte[] buffer = new byte[1024];
  private int count = 0;

  @Override
  public final void write( int b ) {
    // Grows by 1024 bytes when full; writing the 1025th byte copies the 1024 stored bytes into a
    // 2048-byte array.
    if ( buffer.length < count + 1 ) {
      byte[] newBuffer = new byte[buffer.length + 1024];
      System.arraycopy( buffer, 0, newBuffer, 0, count );
      buffer = newBuffer;
    }
    buffer[count] = ( byte ) b;
    count++;
  }

  @Override
  public final void flush() {
    // Bytes are decoded with the platform default charset, then the buffer restarts empty at 1024
    // bytes.
    textArea.append( new String( buffer, 0, count ) );
    buffer = new byte[1024];
    count = 0;
  }

  @Override
  public final void close() {
    buffer = null;
    textArea = null;
  }

  public TextAreaOutputStream( JTextArea textArea ) {
    super();
    this.textArea = textArea;
    closed = false;
  }

}
