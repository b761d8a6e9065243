/* Stand-in for the WCL class WTableColumn, written for the PPC renderers: a column of a table, with its header, filter
 * and sort direction. */
package com.ibm.ps.wcl.components.table;

import com.ibm.ps.wcl.core.WComponent;
import com.ibm.ps.wcl.core.cell.AWCell;
import com.ibm.ps.wcl.core.cell.TextCell;

public class WTableColumn extends WComponent {
	private Object headerValue;
	private boolean filterable;
	private ITableFilter filter;
	private boolean sortedAscending= true;
	AWCell cell= new TextCell();

	public WTableColumn(Object headerValue) {
		this.headerValue= headerValue;
	}

	public Object getHeaderValue() { return headerValue; }
	public boolean isFilterable() { return filterable; }
	public void setFilterable(boolean filterable) { this.filterable= filterable; }
	public ITableFilter getFilter() { return filter; }
	public void setFilter(ITableFilter filter) { this.filter= filter; }
	public boolean isSortedAscending() { return sortedAscending; }
	void setSortedAscending(boolean sortedAscending) { this.sortedAscending= sortedAscending; }
}
