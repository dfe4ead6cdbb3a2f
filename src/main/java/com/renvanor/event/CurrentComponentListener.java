/*
 * Callback notified with a CurrentComponentEvent whenever the current component changes.
 */
package com.renvanor.event;

import java.util.EventListener;

public interface CurrentComponentListener extends EventListener {

  void componentChanged( CurrentComponentEvent e );

}
