/*
 * Writes a second-level section inline into its parent section's page and adds a matching nested
 * record to the index file. The anchor it emits is the fragment the index link points to.
 */
package org.ixtafen.manuals.wml;

import java.io.PrintWriter;

import org.ixtafen.manuals.DumpCourse;

public class SubSectionElement
extends org.ixtafen.manuals.html.SubSectionElement {
	/**
	 * Dump sect2.
	 * @param  pOut  the output stream where to dump.
	 */
	public void outputElement(
	final PrintWriter pOut) {
		// Index file record

		DumpCourse.getDocumentElement().getIndexFile().println("<subsec Section" + _sectionNumber + "." + _subSectionNumber + ">");
		// For subsection 2 of section 3, the link is Section3.html#Section3.2, which matches the
		// anchor written below.
		DumpCourse.getDocumentElement().getIndexFile().println(
				"<H><A HREF=\"Section" + _sectionNumber + ".html#Section" + _sectionNumber + "." + _subSectionNumber + "\">" + _sectionNumber + "." +
				_subSectionNumber + " " + _sectionTitle + "</A>" + "</H>");

		String		xLabel;
		// The label anchor is skipped when LABEL is missing or empty.
		if ((xLabel = getAttribute("LABEL")) != null && !xLabel.equals(""))
			pOut.println("<A NAME=\"" + getAttribute("LABEL") + "\"></A>");
		pOut.println("<A NAME=\"Section" + _sectionNumber + "." + _subSectionNumber + "\"></A>");
		pOut.println("<subsec " + _sectionTitle + ">");
		pOut.println("<H>" + _sectionNumber + "." + _subSectionNumber + " " + _sectionTitle + "</H>");

		// Structured content is written if present. Otherwise the mixed paragraphs are used.
		if (content != null)
			content.outputElement(pOut);
		else
			mixedParagraph(pOut);
		pOut.println("</subsec>");

		// Add to the index file
		DumpCourse.getDocumentElement().getIndexFile().println("</subsec>");
	}

}
