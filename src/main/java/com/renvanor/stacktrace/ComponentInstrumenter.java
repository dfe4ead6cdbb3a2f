/*
 * Produces rewritten bytecode for java.awt.Component by passing it through ComponentVisitor, and
 * returns null if reading or rewriting fails.
 */
package com.renvanor.stacktrace;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

public final class ComponentInstrumenter implements Opcodes {
	
	public final byte[] getClassData() {
		try {
			ClassReader reader = new ClassReader("java.awt.Component");
			// Passing the reader lets unchanged methods be copied over directly, and COMPUTE_MAXS
			// recomputes stack sizes to fit the inserted calls.
			ClassWriter classWriter =  new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
			reader.accept(new ComponentVisitor(this, classWriter), ASM4);
			return classWriter.toByteArray();
		} catch (Throwable t) {
			com.renvanor.log.ErrorLog.getInstance().log(t);
		}			
		// Any Throwable is logged and swallowed, so callers must handle a null result.
		return null;
	}
}
