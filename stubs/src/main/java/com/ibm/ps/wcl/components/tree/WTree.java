/* Stand-in for WCL's tree component, written for the PPC renderers: a tree of a form over a Swing tree model, with
 * its expanded nodes, its selected node and the hidden field that carries its actions. */
package com.ibm.ps.wcl.components.tree;

import com.ibm.ps.wcl.core.WContainer;
import com.ibm.ps.wcl.core.form.WTextEntry;

import java.util.HashSet;
import java.util.Set;

import javax.swing.tree.TreeModel;

public class WTree extends WContainer {
	private TreeModel model;
	private Set expanded= new HashSet();
	private Object selectedNode;
	private WTextEntry actionField;

	public WTree(TreeModel model) {
		this.model= model;
		actionField= new WTextEntry(getID() + "_action");
		actionField.setHidden(true);
		add(actionField);
	}

	public TreeModel getModel() { return model; }
	public boolean isExpanded(Object node) { return expanded.contains(node); }
	public Object getSelectedNode() { return selectedNode; }
	public void setSelectedNode(Object node) { selectedNode= node; }
	public WTextEntry getActionField() { return actionField; }

	public void setExpanded(Object node, boolean expand) {
		if(expand) {
			expanded.add(node);
		} else {
			expanded.remove(node);
		}
	}
}
