/*
 * Renders a paragraph-like element as its own tag name around its children, with line breaks
 * around each tag.
 */
package org.ixtafen.manuals.html;

import java.io.PrintWriter;

public class PElement extends HTMLElement {
	/*-----------
	 * Paragraphs
	 */
	public void outputElement(PrintWriter pWriter) {
		pWriter.println("<" + getTagName() + ">");
		mixedParagraph(pWriter);
		pWriter.println();
		pWriter.println("</" + getTagName() + ">");
		pWriter.println();
	}
}
