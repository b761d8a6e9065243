/* Stand-in for the WCL class DocumentFactory, written for the PPC renderers: it owns the one DOM document of a
 * rendering context, makes the wrappers that create nodes in it, and keeps the first head element made reusable
 * under each key. */
package com.ibm.ps.wcl.core.renderer.output;

import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;

import java.util.Hashtable;

import org.apache.html.dom.HTMLDocumentImpl;
import org.w3c.dom.Element;
import org.w3c.dom.html.HTMLDocument;

public class DocumentFactory {
	private HTMLDocument document= new HTMLDocumentImpl();
	private Hashtable reusableElements= new Hashtable();

	public HTMLDocumentFragmentWrapper createHTMLDocumentFragmentWrapper() {
		return new HTMLDocumentFragmentWrapper(this);
	}

	public HTMLDocument getDocument() {
		return document;
	}

	/** Answers whether element is the first one made reusable under key. */
	public boolean registerReusableElement(Element element, String key) {
		Object first= reusableElements.get(key);
		if(first == null) {
			reusableElements.put(key, element);
			return true;
		}
		return first == element;
	}
}
