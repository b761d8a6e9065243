package com.ibm.ps.wcl.renderers.tree.html.ppc;

import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.cell.AWCell;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.AWrapper;
import com.ibm.ps.wcl.core.renderer.output.html.AHTMLWrapper;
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
		HTMLScriptElement js = ((AHTMLWrapper) doc).createSCRIPTElement();
		js.setLang("JavaScript");
		js
				.appendChild(((AWrapper) doc)
						.createTextNode("function findForm( sName ){"));
		js.appendChild(((AWrapper) doc).createTextNode("   var bStop = false;"));
		js.appendChild(((AWrapper) doc).createTextNode("   var iCount = 0;"));
		js.appendChild(((AWrapper) doc).createTextNode("   var oForm;"));
		js.appendChild(((AWrapper) doc).createTextNode("   while( !bStop ){"));
		js
				.appendChild(((AWrapper) doc)
						.createTextNode("      oForm = document.forms(iCount);"));
		js.appendChild(((AWrapper) doc)
				.createTextNode("      if(oForm == null ){"));
		js.appendChild(((AWrapper) doc).createTextNode("         bStop = true;"));
		js.appendChild(((AWrapper) doc).createTextNode("      }else{"));
		js
				.appendChild(((AWrapper) doc)
						.createTextNode("         if( oForm.name == sName ){"));
		js.appendChild(((AWrapper) doc)
				.createTextNode("            bStop = true;"));
		js.appendChild(((AWrapper) doc).createTextNode("         }"));
		js.appendChild(((AWrapper) doc).createTextNode("      }"));
		js.appendChild(((AWrapper) doc).createTextNode("      iCount++;"));
		js.appendChild(((AWrapper) doc).createTextNode("   }"));
		js.appendChild(((AWrapper) doc).createTextNode("   return oForm;"));
		js.appendChild(((AWrapper) doc).createTextNode("}"));
		js
				.appendChild(((AWrapper) doc)
						.createTextNode("function findInputElement( oForm, sName ){"));
		js.appendChild(((AWrapper) doc).createTextNode("   var bStop = false;"));
		js.appendChild(((AWrapper) doc).createTextNode("   var iCount = 0;"));
		js.appendChild(((AWrapper) doc).createTextNode("   var oEle;"));
		js.appendChild(((AWrapper) doc).createTextNode("   while( !bStop ){"));
		js
				.appendChild(((AWrapper) doc)
						.createTextNode("      oEle = oForm.elements(iCount);"));
		js.appendChild(((AWrapper) doc).createTextNode("      if(oEle == null"
				+ " ){"));
		js.appendChild(((AWrapper) doc).createTextNode("         bStop = true;"));
		js.appendChild(((AWrapper) doc).createTextNode("      }else{"));
		js.appendChild(((AWrapper) doc)
				.createTextNode("         if( oEle.name == sName ){"));
		js.appendChild(((AWrapper) doc)
				.createTextNode("            bStop = true;"));
		js.appendChild(((AWrapper) doc).createTextNode("         }"));
		js.appendChild(((AWrapper) doc).createTextNode("      }"));
		js.appendChild(((AWrapper) doc).createTextNode("      iCount++;"));
		js.appendChild(((AWrapper) doc).createTextNode("   }"));
		js.appendChild(((AWrapper) doc).createTextNode("   return oEle;"));
		js.appendChild(((AWrapper) doc).createTextNode("}"));
		js.appendChild(((AWrapper) doc).createTextNode(
				"function doSubmit(formName, actionName, actionValue){ "));
		js.appendChild(((AWrapper) doc)
				.createTextNode("  var form = findForm(formName);"));
		js.appendChild(((AWrapper) doc).createTextNode("  if(form){ "));
		js
				.appendChild(((AWrapper) doc)
						.createTextNode("     var oEle = findInputElement(form, actionName);"));
		js.appendChild(((AWrapper) doc)
				.createTextNode("     if( oEle ){ oEle.value=actionValue; }"));
		js
				.appendChild(((AWrapper) doc)
						.createTextNode("     oEle = findInputElement(form, 'wclhidden');"));
		js
				.appendChild(((AWrapper) doc)
						.createTextNode("     if( oEle ){ oEle.value=actionName; }"));
		js.appendChild(((AWrapper) doc).createTextNode("     form.submit(); "
				+ "  "));
		js.appendChild(((AWrapper) doc).createTextNode("   } "));
		js.appendChild(((AWrapper) doc).createTextNode("   return false;"));
		js.appendChild(((AWrapper) doc).createTextNode(" }      "));

		return js;
	}

	protected HTMLElement renderCellAsSelected(boolean selected,
			RenderingContext rc, HTMLDocumentFragmentWrapper doc,
			AWCell cell, HTMLDocumentFragmentOutput cellOutput)
			throws RendererException {
		HTMLTableElement tableBorder = null;
		tableBorder = ((AHTMLWrapper)doc).createTABLEElement();
		tableBorder.setCellPadding("0");
		tableBorder.setCellSpacing("0");
		tableBorder.setBorder("0");
		// RGB.183. 193. 223
		if(selected)
		    tableBorder.setBgColor("#B7C1DF");
		HTMLTableRowElement tr = null;
		HTMLTableCellElement td = null;
			tr = ((AHTMLWrapper)doc).createTRElement();
			td = ((AHTMLWrapper)doc).createTDElement();
			tableBorder.appendChild(tr);
			tr.appendChild(td);
			cellOutput.appendContentFragment(td);
		return tableBorder;
	}

}
