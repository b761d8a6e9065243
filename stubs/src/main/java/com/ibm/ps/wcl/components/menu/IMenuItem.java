/* Stand-in for the WCL interface IMenuItem, written for the PPC renderers: a menu or an item of a menu. */
package com.ibm.ps.wcl.components.menu;

public interface IMenuItem {
	int getChildCount();

	IMenuItem getChild(int index);

	/** The command that the item stands for; null for a menu. */
	String getCommandName();

	String getText();
}
