/*
 * Class rewriter for java.awt.Component. It hands the no-argument constructor to
 * ComponentConstructorVisitor and every processMouseEvent method to ProcessMouseEventVisitor. All
 * other methods pass to the writer unchanged.
 */
package com.renvanor.stacktrace;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

final class ComponentVisitor extends ClassVisitor implements Opcodes {
	
	private ComponentInstrumenter instrumenter;
	
	public ComponentVisitor(ComponentInstrumenter ci, ClassVisitor classVisitor) {
		super(ASM9, classVisitor);
		this.instrumenter = ci;
	}
	
	@Override
	public final MethodVisitor visitMethod(int access, String methodName, String methodSignature, String methodGeneric, String[] exceptions) {
		MethodVisitor methodVisitor;		
		// Only the exact descriptor ()V is matched, so constructors that take parameters are left
		// alone.
		if("<init>".equals(methodName) && "()V".equals(methodSignature)) {
			// The writer's method visitor is wrapped, so the original instructions still reach the
			// writer along with the added call.
			methodVisitor = cv.visitMethod(access, methodName, methodSignature, methodGeneric, exceptions);	
			return new ComponentConstructorVisitor(instrumenter, methodVisitor);
		} else if("processMouseEvent".equals(methodName)) {
			methodVisitor = cv.visitMethod(access, methodName, methodSignature, methodGeneric, exceptions);
			return new ProcessMouseEventVisitor(instrumenter, methodVisitor);
		} else {
			return super.visitMethod(access, methodName, methodSignature, methodGeneric, exceptions);
		}
	}
}
