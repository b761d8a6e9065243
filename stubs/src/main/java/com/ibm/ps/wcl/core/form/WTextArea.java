/* Stand-in for the WCL class WTextArea, written for the PPC renderers: a text of several rows; its current value is
 * the text. */
package com.ibm.ps.wcl.core.form;

public class WTextArea extends AWInputComponent {
	private int rows;
	private int columns;

	public WTextArea(String name, int rows, int columns) {
		super(name);
		this.rows= rows;
		this.columns= columns;
	}

	public int getRows() { return rows; }
	public int getColumns() { return columns; }
}
