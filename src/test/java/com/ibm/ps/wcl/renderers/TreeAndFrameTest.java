/*
 * Renders a WTree and a WFrame through the output helper of PPCTestSupport and checks their HTML.
 * The tree test builds Root with the children Open (holding Leaf) and Closed (holding Unseen),
 * expands Root and Open and selects Open. It then checks each visible row, the hidden action field
 * at the end and the scripts in the head. The frame test checks the IFRAME and its reload script.
 */
package com.ibm.ps.wcl.renderers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ps.wcl.components.frame.WFrame;
import com.ibm.ps.wcl.components.tree.WTree;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentOutput;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.junit.jupiter.api.Test;

class TreeAndFrameTest extends PPCTestSupport {
	@Test
	void treeShowsExpandedNodesAndHighlightsTheSelectedOne() throws Exception {
		DefaultMutableTreeNode root= new DefaultMutableTreeNode("Root");
		DefaultMutableTreeNode open= new DefaultMutableTreeNode("Open");
		DefaultMutableTreeNode closed= new DefaultMutableTreeNode("Closed");
		root.add(open);
		root.add(closed);
		open.add(new DefaultMutableTreeNode("Leaf"));
		closed.add(new DefaultMutableTreeNode("Unseen"));
		WTree tree= new WTree(new DefaultTreeModel(root));
		// The tree joins the form before rendering, and the expected links name 'f' as the
		// formName of doSubmit.
		form.add(tree);
		tree.setExpanded(root, true);
		tree.setExpanded(open, true);
		tree.setSelectedNode(open);
		String action= tree.getActionField().getName();
		HTMLDocumentFragmentOutput out= out(tree);
		String html= out.getContentMarkup();
		// The opening markup of an unselected node's label, up to its select index; the selected
		// node's table adds a bgcolor.
		String cell= "<TABLE border=\"0\" cellpadding=\"0\" cellspacing=\"0\"><TR><TD><A href=\"#\" onclick=\"return doSubmit('f','" + action + "','select(";
		// Visible nodes are numbered in display order (Root 0, Open 1, Leaf 2, Closed 3) for
		// toggle and select, and the width grows by 16 per depth level: 1, 17, 33. An expanded
		// node shows -, a collapsed one +.
		assertTrue(html.contains("width=\"1\"><A href=\"#\" onclick=\"return doSubmit('f','" + action + "','toggle(0)');\">-</A></TD><TD>" + cell + "0)');\">Root</A>"), html);
		assertTrue(html.contains("width=\"17\"><A href=\"#\" onclick=\"return doSubmit('f','" + action + "','toggle(1)');\">-</A></TD><TD>"
			+ "<TABLE bgcolor=\"#B7C1DF\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\"><TR><TD><A href=\"#\" onclick=\"return doSubmit('f','" + action + "','select(1)');\">Open</A>"), html);
		// A leaf gets only its indent cell, with no toggle link.
		assertTrue(html.contains("width=\"33\"></TD><TD>" + cell + "2)');\">Leaf</A>"), html);
		assertTrue(html.contains("width=\"17\"><A href=\"#\" onclick=\"return doSubmit('f','" + action + "','toggle(3)');\">+</A></TD><TD>" + cell + "3)');\">Closed</A>"), html);
		// Children of a collapsed node are not rendered.
		assertFalse(html.contains("Unseen"));
		assertTrue(html.endsWith("<INPUT id=\"" + tree.getActionField().getID() + "\" name=\"" + action + "\" type=\"hidden\">"));
		String head= out.getHeadMarkup();
		assertTrue(head.contains("function findForm( sName ){") && head.contains("function findInputElement( oForm, sName ){"));
		assertTrue(head.contains("function doSubmit(formName, actionName, actionValue){   var form = findForm(formName);"));
	}

	@Test
	void frameShowsItsIframeAndReloadsTheTopDocument() throws Exception {
		HTMLDocumentFragmentOutput out= out(new WFrame("preview", "/preview?id=1&x=2"));
		// The & of the URL is escaped as &amp; in the src attribute.
		assertEquals("<IFRAME name=\"preview\" src=\"/preview?id=1&amp;x=2\"></IFRAME>", out.getContentMarkup());
		assertEquals("<SCRIPT lang=\"JavaScript\">function frameReloadManager( framePath, reloadURL ) { "
			+ "if (framePath != null && reloadURL != null) { top.document.location.reload();} }</SCRIPT>", out.getHeadMarkup());
	}
}
