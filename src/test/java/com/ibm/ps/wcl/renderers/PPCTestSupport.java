/*
 * Shared base for the renderer tests. Each test instance gets a rendering context for path /page,
 * a version-3 device and the renderer registry loaded from PPCRenderers.properties, plus an empty
 * WForm named f for components that need a form. Tests may replace rc before rendering; out and
 * content render with whatever rc holds when they are called.
 */
package com.ibm.ps.wcl.renderers;

import com.ibm.ps.wcl.core.DeviceContext;
import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.WComponent;
import com.ibm.ps.wcl.core.form.WForm;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.RendererInfo;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentOutput;

import java.util.Locale;

/** Renders components as the example does: a PPC rendering context, the PPC registry, getOutput(rc). */
abstract class PPCTestSupport {
	protected RenderingContext rc= context(Locale.US);
	protected WForm form= new WForm("f");

	protected static RenderingContext context(Locale locale) {
		return new RenderingContext("/page", locale, new DeviceContext("Microsoft", 3),
			new RendererInfo("com/ibm/ps/wcl/renderers/PPCRenderers.properties"));
	}

	protected HTMLDocumentFragmentOutput out(WComponent comp) throws RendererException {
		return (HTMLDocumentFragmentOutput)comp.getOutput(rc);
	}

	protected String content(WComponent comp) throws RendererException {
		return out(comp).getContentMarkup();
	}

	/**
	 * WRAP opens every wrapped control; SPACER closes it with a 20-pixel blank image.
	 */
	protected static final String WRAP= "<table wppc border='0' cellpadding='0' cellspacing='0'><tr><td nowrap>";
	protected static final String SPACER= "<IMG height=\"20\" src=\"/wcl/skins/ppc/images/img_blank.gif\" width=\"1\"></td></tr></table>";
}
