/* Stand-in for the WCL class HTMLSelectionBoxRenderer, written for the PPC renderers: a SELECT with an OPTION for each
 * item of the model, the selected ones marked. */
package com.ibm.ps.wcl.renderers.form.html;

import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.form.Option;
import com.ibm.ps.wcl.core.form.WSelectionBox;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.IOutput;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;

import javax.swing.ListModel;

import org.w3c.dom.html.HTMLOptionElement;
import org.w3c.dom.html.HTMLSelectElement;

public class HTMLSelectionBoxRenderer extends HTMLInputComponentRenderer {
	public IOutput render(RenderingContext rc, Object object) throws RendererException {
		WSelectionBox box= (WSelectionBox)checkInput(object, WSelectionBox.class);
		HTMLDocumentFragmentWrapper doc= rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLSelectElement select= doc.createSELECTElement();
		select.setSize(box.getSize());
		select.setMultiple(box.isMultiple());
		ListModel model= box.getModel();
		for(int i= 0; i < model.getSize(); i++) {
			Object item= model.getElementAt(i);
			HTMLOptionElement option= doc.createOPTIONElement();
			if(item instanceof Option) {
				option.appendChild(doc.createTextNode(((Option)item).getDisplayText()));
				option.setValue(((Option)item).getValue());
			} else {
				option.appendChild(doc.createTextNode(item.toString()));
				option.setValue(String.valueOf(i));
			}
			option.setSelected(box.getSelectionModel().isSelectedIndex(i));
			select.appendChild(option);
		}
		return renderOutput(rc, box, select, doc);
	}
}
