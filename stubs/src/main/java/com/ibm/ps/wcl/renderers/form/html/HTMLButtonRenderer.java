/* Stand-in for the WCL class HTMLButtonRenderer, written for the PPC renderers: a submit INPUT; a button with
 * listeners in a form puts its action into the form's hidden field through the script of getJavaScriptText(). */
package com.ibm.ps.wcl.renderers.form.html;

import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.form.WButton;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.IOutput;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;

import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLScriptElement;

public class HTMLButtonRenderer extends HTMLInputComponentRenderer {
	public IOutput render(RenderingContext rc, Object object) throws RendererException {
		WButton button= (WButton)checkInput(object, WButton.class);
		HTMLDocumentFragmentWrapper doc= rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLInputElement input= doc.createINPUTElement("submit");
		input.setValue(button.getText());
		String onClick= null;
		if(button.hasListeners() && button.isInForm()) {
			HTMLScriptElement script= doc.createSCRIPTElement();
			script.setLang("javascript");
			script.setText(getJavaScriptText());
			doc.appendToHeadFragment(script);
			doc.makeElementReusable(script, "WFormScript");
			onClick= "setWFormAction(\"" + rc.encodeName(button.getName()) + "\",\"" + rc.encodeName(button.getFormName()) + "\");";
			onClick+= button.getOnClick() == null ? "" : button.getOnClick();
		}
		IOutput out= renderOutput(rc, button, input, doc);
		if(onClick != null) {
			input.setAttribute("onClick", onClick);
		}
		return out;
	}
}
