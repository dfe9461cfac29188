/*
 * Renders one sub-image of a composite figure as a table cell holding its PNG and a caption
 * lettered by position, with ImageElement supplying the child index.
 */
package org.ixtafen.manuals.html;

import java.io.File;
import java.io.PrintWriter;

public class SubImageElement extends HTMLElement {

	/*-------------------
	 * Sub-image in the image environment
	 */
	public void outputElement(PrintWriter pWriter, int i) {
		String xFileName;
		// Index 0 gives 'a' and 2 gives 'c'; the caption then reads "(c) Title", or just "(c)"
		// without a title.
		char label = (char) ('a' + i);

		pWriter.println();
		pWriter.println("<TD>");
		pWriter.println("<CENTER>");
		xFileName = getAttribute("FILE") + ".png";
		File xFile = new File(xFileName);
		if (xFile.exists()) {
			pWriter.println("<IMG SRC=\"" + xFileName + "\"/>");
			pWriter.println("<BR>");
		} else {
			throw new RuntimeException("File <" + xFileName + "> does not exist");
		}

		String xTitle = getTitle();
		if (xTitle.length() == 0) {
			pWriter.println("(" + label + ")");
		}
		else {
			pWriter.println("(" + label + ") " + xTitle);
		}
		pWriter.println("</CENTER>");
		pWriter.println("</TD>");
	}
}
