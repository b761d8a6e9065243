/* Stand-in for the WCL class RendererException, written for the PPC renderers: the checked exception of rendering. */
package com.ibm.ps.wcl.core.renderer;

public class RendererException extends Exception {
	public RendererException(String message) {
		super(message);
	}
}
