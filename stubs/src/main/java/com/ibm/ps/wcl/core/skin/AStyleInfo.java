/* Stand-in for the WCL class AStyleInfo, written for the PPC renderers: the style values of a skin, by style class
 * and CSS property. */
package com.ibm.ps.wcl.core.skin;

import java.util.Hashtable;

public abstract class AStyleInfo {
	private Hashtable values= new Hashtable();

	/** The value of property for styleClass, or null when the skin has none. */
	public Object getStyleValue(String styleClass, String property) {
		return values.get(styleClass + "/" + property);
	}

	protected void setStyleValue(String styleClass, String property, Object value) {
		values.put(styleClass + "/" + property, value);
	}
}
