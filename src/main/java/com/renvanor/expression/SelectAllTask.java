/*
 * Runnable queued by ExpressionTable that selects all text in the table's current editor, which it
 * casts to JTextComponent.
 */
package com.renvanor.expression;

import javax.swing.text.JTextComponent;

final class SelectAllTask implements Runnable {
  private ExpressionTable table;
  SelectAllTask( ExpressionTable table ) {
    super();
    this.table = table;
  }
  public final void run() {
    ( ( JTextComponent ) table.getEditorComponent() ).selectAll();
  }
}
