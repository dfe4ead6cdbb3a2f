package com.renvanor.plaf;

import com.renvanor.ComponentInfo;

import javax.swing.plaf.ComponentUI;

public abstract class RenvaNorUI extends ComponentUI {

    /**
     * Lets the delegate report whether the described component can be inspected.
     */
    public abstract boolean canInspect(ComponentInfo info);


}
