/*
 * URL class loader that starts with no URLs and uses the context class loader of the constructing
 * thread as its parent. URLs can be added later through the public addURL.
 */
package com.renvanor.stacktrace;

import java.net.URL;
import java.net.URLClassLoader;

public final class StackTraceClassLoader extends URLClassLoader {	
	public StackTraceClassLoader() {
		super(new URL[0], Thread.currentThread().getContextClassLoader());
	}

	@Override
	public final void addURL(URL url) {
		super.addURL(url);
	}
}
