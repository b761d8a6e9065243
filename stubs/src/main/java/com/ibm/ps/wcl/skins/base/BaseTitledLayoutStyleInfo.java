/* Stand-in for the WCL class BaseTitledLayoutStyleInfo, written for the PPC renderers: the base skin's styles of a
 * titled layout. */
package com.ibm.ps.wcl.skins.base;

import com.ibm.ps.wcl.core.skin.AStyleInfo;

public class BaseTitledLayoutStyleInfo extends AStyleInfo {
	public void init() {
		setStyleValue("wclTitledLayoutTitle", "font-weight", "bold");
		setStyleValue("wclTitledLayoutTitle", "color", "#000066");
		setStyleValue("wclTitledLayoutTitle", "font-family", "Tahoma, Arial");
		setStyleValue("wclTitledLayoutTitle", "font-size", "big");
		setStyleValue("wclTitledLayoutSubheading", "font-weight", "bold");
		setStyleValue("wclTitledLayoutSubheading", "color", "#333399");
		setStyleValue("wclTitledLayoutSubheading", "font-family", "Tahoma, Arial");
		setStyleValue("wclTitledLayoutSubheading", "font-size", "small");
		setStyleValue("wclTitledLayoutLine", "background-color", "#B7C1DF");
		setStyleValue("wclTitledLayoutText", "color", "#333333");
		setStyleValue("wclTitledLayoutText", "font-size", "smaller");
	}
}
