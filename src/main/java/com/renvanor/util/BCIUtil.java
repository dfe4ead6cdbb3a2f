package com.renvanor.util;

import com.renvanor.bci.Aas;
import com.renvanor.stacktrace.Aaf;

import java.io.FileOutputStream;
import java.io.IOException;

public class BCIUtil implements Aas {
    /**
     * Each call uses a new generator instance, so the bytes are generated again every time.
     */
    public static byte[] getContainerClassData() {
        final Aaf containerClassGenerator = new Aaf();
        final byte[] bytes = containerClassGenerator.do__2();
        return bytes;
    }

    public static byte[] getComponentClassData() {
        return new com.renvanor.stacktrace.Aab().do__2();
    }

    /**
     * Writes the component class data to a fixed file path and replaces any file already there.
     */
    public static void main(final String[] args) throws IOException {
        final byte[] componentClassData = getComponentClassData();
        final FileOutputStream outputStream = new FileOutputStream("/Users/jdoe/tmp/Component.class");
        outputStream.write(componentClassData);
        outputStream.close();
    }
}
