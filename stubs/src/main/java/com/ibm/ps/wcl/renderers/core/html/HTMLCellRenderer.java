/* Stand-in for WCL's HTML cell renderer, written for the PPC renderers (the PPC set has none): a cell's value as text. */
package com.ibm.ps.wcl.renderers.core.html;

import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.cell.AWCell;
import com.ibm.ps.wcl.core.cell.CellInfo;
import com.ibm.ps.wcl.core.renderer.ICellRenderer;
import com.ibm.ps.wcl.core.renderer.output.IOutput;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;

public class HTMLCellRenderer implements ICellRenderer {
	public IOutput renderCell(RenderingContext rc, AWCell cell, CellInfo info) {
		HTMLDocumentFragmentWrapper doc= rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		doc.appendToContentFragment(doc.createTextNode(cell.getText(info.getValue())));
		return doc.createOutput(rc);
	}
}
