/*
 * Method rewriter for the no-argument Component constructor that calls
 * CoreEventManager.componentInstantiation with the new instance just before the constructor
 * returns.
 */
package com.renvanor.stacktrace;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

final class ComponentConstructorVisitor extends MethodVisitor implements Opcodes {
	
	public ComponentConstructorVisitor(ComponentInstrumenter ci, MethodVisitor methodVisitor) {
		super(ASM4, methodVisitor);
	}

	@Override
	public final void visitCode() {
		super.visitCode();
	}	
	
	@Override
	public final void visitInsn(int opcode) {		
		// before RETURN: CoreEventManager.componentInstantiation(this)
		if(opcode == RETURN) {	
			// Subclass constructors that chain to this constructor trigger the call before their
			// own bodies run.
			mv.visitVarInsn(ALOAD, 0);
			mv.visitMethodInsn(INVOKESTATIC, "com/renvanor/core/CoreEventManager", "componentInstantiation", "(Ljava/awt/Component;)V");
 		}
		super.visitInsn(opcode);
	}
}
