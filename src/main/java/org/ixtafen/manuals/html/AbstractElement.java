/*
 * Wraps the element's mixed content between horizontal rules under a bold "Abstract:" heading.
 */
package org.ixtafen.manuals.html;

import java.io.PrintWriter;

public class AbstractElement extends HTMLElement {

    public void outputElement (PrintWriter out) {
	out.println("<HR>");
	out.println("<B>Abstract:</B>");
	mixedParagraph(out);
	out.println("<HR>");
    }
}
