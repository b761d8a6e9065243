/* Stand-in for the WCL interface IMenuModel, written for the PPC renderers: the menus of a popup menu. */
package com.ibm.ps.wcl.components.menu;

public interface IMenuModel {
	IMenuItem getMenuRoot();
}
