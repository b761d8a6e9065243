/*
 * Renders a combo box as an HTML select element, adding one option per model item and marking the
 * option that matches the current value. When the box is editable and has a child component, it
 * appends an extra "editable" option. It then lays out the select and the child text entry in a
 * two-row table with status images, plus a client script that enables the text entry only while
 * that option is chosen. A non-editable box is instead wrapped with its label in a one-cell table
 * with a spacer. If the box has listeners, a change submits a form: either a new POST form around
 * the box, or the enclosing form through setWFormAction. Rendering also changes the component
 * itself, filling missing FDA texts and setting the child's enabled flag.
 */
package com.ibm.ps.wcl.renderers.form.html.ppc;

import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.WComponent;
import com.ibm.ps.wcl.core.form.AWInputComponent;
import com.ibm.ps.wcl.core.form.Option;
import com.ibm.ps.wcl.core.form.WComboBox;
import com.ibm.ps.wcl.core.form.WTextEntry;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.IOutput;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.ps.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput;
import com.ibm.ps.wcl.renderers.form.html.HTMLComboBoxRenderer;

import java.awt.ComponentOrientation;
import java.util.ResourceBundle;

import javax.swing.ListModel;

import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLFormElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLOptionElement;
import org.w3c.dom.html.HTMLScriptElement;
import org.w3c.dom.html.HTMLSelectElement;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;

public class PPCComboBoxRenderer extends HTMLComboBoxRenderer {

	/**
	 * Renders the object.
	 *
	 * @param rc the rendering context being used.
	 * @param renderObject the object to render.  Must be an WComboBox.
	 * @return the output for the rendering.
	 * @exception RendererException when renderObject is not a WComboBox.
	 */
	public IOutput render(RenderingContext rc, Object renderObject)	throws RendererException {
		IOutput out= null;
		if(renderObject instanceof WComboBox) {
			WComboBox comboBox= (WComboBox)renderObject;
			HTMLDocumentFragmentWrapper doc= rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
			HTMLElement spanElement= doc.createSPANElement();
			HTMLSelectElement selectElement= doc.createSELECTElement();
			// This form is only used in the Netscape branch; the listener branch creates its own
			// form.
			HTMLFormElement form= doc.createFORMElement();
			
			ResourceBundle fdaResources=ResourceBundle.getBundle("com.ibm.ps.wcl.nls.WclInternalResources",  rc.getLocale());
			if (comboBox.isEditable())
			{
				if (fdaResources !=null)
				{
					// Only texts that are still null are filled in, so values set by the caller
					// win, and the filled values stay on the component after this render.
					if (comboBox.getFDATitle() == null )
					{
						comboBox.setFDATitle(fdaResources.getString("EDITABLE_COMBOBOX"));
					}
					if (comboBox.getFDAText() == null )
					{
						comboBox.setFDAText(fdaResources.getString("FDA_TEXT_EDITABLE_COMBOBOX"));
					}					
					if (comboBox.getTextEntryFDATitle() == null )
					{
						comboBox.setTextEntryFDATitle(fdaResources.getString("FDA_TITLE_EDITABLE_TEXTENTRY"));
					}
					if (comboBox.getTextEntryFDAText() == null )
					{
						comboBox.setTextEntryFDAText(fdaResources.getString("FDA_TEXT_EDITABLE_TEXTENTRY"));
					}
				}			
			}
			renderInputComponent(rc, comboBox, selectElement);
			setAttributes(rc, comboBox, selectElement);
			
			// Option items carry their own value, while other items use their index as the value;
			// for example, the third plain item gets the value "2".
			for(int i= 0; i < comboBox.getModel().getSize(); i++) {
				Object item= comboBox.getModel().getElementAt(i);
				HTMLOptionElement optionElement= doc.createOPTIONElement();
				
				if(item instanceof Option) {
					optionElement.appendChild(doc.createTextNode(((Option)item).getDisplayText()));
					optionElement.setValue(((Option)item).getValue());
				}else{
					optionElement.appendChild(doc.createTextNode(item.toString()));
					optionElement.setValue(String.valueOf(i));
				}
				if(comboBox.getCurrentValue() != null) {
					// The lookup is repeated for every item but always gives the same index. For
					// example, a current value of "2" with no Option matching it parses to 2 and
					// selects the third item.
					int selectedIndex= getSelectedIndex(comboBox.getCurrentValue().toString(), comboBox);
					if(i == selectedIndex) {
						optionElement.setSelected(true);
					}
				}
				
				selectElement.appendChild(optionElement);
			}            
			
			if (comboBox.isEditable())
			{                        
				if(comboBox.getChildComponentCount() > 0)
				{
					HTMLTableElement tableElement= doc.createTABLEElement();
					renderDirection(rc, comboBox, tableElement);
					tableElement.setCellPadding("0");
					tableElement.setCellSpacing("0");
					tableElement.setBorder("0");
					HTMLTableRowElement comboRow= doc.createTRElement();
					HTMLTableRowElement textRow= doc.createTRElement();
					HTMLTableCellElement comboCell= doc.createTDElement();
					HTMLTableCellElement textCell= doc.createTDElement();
					HTMLTableCellElement statusComboCell= doc.createTDElement();
					HTMLTableCellElement statusTextCell= doc.createTDElement();
					
					// The extra option comes after all model items, so its index equals the model
					// size, which is what getSelectedIndex returns for "editable".
					HTMLOptionElement option=doc.createOPTIONElement();
					option.appendChild(doc.createTextNode(comboBox.getAddOptionText()));
					option.setValue("editable");
					selectElement.appendChild(option);
					String currentSelection=(String)comboBox.getCurrentValue();

					// The text entry starts disabled and is enabled again only when the editable
					// option is selected and the combo box itself is enabled.
					comboBox.getChildComponent(0).setEnabled(false);
					if (currentSelection!=null && currentSelection.equals("editable"))
					{
						option.setSelected(true);
						if( comboBox.isEnabled() )
						{
							comboBox.getChildComponent(0).setEnabled(true);
						}
					}
					// This also catches a numeric current value equal to the model size. For
					// example, with 3 items and no Option valued "3", the value "3" parses to 3,
					// which selects the editable option.
					if(comboBox.getCurrentValue() != null)
					{
						int selectedIndex= getSelectedIndex(comboBox.getCurrentValue().toString(), comboBox);
						if( selectedIndex == comboBox.getModel().getSize()  )
						{
							option.setSelected(true);
							if( comboBox.isEnabled() )
							{
								comboBox.getChildComponent(0).setEnabled(true);
							}
						}
					}
					WComponent wcomp = comboBox.getChildComponent(0);
					
					// The child's markup goes into the text cell only when it is an HTML fragment
					// output; any other output type is not placed.
					IOutput output = wcomp.getOutput(rc);
					
					if (output instanceof IHTMLDocumentFragmentOutput) {
						IHTMLDocumentFragmentOutput hout = (IHTMLDocumentFragmentOutput)output;
						hout.appendContentFragment(textCell); 
					}
					
					String status = null;
					// Error status takes precedence over required status, and each has a
					// right-to-left variant. Plain "wclTextEntry" means no status, which later
					// selects the simpler script.
					ComponentOrientation orientation= getComponentOrientation(rc, comboBox);
					
					if (comboBox.hasStatus(AWInputComponent.STATUS_ERROR)){
						if(orientation != null && orientation.equals(ComponentOrientation.RIGHT_TO_LEFT)) {
							status="wclTextEntryErrorStatusRTL";
						}else{
							status="wclTextEntryErrorStatus";
						}
					} else if (comboBox.hasStatus(AWInputComponent.STATUS_REQUIRED)){
						if(orientation != null && orientation.equals(ComponentOrientation.RIGHT_TO_LEFT)) {
							status="wclTextEntryRequiredStatusRTL";
						}else{
							status="wclTextEntryRequiredStatus";
						}
					} else {
						status="wclTextEntry";
					}
					
					
					// Status images are rendered only when neither label is set; otherwise the
					// label helper wraps the select and both status cells stay empty.
					if ((comboBox.getLabel() == null) && (comboBox.getTextEntryLabel() == null ) ){
						renderStatusTable(rc, comboBox, statusComboCell, statusTextCell, doc, getStatusImageSource(rc, comboBox));
						renderStatusTable(rc, (WTextEntry)comboBox.getChildComponent(0), statusComboCell, statusTextCell, doc, getStatusImageSource(rc, (WTextEntry)comboBox.getChildComponent(0)));						
						
						comboCell.appendChild(selectElement);
					} else {
						comboCell.appendChild(renderLabelForInput(rc, comboBox, selectElement, doc, getStatusImageSource(rc, comboBox)));
					}				
					
				    comboRow.appendChild(statusComboCell);
				    comboRow.appendChild(comboCell);
				    tableElement.appendChild(comboRow);
				    
					// The 1×20 spacer follows the select inside the combo cell.
					HTMLImageElement spacerImg= doc.createIMGElement();
					spacerImg.setSrc(getImageValue(rc, comboBox, "IMG_BLANK"));
					spacerImg.setWidth("1");
					spacerImg.setHeight("20");
					comboCell.appendChild(spacerImg);
				    
				    textRow.appendChild(statusTextCell);
				    textRow.appendChild(textCell);
				    tableElement.appendChild(textRow);
				    
				    spanElement.appendChild(tableElement);
				    String js;
				    if (!status.equals("wclTextEntry"))
				    {
						// These names repeat the encodeName("StatusImage"+hashCode) used for the
						// image names in renderStatusTable, so the script can reach both images by
						// name.
						String comboImg=rc.encodeName("StatusImage"+comboBox.hashCode());
						String textImg=rc.encodeName("StatusImage"+wcomp.hashCode());
						
				    	// Both script variants are registered under the same reusable key,
				    	// "WComboBoxScript".
				    	js = getEditableJavaScriptText2();
				    	if((js != null) && (js.length() > 0)) {
				    		HTMLScriptElement scriptElement= doc.createSCRIPTElement();
				    		scriptElement.setLang("javascript");
				    		scriptElement.setText(js);
				    		doc.appendToHeadFragment(scriptElement);
				    		doc.makeElementReusable(scriptElement, "WComboBoxScript");
				    	}
				    	if(comboBox.getOnChange() != null) {
				    		// The enable/disable call runs first and the component's own onChange
				    		// is appended after it.
				    		selectElement.setAttribute("onChange", 
				    				"EditableComboBoxEnable("+rc.encodeName(((WTextEntry)wcomp).getName())+", this.options[selectedIndex].value,"+"\""+"editable"+"\""+", "+ comboImg +","+textImg+","+"\""+status+"\""+");"+
				    				comboBox.getOnChange());
				    	} else {
				    		selectElement.setAttribute("onChange", 
				    				"EditableComboBoxEnable("+rc.encodeName(((WTextEntry)wcomp).getName())+", this.options[selectedIndex].value,"+"\""+"editable"+"\""+", "+ comboImg +","+textImg+","+"\""+status+"\""+");");
				    	}
				    }				    
				    else
				    {
				    	js = getEditableJavaScriptText();
				    	if((js != null) && (js.length() > 0)) {
				    		HTMLScriptElement scriptElement= doc.createSCRIPTElement();
				    		scriptElement.setLang("javascript");
				    		scriptElement.setText(js);
				    		doc.appendToHeadFragment(scriptElement);
				    		doc.makeElementReusable(scriptElement, "WComboBoxScript");
				    	}
				    	if(comboBox.getOnChange() != null) {
				    		selectElement.setAttribute("onChange", 
				    				"EditableComboBoxEnable("+rc.encodeName(((WTextEntry)wcomp).getName())+", this.options[selectedIndex].value,"+"\""+"editable"+"\""+");"+
				    				comboBox.getOnChange() );
				    	} else {
				    		selectElement.setAttribute("onChange", 
				    				"EditableComboBoxEnable("+rc.encodeName(((WTextEntry)wcomp).getName())+", this.options[selectedIndex].value,"+"\""+"editable"+"\""+");");
				    	}
					}
			    } //end child component>0 
			} //end editable
			else
			{				
				// For a non-editable box, the label and select sit in a one-cell table written as
				// raw markup, matching the button renderer's wrapper.
				spanElement.appendChild( doc.createMarkupTextNode("<table wppc border='0' cellpadding='0' cellspacing='0'><tr><td nowrap>"));
				spanElement.appendChild(renderLabelForInput(rc, comboBox, selectElement, doc, getStatusImageSource(rc, comboBox)));
				
				HTMLImageElement spacerImg= doc.createIMGElement();
				spacerImg.setSrc(getImageValue(rc, comboBox, "IMG_BLANK"));
				spacerImg.setWidth("1");
				spacerImg.setHeight("20");
				spanElement.appendChild(spacerImg);
				
				spanElement.appendChild( doc.createMarkupTextNode("</td></tr></table>"));
			}
			// an editable box's change handler stands before the submit
			String onChange= selectElement.getAttribute("onChange");
			// The semicolon lets submit code be appended to an existing handler, so "foo()"
			// becomes "foo();form.submit()". An empty handler stays empty.
			if(onChange.length() > 0 && !onChange.endsWith(";")) {
				onChange+= ";";
			}
			// Outside a form, the span is wrapped in a new POST form whose action comes from
			// getFormURL, and selecting an option submits that form through the handler's form
			// reference.
			if(comboBox.hasListeners() && !comboBox.isInForm()) {
				form= doc.createFORMElement();
				form.setMethod("POST");
				form.setAttribute("style","margin:0px");
				form.setAction(comboBox.getFormURL(rc.getTriggerFactory()));
				form.appendChild(spanElement);
				doc.appendToContentFragment(form);
				selectElement.setAttribute("onChange", onChange+"form.submit()");
			}else if(comboBox.hasListeners() && comboBox.isInForm()) {
				// Inside a form, the setWFormAction script goes into the head under "WFormScript",
				// and the handler writes the component name into the hidden field before
				// submitting the enclosing form.
				String js= getJavaScriptText();
				if((js != null) && (js.length() > 0)) {
					HTMLScriptElement scriptElement= doc.createSCRIPTElement();
					scriptElement.setLang("javascript");
					scriptElement.setText(js);
					doc.appendToHeadFragment(scriptElement);
					doc.makeElementReusable(scriptElement, "WFormScript");
				}
				selectElement.setAttribute("onChange", onChange+"setWFormAction("+ // action, form
						"\""+comboBox.getName()+"\""+","+
						"\""+rc.encodeName(comboBox.getFormName())+"\""+","+
						"\""+rc.encodeName("wclhidden")+"\""+");"+
						"form.submit();");
				doc.appendToContentFragment(spanElement);
			}else if(isNetscapeFour(rc) && !comboBox.isInForm()) {
				form.appendChild(spanElement);
				form.setMethod("POST");
				doc.appendToContentFragment(form);
			}else{
			 	doc.appendToContentFragment(spanElement);
			}

			out= doc.createOutput(rc);
		}else{
			// Any object that is not a WComboBox is rejected.
			throw new RendererException("HTMLComboBoxRenderer: render(): Render object is not a WComboBox.");
		}

		return out;
	}


	
	/**
	 * The generated function disables the text entry unless the selected value equals the editable
	 * value.
	 */
	private String getEditableJavaScriptText()
	{
		StringBuffer script= new StringBuffer("");

		script.append("\nfunction EditableComboBoxEnable(textEntry, value, editableValue)\n");
		script.append("{\n");
		script.append("   if (value == editableValue)\n");
		script.append("   {\n");
		script.append("      textEntry.disabled = false;\n");
		script.append("   }\n");
		script.append("   else\n");
		script.append("   {\n");
		script.append("      textEntry.disabled = true;\n");
		script.append("   }\n");
		script.append("}\n");

		return script.toString();
	}
	
	/**
	 * Besides toggling the text entry, this variant applies the status class to it, shows the text
	 * entry's status image and hides the combo's image; when another option is chosen it reverses
	 * all three.
	 */
	private String getEditableJavaScriptText2()
	{
		StringBuffer script= new StringBuffer("");

		script.append("\nfunction EditableComboBoxEnable(textEntry, value, editableValue, comboImg, textImg, status)\n");
		script.append("{\n");
		script.append("   if (value == editableValue)\n");
		script.append("   {\n");
		script.append("      textEntry.disabled = false;\n");
		script.append("      textEntry.className = status;\n");
		script.append("      textImg.style.display = '';\n");
		script.append("      comboImg.style.display = 'none';\n");
		script.append("   }\n");
		script.append("   else\n");
		script.append("   {\n");
		script.append("      textEntry.disabled = true;\n");
		script.append("      textEntry.className = 'wclTextEntry';\n");
		script.append("      textImg.style.display = 'none';\n");
		script.append("      comboImg.style.display = '';\n");
		script.append("   }\n");
		script.append("}\n");

		return script.toString();
	}
	/**
	 * Gets the selected index based on a text value.
	 *
	 * @param value the text value.
	 * @return the selected index.
	 */
	 private int getSelectedIndex(String value, WComboBox group) {

			// Resolution order: null gives -1, and "editable" gives the model size. Otherwise the
			// first Option whose value matches is used, and failing that the value is parsed as an
			// index. The parsed index is not range-checked, so "7" with 3 items returns 7 and no
			// option matches it. An unparseable value prints a stack trace and returns -1.
			if(value == null) {
				return -1;				
			}else if(value.equals("editable")){
				return group.getModel().getSize();
			}
			

			boolean foundValue= false;
			ListModel model= group.getModel();
			   
			for(int x= 0; x < model.getSize(); x++) {
				Object obj= model.getElementAt(x);
				if(obj instanceof Option) {
					if(value.equals(((Option)obj).getValue())) {
						foundValue= true;
						return x;
					}
				}
			}

			if(!foundValue) {
				try {
 					return Integer.parseInt(value);
				}catch(NumberFormatException e) {
					e.printStackTrace();
				}
			}

			return -1;
		}
	 
	/**
	 * Builds one status image for the given component, named from its hashCode so the client
	 * script can toggle it. A combo box's image goes into the combo cell, and a text entry's image
	 * goes into the text cell. Error text takes precedence over required text for the alt and
	 * title.
	 */
	private void renderStatusTable(RenderingContext rc, AWInputComponent comp, HTMLTableCellElement comboCell, HTMLTableCellElement textCell, 
			HTMLDocumentFragmentWrapper doc, String imgSrc) throws RendererException{
		String statusText = null;
		if (comp.hasStatus(AWInputComponent.STATUS_ERROR)) {
			statusText = comp.getStatusText(AWInputComponent.STATUS_ERROR);
		} else if (comp.hasStatus(AWInputComponent.STATUS_REQUIRED)) {
			statusText = comp.getStatusText(AWInputComponent.STATUS_REQUIRED);
		}
		
		if (imgSrc != null) {
			HTMLImageElement image = doc.createIMGElement();
			image.setSrc(getImageValue(rc,comp,imgSrc));
			image.setName(rc.encodeName("StatusImage"+comp.hashCode()));
			if (statusText != null) {
				image.setAlt(statusText);
				image.setAttribute("title", statusText);
			}
			else if (getImageAltText(rc,imgSrc) != null) {
				image.setAlt(getImageAltText(rc,imgSrc));
			}
			String dim = getImageHeight(rc,comp,imgSrc);
			if(dim != null) {
				image.setHeight(dim);
			}
			dim = getImageWidth(rc,comp,imgSrc);
			if(dim != null) {
				image.setWidth(dim);
			}
			
			// The image is hidden with display:none whenever showImgEditableComboBox returns false
			// for the component.
			if(showImgEditableComboBox(comp) == false){
				image.setAttribute("Style", "display:none");
			}
						
			if (comp instanceof WComboBox){
				comboCell.appendChild(image);	
			}else
			{	
				textCell.appendChild(image);	
			}
		}
		else {
			// With no status image source, a blank image is still emitted under the same name, so
			// the script's lookup finds an element.
			HTMLImageElement image = doc.createIMGElement();
			image.setSrc(getImageValue(rc,comp,"IMG_BLANK"));
			image.setName(rc.encodeName("StatusImage"+comp.hashCode()));
			String dim = getImageHeight(rc,comp,"IMG_BLANK");
			if (statusText != null) {
				image.setAlt(statusText);
				image.setAttribute("title", statusText);
			}
			if (dim != null) {
				image.setHeight(dim);
			}
			dim = getImageWidth(rc,comp,"IMG_BLANK");
			if(dim != null) {
				image.setWidth(dim);
			}
			
			if (comp instanceof WComboBox){
				comboCell.appendChild(image);
			}
			else
			{
				textCell.appendChild(image);
			}
		}
		
	}
}
