package com.renvanor.stacktrace;

import com.renvanor.bci.Aae;
import com.renvanor.bci.Aag;
import com.renvanor.bci.Aas;

public final class ContainerInstrumenter implements Aas {

	public final byte[] do__2() {
		// Any Throwable is logged and gives null, as in ComponentInstrumenter.
		try {
			Aae reader = new Aae("java.awt.Container");
			Aag classWriter =  new Aag(reader, 1);
			ContainerVisitor visitor = new ContainerVisitor(this, classWriter);
			reader.do__4(visitor, 262144);
			return classWriter.if_();
		} catch (Throwable t) {
			com.renvanor.log.Aaa.do__2().do__3(t);
		}			
		return null;		
	}
}
