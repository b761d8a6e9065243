/* Stand-in for the WCL class WTextEntry, written for the PPC renderers: a one-line text field, or a hidden field; its
 * current value is the text. */
package com.ibm.ps.wcl.core.form;

public class WTextEntry extends AWInputComponent {
	private boolean hidden;
	private int size;
	private int maxLength;

	public WTextEntry(String name) {
		super(name);
	}

	public void setText(String text) { setCurrentValue(text); }
	public boolean isHidden() { return hidden; }
	public void setHidden(boolean hidden) { this.hidden= hidden; }
	public int getSize() { return size; }
	public void setSize(int size) { this.size= size; }
	public int getMaxLength() { return maxLength; }
	public void setMaxLength(int maxLength) { this.maxLength= maxLength; }
}
