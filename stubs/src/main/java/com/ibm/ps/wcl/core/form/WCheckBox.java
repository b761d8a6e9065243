/* Stand-in for the WCL class WCheckBox, written for the PPC renderers: a check box, selected or not. */
package com.ibm.ps.wcl.core.form;

public class WCheckBox extends AWInputComponent {
	private boolean selected;

	public WCheckBox(String name, String label) {
		super(name);
		setLabel(label);
	}

	public boolean isSelected() { return selected; }
	public void setSelected(boolean selected) { this.selected= selected; }
}
