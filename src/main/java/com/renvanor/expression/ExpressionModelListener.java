/*
 * Receives notice from ExpressionModel after an expression is added or removed.
 */
package com.renvanor.expression;

import java.util.EventListener;

public interface ExpressionModelListener extends EventListener {

  void expressionAdded( ExpressionModelEvent e );

  void expressionRemoved( ExpressionModelEvent e );

}
