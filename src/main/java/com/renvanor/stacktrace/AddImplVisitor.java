package com.renvanor.stacktrace;

import com.renvanor.bci.Aap;
import com.renvanor.bci.Aaq;

final class AddImplVisitor extends Aaq {
	
	public AddImplVisitor(ContainerInstrumenter instrumenter, Aaq methodVisitor) {
		super(262144, methodVisitor);
	}
	
	@Override
	public final void if_() {			
		super.if_();
	}
	
	@Override
	public final void do__9(int opcode) {
		// before RETURN: CoreEventManager.componentAdded(this, component)
		if(opcode == 177) {	
			Aap label = new Aap();
			do__2.do__16(label);
			do__2.if__2(25, 0);
			do__2.if__2(25, 1);
			do__2.if__3(184, "com/renvanor/core/CoreEventManager", "componentAdded", "(Ljava/awt/Container;Ljava/awt/Component;)V");
 		}
		super.do__9(opcode);
	}
}
