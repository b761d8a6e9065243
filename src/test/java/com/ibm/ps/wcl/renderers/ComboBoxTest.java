/*
 * Checks the markup the PPC combo-box renderer produces for a WComboBox rendered through getOutput
 * in the shared test context. The box builder gives a box with a fixed ID whose options carry
 * explicit values. The editable builder gives a box of plain strings, plus an extra editable
 * choice and a child text entry. The tests cover the plain SPAN-wrapped select, index-based
 * selection of plain items, and the editable table with status image cells and the
 * EditableComboBoxEnable head script. They also cover how listeners turn a change into a submit
 * inside or outside a WForm, a version-4 device context, and rejection of a render object that is
 * not a combo box.
 */
package com.ibm.ps.wcl.renderers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ps.wcl.core.DeviceContext;
import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.form.AWInputComponent;
import com.ibm.ps.wcl.core.form.Option;
import com.ibm.ps.wcl.core.form.WComboBox;
import com.ibm.ps.wcl.core.form.WTextEntry;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentOutput;
import com.ibm.ps.wcl.renderers.form.html.ppc.PPCComboBoxRenderer;

import java.util.EventListener;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class ComboBoxTest extends PPCTestSupport {
	/**
	 * Options carry the explicit values S and L, so those strings become the rendered option
	 * values; the fixed ID cb lets tests compare whole markup.
	 */
	private WComboBox box(Object current) {
		WComboBox box= new WComboBox("c", new Object[] { new Option("Small", "S"), new Option("Large", "L") });
		box.setID("cb");
		box.setCurrentValue(current);
		return box;
	}

	/**
	 * No ID is set, so tests read it back through getID; the generated text entry is reached as
	 * child 0.
	 */
	private WComboBox editable(Object current) {
		WComboBox box= new WComboBox("c", new Object[] { "Red", "Blue" });
		box.setEditable(true);
		box.setCurrentValue(current);
		return box;
	}

	@Test
	void plainBoxIsASpanWithTheWrappedSelect() throws Exception {
		// Only option L is current, so only the second OPTION carries selected; the select sits
		// inside WRAP, followed by SPACER, all in one SPAN.
		assertEquals("<SPAN>" + WRAP + "<SELECT id=\"cb\" name=\"c\"><OPTION value=\"S\">Small</OPTION>"
			+ "<OPTION selected=\"selected\" value=\"L\">Large</OPTION></SELECT>" + SPACER + "</SPAN>", content(box("L")));
	}

	@Test
	void plainItemsAreSelectedByIndex() throws Exception {
		WComboBox box= new WComboBox("c", new Object[] { "a", "b", "c" });
		// Plain items get their list index as value, so the current value "1" selects b, the item
		// at index 1.
		box.setCurrentValue("1");
		assertTrue(content(box).contains("<OPTION value=\"0\">a</OPTION><OPTION selected=\"selected\" value=\"1\">b</OPTION><OPTION value=\"2\">c</OPTION>"));
	}

	@Test
	void editableBoxAddsItsOptionAndItsTextEntry() throws Exception {
		WComboBox box= editable("editable");
		WTextEntry entry= (WTextEntry)box.getChildComponent(0);
		HTMLDocumentFragmentOutput out= out(box);
		String html= out.getContentMarkup();
		// Each status image cell is named StatusImage plus its component's hashCode; with no
		// status set it shows a 1x1 blank image.
		assertTrue(html.startsWith("<SPAN><TABLE border=\"0\" cellpadding=\"0\" cellspacing=\"0\"><TR><TD><IMG height=\"1\" name=\"StatusImage" + box.hashCode()
			+ "\" src=\"/wcl/skins/ppc/images/img_blank.gif\" width=\"1\"></TD><TD><SELECT"), html);
		// The change handler passes the text entry's name c_text, the chosen option value and the
		// marker value editable, which the script compares to decide whether to enable the entry.
		assertTrue(html.contains("onchange=\"EditableComboBoxEnable(c_text, this.options[selectedIndex].value,&quot;editable&quot;);\""));
		// The extra choice is labelled Other... and is selected here because the current value
		// equals the marker value editable.
		assertTrue(html.contains("<OPTION selected=\"selected\" value=\"editable\">Other...</OPTION></SELECT>"));
		assertTrue(html.contains("<TD><IMG height=\"1\" name=\"StatusImage" + entry.hashCode() + "\" src=\"/wcl/skins/ppc/images/img_blank.gif\" width=\"1\"></TD><TD>" + WRAP
			+ "<INPUT id=\"" + entry.getID() + "\" name=\"c_text\" type=\"text\">"), html);
		// The enabling script goes to head markup, not to content.
		assertTrue(out.getHeadMarkup().contains("function EditableComboBoxEnable(textEntry, value, editableValue)\n{\n   if (value == editableValue)"));
	}

	@Test
	void labelledEditableBoxHasEmptyStatusCells() throws Exception {
		WComboBox box= editable(null);
		box.setLabel("Color");
		String html= content(box);
		// With a label and no current value, the status cells are empty TDs instead of blank
		// images, and the LABEL targets the box's own ID.
		assertTrue(html.startsWith("<SPAN><TABLE border=\"0\" cellpadding=\"0\" cellspacing=\"0\"><TR><TD></TD><TD><SPAN><LABEL for=\"" + box.getID() + "\">Color</LABEL><SELECT"), html);
		assertTrue(html.contains("<TR><TD></TD><TD>" + WRAP));
	}

	@Test
	void textEntryIsEnabledOnlyWhileEditableIsChosen() throws Exception {
		// Value "0" picks the first plain item, so the text entry renders disabled.
		WComboBox box= editable("0");
		assertTrue(content(box).contains("<INPUT disabled id="));
		assertFalse(box.getChildComponent(0).isEnabled());
		// The entry's enabled state changes as a side effect of rendering, which is why each check
		// follows a content call.
		box.setCurrentValue("editable");
		content(box);
		assertTrue(box.getChildComponent(0).isEnabled());
		// Value "2" matches neither plain item index, 0 or 1, and the entry stays enabled.
		box.setCurrentValue("2");
		content(box);
		assertTrue(box.getChildComponent(0).isEnabled());
		// Disabling the box disables its entry as well, whatever the current value is.
		box.setEnabled(false);
		content(box);
		assertFalse(box.getChildComponent(0).isEnabled());
	}

	@Test
	void missingFdaTextsComeFromTheBundle() throws Exception {
		WComboBox box= editable(null);
		// Only the box's own FDA text is set. The rendered title and the text entry's title and
		// text fall back to bundle strings, while getFDAText still returns the text that was set.
		box.setFDAText("own text");
		assertTrue(content(box).contains("title=\"Editable combo box\""));
		assertEquals("own text", box.getFDAText());
		assertEquals("Value of your own", box.getTextEntryFDATitle());
		assertEquals("Type a value of your own. The field is enabled while the last option of the list is chosen.", box.getTextEntryFDAText());
	}

	@Test
	void editableBoxWithStatusShowsStatusImagesAndTheSecondScript() throws Exception {
		WComboBox box= editable("editable");
		// With a status set, the handler gets three more arguments: both status image names and
		// the text entry's error CSS class. The head script gains matching parameters.
		box.setStatus(AWInputComponent.STATUS_ERROR, "Pick a color");
		// The user's onChange code is appended after the enabling call.
		box.setOnChange("changed();");
		HTMLDocumentFragmentOutput out= out(box);
		String html= out.getContentMarkup();
		String comboImg= "StatusImage" + box.hashCode(), textImg= "StatusImage" + box.getChildComponent(0).hashCode();
		// The combo image shows the 16x16 error icon, with the status message as both alt and
		// title.
		assertTrue(html.contains("<IMG alt=\"Pick a color\" height=\"16\" name=\"" + comboImg
			+ "\" src=\"/wcl/skins/ppc/images/img_error_status.gif\" title=\"Pick a color\" width=\"16\">"), html);
		assertTrue(html.contains("onchange=\"EditableComboBoxEnable(c_text, this.options[selectedIndex].value,&quot;editable&quot;, "
			+ comboImg + "," + textImg + ",&quot;wclTextEntryErrorStatus&quot;);changed();\""), html);
		assertTrue(out.getHeadMarkup().contains("function EditableComboBoxEnable(textEntry, value, editableValue, comboImg, textImg, status)"));
		// When the entry is enabled, the script gives it the status class and moves the visible
		// status image from the combo to the text entry.
		assertTrue(out.getHeadMarkup().contains("textEntry.className = status;\n      textImg.style.display = '';\n      comboImg.style.display = 'none';"));
	}

	@Test
	void listeningBoxOutsideAFormSubmitsAFormOfItsOwn() throws Exception {
		WComboBox box= box("S");
		box.addListener(new EventListener() {});
		String html= content(box);
		// Outside a form, a listening box gets a POST FORM of its own. Its action is the context
		// path with wclhidden naming the box, and a change just submits that form.
		assertTrue(html.startsWith("<FORM action=\"/page?wclhidden=c\" method=\"POST\" style=\"margin:0px\"><SPAN>"), html);
		assertTrue(html.contains("onchange=\"form.submit()\""));
	}

	@Test
	void listeningBoxInAFormSetsTheFormAction() throws Exception {
		WComboBox box= box("S");
		box.addListener(new EventListener() {});
		// Inside form f, the handler first calls setWFormAction with the box name, the form name
		// and the hidden field name, and the head gains that three-parameter function.
		form.add(box);
		HTMLDocumentFragmentOutput out= out(box);
		assertTrue(out.getContentMarkup().contains("onchange=\"setWFormAction(&quot;c&quot;,&quot;f&quot;,&quot;wclhidden&quot;);form.submit();\""));
		assertTrue(out.getHeadMarkup().contains("function setWFormAction(action, form, hidden)"));
	}

	@Test
	void listeningEditableBoxKeepsItsChangeHandlersBeforeTheSubmit() throws Exception {
		WComboBox box= editable(null);
		box.setOnChange("changed()");
		box.addListener(new EventListener() {});
		// The enabling call and the user's handler stay first; the submit step is appended after
		// them both outside and inside a form.
		String enable= "onchange=\"EditableComboBoxEnable(c_text, this.options[selectedIndex].value,&quot;editable&quot;);changed();";
		assertTrue(content(box).contains(enable + "form.submit()\""));
		form.add(box);
		assertTrue(content(box).contains(enable + "setWFormAction(&quot;c&quot;,"));
	}

	@Test
	void netscapeFourOutsideAFormWrapsTheBoxInAForm() throws Exception {
		// Swaps in a version-4 device context but keeps the same renderer registry.
		rc= new RenderingContext("/page", Locale.US, new DeviceContext("Netscape", 4), rc.getRendererInfo());
		// Outside a form the box is wrapped in a bare POST FORM with no action; once it is a form
		// child it renders as a plain SPAN.
		assertTrue(content(box("S")).startsWith("<FORM method=\"POST\"><SPAN>"));
		form.add(box("S"));
		assertTrue(content(form.getChildComponent(0)).startsWith("<SPAN>"));
	}

	@Test
	void renderObjectMustBeAComboBox() {
		// Calling render directly with a text entry fails with RendererException.
		assertThrows(RendererException.class, () -> new PPCComboBoxRenderer().render(rc, new WTextEntry("t")));
	}
}
