/* Stand-in for the device context of WCL's RenderingContext, written for the PPC renderers: the browser of the page. */
package com.ibm.ps.wcl.core;

public class DeviceContext {
	private String browserVendor;
	private int browserVersion;

	public DeviceContext(String browserVendor, int browserVersion) {
		this.browserVendor= browserVendor;
		this.browserVersion= browserVersion;
	}

	public String getBrowserVendor() {
		return browserVendor;
	}

	public int getBrowserVersion() {
		return browserVersion;
	}
}
