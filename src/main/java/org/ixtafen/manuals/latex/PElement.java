/*
 * Writes a paragraph as LaTeX on a fresh line. EMPTY "true" adds a forced empty line, INDENT
 * "false" adds \noindent, and a non-empty title becomes a \paragraph heading before the content.
 */
package org.ixtafen.manuals.latex;

import java.io.PrintWriter;

public class PElement extends LatexElement {
public void outputElement(PrintWriter out) {
	out.println();

	String xEmpty = getAttribute ("EMPTY");
	if ( xEmpty.equals("true") ) {
            out.println ("~\\");
        }

	String xIndent = getAttribute ("INDENT");
	if (xIndent.equals("false")) {
            out.print ("\\noindent ");
        }

	String xTitle = getTitle();
        if ((xTitle != null) && (xTitle.length() != 0)) {
            out.print ("\\paragraph{"+xTitle+"}");
        }
	mixedParagraph(out);
	out.println();
}

}
