/*
 * Writes one fourth-level section as WML: an optional label anchor, a numbered anchor, then a
 * subsubsubsec block holding a numbered heading and the section's mixed content.
 */
package org.ixtafen.manuals.wml;

import java.io.PrintWriter;

import org.ixtafen.manuals.DumpCourse;

public class SubSubSubSectionElement
extends org.ixtafen.manuals.html.SubSubSubSectionElement {
	/**
	 * Dump sect4.
	 * @param  pOut  the output stream where to dump.
	 */
	public void outputElement(
	final PrintWriter pOut) {

		String		xLabel;
		if ((xLabel = getAttribute("LABEL")) != null && !xLabel.equals(""))
			pOut.println("<A NAME=\"" + getAttribute("LABEL") + "\"></A>");
		// The anchor joins the document's section title prefix with the four counters, so prefix P
		// with counters 2, 1, 3, 4 gives P2.1.3.4.
		pOut.println("<A NAME=\"" + DumpCourse.getDocumentElement().getSectionTitle() + _sectionNumber + "." + _subSectionNumber + "." +
				_subSubSectionNumber + "." + _subSubSubSectionNumber + "\"></A>");
		pOut.println("<subsubsubsec " + _sectionTitle + ">");
		pOut.println(
				"<H>" + _sectionNumber + "." + _subSectionNumber + "." +
				_subSubSectionNumber + "." + _subSubSubSectionNumber + " " + _sectionTitle + "</H>");
		// Body content must sit between the opening tag and the closing tag below.
		mixedParagraph(pOut);
		pOut.println("</subsubsubsec>");
	}

}
