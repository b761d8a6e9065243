/* Stand-in for the WCL class AWSingleSelect, written for the PPC renderers: an input component that picks one item of
 * its list model. */
package com.ibm.ps.wcl.core.form;

import javax.swing.DefaultListModel;
import javax.swing.ListModel;

public abstract class AWSingleSelect extends AWInputComponent {
	private DefaultListModel model= new DefaultListModel();

	protected AWSingleSelect(String name, Object[] items) {
		super(name);
		for(int i= 0; i < items.length; i++) {
			model.addElement(items[i]);
		}
	}

	public ListModel getModel() {
		return model;
	}
}
