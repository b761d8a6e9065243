/* Stand-in for WCL's plain text cell, written for the PPC renderers: a value shows as its text. */
package com.ibm.ps.wcl.core.cell;

public class TextCell extends AWCell {
	public String getText(Object value) {
		return value == null ? "" : value.toString();
	}
}
