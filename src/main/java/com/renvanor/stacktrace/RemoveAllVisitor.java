/*
 * Method rewriter for Container.removeAll that calls CoreEventManager.componentRemovedAll with the
 * container just before each void return.
 */
package com.renvanor.stacktrace;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

final class RemoveAllVisitor extends MethodVisitor implements Opcodes {
	
	public RemoveAllVisitor(ContainerInstrumenter ci, MethodVisitor methodVisitor) {
		super(ASM4, methodVisitor);
	}

	@Override
	public final void visitCode() {
		super.visitCode();
	}	
	
	@Override
	public final void visitInsn(int opcode) {		
		// before RETURN: CoreEventManager.componentRemovedAll(this)
		if(opcode == RETURN) {	
			// Placed before RETURN, so the call runs after the method body has finished its
			// removals.
			mv.visitVarInsn(ALOAD, 0);
			mv.visitMethodInsn(INVOKESTATIC, "com/renvanor/core/CoreEventManager", "componentRemovedAll", "(Ljava/awt/Container;)V");
 		}
		super.visitInsn(opcode);
	}
}
