/* Stand-in for WCL's trigger factory, written for the PPC renderers: builds URLs of the page's action URL with
 * request parameters. */
package com.ibm.ps.wcl.core.trigger;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeMap;

public class TriggerFactory {
	private String actionURL;

	public TriggerFactory(String actionURL) {
		this.actionURL= actionURL;
	}

	/** The action URL with the parameters, in the order of their names. */
	public String getURL(Properties parms) {
		StringBuffer url= new StringBuffer(actionURL);
		char separator= actionURL.indexOf('?') < 0 ? '?' : '&';
		for(Iterator i= new TreeMap(parms).entrySet().iterator(); i.hasNext(); separator= '&') {
			java.util.Map.Entry e= (java.util.Map.Entry)i.next();
			url.append(separator).append(URLEncoder.encode(e.getKey().toString(), StandardCharsets.UTF_8));
			url.append('=').append(URLEncoder.encode(e.getValue().toString(), StandardCharsets.UTF_8));
		}
		return url.toString();
	}

	/** A trigger whose URL carries triggerParms besides the parameters given to it. */
	public ITrigger createTrigger(final Properties triggerParms) {
		return new ITrigger() {
			public String getURL(Properties parms) {
				Properties all= new Properties();
				all.putAll(triggerParms);
				all.putAll(parms);
				return TriggerFactory.this.getURL(all);
			}
		};
	}
}
