/* Stand-in for the WCL class HTMLDocumentFragmentWrapper, written for the PPC renderers: a content fragment and a
 * head fragment that a renderer fills, and the output made of them. */
package com.ibm.ps.wcl.core.renderer.output.html;

import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.renderer.output.DocumentFactory;
import com.ibm.ps.wcl.core.renderer.output.IOutput;

import org.w3c.dom.Node;

public class HTMLDocumentFragmentWrapper extends AHTMLWrapper {
	private Node contentFragment;
	private Node headFragment;

	public HTMLDocumentFragmentWrapper(DocumentFactory factory) {
		super(factory);
		contentFragment= document.createDocumentFragment();
		headFragment= document.createDocumentFragment();
	}

	public void appendToContentFragment(Node node) {
		contentFragment.appendChild(node);
	}

	public void appendToHeadFragment(Node node) {
		headFragment.appendChild(node);
	}

	public Node getHeadFragment() {
		return headFragment;
	}

	public IOutput createOutput(RenderingContext rc) {
		return new HTMLDocumentFragmentOutput(contentFragment, headFragment);
	}
}
