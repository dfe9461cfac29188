/*
 * Writes a third-level section inline into the current page and adds a nested record to the index
 * file. Unlike higher levels, it always writes its body as mixed paragraphs.
 */
package org.ixtafen.manuals.wml;

import java.io.PrintWriter;

import org.ixtafen.manuals.DumpCourse;

public class SubSubSectionElement
extends org.ixtafen.manuals.html.SubSubSectionElement {
	/**
	 * Dump sect3.
	 * @param  pOut  the output stream where to dump.
	 */
	public void outputElement(
	final PrintWriter pOut) {
		// Index file record

		DumpCourse.getDocumentElement().getIndexFile().println(
				"<subsubsec Section" + _sectionNumber + "." + _subSectionNumber + "." + _subSubSectionNumber + ">");
		// The page name in the link uses the document's section-title prefix, but the fragment
		// uses the literal "Section". For 3.2.1 the fragment is Section3.2.1.
		DumpCourse.getDocumentElement().getIndexFile().println(
				"<H><A HREF=\"" + DumpCourse.getDocumentElement().getSectionTitle() + _sectionNumber + ".html#Section" + _sectionNumber + "." +
				_subSectionNumber + "." + _subSubSectionNumber + "\">" +
				_sectionNumber + "." + _subSectionNumber + "." + _subSubSectionNumber + " " + _sectionTitle + "</A>" + "</H>");

		String		xLabel;
		if ((xLabel = getAttribute("LABEL")) != null && !xLabel.equals(""))
			pOut.println("<A NAME=\"" + getAttribute("LABEL") + "\"></A>");
		// This anchor takes the section-title prefix rather than the literal "Section", so it
		// names 3.2.1 as that prefix followed by 3.2.1.
		pOut.println("<A NAME=\"" + DumpCourse.getDocumentElement().getSectionTitle() + _sectionNumber + "." +
				_subSectionNumber + "." + _subSubSectionNumber + "\"></A>");
		pOut.println("<subsubsec " + _sectionTitle + ">");
		pOut.println("<H>" + _sectionNumber + "." + _subSectionNumber + "." + _subSubSectionNumber + " " + _sectionTitle + "</H>");
		// No structured content branch exists here, so the body always comes from the mixed
		// paragraphs.
		mixedParagraph(pOut);
		pOut.println("</subsubsec>");

		// Add to the index file
		DumpCourse.getDocumentElement().getIndexFile().println("</subsubsec>");
	}

}
