/*
 * Delegates to the inherited text-area rendering and, when that returns output, builds a fragment
 * holding one markup text node for a non-breaking space and merges it into that output, so the
 * same object comes back with the space after the text area; a null result is returned untouched.
 */
package com.ibm.ps.wcl.renderers.form.html.ppc;

import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.IOutput;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.ps.wcl.renderers.form.html.HTMLTextAreaRenderer;

/**
 * PPCTextAreaRenderer.
 * A simple renderer for the WTextArea object.
 */
public class PPCTextAreaRenderer extends HTMLTextAreaRenderer {

    public IOutput render(RenderingContext rc, Object object) throws RendererException {

        IOutput output = super.render(rc, object);

        if (output != null) {
            HTMLDocumentFragmentWrapper documentWrapper = rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();

            // render a non breaking space
            documentWrapper.appendToContentFragment(
                    documentWrapper.createMarkupTextNode("&nbsp;"));

            IOutput addedOutput = documentWrapper.createOutput(rc);

            output.mergeOutput(addedOutput);

        }
        return output;
    }
}
