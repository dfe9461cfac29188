package org.ixtafen.manuals.latex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import org.ixtafen.manuals.DumpCourse;

/**
 * This class handle the DOM element DOCUMENT : it outputs a complete latex
 * document.
 *
 */
public class DocumentElement extends LatexElement {
	// =========================================================================
	/**
	 * This method is used to output a document element according to the
	 * following DTD : <br>
	 * <PRE>
	 *
	 *  <!ElEMENT DOCUMENT 	(#PCDATA	|
	 *                       PARAGRAPH	|
	 *                       BOLD	|	UNDERLINED	|	ITALIC	|
	 *                       TEXTTT	|	EMPHASIZE	|
	 *                       SUBEMPHASIZE	|
	 *                       BULLETLIST	|
	 *                       ENUMERATELIST	|
	 *                       ITEM	|	ITEM2)+>
	 *
	 * <!ATTLIST DOCUMENT
	 *  		TITLE 		CDATA #IMPLIED
	 *  		AUTHOR 		CDATA #IMPLIED
	 *  		DATE 			CDATA #IMPLIED>
	 *
	 * <PRE> <BR>
	 *
	 * @param pOut the <code>PrintWriter</code> to write on
	 */
	// =========================================================================
	public void outputElement(PrintWriter pOut) {
	    PrintWriter xOutFile;
	    try {
	        xOutFile = new PrintWriter(new FileOutputStream(new File(DumpCourse.outputDir,DumpCourse.outputFile + ".tex")));
	    } catch (IOException ex) {
	        throw new RuntimeException(ex);
	    }
        String xAuthor= replace(getAttribute("AUTHOR"), " and ", " \\and ");
		xOutFile.println("\\documentclass[11pt,a4paper]{report}");
		xOutFile.println("\\usepackage{a4wide}");
		xOutFile.println("\\usepackage{boxedminipage}");
		xOutFile.println("\\usepackage[dvips]{graphics}");
		xOutFile.println("\\usepackage[obeyspaces]{url}");
		xOutFile.println("\\usepackage{graphicx}");
		xOutFile.println("\\usepackage{moreverb}"); // For listing
		xOutFile.println("\\usepackage{alltt}");
		xOutFile.println("\\usepackage{palatino}");
		xOutFile.println("\\usepackage{tabularx}");
		xOutFile.println("\\usepackage{float}");
		xOutFile.println("\\usepackage{xml2html_time}");
		xOutFile.println("\\usepackage{xml2html_emph}");
		xOutFile.println("\\usepackage{float}");
		xOutFile.println("\\usepackage{algorithm}");
		xOutFile.println("\\usepackage{algorithmic}");
		xOutFile.println("\\usepackage{listings}");
		xOutFile.println("\\usepackage{subfigure}");
		xOutFile.println("\\usepackage{xspace}");
		xOutFile.println();
		xOutFile.println("\\newfloat{prog}{htb}{prg}[chapter]");
		xOutFile.println("\\floatname{prog}{Program}");
		xOutFile.println("\\begin{document}");
		xOutFile.println("\\newlength{\\largeur}");
		xOutFile.println("\\setlength{\\largeur}{\\textwidth}");
		xOutFile.println("\\title{" + getTitle() + "}");
		xOutFile.println("\\author{" + xAuthor + "\\footnote{" + getAttribute("EMAIL") + "}}");
		String xDate = getAttribute("DATE");
		if ((xDate != null) && !xDate.equals("")) {
			xOutFile.println("\\date{\\small " + getAttribute("DATE") + "}");
		} else {
			xOutFile.println("\\date{\\small \\today{} at\\protect\\timestamp}");
		}
		xOutFile.println("\\maketitle");
		xOutFile.println("");
		mixedParagraph(xOutFile);
		xOutFile.println("\\end{document}");
		xOutFile.flush();
		xOutFile.close();
	}
}
