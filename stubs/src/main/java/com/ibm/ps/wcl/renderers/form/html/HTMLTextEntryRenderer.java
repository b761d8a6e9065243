/* Stand-in for the WCL class HTMLTextEntryRenderer, written for the PPC renderers: a text INPUT, or a hidden one. */
package com.ibm.ps.wcl.renderers.form.html;

import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.form.WTextEntry;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.IOutput;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;

import org.w3c.dom.html.HTMLInputElement;

public class HTMLTextEntryRenderer extends HTMLInputComponentRenderer {
	public IOutput render(RenderingContext rc, Object object) throws RendererException {
		WTextEntry entry= (WTextEntry)checkInput(object, WTextEntry.class);
		HTMLDocumentFragmentWrapper doc= rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLInputElement input= doc.createINPUTElement(entry.isHidden() ? "hidden" : "text");
		if(entry.getCurrentValue() != null) {
			input.setValue(entry.getCurrentValue().toString());
		}
		if(entry.getSize() > 0) {
			input.setSize(String.valueOf(entry.getSize()));
		}
		if(entry.getMaxLength() > 0) {
			input.setMaxLength(entry.getMaxLength());
		}
		return renderOutput(rc, entry, input, doc);
	}
}
