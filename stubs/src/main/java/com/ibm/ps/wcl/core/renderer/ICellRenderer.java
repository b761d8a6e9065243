/* Stand-in for the WCL interface ICellRenderer, written for the PPC renderers: renders the value of a cell. */
package com.ibm.ps.wcl.core.renderer;

import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.cell.AWCell;
import com.ibm.ps.wcl.core.cell.CellInfo;
import com.ibm.ps.wcl.core.renderer.output.IOutput;

public interface ICellRenderer {
	IOutput renderCell(RenderingContext rc, AWCell cell, CellInfo info) throws RendererException;
}
