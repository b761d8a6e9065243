/* Stand-in for the WCL class MenuItemInfo, written for the PPC renderers: an item of a menu, with its text and the
 * name of its command. */
package com.ibm.ps.wcl.components.menu;

public class MenuItemInfo implements IMenuItem {
	private String text;
	private String commandName;

	public MenuItemInfo(String text, String commandName) {
		this.text= text;
		this.commandName= commandName;
	}

	public int getChildCount() { return 0; }
	public IMenuItem getChild(int index) { return null; }
	public String getCommandName() { return commandName; }
	public String getText() { return text; }
}
