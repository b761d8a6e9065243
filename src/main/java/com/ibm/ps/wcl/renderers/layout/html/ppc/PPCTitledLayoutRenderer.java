/*
 * Renders a titled layout as a borderless HTML table, 95% wide, with a title row, a 2-pixel
 * separator row and an optional description row. The layout's visible children are rendered into a
 * span placed after the table in the content fragment. Each child's head fragment is merged into
 * the wrapper's shared head node. Before any text or image is added, processStyleProperties wraps
 * each cell in old-style formatting tags based on the style info and returns the innermost tag.
 */
package com.ibm.ps.wcl.renderers.layout.html.ppc;

import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.WComponent;
import com.ibm.ps.wcl.core.layout.WTitledLayout;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.IOutput;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.ps.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput;
import com.ibm.ps.wcl.core.skin.AStyleInfo;
import com.ibm.ps.wcl.renderers.layout.html.HTMLTitledLayoutRenderer;
import com.ibm.ps.wcl.skins.base.BaseTitledLayoutStyleInfo;

import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLFontElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;

public class PPCTitledLayoutRenderer extends HTMLTitledLayoutRenderer {

	public static final String COPYRIGHT = 
		"Licensed Materials-Property of IBM\n" +
		"IBM Presentation Services\n" +
		"(C)Copyright IBM Corp 2000,2002\n" +
		"All rights reserved\n" +
		"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

	/**
	 * Any object that is not a WTitledLayout is rejected with a RendererException, so no output is
	 * produced for it.
	 */
	public IOutput render( RenderingContext rc, Object renderObject ) throws RendererException {
		if ( ( renderObject instanceof WTitledLayout ) == false ) {
			throw new RendererException( "Render object is not a WTitledLayout." );
		}
		WTitledLayout layout = ( WTitledLayout )renderObject;

		HTMLDocumentFragmentWrapper doc = rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();

		Node head = doc.getHeadFragment();

		HTMLTableElement tableElement = doc.createTABLEElement();

		doc.appendToContentFragment( tableElement );
		renderDirection( rc, layout, tableElement );

		tableElement.setBorder( "0" );
		tableElement.setCellSpacing( "0" );
		tableElement.setCellPadding( "0" );
	
		HTMLTableRowElement trElement = doc.createTRElement();
		tableElement.appendChild( trElement );
		HTMLTableCellElement tdElement = doc.createTDElement();
		trElement.appendChild( tdElement );

		String styleClass = null;

		// Subheadings and titles differ only in the style class used to look up formatting for the
		// first row.
		if ( layout.isSubheading() ) {
			styleClass = "wclTitledLayoutSubheading";
		} else {
			styleClass = "wclTitledLayoutTitle";
		}

		tableElement.setWidth( "95%" );
		
		// Create BaseTitledLayoutStyleInfo and initialize to ensure proper formatting.
		BaseTitledLayoutStyleInfo sInfo = new BaseTitledLayoutStyleInfo();
		
		sInfo.init();	

		// The title text goes into the returned innermost wrapper and not straight into the cell,
		// so it picks up any bold, font or size tags added for the style class.
		HTMLElement tempElement = 
			processStyleProperties( 
				tdElement, 
				styleClass, 
				sInfo, 
				doc );
		

		String title = layout.getTitle();
		// A null title becomes an empty text node, so the title row is still emitted.
		if ( title == null ) {
			title = "";
		}

		Node textElement = doc.createTextNode( title );

		tempElement.appendChild( textElement );

		trElement = doc.createTRElement();
		tableElement.appendChild( trElement );

		tdElement = doc.createTDElement();
		trElement.appendChild( tdElement );

		tempElement =
			processStyleProperties(
				tdElement, 
				"wclTitledLayoutLine", 
				sInfo, 
				doc );

		// The 1x1 blank image gives the separator cell some content. With display:block the image
		// adds no inline line height beyond the 2-pixel row.
		tdElement.setHeight( "2" );

		HTMLImageElement img = doc.createIMGElement();	
		tempElement.appendChild( img );
		img.setSrc( getImageValue( rc, layout, "IMG_BLANK" ) );
		img.setWidth( "1" );
		img.setHeight( "1" );
		img.setAttribute( "style", "display:block;" );

		String descr = layout.getDescription();

		// A description row is added only for a non-null description; an empty string still
		// produces a row.
		if ( descr != null ) {
			trElement = doc.createTRElement();
			tableElement.appendChild( trElement );

			tdElement = doc.createTDElement();
			trElement.appendChild( tdElement );
			tempElement = 
				processStyleProperties( 
					tdElement, 
					"wclTitledLayoutText",
					sInfo, 
					doc );
	
			textElement = doc.createTextNode( descr );

			tempElement.appendChild( textElement );
		}

		int size = layout.getChildComponentCount();

		// Children go into a span that follows the table, not into a table cell.
		if ( size > 0 ) { 

			HTMLElement span = doc.createSPANElement();

			doc.appendToContentFragment( span );

			for ( int i = 0; i < size; i++ ) {
				WComponent child = layout.getChildComponent( i );
		
				if ( child.isVisible() == true ) {
					IOutput childOutput = child.getOutput( rc );
	
					// Invisible children and outputs that are not document-fragment outputs are
					// skipped without error.
					if ( ( childOutput != null ) && ( childOutput instanceof IHTMLDocumentFragmentOutput ) ) {
						IHTMLDocumentFragmentOutput dfOutput = ( IHTMLDocumentFragmentOutput )childOutput;
						dfOutput.appendHeadFragment( head );
						dfOutput.appendContentFragment( span );
					}
				}
			}
		}
	
		return doc.createOutput( rc );
	}

	public HTMLElement processStyleProperties(	
		HTMLElement htmlElement, 
		String styleClass, 
		AStyleInfo sInfo, 
		HTMLDocumentFragmentWrapper doc ) throws RendererException {

		// retNode always points at the innermost element built so far, and each new wrapper is
		// appended to it. For example, bold, a color and a small font size give td > b > font >
		// small, and that small element is returned.
		HTMLElement retNode = htmlElement;
		HTMLFontElement font = null;
		HTMLElement bold = null;
		HTMLElement fontSmall = null;
		HTMLElement fontBig = null;
		
		try
		{
			Object styleInfo = sInfo.getStyleValue( styleClass, "font-weight" );
		
			if ( styleInfo != null ) {
				String style = (String)styleInfo;
				// bold is always null at this point, so only the value check decides.
				if ( style.equalsIgnoreCase( "bold" ) && bold == null ) {
					bold = (HTMLElement)doc.createElement( "b" );
					retNode.appendChild( bold );
					retNode = bold;
				}
			}	
	
			styleInfo = sInfo.getStyleValue( styleClass, "color" );
	
			if ( styleInfo != null ) {
				String style = (String)styleInfo;
				// Color and font-family share a single font element, which is created by whichever
				// of the two is found first.
				if ( font == null ) {
					font = doc.createFONTElement();	
					retNode.appendChild( font );
					retNode = font;
				}
				font.setColor( style );
			}
	
			styleInfo = sInfo.getStyleValue( styleClass, "background-color" );
	
			if ( styleInfo != null ) {
				String style = (String)styleInfo;
				// Background color goes on the original cell, not on a wrapper, because bgcolor
				// belongs to the cell.
				htmlElement.setAttribute( "bgcolor", style );
			}
	
			styleInfo = sInfo.getStyleValue( styleClass, "font-family" ); 
			
			if ( styleInfo != null ) {
				String style = (String)styleInfo;
				if ( font == null ) {
					font = doc.createFONTElement();
					retNode.appendChild( font );
					retNode = font;
				}
				font.setFace( style );
			}
	
			styleInfo = sInfo.getStyleValue( styleClass, "font-size" );
	
			if ( styleInfo != null ) {
				String style = (String)styleInfo;
				if ( style.equalsIgnoreCase( "small" )
					|| style.equalsIgnoreCase( "smaller" ) ) {
					if ( fontSmall == null ) {
						fontSmall = (HTMLElement)doc.createElement( "small" );
						retNode.appendChild( fontSmall );
						retNode = fontSmall;
					}
				} else if ( style.equalsIgnoreCase( "big" ) 
					|| style.equalsIgnoreCase( "bigger" ) ) {
					// The big tag is stored in the same variable as small; at most one of the two
					// branches runs.
					if ( fontSmall == null ) {
						fontSmall = (HTMLElement)doc.createElement( "big" );
						retNode.appendChild( fontSmall );
						retNode = fontSmall;
					}
				}
			}
		}
		catch ( ClassCastException cce ) {}

		return retNode;
	}
}
