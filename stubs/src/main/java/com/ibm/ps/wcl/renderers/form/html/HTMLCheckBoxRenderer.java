/* Stand-in for the WCL class HTMLCheckBoxRenderer, written for the PPC renderers: a checkbox INPUT with its label. */
package com.ibm.ps.wcl.renderers.form.html;

import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.form.WCheckBox;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.IOutput;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;

import org.w3c.dom.html.HTMLInputElement;

public class HTMLCheckBoxRenderer extends HTMLInputComponentRenderer {
	public IOutput render(RenderingContext rc, Object object) throws RendererException {
		if(!(object instanceof WCheckBox)) {
			throw new RendererException("HTMLCheckBoxRenderer: render(): Render object is not a WCheckBox.");
		}
		HTMLDocumentFragmentWrapper doc= rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLInputElement input= doc.createINPUTElement("checkbox");
		input.setChecked(((WCheckBox)object).isSelected());
		return renderOutput(rc, (WCheckBox)object, input, doc);
	}
}
