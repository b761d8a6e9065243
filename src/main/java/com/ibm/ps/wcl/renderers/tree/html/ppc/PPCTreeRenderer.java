/*
 * Extends the HTML tree renderer with two overrides. One builds an inline script element whose
 * doSubmit function finds a form by name, fills in two of its inputs and submits it. The other
 * wraps a cell's already-rendered content in a one-row, one-cell table that gets a tinted
 * background only when the cell is selected.
 */
package com.ibm.ps.wcl.renderers.tree.html.ppc;

import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.cell.AWCell;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentOutput;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.ps.wcl.renderers.tree.html.HTMLTreeRenderer;

import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLScriptElement;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;

/**
 * Renderer for the WCLTree component in HTML wrapped in a table layout.
 */
public class PPCTreeRenderer extends HTMLTreeRenderer {

	protected HTMLScriptElement createJSForSubmit(HTMLDocumentFragmentWrapper doc)
			throws RendererException {
		// The script is built from many separate text nodes appended in order. Each fragment ends
		// in a semicolon, brace or complete header, so the code still parses when the nodes are
		// serialized back to back.
		HTMLScriptElement js = doc.createSCRIPTElement();
		js.setLang("JavaScript");
		js.appendChild(doc.createTextNode("function findForm( sName ){"));
		js.appendChild(doc.createTextNode("   var bStop = false;"));
		js.appendChild(doc.createTextNode("   var iCount = 0;"));
		js.appendChild(doc.createTextNode("   var oForm;"));
		// Walks document.forms by index until an entry is null or its name matches. If nothing
		// matches, the loop ends holding the null entry, so doSubmit's if(form) test skips the
		// submit.
		js.appendChild(doc.createTextNode("   while( !bStop ){"));
		js.appendChild(doc.createTextNode("      oForm = document.forms(iCount);"));
		js.appendChild(doc.createTextNode("      if(oForm == null ){"));
		js.appendChild(doc.createTextNode("         bStop = true;"));
		js.appendChild(doc.createTextNode("      }else{"));
		js.appendChild(doc.createTextNode("         if( oForm.name == sName ){"));
		js.appendChild(doc.createTextNode("            bStop = true;"));
		js.appendChild(doc.createTextNode("         }"));
		js.appendChild(doc.createTextNode("      }"));
		js.appendChild(doc.createTextNode("      iCount++;"));
		js.appendChild(doc.createTextNode("   }"));
		js.appendChild(doc.createTextNode("   return oForm;"));
		js.appendChild(doc.createTextNode("}"));
		js.appendChild(doc.createTextNode("function findInputElement( oForm, sName ){"));
		js.appendChild(doc.createTextNode("   var bStop = false;"));
		js.appendChild(doc.createTextNode("   var iCount = 0;"));
		js.appendChild(doc.createTextNode("   var oEle;"));
		// Same scan over the form's elements. A missing name yields the null entry, and the
		// caller's if(oEle) guard then skips that assignment.
		js.appendChild(doc.createTextNode("   while( !bStop ){"));
		js.appendChild(doc.createTextNode("      oEle = oForm.elements(iCount);"));
		js.appendChild(doc.createTextNode("      if(oEle == null ){"));
		js.appendChild(doc.createTextNode("         bStop = true;"));
		js.appendChild(doc.createTextNode("      }else{"));
		js.appendChild(doc.createTextNode("         if( oEle.name == sName ){"));
		js.appendChild(doc.createTextNode("            bStop = true;"));
		js.appendChild(doc.createTextNode("         }"));
		js.appendChild(doc.createTextNode("      }"));
		js.appendChild(doc.createTextNode("      iCount++;"));
		js.appendChild(doc.createTextNode("   }"));
		js.appendChild(doc.createTextNode("   return oEle;"));
		js.appendChild(doc.createTextNode("}"));
		// Worked example: doSubmit('f','expand','3') sets input 'expand' to '3', sets input
		// 'wclhidden' to 'expand', then submits form 'f'.
		js.appendChild(doc.createTextNode("function doSubmit(formName, actionName, actionValue){ "));
		js.appendChild(doc.createTextNode("  var form = findForm(formName);"));
		js.appendChild(doc.createTextNode("  if(form){ "));
		js.appendChild(doc.createTextNode("     var oEle = findInputElement(form, actionName);"));
		js.appendChild(doc.createTextNode("     if( oEle ){ oEle.value=actionValue; }"));
		js.appendChild(doc.createTextNode("     oEle = findInputElement(form, 'wclhidden');"));
		js.appendChild(doc.createTextNode("     if( oEle ){ oEle.value=actionName; }"));
		js.appendChild(doc.createTextNode("     form.submit();   "));
		js.appendChild(doc.createTextNode("   } "));
		// Returns false in every case, whether or not a form was found.
		js.appendChild(doc.createTextNode("   return false;"));
		js.appendChild(doc.createTextNode(" }      "));

		return js;
	}

	protected HTMLElement renderCellAsSelected(boolean selected,
			RenderingContext rc, HTMLDocumentFragmentWrapper doc,
			AWCell cell, HTMLDocumentFragmentOutput cellOutput)
			throws RendererException {
		// Zero padding, spacing and border keep the wrapper from adding space around the cell
		// content.
		HTMLTableElement tableBorder = doc.createTABLEElement();
		tableBorder.setCellPadding("0");
		tableBorder.setCellSpacing("0");
		tableBorder.setBorder("0");
		// RGB.183. 193. 223
		if(selected)
		    tableBorder.setBgColor("#B7C1DF");
		HTMLTableRowElement tr = doc.createTRElement();
		HTMLTableCellElement td = doc.createTDElement();
		tableBorder.appendChild(tr);
		tr.appendChild(td);
		// The cell's rendered fragment goes inside the single td, and the wrapping table is
		// returned in place of the bare content.
		cellOutput.appendContentFragment(td);
		return tableBorder;
	}

}
