/*
 * Checks the PPC table renderer on a seven-row WTable added to form f, with sorting, filtering,
 * paging at three rows and a selection status. The builder sorts by Qty ascending and hangs one
 * shared text filter on Name. assertInOrder matches expected fragments one after another through
 * the markup. Tests cover the toolbar, header, filter row, body and footer, paging edges, filter
 * states, selection icons, anchoring, collapse, the action bar, a table dialog, user actions, and
 * rejection of a render object that is not a table.
 */
package com.ibm.ps.wcl.renderers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ps.wcl.components.table.TextTableFilter;
import com.ibm.ps.wcl.components.table.WTable;
import com.ibm.ps.wcl.core.form.Option;
import com.ibm.ps.wcl.core.form.WTextEntry;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentOutput;
import com.ibm.ps.wcl.renderers.table.html.ppc.PPCTableRenderer;

import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class TableTest extends PPCTestSupport {
	/**
	 * One filter instance belongs to the Name column, so tests drive filtering by changing its
	 * text and active flag.
	 */
	private TextTableFilter filter= new TextTableFilter();

	/** 7 rows, 3 to a page, sorted by quantity: Dora Gina Bert | Emil Anna Fred | Carl. */
	private WTable table(int selectionMode, int page) {
		DefaultTableModel model= new DefaultTableModel(new Object[][] { { "Anna", 5 }, { "Bert", 3 }, { "Carl", 7 },
			{ "Dora", 1 }, { "Emil", 4 }, { "Fred", 6 }, { "Gina", 2 } }, new Object[] { "Name", "Qty" });
		WTable table= new WTable("t", model, selectionMode);
		table.setFeatures(WTable.SORT | WTable.FILTER | WTable.PAGING | WTable.SELECTION_STATUS);
		table.setRowsPerPage(3);
		table.setCurrentPage(page);
		// With mode -1 the tests expect no selection column, so Name is column 0 and Qty column 1;
		// with any other mode both indexes move up by one, so the sort still targets Qty and the
		// filter Name.
		int offset= selectionMode == -1 ? 0 : 1;
		table.sortBy(offset + 1, true);
		table.getColumnModel().getColumn(offset).setFilterable(true);
		table.getColumnModel().getColumn(offset).setFilter(filter);
		form.add(table);
		return table;
	}

	/**
	 * Each part must be found after the end of the previous match, so repeated fragments such as
	 * select icons are matched in sequence. A failure reports the part, the search start and the
	 * markup.
	 */
	private static void assertInOrder(String html, String[] parts) {
		int at= 0;
		for(int i= 0; i < parts.length; i++) {
			int next= html.indexOf(parts[i], at);
			assertTrue(next >= 0, parts[i] + " after " + at + " in " + html);
			at= next + parts[i].length();
		}
	}

	@Test
	void pageTwoOfSevenRowsRendersToolbarHeaderFilterRowRowsAndFooter() throws Exception {
		WTable table= table(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION, 1);
		// Selection indexes are model rows: 0 is Anna and 5 is Fred, both on page two (Emil, Anna,
		// Fred), so they show the on icon while Emil shows off.
		table.getSelectionModel().addSelectionInterval(0, 0);
		table.getSelectionModel().addSelectionInterval(5, 5);
		// A value of WTABLE_ACTION_ITEM makes an option with value user(0); Group, with another
		// value, becomes an OPTGROUP label.
		table.getUserActions().addElement(new Option("Mail", "WTABLE_ACTION_ITEM"));
		table.getUserActions().addElement(new Option("Group", "group"));
		table.setFilterRowVisible(true);
		// The text r is set but the filter is not made active, so all seven rows still count as
		// filtered.
		filter.setText("r");
		HTMLDocumentFragmentOutput out= out(table);
		assertTrue(out.getHeadMarkup().contains("function doTableSubmit(formName, actionName, actionValue, anchorName, actionNameEnc, wclhidden, wclanchor)"));
		assertTrue(out.getHeadMarkup().contains("oEle = findInputElement(form, wclhidden);"));
		// The same action appears URL-encoded in the href and as plain arguments to doTableSubmit
		// in onclick.
		String submit= "href=\"/page?t_action=select%283%29&amp;wclhidden=t_action\" onblur=\"window.status=''; return true;\" "
			+ "onclick=\"return doTableSubmit('f', 't_action', 'select(3)', 't_tableTop', 't_action', 'wclhidden', null);\"";
		assertInOrder(out.getContentMarkup(), new String[] { "<A name=\"t_tableTop\"></A>",
			"<SELECT name=\"userActions_", "<OPTION value=\"user(0)\">Mail</OPTION></OPTION><OPTGROUP label=\"Group\"></OPTGROUP>",
			"<OPTGROUP label=\"Table actions\"></OPTGROUP><OPTION value=\"select(all)\">Select all</OPTION><OPTION value=\"select(none)\">Deselect all</OPTION>",
			"<OPTION value=\"toggleFilterRow\">Hide filter row</OPTION><OPTION value=\"clearFilters\">Clear all filters</OPTION>",
			"<OPTION value=\"editSort\">Edit sort</OPTION><OPTION value=\"clearSorts\">Clear all sorts</OPTION></SELECT>",
			"name=\"t_userButton\" onclick=\"return doAnchor('f','t_tableTop',null);\" type=\"submit\" value=\"Go\"",
			">Name</TH>", ">Qty&nbsp;<IMG align=\"absmiddle\" alt=\"Sorted ascending\" border=\"0\" height=\"16\" src=\"/wcl/skins/ppc/images/img_table_sort_ascending_0.gif\"",
			"img_table_recycle_filter.gif", "'editFilter(1)'", ">r&nbsp;</A>",
			"<A name=\"t_selectedRow\"></A><DIV><A " + submit, "img_table_select_off.gif", "<DIV>Emil</DIV></TD><TD headers=\"wcl",
			"<DIV>4</DIV>", "img_table_select_on.gif", "<DIV>Anna</DIV>", "img_table_select_on.gif", "<DIV>Fred</DIV>",
			"'page(1)'", "alt=\"Previous page\"", "Page 2 of 3", "'page(3)'", "alt=\"Next page\"",
			"<INPUT id=\"", "name=\"t_pageTextEntry\" size=\"3\" type=\"text\" value=\"2\">", "name=\"t_pageButton\"",
			"Total: 7; Filtered: 7; Displayed: 3; Selected: 2</TD>", "<INPUT id=\"", "name=\"t_action\" type=\"hidden\">" });
		// setCurrentPage(1) is zero-based while the footer is one-based: it reads Page 2 of 3,
		// with page(1) as previous and page(3) as next. Dora and Carl sit on pages one and three,
		// so neither shows.
		assertFalse(out.getContentMarkup().contains("Dora"));
		assertFalse(out.getContentMarkup().contains("Carl"));
	}

	@Test
	void footerOmitsPreviousOnTheFirstPageAndNextOnTheLast() throws Exception {
		// Page index 0 has no previous link; index 2 has no next link and holds only Carl, the
		// seventh row.
		String first= content(table(-1, 0));
		assertFalse(first.contains("WTablePrevious"));
		assertTrue(first.contains("Page 1 of 3"));
		assertTrue(first.contains("WTableNext"));
		String last= content(table(-1, 2));
		assertTrue(last.contains("WTablePrevious"));
		assertTrue(last.contains("Page 3 of 3"));
		assertFalse(last.contains("WTableNext"));
		assertTrue(last.contains("<DIV>Carl</DIV>"));
	}

	@Test
	void singlePageHasNoGoTo() throws Exception {
		WTable table= table(-1, 0);
		// Ten rows per page fit all seven, so there is a single page and no page entry or button.
		table.setRowsPerPage(10);
		String html= content(table);
		assertTrue(html.contains("Page 1 of 1"));
		assertFalse(html.contains("t_pageTextEntry"));
		assertFalse(html.contains("t_pageButton"));
	}

	@Test
	void filterRowShowsTheFilterState() throws Exception {
		WTable table= table(-1, 0);
		table.setFilterRowVisible(true);
		// With no filter text the filter row shows a spacer icon and the words No filter.
		assertTrue(content(table).contains("<IMG align=\"absmiddle\" alt border=\"0\" height=\"16\" src=\"/wcl/skins/ppc/images/img_table_spacer.gif\" title width=\"16\">&nbsp;"));
		assertTrue(content(table).contains(">No filter&nbsp;</A>"));
		filter.setText("a");
		// Only Anna, Carl, Dora and Gina contain a, so four rows remain; at three per page that
		// makes two pages.
		filter.setActive(true);
		String active= content(table);
		assertTrue(active.contains("'WTableUnapplyFilter'") && active.contains("img_table_unapply_filter.gif"));
		assertTrue(active.contains(">a&nbsp;</A>"));
		assertFalse(active.contains("Bert"));
		assertTrue(active.contains("Page 1 of 2"));
		// Deactivating keeps the text but shows the apply icon and brings Bert back.
		filter.setActive(false);
		String inactive= content(table);
		assertTrue(inactive.contains("'WTableApplyFilter'") && inactive.contains("img_table_apply_filter.gif"));
		assertTrue(inactive.contains("Bert"));
	}

	@Test
	void singleSelectionShowsRadioIcons() throws Exception {
		WTable table= table(ListSelectionModel.SINGLE_SELECTION, 0);
		// Index 6 is Gina, second in Qty order, so only her radio is on; single selection offers
		// no Select all.
		table.getSelectionModel().setSelectionInterval(6, 6);
		String html= content(table);
		assertInOrder(html, new String[] { "'WTableSingleSelection'", "img_table_radio_off.gif", "Dora",
			"img_table_radio_on.gif", "Gina", "img_table_radio_off.gif", "Bert" });
		assertFalse(html.contains("Select all"));
	}

	@Test
	void multipleSelectionWithoutSelectionStatusShowsClientCheckBoxes() throws Exception {
		WTable table= table(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION, 0);
		table.setFeatures(WTable.SORT);
		table.getSelectionModel().addSelectionInterval(6, 6);
		String html= content(table);
		// Without SELECTION_STATUS, rows get client-side check boxes valued by their position on
		// the page: 0 for Dora, 1 for Gina, the selected one.
		assertTrue(html.contains("<DIV><INPUT name=\"t_client-select\" onclick=\"return doToggle(this);\" type=\"CheckBox\" value=\"0\"></DIV>"), html);
		assertTrue(html.contains("<DIV><INPUT checked=\"checked\" name=\"t_client-select\" onclick=\"return doToggle(this);\" type=\"CheckBox\" value=\"1\"></DIV>"));
		assertFalse(html.contains("Selected: 1"));
	}

	@Test
	void anchoringTableLinksToItsAnchor() throws Exception {
		WTable table= table(-1, 0);
		// Anchoring appends #t_tableTop to links and passes wclanchor to the submit and anchor
		// scripts.
		table.setAnchoring(true);
		String html= content(table);
		assertTrue(html.contains("<A href=\"/page?t_action=page%282%29&amp;wclhidden=t_action#t_tableTop\""), html);
		assertTrue(html.contains("onclick=\"return doTableSubmit('f', 't_action', 'page(2)', 't_tableTop', 't_action', 'wclhidden', 'wclanchor');\""));
		assertTrue(html.contains("name=\"t_pageButton\" onclick=\"return doAnchor('f','t_tableTop','wclanchor');\""));
	}

	@Test
	void collapsedTableHasNoDataRows() throws Exception {
		WTable table= table(-1, 0);
		table.setFeatures(WTable.COLLAPSE | WTable.PAGING);
		// Collapsed, the menu offers Expand table, no data rows render and the footer keeps only
		// the total.
		table.setCollapsed(true);
		String html= content(table);
		assertTrue(html.contains("<OPTION value=\"toggleDataRows\">Expand table</OPTION>"));
		assertFalse(html.contains("Dora"));
		assertTrue(html.contains(">Total: 7; </TD>"));
	}

	@Test
	void actionBarStandsBeforeTheLastSelectedRow() throws Exception {
		WTable table= table(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION, 1);
		table.setFeatures(WTable.PAGING | WTable.ACTIONBAR);
		table.setActionbarVisible(true);
		table.getSelectionModel().addSelectionInterval(0, 0);
		// Anna and Fred are selected on page two. The bar's top part, with a repeated header,
		// comes after Anna, and its bottom part closes right before Fred, the last selected row
		// shown.
		table.getSelectionModel().addSelectionInterval(5, 5);
		assertInOrder(content(table), new String[] { "<OPTION value=\"toggleActionbar\">Hide action bar</OPTION>", "<DIV>Anna</DIV>",
			"class=\"wclTableActionbarTop\"", "<SELECT class=\"wclSelectionBox\" name=\"t_actionBarActions\" onblur=\"window.status=''; return true;\" onfocus=\"window.status='WTableActions'; return true;\">",
			"<OPTION value=\"toggleActionbar\">Hide action bar</OPTION></SELECT>&nbsp;", "name=\"t_actionBarButton\"",
			"img_table_divider.gif", "Selected: 2</TD>", ">Name</TH>", "class=\"wclTableActionbarBottom\"", "<DIV>Fred</DIV>" });
	}

	@Test
	void activeDialogShowsWithOkAndCancel() throws Exception {
		WTable table= table(-1, 0);
		table.setSelectedColumn(1);
		WTextEntry dialog= new WTextEntry("sortKey");
		table.setTableDialog(dialog);
		// The dialog gets its own TBODY spanning both columns with the selected-column row class,
		// then the dialog control, then OK and Cancel, all before the first data row, Dora.
		assertInOrder(content(table), new String[] { "<TBODY class=\"wclTableDialog\"><TR class=\"wclTableColumnSelected\"><TD colspan=\"2\"",
			"name=\"sortKey\"", "name=\"t_okayButton\"", "value=\"OK\">", "&nbsp;", "name=\"t_cancelButton\"", "value=\"Cancel\">", "<DIV>Dora</DIV>" });
	}

	@Test
	void userActionMarkedWithAnEqualStringIsAnOption() throws Exception {
		WTable table= table(-1, 0);
		// The marker is built at run time, so it is an equal but separate String; the renderer
		// still turns it into a user action option.
		table.getUserActions().addElement(new Option("Mail", new StringBuffer("WTABLE_ACTION_").append("ITEM").toString()));
		assertTrue(content(table).contains("<OPTION value=\"user(0)\">Mail</OPTION>"));
	}

	@Test
	void renderObjectMustBeATable() {
		assertThrows(RendererException.class, () -> new PPCTableRenderer().render(rc, new WTextEntry("t")));
	}
}
