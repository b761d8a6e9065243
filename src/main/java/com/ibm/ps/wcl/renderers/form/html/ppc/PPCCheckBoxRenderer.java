/*
 * Wraps the checkbox markup from the parent HTML renderer in a borderless single-cell table,
 * followed by a 1x20 blank spacer image. It builds the opening tags and the spacer-plus-closing
 * tags as two separate outputs, then merges the parent output between them. A null parent output
 * is returned unchanged.
 */
package com.ibm.ps.wcl.renderers.form.html.ppc;

import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.form.WCheckBox;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.IOutput;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.ps.wcl.renderers.form.html.HTMLCheckBoxRenderer;

import org.w3c.dom.html.HTMLImageElement;

public class PPCCheckBoxRenderer extends HTMLCheckBoxRenderer {
	public IOutput render(RenderingContext rc, Object renderObject) throws RendererException {
		IOutput out= super.render(rc, renderObject);
		if(out != null) {
			HTMLDocumentFragmentWrapper doc= rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
			// The table is written as raw markup text because its closing tags go into a different
			// fragment.
			doc.appendToContentFragment(doc.createMarkupTextNode("<table wppc border='0' cellpadding='0' cellspacing='0'><tr><td nowrap>"));
			IOutput out1= doc.createOutput(rc);
			// A new wrapper is needed so the spacer and closing tags form a second output,
			// separate from the opening one.
			doc= rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
			HTMLImageElement spacerImg= doc.createIMGElement();
			spacerImg.setSrc(getImageValue(rc, (WCheckBox)renderObject, "IMG_BLANK"));
			spacerImg.setWidth("1");
			spacerImg.setHeight("20");
			doc.appendToContentFragment(spacerImg);
			doc.appendToContentFragment(doc.createMarkupTextNode("</td></tr></table>"));
			IOutput out2= doc.createOutput(rc);
			// The merge order sets the emitted order: opening tags, then the checkbox, then the
			// spacer and closing tags.
			out1.mergeOutput(out);
			out1.mergeOutput(out2);
			return out1;
		} else {
			return out;
		}
	}
}
