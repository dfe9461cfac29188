package org.ixtafen.manuals.wml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import org.ixtafen.manuals.DumpCourse;
import org.ixtafen.manuals.html.AppendixElement;
import org.ixtafen.manuals.html.HTMLElement;
import org.w3c.dom.NodeList;

/**
 * A more sophisticated DOM bibliography element, dumped to its own file.
 */
public class BibliographyElement
extends org.ixtafen.manuals.html.BibliographyElement {
	/**
	 * Answer the bibliography file name.
	 * @return  the bibliography file name.
	 */
	public String
	getFileName() {
		return "References.wml";
	}

	/**
	 * Dump the element.
	 * @param  pOut  the output stream where to dump.
	 */
	public void outputElement(
	final PrintWriter pOut) {
		// Create the section file.
		PrintWriter		xOut = null;
		try {
			xOut = new PrintWriter(new FileOutputStream(new File(DumpCourse.outputDir, getFileName())));
		} catch (IOException pex) {
			throw new RuntimeException(pex);
		}

		// Add section title to the index.
		DumpCourse.getDocumentElement().getIndexFile().println("<sec References>");
		DumpCourse.getDocumentElement().getIndexFile().println(
				"<H><A HREF=\"References.html\">References</A></H>");
		DumpCourse.getDocumentElement().getIndexFile().println("</sec>");

		// Dump the header.
		DumpCourse.getDocumentElement().pageheader(xOut, "References");

		// Add section title to the file.
		xOut.println("<sec References>");
		xOut.println("<A NAME=\"References\"></A>");
		xOut.println("<H>References</H>");

		// Dump bibliography elements to the file handle.
		xOut.println("<OL>");
		NodeList	xChildNodes = getChildNodes();
		for (int i = 0; i < xChildNodes.getLength(); i++) {
			HTMLElement			xElement = (HTMLElement) xChildNodes.item(i);
			xElement.outputElement(xOut);
		}
		xOut.println("</OL>");
		xOut.println("</sec>");

		// Add table of contents.
		DumpCourse.getDocumentElement().printToc(xOut);

		// Add links.
		xOut.println("<P ALIGN=\"RIGHT\"><A HREF=\"index.html#References\">RETURN HOME</A>");
		HTMLElement			xPrevElement = (HTMLElement) getPreviousSibling();
		if (xPrevElement != null &&
				xPrevElement instanceof SectionElement) {
			printElement(
					(SectionElement)xPrevElement, xOut, "| BACK: ");
		}
		HTMLElement			xNextElement = (HTMLElement) getNextSibling();
		if ((xNextElement != null) &&
				(xNextElement instanceof AppendixElement)) {
			// Get first appendix
			xNextElement = (HTMLElement) getNextSibling().getFirstChild();
			if ((xNextElement != null) &&
					(xNextElement instanceof SectionElement)) {
				printElement(
						(SectionElement)xNextElement, xOut, "| NEXT: ");
			}
		}
		xOut.println("</P>");
		xOut.println();
		xOut.println();

		// Dump the footer.
		DumpCourse.getDocumentElement().pagefooter(xOut);

		// Close output file.
		xOut.close();
		xOut.flush();
	}

	/**
	 * Dump the bibliography section link. 
	 * @param  pSection  the referenced section.
	 * @param  pOut      the output stream where to dump.
	 * @param  pTag      the tag to label the link.
	 */
	protected void
	printElement(
	final SectionElement pSection,
	final PrintWriter pOut,
	final String pTag) {
		pOut.println(pTag + "<A HREF=\""
						+ "Section" + pSection.getSectionNumber() + ".html\">"
						+ pSection.getSectionTitle() + "</A>");
	}

}
