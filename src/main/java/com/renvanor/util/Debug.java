/*
 * Reports debug mode, which is on if the si.debug system property exists at class load, whatever
 * its value.
 */
package com.renvanor.util;

import java.util.Properties;

public final class Debug {
    private static boolean debug;
    static {
        final Properties properties = System.getProperties();
        debug = properties.containsKey("si.debug");
    }

    public static boolean isDebug() {
        return debug;
    }
}
