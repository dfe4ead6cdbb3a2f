package com.renvanor.plaf.basic;

import javax.xml.bind.JAXBException;

public final class SettingsLoaderThread extends Thread {

    
    private BasicExpressionViewerUI ui;
    
    protected SettingsLoaderThread(BasicExpressionViewerUI ui) {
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
