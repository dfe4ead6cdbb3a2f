package com.renvanor.stacktrace;

import org.objectweb.asm.MethodVisitor;

final class RemoveAllVisitor extends MethodVisitor {
	
	public RemoveAllVisitor(ContainerInstrumenter ci, MethodVisitor methodVisitor) {
		super(262144, methodVisitor);
	}

	@Override
	public final void visitCode() {
		super.visitCode();
	}	
	
	@Override
	public final void visitInsn(int opcode) {		
		// before RETURN: CoreEventManager.componentRemovedAll(this)
		if(opcode == 177) {	
			mv.visitVarInsn(25, 0);
			mv.visitMethodInsn(184, "com/renvanor/core/CoreEventManager", "componentRemovedAll", "(Ljava/awt/Container;)V");
 		}
		super.visitInsn(opcode);
	}
}
