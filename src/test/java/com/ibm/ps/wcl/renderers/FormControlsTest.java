/*
 * Checks the markup the PPC renderers give simple form controls, each rendered through getOutput
 * in the shared context. Buttons, check boxes, visible text entries and selection boxes come
 * wrapped in WRAP and closed by SPACER. Image buttons, text areas and input components with no
 * renderer of their own are followed by a non-breaking space instead. Further cases: a disabled
 * button yields null output, a listening button inside a form sets the form action, and a hidden
 * entry stays unwrapped.
 */
package com.ibm.ps.wcl.renderers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ps.wcl.core.form.AWInputComponent;
import com.ibm.ps.wcl.core.form.Option;
import com.ibm.ps.wcl.core.form.WButton;
import com.ibm.ps.wcl.core.form.WCheckBox;
import com.ibm.ps.wcl.core.form.WImageButton;
import com.ibm.ps.wcl.core.form.WSelectionBox;
import com.ibm.ps.wcl.core.form.WTextArea;
import com.ibm.ps.wcl.core.form.WTextEntry;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentOutput;

import java.util.EventListener;

import org.junit.jupiter.api.Test;

class FormControlsTest extends PPCTestSupport {
	@Test
	void buttonIsWrappedWithSpacer() throws Exception {
		WButton button= new WButton("ok", "OK");
		button.setID("b");
		// Expected attributes are listed in alphabetical order here and throughout these tests, so
		// a new attribute must be inserted by name.
		assertEquals(WRAP + "<INPUT id=\"b\" name=\"ok\" type=\"submit\" value=\"OK\">" + SPACER, content(button));
	}

	@Test
	void disabledButtonRendersNothing() throws Exception {
		WButton button= new WButton("ok", "OK");
		button.setEnabled(false);
		// A disabled button produces no output object at all, so getOutput is checked directly;
		// content would dereference null.
		assertNull(button.getOutput(rc));
	}

	@Test
	void listeningButtonInFormSetsTheFormAction() throws Exception {
		WButton button= new WButton("ok", "OK");
		button.addListener(new EventListener() {});
		form.add(button);
		HTMLDocumentFragmentOutput out= out(button);
		// The onclick passes only the button name and form name f, with no hidden field name as
		// the combo box has, and the head gets the two-parameter setWFormAction.
		assertTrue(out.getContentMarkup().contains("onclick=\"setWFormAction(&quot;ok&quot;,&quot;f&quot;);\""));
		assertTrue(out.getHeadMarkup().contains("function setWFormAction(action, form)\n{\n   var form = document.forms[form];"));
	}

	@Test
	void checkBoxIsWrappedWithSpacer() throws Exception {
		WCheckBox box= new WCheckBox("news", "News");
		box.setID("c");
		box.setSelected(true);
		assertEquals(WRAP + "<SPAN><LABEL for=\"c\">News</LABEL><INPUT checked=\"checked\" id=\"c\" name=\"news\" type=\"checkbox\"></SPAN>" + SPACER, content(box));
	}

	@Test
	void imageButtonIsFollowedByNbsp() throws Exception {
		WImageButton button= new WImageButton("help", "/help.gif");
		button.setID("i");
		assertEquals("<INPUT id=\"i\" name=\"help\" src=\"/help.gif\" type=\"image\">&nbsp;", content(button));
	}

	@Test
	void textAreaIsFollowedByNbsp() throws Exception {
		WTextArea area= new WTextArea("note", 2, 30);
		area.setID("t");
		area.setCurrentValue("a < b");
		// The value is HTML-escaped inside the element, so a < b becomes a &lt; b.
		assertEquals("<TEXTAREA cols=\"30\" id=\"t\" name=\"note\" rows=\"2\">a &lt; b</TEXTAREA>&nbsp;", content(area));
	}

	@Test
	void inputComponentWithoutRendererOfItsOwnIsFollowedByNbsp() throws Exception {
		AWInputComponent plain= new AWInputComponent("code") {};
		plain.setID("p");
		plain.setCurrentValue("x\"y");
		// The double quote in the value is escaped as &quot; so it cannot close the attribute.
		assertEquals("<INPUT id=\"p\" name=\"code\" value=\"x&quot;y\">&nbsp;", content(plain));
	}

	@Test
	void textEntryIsWrappedWithSpacer() throws Exception {
		WTextEntry entry= new WTextEntry("name");
		entry.setID("e");
		entry.setSize(10);
		entry.setMaxLength(20);
		entry.setText("Bob");
		assertEquals(WRAP + "<INPUT id=\"e\" maxlength=\"20\" name=\"name\" size=\"10\" type=\"text\" value=\"Bob\">" + SPACER, content(entry));
	}

	@Test
	void hiddenTextEntryIsNotWrapped() throws Exception {
		WTextEntry entry= new WTextEntry("id");
		entry.setID("h");
		entry.setHidden(true);
		entry.setText("7");
		// A hidden entry renders as a bare hidden INPUT, with neither WRAP nor SPACER.
		assertEquals("<INPUT id=\"h\" name=\"id\" type=\"hidden\" value=\"7\">", content(entry));
	}

	@Test
	void selectionBoxIsWrappedWithItsOptions() throws Exception {
		WSelectionBox box= new WSelectionBox("pick", new Object[] { new Option("One", "1"), "Two" });
		box.setID("s");
		// Two is a plain item at index 1, so its value is "1", equal to option One's explicit
		// value. Selection here comes from the selection model, not from a current value.
		box.getSelectionModel().addSelectionInterval(1, 1);
		assertEquals(WRAP + "<SELECT id=\"s\" name=\"pick\" size=\"1\"><OPTION value=\"1\">One</OPTION>"
			+ "<OPTION selected=\"selected\" value=\"1\">Two</OPTION></SELECT>" + SPACER, content(box));
	}

	@Test
	void selectionBoxSpacerIsFifteenPerRow() throws Exception {
		WSelectionBox box= new WSelectionBox("pick", new Object[] { "a", "b", "c" });
		box.setSize(3);
		box.setMultiple(true);
		String html= content(box);
		assertTrue(html.contains("multiple=\"multiple\""));
		// The spacer height grows with the rows, 15 pixels each: size 3 gives 45 instead of the
		// usual 20.
		assertTrue(html.endsWith("<IMG height=\"45\" src=\"/wcl/skins/ppc/images/img_blank.gif\" width=\"1\"></td></tr></table>"));
	}
}
