/* Stand-in for the WCL class WRadioButtonGroup, written for the PPC renderers: a group of radio buttons, one for each
 * item of its model. */
package com.ibm.ps.wcl.core.form;

public class WRadioButtonGroup extends AWSingleSelect {
	public WRadioButtonGroup(String name, Object[] items) {
		super(name, items);
	}
}
