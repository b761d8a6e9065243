/* Stand-in for the WCL class MenuInfo, written for the PPC renderers: a menu, with its text and child items. */
package com.ibm.ps.wcl.components.menu;

import java.util.Vector;

public class MenuInfo implements IMenuItem {
	private String text;
	private Vector children= new Vector();

	public MenuInfo(String text) {
		this.text= text;
	}

	public MenuInfo add(IMenuItem child) {
		children.addElement(child);
		return this;
	}

	public int getChildCount() { return children.size(); }
	public IMenuItem getChild(int index) { return (IMenuItem)children.elementAt(index); }
	public String getCommandName() { return null; }
	public String getText() { return text; }
}
