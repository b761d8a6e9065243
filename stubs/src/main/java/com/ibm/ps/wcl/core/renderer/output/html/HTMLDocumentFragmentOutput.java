/* Stand-in for the WCL class HTMLDocumentFragmentOutput, written for the PPC renderers: holds the content nodes and
 * head nodes of a rendering, merges other outputs after its own, and writes its nodes as HTML markup. */
package com.ibm.ps.wcl.core.renderer.output.html;

import com.ibm.ps.wcl.core.renderer.output.AWrapper;
import com.ibm.ps.wcl.core.renderer.output.IOutput;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class HTMLDocumentFragmentOutput implements IHTMLDocumentFragmentOutput {
	private Vector content= new Vector();
	private Vector head= new Vector();

	public HTMLDocumentFragmentOutput(Node contentFragment, Node headFragment) {
		addChildren(contentFragment, content);
		addChildren(headFragment, head);
	}

	private static void addChildren(Node parent, Vector nodes) {
		for(Node n= parent.getFirstChild(); n != null; n= n.getNextSibling()) {
			nodes.addElement(n);
		}
	}

	public void mergeOutput(IOutput other) {
		content.addAll(((HTMLDocumentFragmentOutput)other).content);
		head.addAll(((HTMLDocumentFragmentOutput)other).head);
	}

	public void appendContentFragment(Node parent) {
		for(int i= 0; i < content.size(); i++) {
			parent.appendChild((Node)content.elementAt(i));
		}
	}

	public void appendHeadFragment(Node parent) {
		for(int i= 0; i < head.size(); i++) {
			parent.appendChild((Node)head.elementAt(i));
		}
	}

	public String getContentMarkup() {
		return write(content);
	}

	public String getHeadMarkup() {
		return write(head);
	}

	private static String write(Vector nodes) {
		StringBuffer markup= new StringBuffer();
		for(int i= 0; i < nodes.size(); i++) {
			write((Node)nodes.elementAt(i), markup, false);
		}
		return markup.toString();
	}

	/** Writes a node as HTML: markup nodes as they are, text escaped except inside SCRIPT. */
	public static void write(Node node, StringBuffer out, boolean inScript) {
		if(node.getNodeType() == Node.TEXT_NODE) {
			String text= node.getNodeValue();
			out.append(inScript || node.getUserData(AWrapper.MARKUP) != null ? text : escape(text, false));
		} else if(node.getNodeType() == Node.ELEMENT_NODE) {
			String tag= ((Element)node).getTagName().toUpperCase();
			out.append('<').append(tag);
			NamedNodeMap attributes= node.getAttributes();
			for(int i= 0; i < attributes.getLength(); i++) {
				Node a= attributes.item(i);
				out.append(' ').append(a.getNodeName());
				if(a.getNodeValue() != null && a.getNodeValue().length() > 0) {
					out.append("=\"").append(escape(a.getNodeValue(), true)).append('"');
				}
			}
			out.append('>');
			if(!tag.equals("IMG") && !tag.equals("INPUT") && !tag.equals("BR")) {
				writeChildren(node, out, tag.equals("SCRIPT"));
				out.append("</").append(tag).append('>');
			}
		} else {
			writeChildren(node, out, inScript);
		}
	}

	private static void writeChildren(Node node, StringBuffer out, boolean inScript) {
		for(Node n= node.getFirstChild(); n != null; n= n.getNextSibling()) {
			write(n, out, inScript);
		}
	}

	private static String escape(String text, boolean attribute) {
		StringBuffer escaped= new StringBuffer();
		for(int i= 0; i < text.length(); i++) {
			char c= text.charAt(i);
			if(c == '&') escaped.append("&amp;");
			else if(c == '"' && attribute) escaped.append("&quot;");
			else if(c == '<' && !attribute) escaped.append("&lt;");
			else if(c == '>' && !attribute) escaped.append("&gt;");
			else escaped.append(c);
		}
		return escaped.toString();
	}
}
