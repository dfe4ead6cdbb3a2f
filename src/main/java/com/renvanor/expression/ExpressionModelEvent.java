/*
 * Event passed to ExpressionModelListeners, carrying the list position of the expression that was
 * added or removed.
 */
package com.renvanor.expression;

import java.util.EventObject;

public final class ExpressionModelEvent extends EventObject {

  private int index;

  public ExpressionModelEvent( Object source, Expression expression,
      int index ) {
    super( source );
    this.index = index;
  }

  public final int getIndex() {
    return index;
  }

}
