package com.renvanor.stacktrace;

import com.renvanor.bci.Aaq;

final class ComponentConstructorVisitor extends Aaq {
	
	public ComponentConstructorVisitor(ComponentInstrumenter ci, Aaq methodVisitor) {
		// Only the no-arg constructor gets this visitor, so the hook runs when Component()
		// returns, before a subclass constructor body has run.
		super(262144, methodVisitor);
	}

	@Override
	public final void if_() {
		super.if_();
	}	
	
	@Override
	public final void do__9(int opcode) {		
		// before RETURN: CoreEventManager.componentInstantiation(this)
		if(opcode == 177) {	
			do__2.if__2(25, 0);
			do__2.if__3(184, "com/renvanor/core/CoreEventManager", "componentInstantiation", "(Ljava/awt/Component;)V");
 		}
		super.do__9(opcode);
	}
}
