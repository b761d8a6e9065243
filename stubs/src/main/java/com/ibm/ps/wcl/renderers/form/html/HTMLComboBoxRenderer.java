/* Stand-in for the WCL class HTMLComboBoxRenderer, written for the PPC renderers: the PPC renderer renders the box by
 * itself and takes only the helpers of the form renderers from here. */
package com.ibm.ps.wcl.renderers.form.html;

import com.ibm.ps.wcl.core.form.AWInputComponent;

public class HTMLComboBoxRenderer extends HTMLInputComponentRenderer {
	/** The status image of an editable box shows while the component is enabled. */
	protected boolean showImgEditableComboBox(AWInputComponent comp) {
		return comp.isEnabled();
	}
}
