package com.renvanor.stacktrace;

import org.objectweb.asm.MethodVisitor;

final class RemoveIndexVisitor extends MethodVisitor {
	public RemoveIndexVisitor(ContainerInstrumenter ci, MethodVisitor methodVisitor) {
		super(262144, methodVisitor);
	}

	@Override
	public final void visitCode() {	
		// at method start: CoreEventManager.componentRemoved(this, getComponent(index))
		mv.visitVarInsn(25, 0);
		mv.visitVarInsn(25, 0);
		mv.visitVarInsn(21, 1);
		// This must run at method start; after the removal the index refers to another child or is
		// out of range.
		mv.visitMethodInsn(183, "java/awt/Container", "getComponent", "(I)Ljava/awt/Component;");
		mv.visitMethodInsn(184, "com/renvanor/core/CoreEventManager", "componentRemoved", "(Ljava/awt/Container;Ljava/awt/Component;)V");
		super.visitCode();
	}
	
	@Override
	public final void visitInsn(int opcode) {		
		super.visitInsn(opcode);
	}

}
