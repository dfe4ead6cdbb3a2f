package com.renvanor.stacktrace;

import com.renvanor.bci.Aaf;
import com.renvanor.bci.Aaq;
import com.renvanor.bci.Aas;

final class ComponentVisitor extends Aaf implements Aas {
	
	private ComponentInstrumenter instrumenter;
	
	public ComponentVisitor(ComponentInstrumenter ci, Aaf classVisitor) {
		super(262144, classVisitor);
		this.instrumenter = ci;
	}
	
	@Override
	public final Aaq do__10(int access, String methodName, String methodSignature, String methodGeneric, String[] exceptions) {
		Aaq methodVisitor;		
		// The constructor is matched by name and descriptor, processMouseEvent by name only, so
		// every overload of it is instrumented.
		if("<init>".equals(methodName) && "()V".equals(methodSignature)) {
			methodVisitor = a_.do__10(access, methodName, methodSignature, methodGeneric, exceptions);	
			return new ComponentConstructorVisitor(instrumenter, methodVisitor);
		} else if("processMouseEvent".equals(methodName)) {
			methodVisitor = a_.do__10(access, methodName, methodSignature, methodGeneric, exceptions);
			return new ProcessMouseEventVisitor(instrumenter, methodVisitor);
		} else {
			// All other methods pass through unchanged.
			return super.do__10(access, methodName, methodSignature, methodGeneric, exceptions);
		}
	}
}
