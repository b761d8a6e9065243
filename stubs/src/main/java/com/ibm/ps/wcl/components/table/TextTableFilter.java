/* Stand-in for WCL's plain table filter, written for the PPC renderers: keeps the rows whose text in its column
 * contains its string. A new or changed string is dirty until the filter is applied or unapplied. */
package com.ibm.ps.wcl.components.table;

public class TextTableFilter implements ITableFilter {
	private String text;
	private boolean active;
	private boolean dirty;

	public void setText(String text) {
		this.text= text;
		dirty= true;
	}

	public void setActive(boolean active) {
		this.active= active;
		dirty= false;
	}

	public boolean isFilterSet() { return text != null && text.length() > 0; }
	public String getStringRepresentation() { return text; }
	public boolean isDirty() { return dirty; }
	public boolean isActive() { return active; }

	public boolean accept(Object value) {
		return !isFilterSet() || String.valueOf(value).indexOf(text) >= 0;
	}
}
