/* Stand-in for the WCL class HTMLPopupMenuRenderer, written for the PPC renderers: the PPC renderer renders the popup
 * by itself and takes only the shared helpers from here. */
package com.ibm.ps.wcl.renderers.menu.html;

import com.ibm.ps.wcl.renderers.core.html.HTMLComponentRenderer;

public abstract class HTMLPopupMenuRenderer extends HTMLComponentRenderer {
}
