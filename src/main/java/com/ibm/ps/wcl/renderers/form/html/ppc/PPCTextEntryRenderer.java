/*
 * Wraps the inherited text-entry output in a one-cell table followed by a 1x20 blank spacer image,
 * but only for WTextEntry objects that are not hidden. The opening markup, the parent's output and
 * the spacer with closing tags are produced as three outputs and merged into the first in that
 * order, which then replaces the result. Hidden fields, other object types and a null parent
 * result return the parent's output as is.
 */
package com.ibm.ps.wcl.renderers.form.html.ppc;

import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.form.WTextEntry;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.IOutput;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.ps.wcl.renderers.form.html.HTMLTextEntryRenderer;

import org.w3c.dom.html.HTMLImageElement;

public class PPCTextEntryRenderer extends HTMLTextEntryRenderer {

    /**
     * Implementation of render from IRenderer.
     *
     * @param rc 		the rendering context
     * @param object 	the object associated with the rendering context, may be null
     * @return IOutput  an IOutput object representing the rendered object
     */
    public IOutput render(RenderingContext rc, Object object) throws RendererException {

        IOutput output = super.render(rc, object);

        if (object instanceof WTextEntry && output != null) {
            WTextEntry textfield = (WTextEntry) object;
            
            // Hidden fields skip the table, so no visible cell or spacer is added around them.
            if(!textfield.isHidden())
            {
		        HTMLDocumentFragmentWrapper documentWrapper = rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		
		        // render the table and the first cell
		
		        documentWrapper.appendToContentFragment(
		                documentWrapper.createMarkupTextNode("<table wppc border='0' cellpadding='0' cellspacing='0'>"+
		                                                     "<tr><td nowrap>"));
		
		        IOutput rowOutput = documentWrapper.createOutput(rc);
		
		        documentWrapper = rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		        HTMLImageElement spacer = documentWrapper.createIMGElement();
		        // The spacer's source is the IMG_BLANK image value looked up for this field.
		        spacer.setSrc(this.getImageValue(rc, textfield, "IMG_BLANK"));
		        spacer.setWidth("1");
		        spacer.setHeight("20");
		        documentWrapper.appendToContentFragment(spacer);
		        documentWrapper.appendToContentFragment(
		                documentWrapper.createMarkupTextNode("</td></tr></table>"));
		
		        IOutput imageOutput = documentWrapper.createOutput(rc);
		
		        // Merging into rowOutput places the field between the table opening and the spacer
		        // cell with its closing tags.
		        rowOutput.mergeOutput(output);
		        rowOutput.mergeOutput(imageOutput);
		
		        output = rowOutput;
            }
        }
        return output;
    }
}
