/*
 * Ordered list of Expression objects that tells registered ExpressionModelListeners when one is
 * added or removed, passing its position. add and remove change the list before firing, so
 * listeners already see the updated list.
 */
package com.renvanor.expression;

import java.util.List;
import java.util.Vector;

import javax.swing.event.EventListenerList;

public class ExpressionModel {

  private List<Expression> expressions = new Vector<Expression>();
  protected EventListenerList listenerList = new EventListenerList();

  public int size() {
    return expressions.size();
  }
  
  public Expression get( int index ) {
    return expressions.get( index );
  }
  
  public void add( Expression expression ) {
    expressions.add( expression );
    // The new expression sits at the end, so its index is size - 1; adding to a model of 3 reports
    // index 3.
    fireExpressionAdded( new ExpressionModelEvent( this, expression,
        expressions.size() - 1 ) );
  }

  public void remove( Expression expression ) {
    int index;
    // Expression does not override equals, so only the same instance matches and only its first
    // occurrence goes; an unknown expression is ignored with no event.
    if( ( index = expressions.indexOf( expression ) ) >= 0 ) {
      expressions.remove( index );
      fireExpressionRemoved( new ExpressionModelEvent( this, expression,
          index ) );
    }
  }

  public void addExpressionModelListener( ExpressionModelListener listener ) {
    listenerList.add( ExpressionModelListener.class, listener );
  }

  /**
   * Empties the list without notifying any listener.
   */
  public void clear() {
    expressions.clear();
  }

  protected void fireExpressionAdded( ExpressionModelEvent event ) {
    ExpressionModelListener[] listeners = listenerList.getListeners(
        ExpressionModelListener.class );
    for ( ExpressionModelListener listener : listeners ) {
      listener.expressionAdded( event );
    }
  }

  protected void fireExpressionRemoved( ExpressionModelEvent event ) {
    ExpressionModelListener[] listeners = listenerList.getListeners(
        ExpressionModelListener.class );
    for ( ExpressionModelListener listener : listeners ) {
      listener.expressionRemoved( event );
    }
  }

}
