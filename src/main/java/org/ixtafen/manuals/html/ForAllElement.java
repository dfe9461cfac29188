/*
 * Renders a for-all loop as list items: a "for all" line with the label, the rendered children,
 * then "end for".
 */
package org.ixtafen.manuals.html;

import java.io.PrintWriter;

public class ForAllElement extends HTMLElement {
	public void outputElement(PrintWriter pWriter) {
		String xLabel = getLabel();
		pWriter.println("<LI> <B>for all</B> " + xLabel + "</LI>");
		mixedParagraph(pWriter);
		pWriter.println("<LI> <B>end for</B> </LI>");
		pWriter.println();
	}

}
