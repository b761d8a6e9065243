/* Stand-in for the WCL class AContext, written for the PPC renderers: names and URLs of the page. */
package com.ibm.ps.wcl.core;

import com.ibm.ps.wcl.core.trigger.TriggerFactory;

public abstract class AContext {
	private TriggerFactory triggerFactory;

	protected AContext(String actionURL) {
		triggerFactory= new TriggerFactory(actionURL);
	}

	/** The name as the page carries it; this host puts all its components in one page, so the name stays. */
	public String encodeName(String name) {
		return name;
	}

	public TriggerFactory getTriggerFactory() {
		return triggerFactory;
	}
}
