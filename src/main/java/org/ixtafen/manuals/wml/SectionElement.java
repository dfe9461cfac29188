/*
 * Writes one top-level section as a page of its own, ignoring the writer passed in, and records it
 * in the shared index file held by the document element. The index record is opened before the
 * page body and closed after it, so index lines written by nested elements during content output
 * fall inside this section's record.
 */
package org.ixtafen.manuals.wml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

import org.ixtafen.manuals.DumpCourse;
import org.ixtafen.manuals.html.AppendixElement;
import org.ixtafen.manuals.html.HTMLElement;
import org.ixtafen.manuals.html.Utilities;

public class SectionElement
extends org.ixtafen.manuals.html.SectionElement {
	/**
	 * Dump sect1 to its own file.
	 * @param  pOut  the output stream where to dump.
	 */
	public void outputElement(
	final PrintWriter pOut) {
		// Real output file.
		PrintWriter			xOut = null;
		try {
			// a section that is not to be generated leaves its page as it was
			xOut = new PrintWriter(DumpCourse.hasToBeGenerated(getLabel())
					? new FileOutputStream(new File(DumpCourse.outputDir, "Section" + getSectionNumber() + ".wml"))
					: OutputStream.nullOutputStream());
		} catch (IOException pex) {
			// outputElement cannot throw IOException, so a file that fails to open aborts the dump
			// as an unchecked exception.
			throw new RuntimeException(pex);
		}

		String		xTagString = DumpCourse.getDocumentElement().getSectionTitle() + getSectionNumber();

		DumpCourse.getDocumentElement().getIndexFile().println("<sec Section" + getSectionNumber() + ">");
		// For section 4 titled Setup, this writes a heading linking Section4.html with the text "4
		// Setup".
		DumpCourse.getDocumentElement().getIndexFile().println(
				"<H><A HREF=\"Section" + getSectionNumber() + ".html\">" + getSectionNumber() + " " + _sectionTitle + "</A>" + "</H>");

		DumpCourse.getDocumentElement().pageheader(xOut, _sectionTitle);

		// Section heading
		String		xLabel;
		// The label anchor is written only for a non-empty LABEL attribute. The numbered anchor
		// after it is always written and is built from the document's section-title prefix.
		if ((xLabel = getAttribute("LABEL")) != null &&
				!xLabel.equals(""))
			xOut.println("<A NAME=\"" + getAttribute("LABEL") + "\"></a>");
		xOut.println("<A NAME=\"" + DumpCourse.getDocumentElement().getSectionTitle() + getSectionNumber() + "\"></A>");
		xOut.println("<sec " + _sectionTitle + ">");
		xOut.println("<H>" + getSectionNumber() + ". " + _sectionTitle + "</H>");
		// Structured content takes precedence. Only a section without it falls back to its mixed
		// paragraphs.
		if (content != null)
			content.outputElement(xOut);
		else
			mixedParagraph(xOut);
		xOut.println("</sec>");

		// Add table of contents.
		DumpCourse.getDocumentElement().printToc(xOut);

		// Add links.
		xOut.println("<P ALIGN=\"RIGHT\"><A HREF=\"index.html#Section" + getSectionNumber() + "\">RETURN HOME</A>");

		// BACK goes to the previous sibling. For the first section inside an appendix, it goes to
		// the element before the appendix instead. NEXT has no such fallback.
		HTMLElement			xPrevElement = (HTMLElement) getPreviousSibling();
		if (xPrevElement != null)
			Utilities.printElement(xPrevElement, xOut, "| BACK: ");
		else if (getParentNode() instanceof AppendixElement) {
			xPrevElement = (HTMLElement) getParentNode().getPreviousSibling();
			if (xPrevElement != null)
				Utilities.printElement(xPrevElement, xOut, "| BACK: ");
		}

		HTMLElement			xNextElement = (HTMLElement) getNextSibling();
		if (xNextElement != null)
			Utilities.printElement(xNextElement, xOut, "| NEXT: ");

		xOut.println("</P>");
		xOut.println();
		
		xOut.println(
					"<P ALIGN=\"LEFT\"><SMALL>" +
					"Copyright &copy; " + DumpCourse.getDocumentElement().getDate() +
					" <A HREF=\"/Runtime/index.html.en#contacts\">" +
					"Team Runtime</a></SMALL>");
		// Add to the index file
		DumpCourse.getDocumentElement().getIndexFile().println("</sec>");
		DumpCourse.getDocumentElement().pagefooter(xOut);
		xOut.flush();
		// Closing comes after the footer because the page header, body and footer all share this
		// writer.
		xOut.close();
	}

}
