/* Stand-in for the WCL class HTMLImageButtonRenderer, written for the PPC renderers: an image INPUT. */
package com.ibm.ps.wcl.renderers.form.html;

import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.form.WImageButton;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.IOutput;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;

import org.w3c.dom.html.HTMLInputElement;

public class HTMLImageButtonRenderer extends HTMLInputComponentRenderer {
	public IOutput render(RenderingContext rc, Object object) throws RendererException {
		WImageButton comp= (WImageButton)checkInput(object, WImageButton.class);
		HTMLDocumentFragmentWrapper doc= rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLInputElement input= doc.createINPUTElement("image");
		input.setSrc(comp.getImageURL());
		return renderOutput(rc, comp, input, doc);
	}
}
