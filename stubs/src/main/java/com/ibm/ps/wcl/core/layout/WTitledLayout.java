/* Stand-in for the WCL class WTitledLayout, written for the PPC renderers: a container shown under a title, or under a
 * subheading. */
package com.ibm.ps.wcl.core.layout;

import com.ibm.ps.wcl.core.WContainer;

public class WTitledLayout extends WContainer {
	private String title;
	private boolean subheading;

	public WTitledLayout(String title) {
		this.title= title;
	}

	public String getTitle() { return title; }
	public boolean isSubheading() { return subheading; }
	public void setSubheading(boolean subheading) { this.subheading= subheading; }
}
