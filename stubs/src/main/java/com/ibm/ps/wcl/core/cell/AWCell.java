/* Stand-in for the WCL class AWCell, written for the PPC renderers: how the cells of a column show their values. */
package com.ibm.ps.wcl.core.cell;

public abstract class AWCell {
	private int horizontalAlignment;
	private boolean noWrap;

	public void setHorizontalAlignment(int horizontalAlignment) { this.horizontalAlignment= horizontalAlignment; }
	public int getHorizontalAlignment() { return horizontalAlignment; }
	public boolean getNoWrap() { return noWrap; }
	public void setNoWrap(boolean noWrap) { this.noWrap= noWrap; }

	/** The text that shows value. */
	public abstract String getText(Object value);
}
