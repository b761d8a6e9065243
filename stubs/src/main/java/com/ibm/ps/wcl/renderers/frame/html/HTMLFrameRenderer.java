/* Stand-in for WCL's HTMLFrameRenderer, written for the PPC renderers: an IFRAME with the frame's name and URL, and in
 * the head the script of createFrameReloadScript, which reloads a frame. */
package com.ibm.ps.wcl.renderers.frame.html;

import com.ibm.ps.wcl.components.frame.WFrame;
import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.IOutput;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.ps.wcl.renderers.core.html.HTMLComponentRenderer;

import org.w3c.dom.html.HTMLIFrameElement;
import org.w3c.dom.html.HTMLScriptElement;

public class HTMLFrameRenderer extends HTMLComponentRenderer {
	public IOutput render(RenderingContext rc, Object object) throws RendererException {
		if(!(object instanceof WFrame)) {
			throw new RendererException("Render object is not a WFrame.");
		}
		WFrame frame= (WFrame)object;
		HTMLDocumentFragmentWrapper doc= rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		StringBuffer reloadFunction= new StringBuffer();
		createFrameReloadScript(reloadFunction);
		HTMLScriptElement js= doc.createSCRIPTElement();
		js.setLang("JavaScript");
		js.setText(reloadFunction.toString());
		doc.appendToHeadFragment(js);
		doc.makeElementReusable(js, "WFrameScript");
		HTMLIFrameElement iframe= (HTMLIFrameElement)doc.createElement("IFRAME");
		iframe.setName(rc.encodeName(frame.getName()));
		iframe.setSrc(frame.getURL());
		doc.appendToContentFragment(iframe);
		return doc.createOutput(rc);
	}

	/** Defines frameReloadManager(framePath, reloadURL), which sets the frame's location to the reload URL. */
	public void createFrameReloadScript(StringBuffer reloadFunction) {
		reloadFunction.append("function frameReloadManager( framePath, reloadURL ) { ");
		reloadFunction.append("if (framePath != null && reloadURL != null) { ");
		reloadFunction.append("eval(framePath).location.href = reloadURL;");
		reloadFunction.append("} ");
		reloadFunction.append("}");
	}
}
