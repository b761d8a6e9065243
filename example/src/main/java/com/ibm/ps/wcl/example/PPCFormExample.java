/* The host's part, as WCL plays it: makes a PPC rendering context, builds a form with one component of each kind,
 * renders each through getOutput(rc) and prints one HTML page. */
package com.ibm.ps.wcl.example;

import com.ibm.ps.wcl.components.frame.WFrame;
import com.ibm.ps.wcl.components.menu.DefaultMenuModel;
import com.ibm.ps.wcl.components.menu.MenuInfo;
import com.ibm.ps.wcl.components.menu.MenuItemInfo;
import com.ibm.ps.wcl.components.menu.WPopupMenu;
import com.ibm.ps.wcl.components.table.TextTableFilter;
import com.ibm.ps.wcl.components.table.WTable;
import com.ibm.ps.wcl.components.tree.WTree;
import com.ibm.ps.wcl.core.DeviceContext;
import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.WComponent;
import com.ibm.ps.wcl.core.form.AWInputComponent;
import com.ibm.ps.wcl.core.form.Option;
import com.ibm.ps.wcl.core.form.WButton;
import com.ibm.ps.wcl.core.form.WCheckBox;
import com.ibm.ps.wcl.core.form.WComboBox;
import com.ibm.ps.wcl.core.form.WForm;
import com.ibm.ps.wcl.core.form.WImageButton;
import com.ibm.ps.wcl.core.form.WRadioButtonGroup;
import com.ibm.ps.wcl.core.form.WSelectionBox;
import com.ibm.ps.wcl.core.form.WTextArea;
import com.ibm.ps.wcl.core.form.WTextEntry;
import com.ibm.ps.wcl.core.layout.WTitledLayout;
import com.ibm.ps.wcl.core.renderer.RendererInfo;
import com.ibm.ps.wcl.core.renderer.output.IOutput;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentOutput;

import java.util.EventListener;
import java.util.Locale;

import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class PPCFormExample {
	public static void main(String[] args) throws Exception {
		String actionURL= "/orders/edit";
		RenderingContext rc= new RenderingContext(actionURL, Locale.US, new DeviceContext("Microsoft", 3),
			new RendererInfo("com/ibm/ps/wcl/renderers/PPCRenderers.properties"));
		WForm form= new WForm("orderForm");

		WTitledLayout customer= new WTitledLayout("Customer");
		customer.setDescription("Who orders, and how to reach them.");
		form.add(customer);
		WTextEntry name= new WTextEntry("name");
		name.setLabel("Name");
		name.setSize(20);
		customer.add(name);
		WTextArea address= new WTextArea("address", 3, 20);
		address.setLabel("Address");
		customer.add(address);
		WRadioButtonGroup contact= new WRadioButtonGroup("contact", new Object[] {
			new Option("Phone", "phone"), new Option("Mail", "mail"), new Option("E-mail", "email") });
		contact.setLabel("Contact by");
		// The current value is matched against an Option's second argument, so "mail" picks the
		// "Mail" button rather than its label.
		contact.setCurrentValue("mail");
		customer.add(contact);

		WComboBox size= new WComboBox("size", new Object[] { new Option("Small", "S"), new Option("Large", "L") });
		size.setLabel("Size");
		// "L" is the value of the "Large" option, so Large starts out chosen.
		size.setCurrentValue("L");
		form.add(size);
		WComboBox color= new WComboBox("color", new Object[] { "Red", "Green", "Blue" });
		color.setEditable(true);
		color.setCurrentValue("editable");
		form.add(color);
		WSelectionBox extras= new WSelectionBox("extras", new Object[] { "Gift wrap", "Card", "Express" });
		extras.setSize(3);
		extras.setMultiple(true);
		// The index is zero-based, so the interval 1..1 selects only "Card"; with
		// setMultiple(true) more entries could be added to the selection.
		extras.getSelectionModel().addSelectionInterval(1, 1);
		form.add(extras);
		WCheckBox newsletter= new WCheckBox("newsletter", "Send the newsletter");
		newsletter.setSelected(true);
		form.add(newsletter);
		WTextEntry orderId= new WTextEntry("orderId");
		orderId.setHidden(true);
		orderId.setText("4711");
		form.add(orderId);
		form.add(new WImageButton("help", "/images/help.gif"));
		// The empty braces make an anonymous subclass, so the component can be created directly
		// and given a current value.
		AWInputComponent coupon= new AWInputComponent("coupon") {};
		coupon.setCurrentValue("SPRING");
		form.add(coupon);

		// Five rows of two columns; column 0 holds item names and column 1 holds Integer
		// quantities.
		DefaultTableModel items= new DefaultTableModel(new Object[][] {
			{ "Pen", Integer.valueOf(3) }, { "Paper", Integer.valueOf(500) }, { "Pencil", Integer.valueOf(12) },
			{ "Ink", Integer.valueOf(2) }, { "Folder", Integer.valueOf(4) } }, new Object[] { "Item", "Quantity" });
		WTable table= new WTable("items", items, ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.setFeatures(WTable.SORT | WTable.FILTER | WTable.PAGING | WTable.ACTIONBAR);
		// With three rows per page, the five rows fill one full page and leave two rows for a
		// second page, before any filtering.
		table.setRowsPerPage(3);
		table.sortBy(1, true);
		TextTableFilter filter= new TextTableFilter();
		filter.setText("e");
		filter.setActive(true);
		// The filter is attached to column 1 (Quantity), and that column is also marked
		// filterable.
		table.getColumnModel().getColumn(1).setFilterable(true);
		table.getColumnModel().getColumn(1).setFilter(filter);
		table.setFilterRowVisible(true);
		// Index 1 refers to the second row; the sort and filter above may change where that row is
		// shown.
		table.getSelectionModel().addSelectionInterval(1, 1);
		table.getUserActions().addElement(new Option("Delete", "WTABLE_ACTION_ITEM"));
		form.add(table);

		DefaultMutableTreeNode root= new DefaultMutableTreeNode("Orders");
		DefaultMutableTreeNode open= new DefaultMutableTreeNode("Open");
		root.add(open);
		open.add(new DefaultMutableTreeNode("4711"));
		root.add(new DefaultMutableTreeNode("Closed"));
		WTree tree= new WTree(new DefaultTreeModel(root));
		// Expanding the root exposes "Open" and "Closed"; "4711" stays hidden below "Open" because
		// "Open" itself is not expanded.
		tree.setExpanded(root, true);
		tree.setSelectedNode(open);
		form.add(tree);

		MenuInfo menu= new MenuInfo("Order");
		// The second add is called on whatever the first add returns, and "Print" carries its own
		// two items, which gives a nested submenu.
		menu.add(new MenuItemInfo("Save", "save")).add(new MenuInfo("Print").add(new MenuItemInfo("Order", "printOrder")).add(new MenuItemInfo("Invoice", "printInvoice")));
		form.add(new WPopupMenu(new DefaultMenuModel(menu)));
		form.add(new WFrame("preview", "/orders/preview"));

		WButton send= new WButton("send", "Send");
		// EventListener declares no methods, so an empty anonymous instance is enough to register
		// a listener on the button.
		send.addListener(new EventListener() {});
		form.add(send);
		WButton delete= new WButton("delete", "Delete");
		delete.setEnabled(false);
		form.add(delete);

		StringBuffer head= new StringBuffer();
		StringBuffer body= new StringBuffer();
		// Only the form's direct children are visited; name, address and contact were added to the
		// customer layout, so they appear only through that layout's output.
		for(int i= 0; i < form.getChildComponentCount(); i++) {
			IOutput out= form.getChildComponent(i).getOutput(rc);
			// A child that returns null output adds nothing to either buffer.
			if(out != null) {
				// The cast assumes the renderers produce HTMLDocumentFragmentOutput; any other
				// output type throws ClassCastException here. Head and content markup go into
				// separate buffers so that all head markup ends up inside HEAD.
				head.append(((HTMLDocumentFragmentOutput)out).getHeadMarkup());
				body.append(((HTMLDocumentFragmentOutput)out).getContentMarkup()).append('\n');
			}
		}
		System.out.println("<HTML><HEAD><TITLE>Order</TITLE>" + head + "</HEAD><BODY>");
		// The form name and the hidden field name both pass through rc.encodeName, just as the
		// components' names do when they are rendered with the same rc.
		System.out.println("<FORM name=\"" + rc.encodeName(form.getName()) + "\" method=\"POST\" action=\"" + actionURL + "\">"
			+ "<INPUT type=\"hidden\" name=\"" + rc.encodeName("wclhidden") + "\">");
		// print is used rather than println because each fragment in body already ends with a
		// newline.
		System.out.print(body);
		System.out.println("</FORM></BODY></HTML>");
	}
}
