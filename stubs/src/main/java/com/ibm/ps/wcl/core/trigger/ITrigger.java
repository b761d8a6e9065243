/* Stand-in for the WCL interface ITrigger, written for the PPC renderers: a URL that starts an action of the page. */
package com.ibm.ps.wcl.core.trigger;

import java.util.Properties;

public interface ITrigger {
	/** The form's action URL with the trigger's parameters and parms. */
	String getURL(Properties parms);
}
