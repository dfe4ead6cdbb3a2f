/*
 * Method rewriter for Container.remove(int). At method entry it looks up the child at the given
 * index and passes the container and that child to CoreEventManager.componentRemoved. The child is
 * therefore reported while it is still attached.
 */
package com.renvanor.stacktrace;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

final class RemoveIndexVisitor extends MethodVisitor implements Opcodes {
	public RemoveIndexVisitor(ContainerInstrumenter ci, MethodVisitor methodVisitor) {
		super(ASM4, methodVisitor);
	}

	@Override
	public final void visitCode() {	
		// at method start: CoreEventManager.componentRemoved(this, getComponent(index))
		mv.visitVarInsn(ALOAD, 0);
		// The stack is built as: this as the first argument, then this and the int index for
		// getComponent, whose result becomes the second argument.
		mv.visitVarInsn(ALOAD, 0);
		mv.visitVarInsn(ILOAD, 1);
		// INVOKESPECIAL runs Container's own getComponent and skips any subclass override.
		mv.visitMethodInsn(INVOKESPECIAL, "java/awt/Container", "getComponent", "(I)Ljava/awt/Component;");
		mv.visitMethodInsn(INVOKESTATIC, "com/renvanor/core/CoreEventManager", "componentRemoved", "(Ljava/awt/Container;Ljava/awt/Component;)V");
		super.visitCode();
	}
	
	@Override
	public final void visitInsn(int opcode) {		
		super.visitInsn(opcode);
	}

}
