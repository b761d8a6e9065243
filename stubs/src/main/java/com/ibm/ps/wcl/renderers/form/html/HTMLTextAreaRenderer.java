/* Stand-in for the WCL class HTMLTextAreaRenderer, written for the PPC renderers: a TEXTAREA with its text. */
package com.ibm.ps.wcl.renderers.form.html;

import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.form.WTextArea;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.IOutput;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;

import org.w3c.dom.html.HTMLTextAreaElement;

public class HTMLTextAreaRenderer extends HTMLInputComponentRenderer {
	public IOutput render(RenderingContext rc, Object object) throws RendererException {
		WTextArea area= (WTextArea)checkInput(object, WTextArea.class);
		HTMLDocumentFragmentWrapper doc= rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLTextAreaElement textArea= (HTMLTextAreaElement)doc.createElement("TEXTAREA");
		textArea.setRows(area.getRows());
		textArea.setCols(area.getColumns());
		if(area.getCurrentValue() != null) {
			textArea.appendChild(doc.createTextNode(area.getCurrentValue().toString()));
		}
		return renderOutput(rc, area, textArea, doc);
	}
}
