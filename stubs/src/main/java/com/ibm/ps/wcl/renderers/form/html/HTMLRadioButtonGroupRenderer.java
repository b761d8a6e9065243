/* Stand-in for the WCL class HTMLRadioButtonGroupRenderer, written for the PPC renderers: the PPC renderer renders the
 * group by itself and takes only the helpers of the form renderers from here. */
package com.ibm.ps.wcl.renderers.form.html;

public class HTMLRadioButtonGroupRenderer extends HTMLInputComponentRenderer {
}
