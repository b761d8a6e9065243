/* Stand-in for WCL's plain menu model, written for the PPC renderers: holds the root menu. */
package com.ibm.ps.wcl.components.menu;

public class DefaultMenuModel implements IMenuModel {
	private IMenuItem menuRoot;

	public DefaultMenuModel(IMenuItem menuRoot) {
		this.menuRoot= menuRoot;
	}

	public IMenuItem getMenuRoot() {
		return menuRoot;
	}
}
