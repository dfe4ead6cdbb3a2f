/*
 * Method rewriter for Component.processMouseEvent that calls CoreEventManager.processMouseEvent
 * with the component and the event just before each void return.
 */
package com.renvanor.stacktrace;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

final class ProcessMouseEventVisitor extends MethodVisitor implements Opcodes {

	public ProcessMouseEventVisitor(ComponentInstrumenter ci, MethodVisitor methodVisitor) {
		super(ASM4, methodVisitor);
	}

	@Override
	public final void visitCode() {
		super.visitCode();
	}	
	
	@Override
	public final void visitInsn(int opcode) {
		// before RETURN: CoreEventManager.processMouseEvent(this, event)
		if(opcode == RETURN) {	
			// Slot 0 holds this and slot 1 holds the first parameter; the call descriptor treats
			// slot 1 as a MouseEvent.
			mv.visitVarInsn(ALOAD, 0);
			mv.visitVarInsn(ALOAD, 1);
			mv.visitMethodInsn(INVOKESTATIC, "com/renvanor/core/CoreEventManager", "processMouseEvent", "(Ljava/awt/Component;Ljava/awt/event/MouseEvent;)V");
 		}
		super.visitInsn(opcode);
		
	}

}
