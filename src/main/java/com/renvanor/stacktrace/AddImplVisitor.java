/*
 * Method rewriter for Container.addImpl that inserts a static call to
 * CoreEventManager.componentAdded before each void return, passing the container and the component
 * being added.
 */
package com.renvanor.stacktrace;

import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

final class AddImplVisitor extends MethodVisitor implements Opcodes {
	
	public AddImplVisitor(ContainerInstrumenter instrumenter, MethodVisitor methodVisitor) {
		super(ASM4, methodVisitor);
	}
	
	@Override
	public final void visitCode() {			
		super.visitCode();
	}
	
	@Override
	public final void visitInsn(int opcode) {
		// before RETURN: CoreEventManager.componentAdded(this, component)
		if(opcode == RETURN) {	
			// Each RETURN gets its own label and call, so every normal exit of addImpl reports the
			// addition.
			Label label = new Label();
			mv.visitLabel(label);
			// Slot 0 holds this and slot 1 holds the first parameter, the added component; these
			// become the two arguments of the static call.
			mv.visitVarInsn(ALOAD, 0);
			mv.visitVarInsn(ALOAD, 1);
			mv.visitMethodInsn(INVOKESTATIC, "com/renvanor/core/CoreEventManager", "componentAdded", "(Ljava/awt/Container;Ljava/awt/Component;)V");
 		}
		super.visitInsn(opcode);
	}
}
