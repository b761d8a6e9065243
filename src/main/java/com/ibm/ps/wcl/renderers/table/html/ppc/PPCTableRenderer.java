/*
 * Builds the HTML document fragment for a WTable. The fragment holds a head script for form
 * submission, a top-of-table anchor, and a nested table layout with an optional toolbar, header
 * and filter row, dialog, the current page of data rows, and a footer. render drives the layout
 * and hands each section to a protected create method that returns a DOM node. Each table link
 * comes from createAnchorTag, which puts an action string such as select(3) or page(2) both in the
 * href and in an onClick call to the script's doTableSubmit. Child input components render through
 * their own getOutput and are spliced into cells, after getTableComponentOutput sets their onClick
 * or text. Localized text and image keys come from getResourceBundle, which keeps the table's
 * bundle in step with the request locale.
 */
package com.ibm.ps.wcl.renderers.table.html.ppc;

import com.ibm.ps.uil.util.UilMessageFormat;
import com.ibm.ps.wcl.components.table.ITableColumnModel;
import com.ibm.ps.wcl.components.table.ITableFilter;
import com.ibm.ps.wcl.components.table.WTable;
import com.ibm.ps.wcl.components.table.WTableColumn;
import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.WComponent;
import com.ibm.ps.wcl.core.cell.AWCell;
import com.ibm.ps.wcl.core.cell.CellInfo;
import com.ibm.ps.wcl.core.form.AWInputComponent;
import com.ibm.ps.wcl.core.form.Option;
import com.ibm.ps.wcl.core.form.WForm;
import com.ibm.ps.wcl.core.form.WTextEntry;
import com.ibm.ps.wcl.core.renderer.ICellRenderer;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.AWrapper;
import com.ibm.ps.wcl.core.renderer.output.IOutput;
import com.ibm.ps.wcl.core.renderer.output.html.AHTMLWrapper;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.ps.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput;
import com.ibm.ps.wcl.renderers.core.html.HTMLComponentRenderer;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ListSelectionModel;

import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLAnchorElement;
import org.w3c.dom.html.HTMLDivElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLOptGroupElement;
import org.w3c.dom.html.HTMLOptionElement;
import org.w3c.dom.html.HTMLScriptElement;
import org.w3c.dom.html.HTMLSelectElement;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;
import org.w3c.dom.html.HTMLTableSectionElement;

/**
 * <code>PPCTableRenderer</code> is responsible for producing clean PPC
 * markup for the WTable component.
 */
public class PPCTableRenderer extends HTMLComponentRenderer {
	public static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\nExample Presentation Services\n(C)Copyright Example Corp 2000,2002\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";

	/**
	 * Renders a <code>Document Fragment Object</code> that contains the output for
	 * the WTable component. 
	 * @param  rc Contains all of the information needed to work with the <code>Component</code>.
	 * @param  renderObject The Component object to be rendered.
	 * @return Renderered <code>IOutput</code>.
	 * @throws RendererException
	 */
	public IOutput render(RenderingContext rc, Object renderObject) throws RendererException {
		// Only the WTable branch assigns and returns io; any other render object ends in a
		// RendererException rather than a null result.
		IOutput io = null;
		
		// ensure that the rendered object is the appropriate type.
		if (renderObject instanceof WTable) {
			// Create the document object.
			HTMLDocumentFragmentWrapper doc = rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();			
			HTMLTableElement tableContainer = null;
			HTMLTableElement tableBorder = null;
			HTMLTableRowElement tr = null;
			HTMLTableCellElement td = null;
			
			// Create th top anchor here. 
			HTMLAnchorElement tableAnchor = ((AHTMLWrapper)doc).createAElement();
									
			// The instanceof check above guarantees this cast succeeds.
			WTable wtable = (WTable)renderObject;
	
			// findForm walks document.forms by index until it finds a form whose name equals sName
			// or runs out of forms. When no name matches, the loop stops on the first null entry
			// and that null is what gets returned.
			HTMLScriptElement js = ((AHTMLWrapper)doc).createSCRIPTElement();
			js.appendChild(((AWrapper)doc).createTextNode( "function findForm( sName ){" ));					
			js.appendChild(((AWrapper)doc).createTextNode( "   var bStop = false;" ));			
			js.appendChild(((AWrapper)doc).createTextNode( "   var iCount = 0;" ));			
			js.appendChild(((AWrapper)doc).createTextNode( "   var oForm;" ));
			js.appendChild(((AWrapper)doc).createTextNode( "   while( !bStop ){" ));			
			js.appendChild(((AWrapper)doc).createTextNode( "      oForm = document.forms(iCount);" ));
			js.appendChild(((AWrapper)doc).createTextNode( "      if(oForm == null ){" ));			
			js.appendChild(((AWrapper)doc).createTextNode( "         bStop = true;" ));			
			js.appendChild(((AWrapper)doc).createTextNode( "      }else{" ));
			js.appendChild(((AWrapper)doc).createTextNode( "         if( oForm.name == sName ){" ));
			js.appendChild(((AWrapper)doc).createTextNode( "            bStop = true;" ));			
			js.appendChild(((AWrapper)doc).createTextNode( "         }" ));			
			js.appendChild(((AWrapper)doc).createTextNode( "      }" ));
			js.appendChild(((AWrapper)doc).createTextNode( "      iCount++;" ));				
			js.appendChild(((AWrapper)doc).createTextNode( "   }" ));
			js.appendChild(((AWrapper)doc).createTextNode( "   return oForm;" ));				
			js.appendChild(((AWrapper)doc).createTextNode( "}" ));					
			// findInputElement scans oForm.elements by index in the same way, returning the first
			// element whose name equals sName, or null when none matches.
			js.appendChild(((AWrapper)doc).createTextNode( "function findInputElement( oForm, sName ){" ));
			js.appendChild(((AWrapper)doc).createTextNode( "   var bStop = false;" ));			
			js.appendChild(((AWrapper)doc).createTextNode( "   var iCount = 0;" ));			
			js.appendChild(((AWrapper)doc).createTextNode( "   var oEle;" ));
			js.appendChild(((AWrapper)doc).createTextNode( "   while( !bStop ){" ));			
			js.appendChild(((AWrapper)doc).createTextNode( "      oEle = oForm.elements(iCount);" ));
			js.appendChild(((AWrapper)doc).createTextNode( "      if(oEle == null ){" ));			
			js.appendChild(((AWrapper)doc).createTextNode( "         bStop = true;" ));			
			js.appendChild(((AWrapper)doc).createTextNode( "      }else{" ));
			js.appendChild(((AWrapper)doc).createTextNode( "         if( oEle.name == sName ){" ));
			js.appendChild(((AWrapper)doc).createTextNode( "            bStop = true;" ));			
			js.appendChild(((AWrapper)doc).createTextNode( "         }" ));			
			js.appendChild(((AWrapper)doc).createTextNode( "      }" ));
			js.appendChild(((AWrapper)doc).createTextNode( "      iCount++;" ));				
			js.appendChild(((AWrapper)doc).createTextNode( "   }" ));
			js.appendChild(((AWrapper)doc).createTextNode( "   return oEle;" ));				
			js.appendChild(((AWrapper)doc).createTextNode( "}" ));									
			// doAnchor acts only when the form is found and both anchorName and wclanchor are
			// non-null. It then stores the current time in milliseconds in the wclanchor field and
			// appends '#anchorName' to the form action, so the response scrolls to that anchor. It
			// always returns true, so a button that calls it still performs its own click.
			js.appendChild(((AWrapper)doc).createTextNode( "function doAnchor(formName, anchorName, wclanchor) { " )); 
			js.appendChild(((AWrapper)doc).createTextNode( "   var form = findForm(formName); " ));
			js.appendChild(((AWrapper)doc).createTextNode( "   if (form != null && anchorName != null && wclanchor != null) {  " ));
			js.appendChild(((AWrapper)doc).createTextNode( "      var aDate = new Date().getTime(); " ));
			js.appendChild(((AWrapper)doc).createTextNode( "      var oEle = findInputElement(form, wclanchor); " ));
			js.appendChild(((AWrapper)doc).createTextNode( "      if( oEle ){ oEle.value=''+aDate; } " ));
			js.appendChild(((AWrapper)doc).createTextNode( "      form.action += '#' + anchorName; " ));
			js.appendChild(((AWrapper)doc).createTextNode( "   } " ));
			js.appendChild(((AWrapper)doc).createTextNode( "   return true; " ));
			js.appendChild(((AWrapper)doc).createTextNode( "} " ));
			// doTableSubmit writes actionValue into the field named by the encoded action name and
			// the raw actionName into the wclhidden field. These are the same pairs
			// createAnchorTag puts in the href. It then calls doAnchor and submits. It always
			// returns false, so with scripting the browser submits the form instead of following
			// the link.
			js.appendChild(((AWrapper)doc).createTextNode( "function doTableSubmit(formName, actionName, actionValue, anchorName, actionNameEnc, wclhidden, wclanchor){ " ));
			js.appendChild(((AWrapper)doc).createTextNode( "  var form = findForm(formName);" ));  
			js.appendChild(((AWrapper)doc).createTextNode( "  if(form){ " ));  
			js.appendChild(((AWrapper)doc).createTextNode( "     var oEle = findInputElement(form, actionNameEnc);" ));  			
		  	js.appendChild(((AWrapper)doc).createTextNode( "     if( oEle ){ oEle.value=actionValue; }" ));  						
			js.appendChild(((AWrapper)doc).createTextNode( "     oEle = findInputElement(form, wclhidden);" ));  
			js.appendChild(((AWrapper)doc).createTextNode( "     if( oEle ){ oEle.value=actionName; }" ));  			  						
			js.appendChild(((AWrapper)doc).createTextNode( "     doAnchor(formName, anchorName, wclanchor);  " ));
			js.appendChild(((AWrapper)doc).createTextNode( "     form.submit();   " ))  ;
			js.appendChild(((AWrapper)doc).createTextNode( "   } " )); 
			js.appendChild(((AWrapper)doc).createTextNode( "   return false;" )); 
			js.appendChild(((AWrapper)doc).createTextNode( " }      "  ));
			
			// The script goes into the head fragment, not the content. It is then registered under
			// the key WTableScript on the document wrapper.
			doc.appendToHeadFragment(js);
			((AWrapper)doc).makeElementReusable(js, "WTableScript");
			
			
			// Create the table container. The table container holds any tool bar and table footer.
			tableContainer = ((AHTMLWrapper)doc).createTABLEElement();
			// The outer container table has no border, padding or spacing. Its first row is the
			// optional toolbar and its second row wraps tableBorder.
			tableContainer.setBorder("0");
			tableContainer.setCellPadding("0");
			tableContainer.setCellSpacing("0");
			// The table description becomes the summary attribute of the outer table.
			tableContainer.setSummary(wtable.getDescription());
			renderDirection(rc, wtable, tableContainer);
			
			// Add the table anchor at the top of the table.
			tableAnchor.setName(makeUnique(rc,"tableTop",wtable));
			// The anchor is appended to the content before the container, so links that target the
			// tableTop name land just above the table.
			doc.appendToContentFragment(tableAnchor);
								
			// Determine if a Table Toolbar is to be appended.
			if (wtable.isToolbarVisible()) {
				// appent toolbar
				tableContainer.appendChild(createTableToolBar(rc, doc, wtable));
			}
			
			// Create the table border element
			tableBorder = ((AHTMLWrapper)doc).createTABLEElement();	  				
			// tableBorder carries the visible one-pixel grid and background colour. The header,
			// dialog, data rows and footer are added to it in that order, so that is their order
			// on the page.
			tableBorder.setCellPadding("2");
			tableBorder.setCellSpacing("1");
			tableBorder.setBorder("1");
			tableBorder.setBgColor("#B7C1DF");
			
			// create border around the table
			tr = ((AHTMLWrapper) doc).createTRElement();
			td = ((AHTMLWrapper) doc).createTDElement();
			// The wrapping row is appended after the toolbar, which places the bordered table
			// beneath the toolbar inside the container.
			tableContainer.appendChild(tr);
			tr.appendChild(td);	
			td.appendChild(tableBorder);
			
			// Determine if a Table Header is to be appended.
			if (wtable.isHeaderVisible()) {
				// append header
				tableBorder.appendChild(createTableHeaderRow(rc, doc, wtable));
			}
			
			// Determine if a Table Dialog is to be displayed.
			if (wtable.isTableDialogActive()) {
				// append Dialog
				tableBorder.appendChild(createTableDialog(rc, doc, wtable));	
			}
			
			// check to see if the table has been collapsed, if so, don't create any rows.
			if (!wtable.isCollapsed()) {
				// Create the data rows for the current page.
				tableBorder.appendChild(createTableDataRows(rc, doc, wtable));
			}			
			
			// Determine if a Table Footer is to be appended.
			if (wtable.isFooterVisible()) {
				// append footer
				tableBorder.appendChild(createTableFooter(rc, doc, wtable));
			}
			// The output of the table's "action" component goes after the footer inside
			// tableBorder. createAnchorTag and doTableSubmit fill the field named after this
			// component.
			IHTMLDocumentFragmentOutput hdo = (IHTMLDocumentFragmentOutput)wtable.getTableComponent("action").getOutput(rc);
			hdo.appendContentFragment(tableBorder);
			
			// Add the container to the content part of the output.
			doc.appendToContentFragment(tableContainer);
										
			// The wrapper turns the accumulated head and content fragments into the returned
			// IOutput.
			io = doc.createOutput(rc);
			return io;
		} else {
			throw new RendererException("Render object is not a WTable.");
		}
	}
	
/************************************************************************/	
/* Create Table Toolbar -                                               */
/************************************************************************/
	
	protected Node createTableToolBar(RenderingContext rc, HTMLDocumentFragmentWrapper doc, WTable wtable) throws RendererException {
		HTMLTableSectionElement tb = null;
		HTMLTableElement table = null;
		HTMLTableRowElement tr = null;		
		HTMLTableCellElement td = null;
		HTMLAnchorElement anchor = null;
		HTMLImageElement image = null;
		HTMLOptionElement option = null;
		HTMLOptGroupElement optGroup = null;
								
		// The divider between user actions and built-in actions shows when the table uses
		// multiple-interval selection or when feature 0 is not enabled.
		boolean showDivider = (wtable.getSelectionModel().getSelectionMode() == ListSelectionModel.MULTIPLE_INTERVAL_SELECTION || 
		                       !wtable.isFeatureEnabled(0) );
		
		// Create the toolbar container table
		tb = ((AHTMLWrapper)doc).createTBODYElement();
		tr = ((AHTMLWrapper)doc).createTRElement();
		td = ((AHTMLWrapper)doc).createTDElement();
		table = ((AHTMLWrapper)doc).createTABLEElement();	  
		table.setBorder("0");
		table.setCellPadding("0");
		table.setCellSpacing("0");
		td.appendChild(table);
		tr.appendChild(td);
		tb.appendChild(tr);
		
		// This fresh row becomes the single row of the inner toolbar table. The previous tr is the
		// outer row of the returned tbody.
		tr = ((AHTMLWrapper) doc).createTRElement();
		
		// create user actions
		HTMLSelectElement select = ((AHTMLWrapper)doc).createSELECTElement();
		// The dropdown name is suffixed with the table's hash code in hex, so two tables on a page
		// get different names.
		select.setName("userActions_" + Integer.toHexString(wtable.hashCode()));
		if (wtable.areUserActions()) {
			Vector userActions = wtable.getUserActions();
			for (int i=0; i < userActions.size(); i++) {
				Option action = (Option)userActions.elementAt(i);
				if (action.isVisible()) {
					// Only visible user actions whose value is WTABLE_ACTION_ITEM become
					// selectable options. Any other visible action becomes an empty optgroup whose
					// label acts as a heading in the list.
					if ("WTABLE_ACTION_ITEM".equals(action.getValue())) {
						option = ((AHTMLWrapper)doc).createOPTIONElement();
						option.appendChild( ((AWrapper)doc).createTextNode(action.getDisplayText()));
						// i indexes the full user-action vector, hidden entries included. So with
						// a hidden action at index 0, the first shown option still submits
						// user(1).
						option.setValue("user("+i+")");
						select.appendChild(option);
						// A literal closing OPTION tag is written after each option element as raw
						// markup.
						select.appendChild( ((AWrapper)doc).createMarkupTextNode( "</OPTION>" ) );						
					} else {
						optGroup = ((AHTMLWrapper)doc).createOPTGROUPElement();
						optGroup.setLabel(action.getDisplayText());
						select.appendChild(optGroup);
					}							
				}
			}					
			// The divider is an empty optgroup labelled from TEXT_TABLE_ACTIONS_LABEL. It is added
			// only when user actions exist, because this test sits inside the areUserActions
			// branch.
			if (showDivider) {
				// create a separator in the dropdown between user defined actions 
				// and table's system actions.
				 optGroup = ((AHTMLWrapper)doc).createOPTGROUPElement();
				 ResourceBundle tableResources = getResourceBundle(rc, wtable);
				optGroup.setLabel(tableResources.getString("TEXT_TABLE_ACTIONS_LABEL"));
				select.appendChild(optGroup);			
			}	
		}
	
									
		// Select-all and deselect-all appear only for multiple-interval selection, since
		// single-selection tables have nothing to select in bulk.
		if ((wtable.getSelectionModel().getSelectionMode() == ListSelectionModel.MULTIPLE_INTERVAL_SELECTION)) {
			// select all
			option = ((AHTMLWrapper)doc).createOPTIONElement();
			option.setValue("select(all)");
			image = createImageTag(rc, doc, wtable, 
							"IMG_TABLE_SELECT_ALL", 
							"ALT_TAG_IMAGE_SELECT_ALL","top", true);
			// The image is not added to the page. It is built only so its localized alt text can
			// serve as the option label; every built-in option below works the same way.
			option.appendChild( ((AWrapper)doc).createTextNode(image.getAlt()));								
			select.appendChild(option);						
							
			// deselect all
			option = ((AHTMLWrapper)doc).createOPTIONElement();
			option.setValue("select(none)");
			image = createImageTag( rc, doc, wtable, 
							"IMG_TABLE_DESELECT_ALL", 
							"ALT_TAG_IMAGE_DESELECT_ALL","top", true);								
			option.appendChild( ((AWrapper)doc).createTextNode(image.getAlt()));								
			select.appendChild(option);							
		}
		
				
		// Add the filter rows toggle only when the filter feature is enabled.
		if (wtable.isFeatureEnabled(WTable.FILTER)) {
			// show/hide filter row
			option = ((AHTMLWrapper)doc).createOPTIONElement();
			option.setValue("toggleFilterRow");
			// The option always submits toggleFilterRow, but its label reflects the current state:
			// "hide" while the filter row is visible and "show" otherwise.
			if (wtable.isFilterRowVisible()) {
				image = createImageTag(rc, doc, wtable, 
							"IMG_TABLE_HIDE_FILTER_ROW", 
							"ALT_TAG_IMAGE_HIDE_FILTER_ROW","top", true);
			} else {
				image = createImageTag(rc, doc, wtable, 
							"IMG_TABLE_SHOW_FILTER_ROW", 
							"ALT_TAG_IMAGE_SHOW_FILTER_ROW","top", true);
			}										
			option.appendChild( ((AWrapper)doc).createTextNode(image.getAlt()));								
			select.appendChild(option);						
							
			// clear filters
			option = ((AHTMLWrapper)doc).createOPTIONElement();
			option.setValue("clearFilters");
			image = createImageTag(rc, doc, wtable, 
							"IMG_TABLE_CLEAR_FILTERS", 
							"ALT_TAG_IMAGE_CLEAR_FILTERS","top", true);								
			option.appendChild( ((AWrapper)doc).createTextNode(image.getAlt()));								
			select.appendChild(option);							
		}

		
		// Add the sort options only when sorting is enabled.
		if (wtable.isFeatureEnabled(WTable.SORT)) {
			// edit sort
			option = ((AHTMLWrapper)doc).createOPTIONElement();
			option.setValue("editSort");	
			image = createImageTag(rc, doc, wtable, 
							"IMG_TABLE_EDIT_SORT", 
							"ALT_TAG_IMAGE_EDIT_SORT","top", true);											
			option.appendChild( ((AWrapper)doc).createTextNode(image.getAlt()));											
			select.appendChild(option);	

			
			// clear sorts
			option = ((AHTMLWrapper)doc).createOPTIONElement();
			option.setValue("clearSorts");					
			image = createImageTag(rc, doc, wtable, 
							"IMG_TABLE_CLEAR_SORTS", 
							"ALT_TAG_IMAGE_CLEAR_SORTS","top", true);								
			option.appendChild( ((AWrapper)doc).createTextNode(image.getAlt()));								
			select.appendChild(option);	
		}
				
		if (wtable.isFeatureEnabled(WTable.COLLAPSE)) {
			// expand/collapse data rows
			option = ((AHTMLWrapper)doc).createOPTIONElement();
			option.setValue("toggleDataRows");
			
			// The toggleDataRows label offers expand when the table is collapsed and collapse
			// otherwise, matching the check render uses to skip data rows.
			if (wtable.isCollapsed()) {
				image = createImageTag(rc, doc, wtable, "IMG_TABLE_EXPAND","ALT_TAG_IMAGE_EXPAND_TABLE","top", true);
			} else {
				image = createImageTag(rc, doc, wtable, "IMG_TABLE_COLLAPSE","ALT_TAG_IMAGE_COLLAPSE_TABLE","top", true);										
			}	
			option.appendChild( ((AWrapper)doc).createTextNode(image.getAlt()));								
			select.appendChild(option);						
		}
				
		if (wtable.isFeatureEnabled(WTable.ACTIONBAR)) {
				// show/hide actionbar
			option = ((AHTMLWrapper)doc).createOPTIONElement();
			option.setValue("toggleActionbar");
			if (wtable.isActionbarVisible()) {
				image = createImageTag(rc, doc, wtable, 
								"IMG_TABLE_HIDE_ACTIONBAR", 
								"ALT_TAG_IMAGE_HIDE_ACTIONBAR","top", true);
			} else {
				image = createImageTag(rc, doc, wtable, 
								"IMG_TABLE_SHOW_ACTIONBAR", 
								"ALT_TAG_IMAGE_SHOW_ACTIONBAR","top", true);
			}						
				option.appendChild( ((AWrapper)doc).createTextNode(image.getAlt()));								
			select.appendChild(option);	
		}
				
		td = ((AHTMLWrapper)doc).createTDElement();	
		td.setNoWrap(true);
		// getLength counts option elements, so a dropdown holding only optgroup labels is omitted,
		// together with its spacer and the userButton cell.
		if (select.getLength()>0) {
			HTMLImageElement spacerImg = ((AHTMLWrapper)doc).createIMGElement();
			spacerImg.setSrc(getImageValue(rc, wtable, "IMG_TABLE_SPACER"));
			spacerImg.setWidth("1");
			spacerImg.setHeight("20");
						
			td.appendChild(select);
			td.appendChild(spacerImg);
			tr.appendChild(td);					
						    
			td = ((AHTMLWrapper)doc).createTDElement();
			td.setNoWrap(true);
			// The userButton component renders into its own cell after the dropdown. That cell is
			// appended to the row below.
			IHTMLDocumentFragmentOutput hdo1 =	getTableComponentOutput(rc, wtable, "userButton");	 
			hdo1.appendContentFragment(td);
		}
		// td is either the userButton cell or, when the dropdown was omitted, the empty cell
		// created above. Either way the toolbar row ends with one more cell.
		tr.appendChild(td);										
		table.appendChild(tr);						
		return tb;
	}

	
/************************************************************************/	
/* Create Table Header -                                                */
/************************************************************************/				
	
	protected Node createTableHeaderRow(RenderingContext rc, HTMLDocumentFragmentWrapper doc, WTable wtable) throws RendererException {
		// Builds a tbody with the column-heading row and, when the filter row is visible, a second
		// row of per-column filter controls.
		ResourceBundle tableResources = getResourceBundle(rc, wtable);
		HTMLTableSectionElement tb = null;
		HTMLTableRowElement tr = null;
		HTMLTableCellElement th = null;
		HTMLAnchorElement anchor = null;
		HTMLImageElement image = null;
				
		ITableColumnModel cm = wtable.getColumnModel();
		int selectedColumn = wtable.getSelectedColumn();
		
		tb = ((AHTMLWrapper)doc).createTBODYElement();
		
		// create column headings
		tb.appendChild(createTableColumnHeaderRow(rc, doc, wtable, false));
							
		// The filter row visits the same columns as the heading row and skips invisible ones, so
		// its cells line up with the headings.
		if (wtable.isFilterRowVisible()) {
			// Create filter row
			tr = ((AHTMLWrapper) doc).createTRElement();	
	
			for (int c = 0; c < wtable.getColumnCount(); c++){
				WTableColumn tc = cm.getColumn(c);
				ITableFilter f = tc.getFilter();
				String text = tableResources.getString("TEXT_NO_FILTER");
				
				// Determine if column is visible.
				if (tc.isVisible()) {
				
					// Create the table heading
					th = ((AHTMLWrapper)doc).createTHElement();
				
					th.setNoWrap(true);
				
					// Filter controls appear only for filterable columns that are not the table's
					// selected column. Other visible columns get a non-breaking space as a
					// placeholder.
					if (tc.isFilterable() && c != selectedColumn) {
						if ((f != null) && f.isFilterSet()) {
							text = f.getStringRepresentation();
							// With a filter set, the toggle icon depends on its state, checked in
							// this order: dirty gives the recycle icon, active gives unapply, and
							// anything else gives apply. Each variant submits toggleFilter(c).
							if (f.isDirty()) {
								anchor = createAnchorTag(rc, doc, wtable, "toggleFilter(" + c +")", "WTableRecycleFilter");	
								image = createImageTag(rc, doc, wtable,
											"IMG_TABLE_RECYCLE_FILTER", "ALT_TAG_IMAGE_RECYCLE_FILTER", "absmiddle", false);
							} else if (f.isActive()){
								anchor = createAnchorTag(rc, doc, wtable, "toggleFilter(" + c +")", "WTableUnapplyFilter");	
								image = createImageTag(rc, doc, wtable,
											"IMG_TABLE_UNAPPLY_FILTER", "ALT_TAG_IMAGE_UNAPPLY_FILTER", "absmiddle", false);
							} else {
								anchor = createAnchorTag(rc, doc, wtable, "toggleFilter(" + c +")", "WTableApplyFilter");								
								image = createImageTag(rc, doc, wtable,
											"IMG_TABLE_APPLY_FILTER", "ALT_TAG_IMAGE_APPLY_FILTER", "absmiddle", false);
							}
							anchor.appendChild(image);	
							th.appendChild(anchor);						
						} else {
							// When no filter is set, a spacer sized to the recycle icon's width
							// takes the icon's place, so the filter text starts at the same offset
							// as in columns that have an icon.
							image = createImageTag(rc, doc, wtable, "IMG_TABLE_SPACER", "", "absmiddle", false);
							image.setWidth( getImageWidth(rc, wtable, "IMG_TABLE_RECYCLE_FILTER"));
							th.appendChild(image);
						}						
						th.appendChild( ((AWrapper)doc).createMarkupTextNode( "&nbsp;" ));
						// The editFilter(c) link shows the filter's string form, or the
						// TEXT_NO_FILTER text when no filter is set.
						anchor = createAnchorTag(rc,doc, wtable, "editFilter(" + c + ")", "WTableEditFilter");
						anchor.appendChild( ((AWrapper)doc).createTextNode(text));	
						anchor.appendChild( ((AWrapper)doc).createMarkupTextNode( "&nbsp;" ));						
						th.appendChild(anchor);
					} else {
						th.appendChild( ((AWrapper)doc).createMarkupTextNode( "&nbsp;" ));					
					}
					tr.appendChild(th);
				}
			}
			tb.appendChild(tr);						
		}
		return tb;
	}
		
	protected Node createTableColumnHeaderRow(RenderingContext rc, HTMLDocumentFragmentWrapper doc, WTable wtable, boolean inActionBar) throws RendererException {
		HTMLTableRowElement tr = null;
		HTMLTableCellElement th = null;
		HTMLAnchorElement anchor = null;
		HTMLImageElement image = null;
		
		ITableColumnModel cm = wtable.getColumnModel();
		
		// Column header						
		tr = ((AHTMLWrapper) doc).createTRElement();	
			
		// c is the index in the column model, including hidden columns. That same index is sent in
		// sort, filter and cell actions.
		for (int c = 0; c < wtable.getColumnCount(); c++){
			WTableColumn tc = cm.getColumn(c);
			
			// Determine if column is visible.
			if (tc.isVisible()) {
			
				// Create the table Heading
				th = ((AHTMLWrapper)doc).createTHElement();
			
				th.setNoWrap(true);
			
				// Create the table column header for this column
				th.appendChild( ((AWrapper)doc).createTextNode(cm.getColumn(c).getHeaderValue().toString()));									
				// The heading's id is the column ID. Each data cell's headers attribute points
				// back to it, linking cells to their heading.
				th.setId(tc.getID());
							
				if (wtable.isColumnSorted(c)) {
					int pos = wtable.getSortedColumnIndex(c);
					int size = wtable.getSortedColumnCount();
					
					// Sort positions count from 1 only when more than one column is sorted. With a
					// single sorted column, pos 0 stays 0 and the key is
					// IMG_TABLE_SORT_ASCENDING_0. With two, positions 0 and 1 become 1 and 2.
					if (pos > -1 && size > 1) {
						pos++; // start sort position ordering from 1 instead of 0
					}
									
					if (tc.isSortedAscending()) {
						image = createImageTag(rc, doc, wtable,
										"IMG_TABLE_SORT_ASCENDING_"+pos, 
										"ALT_TAG_IMAGE_SORT_ASCENDING_"+pos, "absmiddle",false);
					} else {
						image = createImageTag(rc, doc, wtable, 
										"IMG_TABLE_SORT_DESCENDING_"+pos, 
										"ALT_TAG_IMAGE_SORT_DESCENDING_"+pos, "absmiddle",false);
					}
					
					th.appendChild( ((AWrapper)doc).createMarkupTextNode( "&nbsp;" ));
					th.appendChild(image);				
				} 
				tr.appendChild(th);
			}						
		}
		return tr;
	}
	

/************************************************************************/	
/* Create Table Data Row -                                              */
/************************************************************************/		
	
	protected Node createTableDataRows(RenderingContext rc, HTMLDocumentFragmentWrapper doc, WTable wtable) throws RendererException {
		HTMLTableSectionElement tb = null;
		HTMLTableRowElement tr = null;
		HTMLTableCellElement td = null;
		HTMLInputElement input = null;
		HTMLAnchorElement anchor = null;
		HTMLImageElement image = null;
		HTMLDivElement div = null;
		
		ITableColumnModel cm = wtable.getColumnModel();
		// The last selection is stored as a model row and mapped to a view row, so it can be
		// compared with the page's row indexes. It is -1 when nothing is selected.
		int lastModelSelection = wtable.getLastSelectedModelRow();
		int lastViewSelection =  lastModelSelection != -1 ? wtable.getViewRowIndex(lastModelSelection) : -1;
		int pageStartIndex = wtable.getFirstVisibleRow(); 
		int pageEndIndex = wtable.getLastVisibleRow();
					
		// Create Table Body
		tb = ((AHTMLWrapper)doc).createTBODYElement();
	
		// Rows run from the first visible row up to, but not including, the last visible row. For
		// example, 20 to 30 renders rows 20 through 29.
		for (int r = pageStartIndex; r < pageEndIndex; r++) {
									
			// Create Table Data row
			tr = ((AHTMLWrapper)doc).createTRElement();

			for (int c = 0; c < wtable.getColumnCount(); c++) {
				WTableColumn tc = cm.getColumn(c);
					
				// Determine if column is visible.
				if (tc.isVisible()) {
					ICellRenderer renderer = wtable.getCellRenderer(rc.getRendererInfo(), r, c);
					AWCell cell = wtable.getCell(r, c);
					CellInfo info = wtable.getCellInfo(r,c);
					
					// Create the table data element.
					td = ((AHTMLWrapper)doc).createTDElement();	
					div = ((AHTMLWrapper)doc).createDIVElement();
					
					// Place the selectedRow anchor two rows above the last 
					// selected row.
					if (c==0) {
						// On the first column of each row: the row two above the last selected row
						// gets the selectedRow anchor, so last selected view row 10 puts it on row
						// 8. Otherwise, when the action bar is visible and something is selected,
						// the action bar is added just before the last selected row, but only if
						// that row is at least third on the page. For example, with page start 20
						// and selection at 23, 23 - 20 = 3 > 1.
						if (( lastViewSelection - r) == 2) {
							anchor = ((AHTMLWrapper)doc).createAElement();
							anchor.setName(makeUnique(rc,"selectedRow",wtable));
							td.appendChild(anchor);						
						} else if ( wtable.isActionbarVisible() && 
						            wtable.getSelectedRowCount() > 0 &&
						            (r-pageStartIndex) > 1 && r==lastViewSelection) {
							// insert a table action bar before the last selected row
							// when it is more than one row below the top of the page.
							tb.appendChild(createTableActionBar(rc, doc, wtable));
						}
					}
									
					// associate the table cell to the column header
					td.setHeaders(tc.getID());
					// The div is attached before it is filled, so the selection control or the
					// rendered cell ends up inside it.
					td.appendChild(div);

					// When the table has a selection column, column 0 shows a selection control
					// instead of the cell renderer's output. Its CellInfo value must be a Boolean
					// holding the row's selected state.
					if (c==0 && wtable.selectionColumnExists()) {
						// get selection state
						boolean selected = ((Boolean)info.getValue()).booleanValue();
						// Single selection shows radio icons. Other modes show checkbox-style
						// icons when SELECTION_STATUS is enabled, and a plain checkbox otherwise.
						boolean radio = wtable.getSelectionModel().getSelectionMode() == ListSelectionModel.SINGLE_SELECTION;

						if (radio || wtable.isFeatureEnabled(WTable.SELECTION_STATUS)) {
							if (radio) {
								if (selected) {
									image = createImageTag(rc, doc, wtable, 
										"IMG_TABLE_RADIO_ON", 
										"ALT_TAG_IMAGE_RADIO_ON", "absmiddle",false);
								} else {
									image = createImageTag(rc, doc, wtable, 
										"IMG_TABLE_RADIO_OFF",
										"ALT_TAG_IMAGE_RADIO_OFF","absmiddle",false);
								}
							} else {
								if (selected) {
									image = createImageTag(rc, doc, wtable, 
										"IMG_TABLE_SELECT_ON", 
										"ALT_TAG_IMAGE_SELECT_ON","absmiddle",false);
								} else {
									image = createImageTag(rc, doc, wtable, 
										"IMG_TABLE_SELECT_OFF", 
										"ALT_TAG_IMAGE_SELECT_OFF","absmiddle",false);
								}
							}
							// create anchor
							anchor = createAnchorTag(rc, doc, wtable,
										"select(" + r  + ")" , 
										radio?"WTableSingleSelection":"WTableMultiSelect" ,
										makeUnique(rc,((r-pageStartIndex)>=2 && (!wtable.isRowSelected(r) || wtable.getSelectedRowCount() != 1))?"selectedRow":"tableTop",wtable));				
							
							// The select(r) anchor built above jumps to selectedRow when the row
							// is at least third on the page and it is not the one selected row.
							// Otherwise it jumps to tableTop.
							anchor.appendChild(image);
							div.appendChild(anchor);
							cell.setHorizontalAlignment(1);
						} else {
							// The plain checkbox does not submit. It carries the row index as its
							// value and calls a doToggle script function on click.
							input = ((AHTMLWrapper)doc).createINPUTElement();
							input.setChecked(selected);
							input.setAttribute("type","CheckBox");
							input.setName(makeUnique(rc, "client-select", wtable));
							input.setValue(""+r);
							input.setAttribute("onClick","return doToggle(this);");
							div.appendChild(input);				
							cell.setHorizontalAlignment(1);
						}
					} else {
						// The renderer's content goes into the div. Its head fragment is merged
						// into the document head, so scripts or styles a cell needs reach the
						// page.
						IOutput o = renderer.renderCell(rc, cell, info);
						((IHTMLDocumentFragmentOutput)o).appendContentFragment(div);
						((IHTMLDocumentFragmentOutput)o).appendHeadFragment(doc.getHeadFragment());
					}
					// No-wrap is read from the cell after rendering, so it reflects any change the
					// selection branch or renderer made.
					td.setNoWrap( cell.getNoWrap());
					tr.appendChild(td);	
				}					
			}
			// The row is appended only after its cells are built, so an action bar added while
			// handling column 0 comes before this row.
			tb.appendChild(tr);			
		}				
		return tb;
	}
		

	/**
	 * Builds the action bar as a tbody of three rows. The first is a framed menu row, the second
	 * repeats the column headings, and the third is a closing image row.
	 */
	protected Node createTableActionBar(RenderingContext rc, HTMLDocumentFragmentWrapper doc, WTable wtable) throws RendererException {
		HTMLTableSectionElement tb = null;
		HTMLTableElement table = null;
		HTMLTableRowElement tr = null;
		HTMLTableCellElement td = null;
		HTMLImageElement image = null;
		HTMLSelectElement select = null;
		HTMLOptionElement option = null;
		HTMLOptGroupElement optGroup = null;
		
		ResourceBundle tableResources = getResourceBundle(rc, wtable);
		// The status text formats TEXT_STATUS_SELECTED with the selected-row count as its only
		// argument.
		Object[] parms = {String.valueOf(wtable.getSelectedRowCount())};
		String status = (UilMessageFormat.format(tableResources.getString("TEXT_STATUS_SELECTED"),parms));
		
		// Create Top Table Actionbar actions menu
		tb = ((AHTMLWrapper)doc).createTBODYElement();
		tr = ((AHTMLWrapper)doc).createTRElement();
		td = ((AHTMLWrapper)doc).createTDElement();
		
		// The row spans getColumnCount columns, which also counts the columns that the row loops
		// skip as invisible.
		td.setColSpan(wtable.getColumnCount());
					
		td.setAttribute("style","border-width:0px;") ;
		tr.appendChild(td);
		tb.appendChild(tr);			
		table = ((AHTMLWrapper)doc).createTABLEElement();	  
		table.setBorder("0");
		table.setWidth("100%");
		table.setCellPadding("0");
		table.setCellSpacing("0");
		td.appendChild(table);
		
		// action bar top
		tr = ((AHTMLWrapper) doc).createTRElement();
		td = ((AHTMLWrapper) doc).createTDElement();	
		td.setAlign("left");
		image = createImageTag(rc, doc, wtable, 
							"IMG_TABLE_ACTIONBAR_LEFT_TOP", "","top", false);
		td.appendChild(image);						
		renderCssStyles(rc, wtable, td, "wclTableActionbarTop");
		tr.appendChild(td);			
		table.appendChild(tr);
		
		// create dropdown menu
		tr = ((AHTMLWrapper) doc).createTRElement();
		td = ((AHTMLWrapper) doc).createTDElement();			
		select = ((AHTMLWrapper)doc).createSELECTElement();
		renderCssStyles(rc, wtable, select, "wclSelectionBox");
		// The dropdown name is made table-unique and encoded through the rendering context.
		select.setName(makeUnique(rc, "actionBarActions", wtable));
		
		select.setAttribute("onFocus", getFDAOnFocus(rc, wtable, "WTableActions"));
		select.setAttribute("onBlur", getFDAOnBlur(rc, wtable));					
							
		// Unlike the toolbar, the divider optgroup is always added when user actions exist. Hidden
		// actions are skipped, but they still count in the user(i) index.
		if (wtable.areUserActions()) {
			Vector userActions = wtable.getUserActions();
			for (int i=0; i < userActions.size(); i++) {
				Option action = (Option)userActions.elementAt(i);
				if (action.isVisible()) {
					if ("WTABLE_ACTION_ITEM".equals(action.getValue())) {
						option = ((AHTMLWrapper)doc).createOPTIONElement();
						option.appendChild( ((AWrapper)doc).createTextNode(action.getDisplayText()));
						option.setValue("user("+i+")");
						select.appendChild(option);
						select.appendChild( ((AWrapper)doc).createMarkupTextNode( "</OPTION>" ) );						
					} else {
						optGroup = ((AHTMLWrapper)doc).createOPTGROUPElement();
						optGroup.setLabel(action.getDisplayText());
						select.appendChild(optGroup);
					}							
				}
			}					
			
			// separate the user defined actions from the table actions.
			optGroup = ((AHTMLWrapper)doc).createOPTGROUPElement();
			optGroup.setLabel(tableResources.getString("TEXT_TABLE_ACTIONS_LABEL"));
			select.appendChild(optGroup);												
		}							
					
		// Hide action bar is always the last option, so the dropdown never ends up empty.
		option = ((AHTMLWrapper)doc).createOPTIONElement();
		option.setValue("toggleActionbar");	
		option.appendChild( ((AWrapper)doc).createTextNode(tableResources.getString("ALT_TAG_IMAGE_HIDE_ACTIONBAR")));
		select.appendChild(option);	
		
							
		td.appendChild(select);	
		td.appendChild( ((AWrapper)doc).createMarkupTextNode( "&nbsp;" ));	
		
		// The actionBarButton component renders into the same cell as the dropdown, after a
		// non-breaking space.
		IHTMLDocumentFragmentOutput hdo1 =	getTableComponentOutput(rc, wtable, "actionBarButton");	 
		hdo1.appendContentFragment(td);
		
		image = createImageTag(rc, doc, wtable, 
							"IMG_TABLE_DIVIDER", "","top", false);
	 	image.setVspace("1");								
		td.appendChild(image);			
		td.appendChild(((AWrapper) doc).createTextNode(status));	
		tr.appendChild(td);
		renderCssStyles(rc, wtable, tr, "wclTableActionbarMiddle");					
		// After the middle row, the column heading row is repeated so the rows below the bar are
		// labelled again.
		table.appendChild(tr);
		
		// append the column header for the action bar.
		tb.appendChild(createTableColumnHeaderRow(rc, doc, wtable, true));							
				
		// create action bar bottom
		tr = ((AHTMLWrapper)doc).createTRElement();
		td = ((AHTMLWrapper)doc).createTDElement();
		
		td.setColSpan(wtable.getColumnCount());
					
		td.setAttribute("style","border-width:0px;") ;
		tr.appendChild(td);
		tb.appendChild(tr);			
		table = ((AHTMLWrapper)doc).createTABLEElement();	  
		table.setBorder("0");
		table.setWidth("100%");
		table.setCellPadding("0");
		table.setCellSpacing("0");
		td.appendChild(table);
		
		tr = ((AHTMLWrapper) doc).createTRElement();
		td = ((AHTMLWrapper) doc).createTDElement();
		td.setAlign("left");
		image = createImageTag(rc, doc, wtable, 
							"IMG_TABLE_ACTIONBAR_LEFT_BTM", "","top", false);
		td.appendChild(image);
		renderCssStyles(rc, wtable, td, "wclTableActionbarBottom");
		tr.appendChild(td);			
		table.appendChild(tr);
									
		return tb;
	}

/************************************************************************/	
/* Create Table Footer -                                                */
/************************************************************************/
	
	protected Node createTableFooter(RenderingContext rc, HTMLDocumentFragmentWrapper doc, WTable wtable) throws RendererException {
		// Builds a tbody with one cell spanning the columns. The cell holds a table whose row has
		// the paging links, page-count text, go-to controls and status counts.
		ResourceBundle tableResources = getResourceBundle(rc, wtable);
		HTMLTableSectionElement tb = null;
		HTMLTableRowElement tr = null;
		HTMLTableCellElement td = null;
		HTMLAnchorElement anchor = null;
		HTMLTableElement table = null;
		HTMLImageElement image = null;
		
		int currentPage = wtable.getCurrentPage();
		int rowCount = wtable.getRowCount();
		int numPages = wtable.getPageCount();
		// The displayed-row count is the width of the page window; first visible row 20 and last
		// 30 gives 10, which matches the data-row loop.
		int numRowsDisplayed = wtable.getLastVisibleRow() - wtable.getFirstVisibleRow();
		StringBuffer status = new StringBuffer();
		// currentPage is zero-based, so it is shown plus one; for example, index 2 of 5 pages
		// formats as page 3 of 5.
		Object[] parms = {String.valueOf(currentPage + 1), String.valueOf(numPages)};
				
		// Create table footer
		tb = ((AHTMLWrapper)doc).createTBODYElement();
		tr = ((AHTMLWrapper)doc).createTRElement();
		td = ((AHTMLWrapper)doc).createTDElement();	
		td.setColSpan(wtable.getColumnCount());
		
		table = ((AHTMLWrapper)doc).createTABLEElement();	  
		table.setBorder("0");
		table.setCellPadding("0");
		table.setCellSpacing("0");  

		tb.appendChild(tr);
		tr.appendChild(td);
		td.appendChild(table);
				
		//create footer row
		tr = ((AHTMLWrapper)doc).createTRElement();
		td = ((AHTMLWrapper)doc).createTDElement();
		
		table.appendChild(tr);
		
		// Previous page
		td = ((AHTMLWrapper)doc).createTDElement();	
		td.setNoWrap (true);
		
		// Display the paging controls only when the pagination feature is enabled
		// and there is at least one page.
	    if (wtable.isFeatureEnabled(WTable.PAGING) && numPages > 0) {
		   	// Previous is offered on every page except the first. Sending page(currentPage) names
		   	// the previous page in one-based terms, so page index 2, shown as 3, sends page(2).
		   	if (currentPage != 0) {
				anchor = createAnchorTag(rc,doc, wtable, "page(" + (currentPage) + ")","WTablePrevious");	
				image = createImageTag(rc, doc, wtable, 
							"IMG_TABLE_PREVIOUS", 
							"ALT_TAG_IMAGE_PREVIOUS","absmiddle", true);
				anchor.appendChild(image);			
		    	td.appendChild(anchor);
		   }
		   
		   tr.appendChild(td);
		   
		   // Table footer information
		   td = ((AHTMLWrapper)doc).createTDElement();	
		   td.setNoWrap (true);
		   String pageString = (UilMessageFormat.format(tableResources.getString("TEXT_PAGE_COUNT"),parms));
		   td.appendChild(((AWrapper) doc).createTextNode(pageString));	
		   tr.appendChild(td);
			// Next page
		   td = ((AHTMLWrapper)doc).createTDElement();
		   td.setNoWrap (true);
													
		   // Next is offered unless the current page is the last. It sends page(currentPage + 2);
		   // for example, index 2 sends page(4).
		   if (currentPage + 1 != numPages) {
				anchor = createAnchorTag(rc,doc, wtable, "page(" + (currentPage + 2) + ")","WTableNext");	
				image = createImageTag(rc, doc, wtable, 
					"IMG_TABLE_NEXT", 
					"ALT_TAG_IMAGE_NEXT","absmiddle", true);
				anchor.appendChild(image);
				td.appendChild(anchor);	
			}						
		   
		} else {
	  		// display blank space holder
	   		td.appendChild( ((AWrapper)doc).createMarkupTextNode( "&nbsp;" ));
		}
			// This appends the next-page cell, or the placeholder cell when paging is off or there
			// are no pages.
			tr.appendChild(td);
					
		td = ((AHTMLWrapper)doc).createTDElement();
		td.setNoWrap (true);	
		// Display goTo link if there is more then one page and the pagination feature is enabled.
		if (wtable.isFeatureEnabled(WTable.PAGING) && numPages > 1) {
			// The go-to page entry, prefilled by getTableComponentOutput with the one-based
			// current page, and its button appear only when there is more than one page.
			IHTMLDocumentFragmentOutput hdo1 =	getTableComponentOutput(rc, wtable, "pageTextEntry");	 
 	 		hdo1.appendContentFragment(td);				
			tr.appendChild(td);
			
			td = ((AHTMLWrapper)doc).createTDElement();
			td.setNoWrap (true);	
			getTableComponentOutput(rc, wtable, "pageButton").appendContentFragment(td);
		} else {
		// display blank space holder
			td.appendChild( ((AWrapper)doc).createMarkupTextNode( "&nbsp;" ));
		}	
		tr.appendChild(td);	


		// display information of total, filtered, selected and displayed rows.
		td = ((AHTMLWrapper)doc).createTDElement();	
		td.setNoWrap (true);
		// parms is reused, and only its first slot is overwritten for each message. The second
		// slot still holds the page count from the page-count message.
		parms[0] = String.valueOf(wtable.getTotalRows());
		status.append(UilMessageFormat.format(tableResources.getString("TEXT_STATUS_TOTAL"),parms));
		
		if (wtable.isFeatureEnabled(WTable.FILTER) ) {
			parms[0] = String.valueOf(rowCount);
			status.append(UilMessageFormat.format(tableResources.getString("TEXT_STATUS_FILTERED"),parms));				
		}

		if (wtable.isFeatureEnabled(WTable.PAGING) && !wtable.isCollapsed()) {
			parms[0] = String.valueOf(numRowsDisplayed);
			status.append(UilMessageFormat.format(tableResources.getString("TEXT_STATUS_DISPLAYED"),parms));												
		
		}
		
		// Each status message is appended without any separator added here. The selected count
		// appears only when SELECTION_STATUS is enabled and the selection mode is not -1.
		if (wtable.isFeatureEnabled(WTable.SELECTION_STATUS) && 
				wtable.getSelectionModel().
				getSelectionMode() != -1 ) {						
			parms[0] = String.valueOf(wtable.getSelectedRowCount());	
			status.append(UilMessageFormat.format(tableResources.getString("TEXT_STATUS_SELECTED"),parms));
		}
		td.appendChild(((AWrapper) doc).createTextNode(status.toString()));	
		tr.appendChild(td);		
				
		return tb;
	}
			
/************************************************************************/	
/* Create Table Dialog -                                                */
/************************************************************************/	
	
	
	protected Node createTableDialog(RenderingContext rc, HTMLDocumentFragmentWrapper doc, WTable wtable) throws RendererException {
		// Builds a tbody whose single row spans the columns. Its nested table holds the dialog
		// component's output and a row with okay and cancel buttons.
		HTMLTableSectionElement tb = null;
		HTMLTableElement table = null;
		HTMLTableRowElement tr = null;
		HTMLTableCellElement td = null;
		
		tb = ((AHTMLWrapper)doc).createTBODYElement();				
		renderCssStyles(rc, wtable, tb, "wclTableDialog");
									
		tr = ((AHTMLWrapper) doc).createTRElement();
		// The selected column's styles are used when a column is selected; otherwise the table's
		// own styles are used.
		if (wtable.getSelectedColumn() >= 0) {
			renderCssStyles(rc, wtable.getColumnModel().getColumn(wtable.getSelectedColumn()), tr, "wclTableColumnSelected");
		} else {
			renderCssStyles(rc, wtable, tr, "wclTableColumnSelected");
		}
		
		// Create the cell holding the dialog table
		td = ((AHTMLWrapper)doc).createTDElement();
		td.setColSpan(wtable.getColumnCount());
		
		td.setAttribute("style","border-width:0px;") ;
		table = ((AHTMLWrapper)doc).createTABLEElement();	  
		
		tb.appendChild(tr);
		tr.appendChild(td);
		td.appendChild(table);
		
		tr = ((AHTMLWrapper) doc).createTRElement();
		td = ((AHTMLWrapper) doc).createTDElement();	
		// The table dialog is cast to WComponent and renders through its own getOutput. Its
		// content goes into the dialog cell.
		IHTMLDocumentFragmentOutput hdo1 =	(IHTMLDocumentFragmentOutput)((WComponent)wtable.getTableDialog()).getOutput(rc);
		hdo1.appendContentFragment(td);

		tr.appendChild(td);			
		table.appendChild(tr);			
		
		tr = ((AHTMLWrapper) doc).createTRElement();	
		td = ((AHTMLWrapper) doc).createTDElement();	
		td.setColSpan(wtable.getColumnCount());
		// Both buttons go through getTableComponentOutput, which sets their onClick to doAnchor so
		// the page returns to the table top.
		IHTMLDocumentFragmentOutput hdo =	getTableComponentOutput(rc, wtable, "okayButton");	 
		hdo.appendContentFragment(td);
		td.appendChild( ((AWrapper)doc).createMarkupTextNode( "&nbsp;" ));					
		hdo = getTableComponentOutput(rc, wtable, "cancelButton");	 
		hdo.appendContentFragment(td);
		td.appendChild( ((AWrapper)doc).createMarkupTextNode( "&nbsp;" ));
		
		tr.appendChild(td);			
		table.appendChild(tr);						
		
	    return tb;		  
	}			 	
	 

	/**
	 * Returns the table's bundle, unless its locale differs from the request locale. In that case
	 * the TableResources bundle for the request locale is loaded and stored on the table, so later
	 * calls for the same locale reuse it.
	 */
	protected ResourceBundle getResourceBundle(RenderingContext rc, WTable wtable) {
		ResourceBundle tableResources = wtable.getResourceBundle();
		// set properly NLSed strings
		if (!tableResources.getLocale().equals(rc.getLocale())) {
			tableResources = ResourceBundle.getBundle("com.ibm.ps.wcl.nls.TableResources", rc.getLocale());
			wtable.setResourceBundle(tableResources);
		}

		return tableResources;
	}	

   /**
    * The name is first made unique for this table, then encoded by the rendering context. The same
    * name here matches the same anchor or field on the page.
    */
   private String makeUnique(RenderingContext rc, String name, WTable wtable)
   {
       return rc.encodeName(wtable.makeUnique(name));
   }

	/**
	 * By default, links target the tableTop anchor of this table.
	 */
	private HTMLAnchorElement createAnchorTag(RenderingContext rc, HTMLDocumentFragmentWrapper doc, WTable wtable, String action, String ID ) throws RendererException {
		return createAnchorTag(rc, doc, wtable, action, ID, makeUnique(rc,"tableTop",wtable));
	}

	/**
	 * ID is the focus identifier given to getFDAOnFocus. anchorValue is the anchor name the page
	 * should land on after the action.
	 */
	private HTMLAnchorElement createAnchorTag(RenderingContext rc, HTMLDocumentFragmentWrapper doc, WTable wtable, String action, String ID, String anchorValue ) throws RendererException {

		HTMLAnchorElement anchor =((AHTMLWrapper)doc).createAElement();
		Properties parms = new Properties();
		
		String actionName = wtable.getTableComponent("action").getName();
		WForm form = wtable.getForm();		
		
		// The href carries two parameters: the action string under the encoded action component
		// name, and the raw component name under the encoded wclhidden name.
		parms.put(  rc.encodeName(actionName), action );
		parms.put(  rc.encodeName("wclhidden"), actionName);
		
		// With anchoring, the href also gets anchorValue through getAnchoredURL, and the script
		// receives the encoded wclanchor field name. Without anchoring, the script gets a
		// script-level null for that name, so doAnchor neither stamps a time nor changes the form
		// action.
		if (wtable.isAnchoring()) {
			anchor.setHref(getAnchoredURL (form.getFormActionURL(rc.getTriggerFactory(),parms), anchorValue));
			anchor.setAttribute( "onClick", "return doTableSubmit('" + 
				                             rc.encodeName(form.getName()) + "', '" + actionName + "', '" + action + "', '" + anchorValue + "', '" + rc.encodeName(actionName) + "', '" + rc.encodeName("wclhidden") + "', '" + rc.encodeName("wclanchor") + "');" );
		} else {
			anchor.setHref(form.getFormActionURL(rc.getTriggerFactory(),parms));
			anchor.setAttribute( "onClick", "return doTableSubmit('"+
					                         rc.encodeName(form.getName()) + "', '" + actionName + "', '" + action + "', '" + anchorValue + "', '" + rc.encodeName(actionName) + "', '" + rc.encodeName("wclhidden") + "', null);" );
		}				
		// onFocus and onBlur come from the inherited getFDAOnFocus and getFDAOnBlur, with ID
		// naming the control.
		anchor.setAttribute("onFocus", getFDAOnFocus(rc, wtable, ID));
		anchor.setAttribute("onBlur", getFDAOnBlur(rc, wtable));
		
		return anchor;
	}

	/**
	 * The source, height and width are all resolved from the same image key. Alt and title share
	 * one localized string from the altText key.
	 */
	private HTMLImageElement createImageTag(RenderingContext rc, HTMLDocumentFragmentWrapper doc, WTable wtable, String src, String altText, String align, boolean mouseOver ) throws RendererException {
		HTMLImageElement image = ((AHTMLWrapper)doc).createIMGElement();
		ResourceBundle tableResources = getResourceBundle(rc, wtable);

		image.setSrc(getImageValue(rc, wtable, src));	
		image.setBorder("0");	
		image.setAlt(tableResources.getString(altText));
		image.setTitle(tableResources.getString(altText));
		image.setAlign(align);
		image.setHeight ( getImageHeight(rc, wtable, src)); 
		image.setWidth ( getImageWidth(rc, wtable, src));
		
		return image;
	}
	
	/**
	 * Prepares the named table component before it renders. The page entry gets its text, and
	 * every other component gets a doAnchor onClick.
	 */
	private IHTMLDocumentFragmentOutput getTableComponentOutput(RenderingContext rc, WTable wtable, String name) throws RendererException
	{
		AWInputComponent comp = wtable.getTableComponent(name);
		// The page entry shows the one-based current page; for example, page index 0 shows 1.
		if (name.equals("pageTextEntry") ){
			((WTextEntry)comp).setText(String.valueOf(wtable.getCurrentPage() + 1));
		} else {
			// The onClick targets this table's tableTop anchor. It passes the encoded wclanchor
			// field name only when anchoring is on, and null otherwise.
			if (wtable.isAnchoring()) {			
				comp.setOnClick("return doAnchor('" + rc.encodeName(wtable.getForm().getName()) + "','" + makeUnique(rc,"tableTop",wtable) + "','" + rc.encodeName("wclanchor") + "');");
			} else {
    		    comp.setOnClick("return doAnchor('" + rc.encodeName(wtable.getForm().getName()) + "','" + makeUnique(rc,"tableTop",wtable) + "',null);");
			}
		}
		return (IHTMLDocumentFragmentOutput)comp.getOutput(rc);		
	}	
}
