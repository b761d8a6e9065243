/* Stand-in for the WCL class HTMLInputComponentRenderer, written for the PPC renderers: renders an input component as
 * an INPUT, and holds the helpers of the form renderers. */
package com.ibm.ps.wcl.renderers.form.html;

import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.form.AWInputComponent;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.IOutput;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.ps.wcl.renderers.core.html.HTMLComponentRenderer;

import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLInputElement;

public class HTMLInputComponentRenderer extends HTMLComponentRenderer {
	public HTMLInputComponentRenderer() {
	}

	public IOutput render(RenderingContext rc, Object object) throws RendererException {
		AWInputComponent comp= checkInput(object, AWInputComponent.class);
		HTMLDocumentFragmentWrapper doc= rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLInputElement input= doc.createINPUTElement();
		if(comp.getCurrentValue() != null) {
			input.setValue(comp.getCurrentValue().toString());
		}
		return renderOutput(rc, comp, input, doc);
	}

	/** The render object, when it is an input component of the given type. */
	protected AWInputComponent checkInput(Object object, Class type) throws RendererException {
		if(!type.isInstance(object)) {
			throw new RendererException(getClass().getName() + ": render(): Render object is not a " + type.getName() + ".");
		}
		return (AWInputComponent)object;
	}

	/** Gives element the component's attributes, puts it with its label and status image into doc, and returns the output. */
	protected IOutput renderOutput(RenderingContext rc, AWInputComponent comp, HTMLElement element, HTMLDocumentFragmentWrapper doc) {
		renderInputComponent(rc, comp, element);
		setAttributes(rc, comp, element);
		doc.appendToContentFragment(renderLabelForInput(rc, comp, element, doc, getStatusImageSource(rc, comp)));
		return doc.createOutput(rc);
	}

	/** The input alone, or a SPAN with the label, the status image and the input. */
	protected Node renderLabelForInput(RenderingContext rc, AWInputComponent comp, HTMLElement input, HTMLDocumentFragmentWrapper doc, String statusImageSource) {
		if(comp.getLabel() == null && statusImageSource == null) {
			return input;
		}
		HTMLElement span= doc.createSPANElement();
		if(comp.getLabel() != null) {
			HTMLElement label= (HTMLElement)doc.createElement("LABEL");
			label.setAttribute("for", comp.getID());
			label.appendChild(doc.createTextNode(comp.getLabel()));
			span.appendChild(label);
		}
		if(statusImageSource != null) {
			HTMLImageElement image= doc.createIMGElement();
			image.setSrc(getImageValue(rc, comp, statusImageSource));
			image.setAlt(getImageAltText(rc, statusImageSource));
			span.appendChild(image);
		}
		span.appendChild(input);
		return span;
	}

	/** The image key of the component's status, error before required; null when it has neither. */
	protected String getStatusImageSource(RenderingContext rc, AWInputComponent comp) {
		if(comp.hasStatus(AWInputComponent.STATUS_ERROR)) {
			return "IMG_ERROR_STATUS";
		}
		return comp.hasStatus(AWInputComponent.STATUS_REQUIRED) ? "IMG_REQUIRED_STATUS" : null;
	}

	/** The name and the enabled state. */
	protected void renderInputComponent(RenderingContext rc, AWInputComponent comp, HTMLElement element) {
		element.setAttribute("name", rc.encodeName(comp.getName()));
		if(!comp.isEnabled()) {
			element.setAttribute("disabled", "");
		}
	}

	/** The id, the title (the description, or else the FDA title), tab index, access key and onClick. */
	protected void setAttributes(RenderingContext rc, AWInputComponent comp, HTMLElement element) {
		element.setId(comp.getID());
		String title= comp.getDescription() != null ? comp.getDescription() : comp.getFDATitle();
		if(title != null) {
			element.setTitle(title);
		}
		if(comp.getTabIndex() != 0) {
			element.setAttribute("tabindex", String.valueOf(comp.getTabIndex()));
		}
		if(comp.getAccessKey() != null) {
			element.setAttribute("accesskey", comp.getAccessKey());
		}
		if(comp.getOnClick() != null) {
			element.setAttribute("onClick", comp.getOnClick());
		}
	}

	protected boolean isNetscapeFour(RenderingContext rc) {
		return "Netscape".equals(rc.getDeviceContext().getBrowserVendor()) && rc.getDeviceContext().getBrowserVersion() == 4;
	}

	/** Defines setWFormAction(action, form, hidden): puts the action into the form's hidden field (wclhidden by default). */
	public String getJavaScriptText() {
		StringBuffer script= new StringBuffer("");
		script.append("\nfunction setWFormAction(action, form, hidden)\n");
		script.append("{\n");
		script.append("   var f = document.forms[form];\n");
		script.append("   if (f)\n");
		script.append("   {\n");
		script.append("      f.elements[hidden ? hidden : 'wclhidden'].value = action;\n");
		script.append("   }\n");
		script.append("}\n");
		return script.toString();
	}
}
