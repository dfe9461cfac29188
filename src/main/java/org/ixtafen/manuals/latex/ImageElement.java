package org.ixtafen.manuals.latex;

import java.io.File;
import java.io.PrintWriter;

/**
 * This class handle the DOM element IMAGE : it outputs a <CODE>figure</CODE>
 * environment. And put the image using the <CODE>\includegraphics</CODE>
 * primitive. The image file's is an EPS (Encapsulated Post Script) named  <CODE>FILE</CODE>
 * which should have been generated previously.
 *
 */
public class ImageElement extends LatexElement {
	// =========================================================================
	/**
	 * This method is used to output a <CODE>figure</CODE> environment
	 * containing the file <CODE>FILE</CODE> concerned.
	 *
	 * @param out
	 *            the <code>PrintWriter</code> to write on
	 */
	// =========================================================================
	public void outputElement(PrintWriter out) {
		out.println();
		out.println("\\begin{figure}[htb]");
		String xFilename = getAttribute("FILE");
		if (xFilename.equals("")) {
			mixedParagraph(out);
		} else {
			xFilename += ".eps";
			File xFile = new File(xFilename);
			if (xFile.exists() == false) {
				throw new RuntimeException("File <" + xFilename + "> does not exist");
			}
			String xScale = getAttribute("SCALE");
			if ((xScale == null) || xScale.equals("")) {
				out.println("\\centering{\\includegraphics{" + xFilename + "}}");
			} else {
				out.println("\\centering{\\includegraphics[scale=" + xScale + "]{" + xFilename + "}}");
			}
		}
		String xTitle = getTitle();
		if (xTitle.length() == 0) {
			out.println("\\caption{~}");
		} else {
			out.println("\\caption{" + xTitle + "}");
		}
		String xLabel = getAttribute("LABEL");
		if ((xLabel != null) && !xLabel.equals("")) {
			out.println("\\label{" + Utilities.expandString(getAttribute("LABEL")) + "}");
		}
		out.println("\\end{figure}");
	}
}
