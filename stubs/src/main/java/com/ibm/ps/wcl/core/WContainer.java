/* Stand-in for the WCL class WContainer, written for the PPC renderers: a component that holds child components. */
package com.ibm.ps.wcl.core;

import java.util.Vector;

public class WContainer extends WComponent {
	private Vector children= new Vector();

	public void add(WComponent child) {
		children.addElement(child);
		child.parent= this;
	}

	public int getChildComponentCount() {
		return children.size();
	}

	public WComponent getChildComponent(int index) {
		return (WComponent)children.elementAt(index);
	}
}
