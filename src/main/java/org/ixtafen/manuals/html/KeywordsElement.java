/*
 * Prints an emphasized "Keywords:" prefix followed by the rendered children.
 */
package org.ixtafen.manuals.html;

import java.io.PrintWriter;

public class KeywordsElement extends HTMLElement {

	/*-----------
	 * Keywords
	 */
	public void outputElement(PrintWriter pWriter) {
		pWriter.println("<EM>Keywords:</EM> ");
		mixedParagraph(pWriter);
	}
}
