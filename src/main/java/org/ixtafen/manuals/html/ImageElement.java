/*
 * Renders a numbered figure. The numbering pass records the enclosing section's number and the
 * next figure number. Output then writes an optional label anchor, either one PNG or a row of
 * lettered sub-images, and a caption such as "Figure 3.2. Title".
 */
package org.ixtafen.manuals.html;

import java.io.File;
import java.io.PrintWriter;

import org.ixtafen.manuals.DumpCourse;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ImageElement extends HTMLElement {
	/*-------------------
	 * Image environment
	 */
	protected String _sectionNumber;

	protected int _figureNumber;

	public void setNumber() {
		// The section counter is already past the enclosing section, so stepping back, reading and
		// stepping forward yields that section's number and leaves the counter unchanged.
		DumpCourse.getDocumentElement().decreaseSectionNumber();
		_sectionNumber = DumpCourse.getDocumentElement().getCurrentSectionNumber();
		DumpCourse.getDocumentElement().increaseSectionNumber();

		_figureNumber = DumpCourse.getDocumentElement().getCurrentFigureNumber();
		DumpCourse.getDocumentElement().increaseFigureNumber();

		super.setNumber();
	}

	protected String getRef() {
		return String.valueOf(_figureNumber);
	}

	/*-------------------
	 * Image environment
	 */
	public void outputElement(PrintWriter pWriter) {
		String xFileName;
		pWriter.println();

		String xLabel = getAttribute("LABEL");
		if (xLabel != null && !xLabel.equals("")) {
			pWriter.println("<A NAME=\"" + getAttribute("LABEL") + "\"></A>");
		}

		pWriter.println("<CENTER>");
		// An empty FILE means a composite figure, in which every child node must be a
		// SubImageElement or output throws.
		if ((xFileName = getAttribute("FILE")).equals("")) {
			pWriter.println("<TABLE BORDER=0>");
			pWriter.println("<TR>");

			// Print all sub images in one row
			NodeList xSubImageNodes = getChildNodes();

			for (int i = 0; i < xSubImageNodes.getLength(); i++) {
				Node xNode = xSubImageNodes.item(i);

				if (!(xNode instanceof SubImageElement)) {
					throw new RuntimeException(
							"Invalid node in a IMAGE element " + xNode);
				}

				((SubImageElement) xNode).outputElement(pWriter, i);
			}
			pWriter.println("</TR>");
			pWriter.println("</TABLE>");
		} else {
			// The file is checked relative to the working directory, and the same path goes into
			// the IMG tag.
			xFileName += ".png";
			File xFile = new File(xFileName);
			if (xFile.exists()) {
				pWriter.println("<IMG SRC=\"" + xFileName + "\"/>");
				pWriter.println("<BR>");
			} else {
				throw new RuntimeException("File <" + xFileName
						+ "> does not exist");
			}
		}

		String xTitle = getTitle();
		if (xTitle.length() == 0) {
			pWriter.println("<B>Figure " + _sectionNumber + "." + _figureNumber
					+ ". </B>");
		} else {
			pWriter.println("<B>Figure " + _sectionNumber + "." + _figureNumber
					+ ". " + xTitle + "</B>");
		}

		pWriter.println("</CENTER>");
	}
}
