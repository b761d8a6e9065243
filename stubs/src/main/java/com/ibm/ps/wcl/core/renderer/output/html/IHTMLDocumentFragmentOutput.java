/* Stand-in for the WCL interface IHTMLDocumentFragmentOutput, written for the PPC renderers: an output of content
 * nodes and head nodes that can be moved into other nodes. */
package com.ibm.ps.wcl.core.renderer.output.html;

import com.ibm.ps.wcl.core.renderer.output.IOutput;

import org.w3c.dom.Node;

public interface IHTMLDocumentFragmentOutput extends IOutput {
	void appendContentFragment(Node parent);

	void appendHeadFragment(Node head);
}
