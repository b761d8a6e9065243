/* Stand-in for the WCL interface ITableColumnModel, written for the PPC renderers: the columns of a table. */
package com.ibm.ps.wcl.components.table;

public interface ITableColumnModel {
	WTableColumn getColumn(int index);
}
