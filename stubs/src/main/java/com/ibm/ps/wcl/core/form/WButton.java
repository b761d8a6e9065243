/* Stand-in for the WCL class WButton, written for the PPC renderers: a submit button with a text. */
package com.ibm.ps.wcl.core.form;

public class WButton extends AWInputComponent {
	private String text;

	public WButton(String name, String text) {
		super(name);
		this.text= text;
	}

	public String getText() {
		return text;
	}
}
