package com.renvanor.stacktrace;

import com.renvanor.bci.Aaq;

final class RemoveIndexVisitor extends Aaq {
	public RemoveIndexVisitor(ContainerInstrumenter ci, Aaq methodVisitor) {
		super(262144, methodVisitor);
	}

	@Override
	public final void if_() {	
		// at method start: CoreEventManager.componentRemoved(this, getComponent(index))
		do__2.if__2(25, 0);
		do__2.if__2(25, 0);
		do__2.if__2(21, 1);
		// This must run at method start; after the removal the index refers to another child or is
		// out of range.
		do__2.if__3(183, "java/awt/Container", "getComponent", "(I)Ljava/awt/Component;");
		do__2.if__3(184, "com/renvanor/core/CoreEventManager", "componentRemoved", "(Ljava/awt/Container;Ljava/awt/Component;)V");
		super.if_();
	}
	
	@Override
	public final void do__9(int opcode) {		
		super.do__9(opcode);
	}

}
