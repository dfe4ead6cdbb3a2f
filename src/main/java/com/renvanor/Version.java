package com.renvanor;

public interface Version {
    /**
     * Title string with the fixed version number, e.g. "RenvaNor 1.2.3".
     */
    String TITLE = String.format("RenvaNor %s", "1.2.3");
}
