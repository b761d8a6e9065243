/* Stand-in for WCL's frame component, written for the PPC renderers: an inline frame with a name and a URL. */
package com.ibm.ps.wcl.components.frame;

import com.ibm.ps.wcl.core.WComponent;

public class WFrame extends WComponent {
	private String name;
	private String url;

	public WFrame(String name, String url) {
		this.name= name;
		this.url= url;
	}

	public String getName() { return name; }
	public String getURL() { return url; }
}
