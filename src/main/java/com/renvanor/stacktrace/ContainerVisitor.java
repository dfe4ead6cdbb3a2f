/*
 * Class rewriter for java.awt.Container. It hands addImpl, remove(int) and removeAll() each to a
 * visitor that adds a CoreEventManager call, and copies every other method unchanged. Each matched
 * method is written through the wrapped method visitor, so its original instructions are kept.
 */
package com.renvanor.stacktrace;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

final class ContainerVisitor extends ClassVisitor implements Opcodes {
	
	private ContainerInstrumenter instrumenter;
	
	public ContainerVisitor(ContainerInstrumenter instrumenter, ClassVisitor classVisitor) {
		super(ASM9, classVisitor);
		this.instrumenter = instrumenter;
	}
	
	@Override
	public final MethodVisitor visitMethod(int access, String methodName, String methodSignature, String methodGeneric, String[] exceptions) {
		MethodVisitor methodVisitor;		
		// Matched by name only, so every addImpl method is instrumented whatever its descriptor.
		if("addImpl".equals(methodName)) {
			methodVisitor = cv.visitMethod(access, methodName, methodSignature, methodGeneric, exceptions);
			return new AddImplVisitor(instrumenter, methodVisitor);
		} else if("remove".equals(methodName) && "(I)V".equals(methodSignature)) { 
			methodVisitor = cv.visitMethod(access, methodName, methodSignature, methodGeneric, exceptions);
			return new RemoveIndexVisitor(instrumenter, methodVisitor);
		} else if("removeAll".equals(methodName) && "()V".equals(methodSignature)) { 
			methodVisitor = cv.visitMethod(access, methodName, methodSignature, methodGeneric, exceptions);
			return new RemoveAllVisitor(instrumenter, methodVisitor);
		} else {
			// Unmatched methods go straight to the writer with no added calls.
			return super.visitMethod(access, methodName, methodSignature, methodGeneric, exceptions);
		}
	}
}
