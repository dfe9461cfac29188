/*
 * Renders a bibliography entry as a list item, preceded by an anchor named by its LABEL attribute.
 */
package org.ixtafen.manuals.html;

import java.io.PrintWriter;

public class BibItemElement extends HTMLElement {

    public void outputElement (PrintWriter out) {
	out.println("<LI>");
	out.println("<A NAME=\"" + getAttribute("LABEL") + "\"></A>");
	mixedParagraph(out);
        out.println("</LI>");
    }

}
