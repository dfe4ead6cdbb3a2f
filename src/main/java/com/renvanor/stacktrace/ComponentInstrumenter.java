package com.renvanor.stacktrace;

import com.renvanor.bci.Aae;
import com.renvanor.bci.Aag;
import com.renvanor.bci.Aas;

public final class ComponentInstrumenter implements Aas {
	
	public final byte[] do__2() {
		// Any Throwable, errors included, is logged and turned into a null result that callers
		// must handle.
		try {
			Aae reader = new Aae("java.awt.Component");
			Aag classWriter =  new Aag(reader, 1);
			reader.do__4(new ComponentVisitor(this, classWriter), 262144);
			return classWriter.if_();
		} catch (Throwable t) {
			com.renvanor.log.Aaa.do__2().do__3(t);
		}			
		return null;
	}
}
