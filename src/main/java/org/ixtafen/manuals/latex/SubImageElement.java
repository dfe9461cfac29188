package org.ixtafen.manuals.latex;

import java.io.File;
import java.io.PrintWriter;

/**
 * This class handle the DOM element SUBIMAGE : it outputs a <CODE>sub figure</CODE>
 * command. It puts the image using the <CODE>\includegraphics</CODE> primitive. 
 * The image file's is an EPS (Encapsulated Post Script) named  <CODE>FILE</CODE>
 * which should have been generated previously.
 *
 */
public class SubImageElement extends LatexElement {
	// =========================================================================
	/**
	 * This method is used to output a <CODE>subfigure</CODE> command
	 * containing the file <CODE>FILE</CODE> concerned.
	 *
	 * @param out
	 *            the <code>PrintWriter</code> to write on
	 */
	// =========================================================================
	public void outputElement(PrintWriter out) {
		String xFilename = getAttribute("FILE");
		xFilename += ".eps";
		File xFile = new File(xFilename);
		if (xFile.exists() == false) {
			throw new RuntimeException("File <" + xFilename + "> does not exist");
		}
		out.print ("\\subfigure");
		String xTitle = getTitle();
		if (xTitle.length() != 0) {
			// A title has been set for the subfigure
			out.print("[" + xTitle + "]");
		}

		String xScale = getAttribute("SCALE");
		if ((xScale == null) || xScale.equals("")) {
			out.println("{\\includegraphics{" + xFilename + "}}");
		} else {
			out.println("{\\includegraphics[scale=" + xScale + "]{" + xFilename + "}}");
		}
	}
}
