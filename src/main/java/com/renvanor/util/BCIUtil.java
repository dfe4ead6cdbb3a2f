/*
 * Builds class bytes from the two stacktrace instrumenters, one new instrumenter per call; main
 * writes the component bytes to a file.
 */
package com.renvanor.util;

import org.objectweb.asm.Opcodes;
import com.renvanor.stacktrace.ContainerInstrumenter;

import java.io.FileOutputStream;
import java.io.IOException;

public class BCIUtil implements Opcodes {
    public static byte[] getContainerClassData() {
        return new ContainerInstrumenter().getClassData();
    }

    public static byte[] getComponentClassData() {
        return new com.renvanor.stacktrace.ComponentInstrumenter().getClassData();
    }

    public static void main(final String[] args) throws IOException {
        final byte[] componentClassData = getComponentClassData();
        // The path is absolute and fixed, and each run overwrites the file.
        final FileOutputStream outputStream = new FileOutputStream("/Users/jdoe/tmp/Component.class");
        outputStream.write(componentClassData);
        outputStream.close();
    }
}
