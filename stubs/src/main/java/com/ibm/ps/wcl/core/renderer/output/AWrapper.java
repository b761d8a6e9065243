/* Stand-in for the WCL class AWrapper, written for the PPC renderers: creates nodes in the document of its factory. */
package com.ibm.ps.wcl.core.renderer.output;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class AWrapper {
	/** The user data key that marks a text node as markup, written as it is. */
	public static final String MARKUP= "wcl.markup";

	protected DocumentFactory factory;
	protected Document document;

	protected AWrapper(DocumentFactory factory) {
		this.factory= factory;
		this.document= factory.getDocument();
	}

	public Node createTextNode(String text) {
		return document.createTextNode(text);
	}

	public Node createMarkupTextNode(String markup) {
		Node node= document.createTextNode(markup);
		node.setUserData(MARKUP, Boolean.TRUE, null);
		return node;
	}

	public Element createElement(String tagName) {
		return document.createElement(tagName);
	}

	/** Of all elements made reusable under one key, only the first stays in the page. */
	public void makeElementReusable(Element element, String key) {
		if(!factory.registerReusableElement(element, key) && element.getParentNode() != null) {
			element.getParentNode().removeChild(element);
		}
	}
}
