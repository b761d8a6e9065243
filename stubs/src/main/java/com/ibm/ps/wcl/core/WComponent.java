/* Stand-in for the WCL class WComponent, written for the PPC renderers: a component of a page, rendered by the
 * renderer that the registry of the rendering context gives for its class. */
package com.ibm.ps.wcl.core;

import com.ibm.ps.wcl.core.form.WForm;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.IOutput;

public abstract class WComponent {
	private static int nextID= 0;

	private String id= "wcl" + (++nextID);
	private String description;
	private boolean enabled= true;
	private boolean visible= true;
	private boolean anchoring;
	WContainer parent;

	public String getID() { return id; }
	public void setID(String id) { this.id= id; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description= description; }
	public boolean isEnabled() { return enabled; }
	public void setEnabled(boolean enabled) { this.enabled= enabled; }
	public boolean isVisible() { return visible; }
	public void setVisible(boolean visible) { this.visible= visible; }
	public boolean isAnchoring() { return anchoring; }
	public void setAnchoring(boolean anchoring) { this.anchoring= anchoring; }

	/** The form that holds this component, or null. */
	public WForm getForm() {
		for(WComponent c= parent; c != null; c= c.parent) {
			if(c instanceof WForm) {
				return (WForm)c;
			}
		}
		return null;
	}

	public boolean isInForm() {
		return getForm() != null;
	}

	public String getFormName() {
		return isInForm() ? getForm().getName() : null;
	}

	public IOutput getOutput(RenderingContext rc) throws RendererException {
		return rc.getRendererInfo().getRenderer(getClass()).render(rc, this);
	}
}
