/* Stand-in for the WCL class HTMLComponentRenderer, written for the PPC renderers: the helpers that every HTML
 * renderer shares. The skin is one plain rule: the image of a key is SKIN_IMAGES + the key in lower case + ".gif",
 * 1 pixel square for IMG_BLANK and 16 for any other key. */
package com.ibm.ps.wcl.renderers.core.html;

import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.WComponent;
import com.ibm.ps.wcl.core.renderer.IRenderer;

import java.awt.ComponentOrientation;

import org.w3c.dom.html.HTMLElement;

public abstract class HTMLComponentRenderer implements IRenderer {
	public static final String SKIN_IMAGES= "/wcl/skins/ppc/images/";

	public String getImageValue(RenderingContext rc, WComponent comp, String imageKey) {
		return SKIN_IMAGES + imageKey.toLowerCase() + ".gif";
	}

	protected String getImageWidth(RenderingContext rc, WComponent comp, String imageKey) {
		return imageKey == null ? null : imageKey.equals("IMG_BLANK") ? "1" : "16";
	}

	protected String getImageHeight(RenderingContext rc, WComponent comp, String imageKey) {
		return getImageWidth(rc, comp, imageKey);
	}

	/** The status images say what they show; the other images have no alt text of the skin's own. */
	protected String getImageAltText(RenderingContext rc, String imageKey) {
		if("IMG_ERROR_STATUS".equals(imageKey)) {
			return "Error";
		}
		return "IMG_REQUIRED_STATUS".equals(imageKey) ? "Required" : null;
	}

	protected ComponentOrientation getComponentOrientation(RenderingContext rc, WComponent comp) {
		return ComponentOrientation.getOrientation(rc.getLocale());
	}

	public void renderDirection(RenderingContext rc, WComponent comp, HTMLElement element) {
		if(!getComponentOrientation(rc, comp).isLeftToRight()) {
			element.setDir("rtl");
		}
	}

	protected void renderCssStyles(RenderingContext rc, WComponent comp, HTMLElement element, String styleClass) {
		element.setClassName(styleClass);
	}

	/** Field description assist: the browser's status line names the field while it has the focus. */
	protected String getFDAOnFocus(RenderingContext rc, WComponent comp, String id) {
		return "window.status='" + id + "'; return true;";
	}

	protected String getFDAOnBlur(RenderingContext rc, WComponent comp) {
		return "window.status=''; return true;";
	}

	protected String getAnchoredURL(String url, String anchor) {
		return url + "#" + anchor;
	}
}
