/*
 * Event carrying the component that has just become current, which ExpressionViewer receives
 * through componentChanged.
 */
package com.renvanor.event;

import java.awt.Component;
import java.util.EventObject;

public final class CurrentComponentEvent extends EventObject {
  
  private Component current;

  public CurrentComponentEvent( Object source, Component previous,
      Component current ) {
    super( source );
    this.current = current;
  }

  public final Component getCurrent() {
    return current;
  }

}
