package com.renvanor.stacktrace;

import com.renvanor.bci.Aaq;

final class RemoveAllVisitor extends Aaq {
	
	public RemoveAllVisitor(ContainerInstrumenter ci, Aaq methodVisitor) {
		super(262144, methodVisitor);
	}

	@Override
	public final void if_() {
		super.if_();
	}	
	
	@Override
	public final void do__9(int opcode) {		
		// before RETURN: CoreEventManager.componentRemovedAll(this)
		if(opcode == 177) {	
			do__2.if__2(25, 0);
			do__2.if__3(184, "com/renvanor/core/CoreEventManager", "componentRemovedAll", "(Ljava/awt/Container;)V");
 		}
		super.do__9(opcode);
	}
}
