/* Stand-in for the WCL class CellInfo, written for the PPC renderers: the value of one cell. */
package com.ibm.ps.wcl.core.cell;

public class CellInfo {
	private Object value;

	public CellInfo(Object value) {
		this.value= value;
	}

	public Object getValue() {
		return value;
	}
}
