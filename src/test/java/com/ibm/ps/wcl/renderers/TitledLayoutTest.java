/*
 * Checks the PPC titled-layout renderer. The output is a header table holding the title, a
 * two-pixel colored line and an optional description row, followed by a SPAN that holds the
 * rendered visible children. Subheadings take a smaller style, right-to-left locales set the table
 * direction, and a render object that is not a titled layout is rejected.
 */
package com.ibm.ps.wcl.renderers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ps.wcl.core.form.WButton;
import com.ibm.ps.wcl.core.form.WTextEntry;
import com.ibm.ps.wcl.core.layout.WTitledLayout;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentOutput;
import com.ibm.ps.wcl.renderers.layout.html.ppc.PPCTitledLayoutRenderer;

import java.util.EventListener;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class TitledLayoutTest extends PPCTestSupport {
	/**
	 * The separator row: a 2-pixel-high colored cell holding a block-displayed 1x1 blank image.
	 */
	private static final String LINE= "<TR><TD bgcolor=\"#B7C1DF\" height=\"2\"><IMG height=\"1\" src=\"/wcl/skins/ppc/images/img_blank.gif\" style=\"display:block;\" width=\"1\"></TD></TR>";

	@Test
	void titleLineDescriptionAndVisibleChildren() throws Exception {
		WTitledLayout layout= new WTitledLayout("Customer");
		layout.setDescription("Who orders");
		form.add(layout);
		WTextEntry name= new WTextEntry("name");
		name.setID("n");
		layout.add(name);
		WTextEntry hiddenChild= new WTextEntry("gone");
		// An invisible child is left out of the output entirely.
		hiddenChild.setVisible(false);
		layout.add(hiddenChild);
		WButton send= new WButton("send", "Send");
		send.setID("s");
		// A listener makes this button set the form action of f, the layout's form, and brings
		// setWFormAction into the layout's head markup.
		send.addListener(new EventListener() {});
		layout.add(send);
		HTMLDocumentFragmentOutput out= out(layout);
		assertEquals("<TABLE border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"95%\">"
			+ "<TR><TD><B><FONT color=\"#000066\" face=\"Tahoma, Arial\"><BIG>Customer</BIG></FONT></B></TD></TR>" + LINE
			+ "<TR><TD><FONT color=\"#333333\"><SMALL>Who orders</SMALL></FONT></TD></TR></TABLE>"
			+ "<SPAN>" + WRAP + "<INPUT id=\"n\" name=\"name\" type=\"text\">" + SPACER
			+ WRAP + "<INPUT id=\"s\" name=\"send\" onclick=\"setWFormAction(&quot;send&quot;,&quot;f&quot;);\" type=\"submit\" value=\"Send\">" + SPACER
			+ "</SPAN>", out.getContentMarkup());
		assertTrue(out.getHeadMarkup().contains("function setWFormAction(action, form)"));
	}

	@Test
	void subheadingTakesTheSubheadingStyleAndNoDescriptionRow() throws Exception {
		WTitledLayout layout= new WTitledLayout("Details");
		layout.setSubheading(true);
		String html= content(layout);
		assertTrue(html.startsWith("<TABLE border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"95%\">"
			+ "<TR><TD><B><FONT color=\"#333399\" face=\"Tahoma, Arial\"><SMALL>Details</SMALL></FONT></B></TD></TR>" + LINE + "</TABLE>"), html);
		// The layout has no children, so no SPAN follows the header table.
		assertFalse(html.contains("<SPAN>"));
	}

	@Test
	void rightToLeftLocaleSetsTheTableDirection() throws Exception {
		// An Arabic locale adds dir=rtl to the header table.
		rc= context(new Locale("ar"));
		assertTrue(content(new WTitledLayout("x")).startsWith("<TABLE border=\"0\" cellpadding=\"0\" cellspacing=\"0\" dir=\"rtl\" width=\"95%\">"));
	}

	@Test
	void renderObjectMustBeATitledLayout() {
		assertThrows(RendererException.class, () -> new PPCTitledLayoutRenderer().render(rc, new WTextEntry("t")));
	}
}
