/* Stand-in for the WCL class AWInputComponent, written for the PPC renderers: a named form control with its current
 * value, label, status and listeners. */
package com.ibm.ps.wcl.core.form;

import com.ibm.ps.wcl.core.WContainer;

import java.util.EventListener;
import java.util.Hashtable;
import java.util.Vector;

public abstract class AWInputComponent extends WContainer {
	/** Status values; hasStatus(int) tests their bits. */
	public static final int STATUS_REQUIRED= 1;
	public static final int STATUS_ERROR= 2;

	private String name;
	private String label;
	private Object currentValue;
	private String onClick;
	private String accessKey;
	private int tabIndex;
	private String fdaTitle;
	private String fdaText;
	private int status;
	private Hashtable statusTexts= new Hashtable();
	private Vector listeners= new Vector();

	protected AWInputComponent(String name) {
		this.name= name;
	}

	public String getName() { return name; }
	public String getLabel() { return label; }
	public void setLabel(String label) { this.label= label; }
	public Object getCurrentValue() { return currentValue; }
	public void setCurrentValue(Object currentValue) { this.currentValue= currentValue; }
	public String getOnClick() { return onClick; }
	public void setOnClick(String onClick) { this.onClick= onClick; }
	public String getAccessKey() { return accessKey; }
	public void setAccessKey(String accessKey) { this.accessKey= accessKey; }
	public int getTabIndex() { return tabIndex; }
	public void setTabIndex(int tabIndex) { this.tabIndex= tabIndex; }
	public String getFDATitle() { return fdaTitle; }
	public void setFDATitle(String fdaTitle) { this.fdaTitle= fdaTitle; }
	public String getFDAText() { return fdaText; }
	public void setFDAText(String fdaText) { this.fdaText= fdaText; }

	public boolean hasStatus(int s) {
		return (status & s) == s;
	}

	public String getStatusText(int s) {
		return (String)statusTexts.get(Integer.valueOf(s));
	}

	public void setStatus(int s, String text) {
		status|= s;
		if(text != null) {
			statusTexts.put(Integer.valueOf(s), text);
		}
	}

	public boolean hasListeners() {
		return !listeners.isEmpty();
	}

	public void addListener(EventListener listener) {
		listeners.addElement(listener);
	}
}
