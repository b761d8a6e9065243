/* Stand-in for the WCL class WForm, written for the PPC renderers: the form that holds components; the page writes it
 * as a FORM with the hidden field wclhidden. */
package com.ibm.ps.wcl.core.form;

import com.ibm.ps.wcl.core.WContainer;
import com.ibm.ps.wcl.core.trigger.TriggerFactory;

import java.util.Properties;

public class WForm extends WContainer {
	private String name;

	public WForm(String name) {
		this.name= name;
	}

	public String getName() {
		return name;
	}

	public String getFormActionURL(TriggerFactory triggerFactory, Properties parms) {
		return triggerFactory.getURL(parms);
	}
}
