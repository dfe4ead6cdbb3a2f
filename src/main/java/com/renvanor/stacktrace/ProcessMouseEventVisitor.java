package com.renvanor.stacktrace;

import org.objectweb.asm.MethodVisitor;

final class ProcessMouseEventVisitor extends MethodVisitor {

	public ProcessMouseEventVisitor(ComponentInstrumenter ci, MethodVisitor methodVisitor) {
		super(262144, methodVisitor);
	}

	@Override
	public final void visitCode() {
		super.visitCode();
	}	
	
	@Override
	public final void visitInsn(int opcode) {
		// before RETURN: CoreEventManager.processMouseEvent(this, event)
		if(opcode == 177) {	
			mv.visitVarInsn(25, 0);
			mv.visitVarInsn(25, 1);
			mv.visitMethodInsn(184, "com/renvanor/core/CoreEventManager", "processMouseEvent", "(Ljava/awt/Component;Ljava/awt/event/MouseEvent;)V");
 		}
		super.visitInsn(opcode);
		
	}

}
