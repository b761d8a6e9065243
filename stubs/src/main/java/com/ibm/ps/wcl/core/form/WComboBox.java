/* Stand-in for the WCL class WComboBox, written for the PPC renderers: a drop-down list; an editable one holds a text
 * entry as its child 0, for a value of the user's own. */
package com.ibm.ps.wcl.core.form;

import com.ibm.ps.wcl.core.trigger.TriggerFactory;

import java.util.Properties;

public class WComboBox extends AWSingleSelect {
	private boolean editable;
	private String textEntryFDATitle;
	private String textEntryFDAText;
	private String textEntryLabel;
	private String addOptionText= "Other...";
	private String onChange;

	public WComboBox(String name, Object[] items) {
		super(name, items);
	}

	public boolean isEditable() { return editable; }
	public String getTextEntryFDATitle() { return textEntryFDATitle; }
	public void setTextEntryFDATitle(String title) { textEntryFDATitle= title; }
	public String getTextEntryFDAText() { return textEntryFDAText; }
	public void setTextEntryFDAText(String text) { textEntryFDAText= text; }
	public String getTextEntryLabel() { return textEntryLabel; }
	public void setTextEntryLabel(String label) { textEntryLabel= label; }
	public String getAddOptionText() { return addOptionText; }
	public void setAddOptionText(String text) { addOptionText= text; }
	public String getOnChange() { return onChange; }
	public void setOnChange(String onChange) { this.onChange= onChange; }

	/** Making the box editable gives it its text entry, named after the box. */
	public void setEditable(boolean editable) {
		this.editable= editable;
		if(editable && getChildComponentCount() == 0) {
			add(new WTextEntry(getName() + "_text"));
		}
	}

	/** The URL that a form of the box's own submits to: the action URL naming the box in wclhidden. */
	public String getFormURL(TriggerFactory triggerFactory) {
		Properties parms= new Properties();
		parms.put("wclhidden", getName());
		return triggerFactory.getURL(parms);
	}
}
