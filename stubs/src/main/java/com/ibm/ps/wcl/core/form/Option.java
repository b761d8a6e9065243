/* Stand-in for the WCL class Option, written for the PPC renderers: an item of a model with display text and value. */
package com.ibm.ps.wcl.core.form;

public class Option {
	private String displayText;
	private String value;
	private boolean visible= true;

	public Option(String displayText, String value) {
		this.displayText= displayText;
		this.value= value;
	}

	public String getDisplayText() { return displayText; }
	public String getValue() { return value; }
	public boolean isVisible() { return visible; }
	public void setVisible(boolean visible) { this.visible= visible; }
}
