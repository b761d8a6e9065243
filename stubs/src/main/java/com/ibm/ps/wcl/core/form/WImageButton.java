/* Stand-in for the WCL class WImageButton, written for the PPC renderers: a submit button shown as an image. */
package com.ibm.ps.wcl.core.form;

public class WImageButton extends AWInputComponent {
	private String imageURL;

	public WImageButton(String name, String imageURL) {
		super(name);
		this.imageURL= imageURL;
	}

	public String getImageURL() {
		return imageURL;
	}
}
