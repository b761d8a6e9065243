/*
 * Checks the PPC radio-group renderer. Each option becomes a NOBR holding its label and then a
 * RADIO input, and every input shares the group's name, ID and other attributes. All of them sit
 * in a SPAN behind the group LABEL. The whole is wrapped in a table whose opening differs from
 * WRAP but which ends with SPACER.
 */
package com.ibm.ps.wcl.renderers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ps.wcl.core.form.Option;
import com.ibm.ps.wcl.core.form.WRadioButtonGroup;

import org.junit.jupiter.api.Test;

class RadioButtonGroupTest extends PPCTestSupport {
	@Test
	void optionsComeInModelOrderWithTheCurrentValueChecked() throws Exception {
		WRadioButtonGroup group= new WRadioButtonGroup("size", new Object[] {
			new Option("Small", "S"), new Option("Medium", "M"), new Option("Large", "L") });
		group.setID("g");
		group.setLabel("Size");
		group.setCurrentValue("M");
		group.setTabIndex(3);
		group.setAccessKey("z");
		group.setDescription("Pick one");
		group.setOnClick("pick()");
		String radio= "<INPUT accesskey=\"z\" id=\"g\" name=\"size\" onclick=\"pick()\" tabindex=\"3\" title=\"Pick one\" type=\"RADIO\" ";
		// Only the option whose value equals the current value M gets checked; the other two share
		// the unchecked radio prefix.
		assertEquals("<table dbs border='0' cellpadding='0' cellspacing='0'><tr><td nowrap>"
			+ "<SPAN><LABEL for=\"g\">Size</LABEL><SPAN>"
			+ "<NOBR>Small" + radio + "value=\"S\"></NOBR>"
			+ "<NOBR>Medium<INPUT accesskey=\"z\" checked=\"checked\" id=\"g\" name=\"size\" onclick=\"pick()\" tabindex=\"3\" title=\"Pick one\" type=\"RADIO\" value=\"M\"></NOBR>"
			+ "<NOBR>Large" + radio + "value=\"L\"></NOBR>"
			+ "</SPAN></SPAN>" + SPACER, content(group));
	}

	@Test
	void plainItemsAreSelectedByIndex() throws Exception {
		WRadioButtonGroup group= new WRadioButtonGroup("n", new Object[] { "zero", "one", "two" });
		// Plain items take their index as value, so "2" checks the third item, two.
		group.setCurrentValue("2");
		String html= content(group);
		assertTrue(html.contains("<NOBR>zero<INPUT id=\"" + group.getID() + "\" name=\"n\" type=\"RADIO\" value=\"0\"></NOBR>"));
		assertTrue(html.contains("<NOBR>two<INPUT checked=\"checked\" id=\"" + group.getID() + "\" name=\"n\" type=\"RADIO\" value=\"2\"></NOBR>"));
	}

	@Test
	void disabledGroupDisablesEveryRadio() throws Exception {
		WRadioButtonGroup group= new WRadioButtonGroup("n", new Object[] { "a", "b" });
		group.setEnabled(false);
		String html= content(group);
		// Splitting yields one more piece than there are matches, so length minus one counts the
		// disabled inputs: two items give two.
		assertEquals(2, html.split("<INPUT disabled ").length - 1, html);
	}
}
