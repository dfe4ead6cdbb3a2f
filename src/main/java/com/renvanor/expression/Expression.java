/*
 * Holds a script expression string and its latest result, evaluated against a ScriptContext
 * through ComponentFilter.evaluateScript.
 */
package com.renvanor.expression;

import com.renvanor.ComponentFilter;

import javax.script.ScriptContext;
import javax.script.ScriptException;

public class Expression {

  private String expression = null;
  private Object result;

  public String getExpression() {
    return expression;
  }

  public void setExpression( String value ) {
    expression = value;
  }

  public Object getResult() {
    return result;
  }

  /**
   * A null or empty expression yields null, and a script or runtime failure is returned and stored
   * as the exception object rather than thrown, so callers must check the result's type.
   */
  public Object evaluate( ScriptContext context ) {
    try {
      if ( expression == null || expression.length() == 0 ) {
        return result = null;
      }
      result = ComponentFilter.evaluateScript( context, getExpression() );
    } catch( ScriptException | RuntimeException exception ) {
      result = exception;
    }
    return result;
  }

  public Expression( String expression ) {
    this.expression = expression;
  }

}
