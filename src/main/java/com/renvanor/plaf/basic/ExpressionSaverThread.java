/*
 * A thread whose run calls saveExpressions on the UI it was given, so once it is started the JAXB
 * save runs on this thread rather than the caller's.
 */
package com.renvanor.plaf.basic;

import javax.xml.bind.JAXBException;

public final class ExpressionSaverThread extends Thread {

    
    private BasicExpressionViewerUI ui;
    
    protected ExpressionSaverThread(BasicExpressionViewerUI ui) {
        super();
        
        this.ui = ui;
    }
    
    @Override
    public final void run() {
        try {
            this.ui.saveExpressions();
        } catch (JAXBException e) {
            // JAXBException is checked, so it is rethrown unchecked; it ends only this loader
            // thread.
            throw new RuntimeException(e);
        } 
    }

}
