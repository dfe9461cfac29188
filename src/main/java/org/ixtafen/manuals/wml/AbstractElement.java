package org.ixtafen.manuals.wml;

import java.io.PrintWriter;

public class AbstractElement
extends org.ixtafen.manuals.html.AbstractElement {
	/**
	 * Dump the abstract element.
	 * @param  pOut  the output stream where to dump.
	 */
	public void outputElement(
	final PrintWriter pOut) {
		pOut.println("<BR/>");
		pOut.println("<sec Abstract>");
		pOut.println("<H>Abstract</H>");
		mixedParagraph(pOut);
		pOut.println("</sec>");
	}

}
