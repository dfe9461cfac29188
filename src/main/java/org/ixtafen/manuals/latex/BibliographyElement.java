package org.ixtafen.manuals.latex;

import java.io.PrintWriter;

/**
 * This class handle the DOM element BIBLIOGRAPHY : it outputs a <CODE>thebibliography</CODE>
 * environment.
 *
 */
public class BibliographyElement extends LatexElement {
    //=========================================================================
    /**
     * This method is used to output a <CODE>thebibliography</CODE> environment
     * holding the content of this element.
     * @param out the <code>PrintWriter</code> to write on
     */
    //=========================================================================
public void outputElement(PrintWriter out) {
    out.println("\\clearpage");
    out.println("\\newpage");
    out.println("\\begin{thebibliography}{100}");
    out.println("\\addcontentsline{toc}{chapter}{Bibliography}");
    mixedParagraph(out);
    out.println("\\end{thebibliography}");
}

}
