/* Stand-in for the WCL class HTMLTitledLayoutRenderer, written for the PPC renderers: the PPC renderer renders the
 * layout by itself; the plain HTML way of styling an element is its CSS class. */
package com.ibm.ps.wcl.renderers.layout.html;

import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.ps.wcl.core.skin.AStyleInfo;
import com.ibm.ps.wcl.renderers.core.html.HTMLComponentRenderer;

import org.w3c.dom.html.HTMLElement;

public abstract class HTMLTitledLayoutRenderer extends HTMLComponentRenderer {
	public HTMLElement processStyleProperties(HTMLElement htmlElement, String styleClass, AStyleInfo sInfo, HTMLDocumentFragmentWrapper doc) throws RendererException {
		htmlElement.setClassName(styleClass);
		return htmlElement;
	}
}
