/* Stand-in for the WCL class RenderingContext, written for the PPC renderers: the locale, device, DOM and renderer
 * registry of one page. */
package com.ibm.ps.wcl.core;

import com.ibm.ps.wcl.core.renderer.RendererInfo;
import com.ibm.ps.wcl.core.renderer.output.DocumentFactory;

import java.util.Locale;

public class RenderingContext extends AContext {
	private Locale locale;
	private DeviceContext deviceContext;
	private RendererInfo rendererInfo;
	private DocumentFactory documentFactory= new DocumentFactory();

	public RenderingContext(String actionURL, Locale locale, DeviceContext deviceContext, RendererInfo rendererInfo) {
		super(actionURL);
		this.locale= locale;
		this.deviceContext= deviceContext;
		this.rendererInfo= rendererInfo;
	}

	public Locale getLocale() {
		return locale;
	}

	public DeviceContext getDeviceContext() {
		return deviceContext;
	}

	public RendererInfo getRendererInfo() {
		return rendererInfo;
	}

	public DocumentFactory getDocumentFactory() {
		return documentFactory;
	}
}
