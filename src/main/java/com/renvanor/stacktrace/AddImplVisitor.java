package com.renvanor.stacktrace;

import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;

final class AddImplVisitor extends MethodVisitor {
	
	public AddImplVisitor(ContainerInstrumenter instrumenter, MethodVisitor methodVisitor) {
		super(262144, methodVisitor);
	}
	
	@Override
	public final void visitCode() {			
		super.visitCode();
	}
	
	@Override
	public final void visitInsn(int opcode) {
		// before RETURN: CoreEventManager.componentAdded(this, component)
		if(opcode == 177) {	
			Label label = new Label();
			mv.visitLabel(label);
			mv.visitVarInsn(25, 0);
			mv.visitVarInsn(25, 1);
			mv.visitMethodInsn(184, "com/renvanor/core/CoreEventManager", "componentAdded", "(Ljava/awt/Container;Ljava/awt/Component;)V");
 		}
		super.visitInsn(opcode);
	}
}
