package com.renvanor.stacktrace;

import org.objectweb.asm.MethodVisitor;

final class ComponentConstructorVisitor extends MethodVisitor {
	
	public ComponentConstructorVisitor(ComponentInstrumenter ci, MethodVisitor methodVisitor) {
		// Only the no-arg constructor gets this visitor, so the hook runs when Component()
		// returns, before a subclass constructor body has run.
		super(262144, methodVisitor);
	}

	@Override
	public final void visitCode() {
		super.visitCode();
	}	
	
	@Override
	public final void visitInsn(int opcode) {		
		// before RETURN: CoreEventManager.componentInstantiation(this)
		if(opcode == 177) {	
			mv.visitVarInsn(25, 0);
			mv.visitMethodInsn(184, "com/renvanor/core/CoreEventManager", "componentInstantiation", "(Ljava/awt/Component;)V");
 		}
		super.visitInsn(opcode);
	}
}
