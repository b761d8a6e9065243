/* Stand-in for the WCL class WPopupMenu, written for the PPC renderers: a popup menu of a form over a menu model. */
package com.ibm.ps.wcl.components.menu;

import com.ibm.ps.wcl.core.WComponent;
import com.ibm.ps.wcl.core.trigger.ITrigger;
import com.ibm.ps.wcl.core.trigger.TriggerFactory;

import java.util.Properties;

public class WPopupMenu extends WComponent {
	private IMenuModel model;

	public WPopupMenu(IMenuModel model) {
		this.model= model;
	}

	public IMenuModel getModel() {
		return model;
	}

	/** A trigger that names the field of this popup (name followed by its ID) in wclhidden. */
	public ITrigger getTrigger(TriggerFactory triggerFactory, String name) {
		Properties parms= new Properties();
		parms.put("wclhidden", name + getID());
		return triggerFactory.createTrigger(parms);
	}
}
