/* Stand-in for the WCL class HTMLTreeRenderer, written for the PPC renderers: a table with a row for each shown node
 * (the root and, depth first, the children of every expanded node), indented by depth. A node with children has a
 * + or - anchor; the node's cell stands in an anchor; both submit the form through doSubmit. */
package com.ibm.ps.wcl.renderers.tree.html;

import com.ibm.ps.wcl.components.tree.WTree;
import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.cell.AWCell;
import com.ibm.ps.wcl.core.cell.CellInfo;
import com.ibm.ps.wcl.core.cell.TextCell;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.IOutput;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentOutput;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.ps.wcl.renderers.core.html.HTMLComponentRenderer;

import org.w3c.dom.html.HTMLAnchorElement;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLScriptElement;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;

public class HTMLTreeRenderer extends HTMLComponentRenderer {
	private AWCell cell= new TextCell();

	public IOutput render(RenderingContext rc, Object object) throws RendererException {
		if(!(object instanceof WTree)) {
			throw new RendererException("Render object is not a WTree.");
		}
		WTree tree= (WTree)object;
		HTMLDocumentFragmentWrapper doc= rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLScriptElement js= createJSForSubmit(doc);
		doc.appendToHeadFragment(js);
		doc.makeElementReusable(js, "WTreeScript");
		HTMLTableElement table= doc.createTABLEElement();
		table.setBorder("0");
		table.setCellPadding("0");
		table.setCellSpacing("0");
		renderDirection(rc, tree, table);
		renderNode(rc, doc, tree, table, tree.getModel().getRoot(), 0);
		doc.appendToContentFragment(table);
		IOutput out= doc.createOutput(rc);
		out.mergeOutput(tree.getActionField().getOutput(rc));
		return out;
	}

	private void renderNode(RenderingContext rc, HTMLDocumentFragmentWrapper doc, WTree tree, HTMLTableElement table, Object node, int depth) throws RendererException {
		int row= table.getChildNodes().getLength();
		HTMLTableRowElement tr= doc.createTRElement();
		HTMLTableCellElement td= doc.createTDElement();
		td.setNoWrap(true);
		HTMLImageElement indent= doc.createIMGElement();
		indent.setSrc(getImageValue(rc, tree, "IMG_BLANK"));
		indent.setWidth(String.valueOf(16 * depth + 1));
		indent.setHeight("1");
		td.appendChild(indent);
		boolean expanded= tree.isExpanded(node);
		if(!tree.getModel().isLeaf(node)) {
			HTMLAnchorElement toggle= createSubmitAnchor(rc, doc, tree, "toggle(" + row + ")");
			toggle.appendChild(doc.createTextNode(expanded ? "-" : "+"));
			td.appendChild(toggle);
		}
		tr.appendChild(td);
		HTMLAnchorElement anchor= createSubmitAnchor(rc, doc, tree, "select(" + row + ")");
		HTMLDocumentFragmentOutput textOutput= (HTMLDocumentFragmentOutput)rc.getRendererInfo().getCellRenderer().renderCell(rc, cell, new CellInfo(node));
		textOutput.appendContentFragment(anchor);
		HTMLDocumentFragmentWrapper cellDoc= rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		cellDoc.appendToContentFragment(anchor);
		td= doc.createTDElement();
		td.appendChild(renderCellAsSelected(node.equals(tree.getSelectedNode()), rc, doc, cell, (HTMLDocumentFragmentOutput)cellDoc.createOutput(rc)));
		tr.appendChild(td);
		table.appendChild(tr);
		if(expanded) {
			for(int i= 0; i < tree.getModel().getChildCount(node); i++) {
				renderNode(rc, doc, tree, table, tree.getModel().getChild(node, i), depth + 1);
			}
		}
	}

	private HTMLAnchorElement createSubmitAnchor(RenderingContext rc, HTMLDocumentFragmentWrapper doc, WTree tree, String value) {
		HTMLAnchorElement anchor= doc.createAElement();
		anchor.setHref("#");
		anchor.setAttribute("onClick", "return doSubmit('" + rc.encodeName(tree.getFormName()) + "','" + rc.encodeName(tree.getActionField().getName()) + "','" + value + "');");
		return anchor;
	}

	/** Defines doSubmit(formName, actionName, actionValue), which puts the value into the action field and submits. */
	protected HTMLScriptElement createJSForSubmit(HTMLDocumentFragmentWrapper doc) throws RendererException {
		HTMLScriptElement js= doc.createSCRIPTElement();
		js.setLang("JavaScript");
		js.appendChild(doc.createTextNode("function doSubmit(formName, actionName, actionValue){ var form = document.forms[formName];"
			+ " if(form){ form.elements[actionName].value=actionValue; form.elements['wclhidden'].value=actionName; form.submit(); }"
			+ " return false; }"));
		return js;
	}

	/** A SPAN with the cell, of the class wclTreeSelected for the selected node. */
	protected HTMLElement renderCellAsSelected(boolean selected, RenderingContext rc, HTMLDocumentFragmentWrapper doc, AWCell cell, HTMLDocumentFragmentOutput cellOutput) throws RendererException {
		HTMLElement span= doc.createSPANElement();
		if(selected) {
			span.setClassName("wclTreeSelected");
		}
		cellOutput.appendContentFragment(span);
		return span;
	}
}
