package org.ixtafen.manuals.latex;

import java.io.PrintWriter;

public class AlgorithmElement extends LatexElement {
    /**
     * This method output an algorithm element within an algorithm environment.
     *
     * @param out the <code>PrintWriter</code> to write on
     */
    public void outputElement(PrintWriter out) {
        out.println();
	out.println("\\begin{algorithm}[H]");
	out.println("\\begin{algorithmic}[1]"); // line numbers by default

	mixedParagraph(out);

	String xTitle = getTitle();
	out.println("\\end{algorithmic}");

	// assure that this is really a caption
	if (xTitle != null && (xTitle.length() != 0)) {
	    out.print("\\caption{" + xTitle);
	    String xLabel = getAttribute("LABEL");
	    if (xLabel != null) {
                out.print(" \\label{" + xLabel + "}");
	    }
	    out.println("}");
	} 
	out.println("\\end{algorithm}");
    }

}
