/*
 * Writer that appends each written character straight to the end of a text component's Document;
 * flush and close do nothing.
 */
package com.renvanor.io;

import java.io.Writer;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

public final class TextComponentWriter extends Writer {

  private Document document;

  @Override
  public final void write( char[] cbuf, int off, int len ) {
    // The negative-sum test catches int overflow of off + len; off 2 and len 3 on a 5-char array
    // pass and write indices 2 to 4.
    if( off < 0 || off > cbuf.length || len < 0 || ( off + len ) > cbuf.length
        || ( off + len ) < 0 ) {
      throw new IndexOutOfBoundsException();
    } else if( len == 0 ) {
      return;
    }
    for( int index = off; index < off + len; index++ ) {
      char character = cbuf[index];
      try {
        // A BadLocationException skips only that character and the loop goes on.
        document.insertString( document.getLength(),
            String.valueOf( character ), null );
      } catch( BadLocationException exception ) {
      }
    }
  }

  @Override
  public final void flush() {
    // No Op
  }

  @Override
  public final void close() {
    // No Op
  }

  public TextComponentWriter( JTextComponent textComponent ) {
    super();
    this.document = textComponent.getDocument();
  }

}
