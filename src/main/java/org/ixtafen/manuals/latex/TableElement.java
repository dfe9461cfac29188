/*
 * Writes a table as a tabularx environment spanning the line width. Only when a title exists is it
 * wrapped in a table float with a caption and an optional label.
 */
package org.ixtafen.manuals.latex;

import java.io.PrintWriter;

import org.w3c.dom.NodeList;

public class TableElement extends LatexElement {
    public void outputElement(PrintWriter out) {
	out.println();

        String xTitle = getTitle();
        if ((xTitle != null) && (xTitle.length() != 0)) {  
            out.println("\\begin{table}[htb]");
        }

        out.print("\\begin{tabularx}{\\linewidth}{|");
        NodeList xNodeList = getChildNodes();
        // Adds one X column per child node, text nodes included; three children give "|X|X|X|".
        for(int i=0; i<xNodeList.getLength(); i++) {
            out.print("X|");
        } 
        out.println("}\\hline");

	mixedParagraph(out);

	out.println ("\\end{tabularx}");

        // Repeats the opening title test so that begin{table} and end{table} always come as a
        // pair.
        if ((xTitle != null) && (xTitle.length() != 0)) {  
            out.print("\\caption{" + xTitle);
            String xLabel=getAttribute("LABEL");
            if (xLabel!=null) {
                out.print(" \\label{" + xLabel + "}");
            }
            out.println("}");  
            out.println("\\end{table}");
        }

    }

}
