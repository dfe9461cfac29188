/*
 * Renders the element as a single list item around its rendered children, followed by a blank
 * line.
 */
package org.ixtafen.manuals.html;

import java.io.PrintWriter;

public class StateElement extends HTMLElement {
	/*------
	 * State
	 */
	public void outputElement(PrintWriter pWriter) {
		pWriter.println("<LI>");
		mixedParagraph(pWriter);
		pWriter.println("</LI>");
		pWriter.println();
	}
}
