/* Stand-in for the WCL interface ITableFilter, written for the PPC renderers: a filter on the values of a column. */
package com.ibm.ps.wcl.components.table;

public interface ITableFilter {
	boolean isFilterSet();

	String getStringRepresentation();

	/** Changed since the table last applied or unapplied it. */
	boolean isDirty();

	boolean isActive();

	/** Whether a row with this value in the filter's column stays. */
	boolean accept(Object value);
}
