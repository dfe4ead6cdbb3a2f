package com.renvanor.stacktrace;

import com.renvanor.bci.Aaf;
import com.renvanor.bci.Aaq;
import com.renvanor.bci.Aas;

final class ContainerVisitor extends Aaf implements Aas {
	
	private ContainerInstrumenter instrumenter;
	
	public ContainerVisitor(ContainerInstrumenter instrumenter, Aaf classVisitor) {
		super(262144, classVisitor);
		this.instrumenter = instrumenter;
	}
	
	@Override
	public final Aaq do__10(int access, String methodName, String methodSignature, String methodGeneric, String[] exceptions) {
		Aaq methodVisitor;		
		// addImpl is matched by name only, so all its overloads get the hook; remove and removeAll
		// also need a matching descriptor.
		if("addImpl".equals(methodName)) {
			methodVisitor = a_.do__10(access, methodName, methodSignature, methodGeneric, exceptions);
			return new AddImplVisitor(instrumenter, methodVisitor);
		} else if("remove".equals(methodName) && "(I)V".equals(methodSignature)) { 
			methodVisitor = a_.do__10(access, methodName, methodSignature, methodGeneric, exceptions);
			return new RemoveIndexVisitor(instrumenter, methodVisitor);
		} else if("removeAll".equals(methodName) && "()V".equals(methodSignature)) { 
			methodVisitor = a_.do__10(access, methodName, methodSignature, methodGeneric, exceptions);
			return new RemoveAllVisitor(instrumenter, methodVisitor);
		} else {
			return super.do__10(access, methodName, methodSignature, methodGeneric, exceptions);
		}
	}
}
