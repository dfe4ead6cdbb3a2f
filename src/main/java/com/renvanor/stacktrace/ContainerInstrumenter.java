/*
 * Produces rewritten bytecode for java.awt.Container by passing it through ContainerVisitor, and
 * returns null if anything fails.
 */
package com.renvanor.stacktrace;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

public final class ContainerInstrumenter implements Opcodes {

	public final byte[] getClassData() {
		try {
			ClassReader reader = new ClassReader("java.awt.Container");
			// COMPUTE_MAXS lets ASM recompute stack sizes after calls are inserted, and passing
			// the reader copies unchanged methods directly.
			ClassWriter classWriter =  new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
			ContainerVisitor visitor = new ContainerVisitor(this, classWriter);
			reader.accept(visitor, ASM4);
			return classWriter.toByteArray();
		} catch (Throwable t) {
			com.renvanor.log.ErrorLog.getInstance().log(t);
		}			
		// Reached only after an error has been logged, so callers must handle null.
		return null;		
	}
}
