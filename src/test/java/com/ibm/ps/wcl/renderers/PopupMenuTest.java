/*
 * Checks the PPC popup-menu renderer on a WPopupMenu built from a menu tree and added to form f.
 * The tree has two commands at the root and a File submenu with two more. The choice list and its
 * scripts go to head markup, while content holds the hidden command fields and a launcher link.
 * The tests cover the flattened option order and labels, right-to-left images and path separators,
 * quote escaping inside the script string, a menu without commands, and rejection of bad render
 * objects.
 */
package com.ibm.ps.wcl.renderers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ps.wcl.components.menu.DefaultMenuModel;
import com.ibm.ps.wcl.components.menu.MenuInfo;
import com.ibm.ps.wcl.components.menu.MenuItemInfo;
import com.ibm.ps.wcl.components.menu.WPopupMenu;
import com.ibm.ps.wcl.core.form.WTextEntry;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentOutput;
import com.ibm.ps.wcl.renderers.menu.html.ppc.PPCPopupMenuRenderer;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class PopupMenuTest extends PPCTestSupport {
	private WPopupMenu popup() {
		// The Open label has a trailing space, yet the flattened option reads File > Open with
		// none after it.
		MenuInfo file= new MenuInfo("File").add(new MenuItemInfo("Open ", "open")).add(new MenuItemInfo("Close", "close"));
		MenuInfo root= new MenuInfo("root").add(new MenuItemInfo("New", "new")).add(new MenuItemInfo("Save", "save")).add(file);
		WPopupMenu popup= new WPopupMenu(new DefaultMenuModel(root));
		popup.setID("p");
		form.add(popup);
		return popup;
	}

	@Test
	void launcherOpensAFlattenedMenuWithAGoButton() throws Exception {
		HTMLDocumentFragmentOutput out= out(popup());
		String head= out.getHeadMarkup();
		assertTrue(head.contains("function doPopupSubmit(formName, actionName, actionValue, menuID, sPopupID)"));
		// Option values are the command, then _M and a hex suffix; the regex drops the suffix and
		// collects command=label pairs in document order.
		Matcher options= Pattern.compile("<OPTION value=\"(\\w+)_M[0-9a-f]+\">([^<]*)</OPTION>").matcher(head);
		StringBuffer found= new StringBuffer();
		while(options.find()) {
			found.append(options.group(1)).append('=').append(options.group(2)).append(';');
		}
		// Root commands come first, then the submenu's commands, each labelled with its path
		// joined by an escaped >.
		assertEquals("new=New;save=Save;open=File &gt; Open;close=File &gt; Close;", found.toString());
		assertTrue(head.contains("<SELECT id=\"selectwp\" onchange=\"changeSelect(this,&quot;f&quot;,&quot;p&quot;);\" size=\"1\">"));
		assertTrue(head.contains("onclick=\"return doPopupSubmit(&quot;f&quot;,&quot;wclSaveCmdp&quot;,&quot;M"));
		assertTrue(head.contains("type=\"BUTTON\" value=\"Go\"></SPAN>'; } else {  controlElement.innerHTML = '<SPAN id=\"wpsubspan\">"));
		assertTrue(head.contains(">function swapStatewp(bState,sControlElement){ "), head);
		String html= out.getContentMarkup();
		// The hidden wppc field holds the first command's value; its hex suffix varies, hence a
		// regex match rather than equality.
		assertTrue(html.matches("<INPUT name=\"wclMenuCmdp\" type=\"hidden\" value=\"wclMenuCmdp\">"
			+ "<INPUT name=\"wclSaveCmdp\" type=\"hidden\" value=\"wclSaveCmdp\">"
			+ "<INPUT name=\"wppcp\" type=\"hidden\" value=\"new_M[0-9a-f]+\">"
			+ "<SPAN id=\"wp\"><A href=\".\" onclick=\"return swapStatewp\\(true, &quot;wp&quot;\\);\">"
			+ "<IMG src=\"/wcl/skins/ppc/images/img_popup_menu_launcher.gif\"></A></SPAN>"), html);
	}

	@Test
	void rightToLeftTakesTheRtlLaunchersAndPaths() throws Exception {
		// A Hebrew locale picks the _rtl launcher images and flips the path separator to <.
		rc= context(new Locale("he"));
		HTMLDocumentFragmentOutput out= out(popup());
		assertTrue(out.getHeadMarkup().contains("img_popup_menu_launcher_selected_rtl.gif"));
		assertTrue(out.getHeadMarkup().contains(">File &lt; Close</OPTION>"));
		assertTrue(out.getContentMarkup().contains("img_popup_menu_launcher_rtl.gif"));
	}

	@Test
	void itemTextStaysInsideTheScriptString() throws Exception {
		WPopupMenu popup= popup();
		((MenuInfo)popup.getModel().getMenuRoot()).add(new MenuItemInfo("Don't save", "discard"));
		// The apostrophe is backslash-escaped, so it cannot end the single-quoted script string
		// holding the markup.
		assertTrue(out(popup).getHeadMarkup().contains(">Don\\'t save</OPTION>"));
	}

	@Test
	void menuWithoutCommandsRendersAnEmptyChoice() throws Exception {
		WPopupMenu popup= new WPopupMenu(new DefaultMenuModel(new MenuInfo("root").add(new MenuInfo("Empty"))));
		form.add(popup);
		// With no command to choose, the hidden wppc field renders with a bare value attribute.
		assertTrue(content(popup).contains("<INPUT name=\"wppc" + popup.getID() + "\" type=\"hidden\" value>"));
	}

	@Test
	void renderObjectMustBeAPopupWithAModel() {
		assertThrows(RendererException.class, () -> new PPCPopupMenuRenderer().render(rc, new WTextEntry("t")));
		// A popup whose model is null is rejected just like a component of the wrong type.
		assertThrows(RendererException.class, () -> new PPCPopupMenuRenderer().render(rc, new WPopupMenu(null)));
	}
}
