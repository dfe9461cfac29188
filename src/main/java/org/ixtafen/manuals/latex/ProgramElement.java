package org.ixtafen.manuals.latex;

import java.io.File;
import java.io.PrintWriter;

/**
 * This class handle the DOM element PROGRAM : it outputs the listing of the
 * file <CODE>FILE</CODE> (or of its <CODE>_emph_ps</CODE> variant when it
 * exists). With a title the listing is put in a <CODE>prog</CODE> float with
 * a caption; with <CODE>FIRSTLINE</CODE> and <CODE>LASTLINE</CODE> only that
 * range of lines is shown.
 *
 */
public class ProgramElement extends LatexElement {
	/**
	 * Generates the Latex code for the listing contained in this
	 * <TT>Program</TT> DOM element.
	 */
	public void outputElement(PrintWriter out) {
		String xFilename = getAttribute("FILE") + "_emph_ps";
		File xFile = new File(xFilename);
		if (xFile.exists() == false) {
			xFilename = getAttribute("FILE");
			xFile = new File(xFilename);
			if (xFile.exists() == false) {
				throw new RuntimeException("File <" + xFilename + "> does not exist");
			}
		}

		String xTitle = getTitle();
		String xLabel = getAttribute("LABEL");
		String xFirstLine = getAttribute("FIRSTLINE");
		String xLastLine = getAttribute("LASTLINE");
		out.println();
		if (xTitle.equals("")) {
			out.println();
			out.println("\\medskip");
		} else {
			out.println("\\begin{prog}[htb]");
		}
		if (xFirstLine.equals("") || xLastLine.equals("")) {
			out.println("{\\footnotesize");
			out.println("\\begin{boxedminipage}{0.95\\largeur}");
			if (xTitle.equals("")) {
				out.println("\\listinginput[999990]{99999}{" + xFilename + "}");
			} else {
				out.println("\\listinginput[5]{1}{" + xFilename + "}");
			}
			out.println("\\end{boxedminipage}");
			out.println("}");
		} else {
			out.println("\\lstinputlisting[firstline=" + xFirstLine + ",lastline=" + xLastLine + "]{" + xFilename + "}");
		}
		if (xTitle.equals("")) {
			out.println("\\medskip");
		} else {
			out.println("\\caption{" + xTitle + "}");
			if ((xLabel != null) && !xLabel.equals("")) {
				out.println("\\label{" + Utilities.expandString(getAttribute("LABEL")) + "}");

			}
			out.println("\\end{prog}");
		}
	}
}
