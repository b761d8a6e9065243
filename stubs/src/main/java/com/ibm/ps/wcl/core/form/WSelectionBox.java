/* Stand-in for the WCL class WSelectionBox, written for the PPC renderers: a list of items of which any may be
 * selected. */
package com.ibm.ps.wcl.core.form;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;

public class WSelectionBox extends AWSingleSelect {
	private int size= 1;
	private boolean multiple;
	private ListSelectionModel selectionModel= new DefaultListSelectionModel();

	public WSelectionBox(String name, Object[] items) {
		super(name, items);
	}

	public int getSize() { return size; }
	public void setSize(int size) { this.size= size; }
	public boolean isMultiple() { return multiple; }
	public void setMultiple(boolean multiple) { this.multiple= multiple; }
	public ListSelectionModel getSelectionModel() { return selectionModel; }
}
