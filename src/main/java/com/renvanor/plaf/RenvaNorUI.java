/*
 * Abstract UI delegate whose subclasses decide whether an InspectorTarget can be inspected.
 */
package com.renvanor.plaf;

import com.renvanor.InspectorTarget;

import javax.swing.plaf.ComponentUI;

public abstract class RenvaNorUI extends ComponentUI {

    public abstract boolean canInspect(InspectorTarget info);


}
