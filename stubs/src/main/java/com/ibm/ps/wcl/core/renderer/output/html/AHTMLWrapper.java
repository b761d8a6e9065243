/* Stand-in for the WCL class AHTMLWrapper, written for the PPC renderers: creates the typed HTML elements. */
package com.ibm.ps.wcl.core.renderer.output.html;

import com.ibm.ps.wcl.core.renderer.output.AWrapper;
import com.ibm.ps.wcl.core.renderer.output.DocumentFactory;

import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLAnchorElement;
import org.w3c.dom.html.HTMLDivElement;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLFontElement;
import org.w3c.dom.html.HTMLFormElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLOptGroupElement;
import org.w3c.dom.html.HTMLOptionElement;
import org.w3c.dom.html.HTMLScriptElement;
import org.w3c.dom.html.HTMLSelectElement;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;
import org.w3c.dom.html.HTMLTableSectionElement;

public abstract class AHTMLWrapper extends AWrapper {
	protected AHTMLWrapper(DocumentFactory factory) {
		super(factory);
	}

	public HTMLAnchorElement createAElement() { return (HTMLAnchorElement)createElement("A"); }
	public Node createBRElement() { return createElement("BR"); }
	public HTMLDivElement createDIVElement() { return (HTMLDivElement)createElement("DIV"); }
	public HTMLFontElement createFONTElement() { return (HTMLFontElement)createElement("FONT"); }
	public HTMLFormElement createFORMElement() { return (HTMLFormElement)createElement("FORM"); }
	public HTMLImageElement createIMGElement() { return (HTMLImageElement)createElement("IMG"); }
	public HTMLInputElement createINPUTElement() { return (HTMLInputElement)createElement("INPUT"); }
	public HTMLOptGroupElement createOPTGROUPElement() { return (HTMLOptGroupElement)createElement("OPTGROUP"); }
	public HTMLOptionElement createOPTIONElement() { return (HTMLOptionElement)createElement("OPTION"); }
	public HTMLScriptElement createSCRIPTElement() { return (HTMLScriptElement)createElement("SCRIPT"); }
	public HTMLSelectElement createSELECTElement() { return (HTMLSelectElement)createElement("SELECT"); }
	public HTMLElement createSPANElement() { return (HTMLElement)createElement("SPAN"); }
	public HTMLTableElement createTABLEElement() { return (HTMLTableElement)createElement("TABLE"); }
	public HTMLTableSectionElement createTBODYElement() { return (HTMLTableSectionElement)createElement("TBODY"); }
	public HTMLTableCellElement createTDElement() { return (HTMLTableCellElement)createElement("TD"); }
	public HTMLTableCellElement createTHElement() { return (HTMLTableCellElement)createElement("TH"); }
	public HTMLTableRowElement createTRElement() { return (HTMLTableRowElement)createElement("TR"); }

	public HTMLInputElement createINPUTElement(String type) {
		HTMLInputElement input= createINPUTElement();
		input.setAttribute("type", type);
		return input;
	}
}
