/*
 * Numbers and renders a top-level section as its own HTML page. The numbering pass takes the
 * current section number and title, advances the section counter, resets every lower counter and
 * adds a table-of-contents entry, then numbers its children. Output opens Section<n>.html under
 * DumpCourse.outputDir and writes an index entry. It opens a <MENU> that stays open while the body
 * renders, so subsection entries land inside it. It then writes the heading, the body and a
 * navigation line before the page footer.
 */
package org.ixtafen.manuals.html;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

import org.ixtafen.manuals.DumpCourse;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SectionElement extends SectionBasicElement {
	/*-------------------
	 * Section Environment
	 */
	protected String _sectionNumber;

	protected String _sectionTitle;

	public void setNumber() {
		// parseFile runs before the title or any children are read.
		parseFile();

		_sectionNumber = DumpCourse.getDocumentElement().getCurrentSectionNumber();
		_sectionTitle = getTitle();

		DumpCourse.getDocumentElement().increaseSectionNumber();

		// Resetting here restarts subsection, figure, program, table and algorithm numbering in
		// each section.
		DumpCourse.getDocumentElement().initSubSectionNumber();
		DumpCourse.getDocumentElement().initSubSubSectionNumber();
		DumpCourse.getDocumentElement().initSubSubSubSectionNumber();
		DumpCourse.getDocumentElement().initFigureNumber();
		DumpCourse.getDocumentElement().initProgramNumber();
		DumpCourse.getDocumentElement().initTableNumber();
		DumpCourse.getDocumentElement().initAlgorithmNumber();

		//Tocs attached to document reference
		DumpCourse.getDocumentElement().addInToc("Section" + _sectionNumber,
				_sectionNumber + " " + _sectionTitle);

		// When content is set, its children replace the element's own for numbering, as they also
		// do in output and in the label search.
		NodeList xNodes = getChildNodes();
		if (content != null) {
			xNodes = content.getChildNodes();
		}

		for (int i = 0; i < xNodes.getLength(); i++) {
			Node xNode = xNodes.item(i);
			if (xNode instanceof HTMLElement) {
				((HTMLElement) xNode).setNumber();
			}
		}
	}

	/*-------------------
	 * Section Environment
	 */
	public void outputElement(PrintWriter pWriter) {
		PrintWriter xWriterDoc = null;

		// The page is either written or discarded, but every later step runs in both cases, so
		// index entries for a skipped section are still written; a failure to open the file is
		// rethrown unchecked.
		try {
			// a section that is not to be generated leaves its page as it was
			xWriterDoc = new PrintWriter(DumpCourse.hasToBeGenerated(getLabel())
					? new FileOutputStream(new File(DumpCourse.outputDir, "Section" + _sectionNumber + ".html"))
					: OutputStream.nullOutputStream());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

		// The anchor uses the document-level section title, and the page anchor below is built the
		// same way.
		String xRef = DumpCourse.getDocumentElement().getSectionTitle() + _sectionNumber;
		DumpCourse.getDocumentElement().getIndexFile().println(
				"<A NAME=\"" + xRef + "\">"
						+ "<A HREF=\"Section" + _sectionNumber + ".html\"><H2>"
						+ _sectionNumber + " " + _sectionTitle + "</H2></A>");
		DumpCourse.getDocumentElement().getIndexFile().println("<MENU>");

		DumpCourse.getDocumentElement().pageheader(xWriterDoc, _sectionTitle);

		// The label anchor, when present, encloses the numbered anchor and is closed after it.
		String xLabel = getAttribute("LABEL");
		if (xLabel != null && !xLabel.equals("")) {
			xWriterDoc.println("<A NAME=\"" + getAttribute("LABEL") + "\">");
		}
		xWriterDoc.println("<A NAME=\""
				+ DumpCourse.getDocumentElement().getSectionTitle() + _sectionNumber
				+ "\">");
		xWriterDoc.println("<H1>" + _sectionNumber + ". " + _sectionTitle
				+ "</H1>");
		xWriterDoc.println("</A>");
		if (xLabel != null && !xLabel.equals("")) {
			xWriterDoc.println("</A>");
		}

		if (content != null) {
			content.outputElement(xWriterDoc);
		}
		else {
			mixedParagraph(xWriterDoc);
		}
		xWriterDoc.println("<BR/>");
		xWriterDoc.println("<HR/>");
		xWriterDoc
				.println("<P ALIGN=\"RIGHT\"> <SMALL> <A HREF=\"index.html#Section"
						+ _sectionNumber + "\">" + "RETURN HOME" + "</A>");
		xWriterDoc.println();

		// Siblings must be HTMLElements or null, or the cast throws; the first section of an
		// appendix links back to whatever precedes the appendix.
		HTMLElement xPrevElement = (HTMLElement) getPreviousSibling();
		if (xPrevElement != null) {
			Utilities.printElement(xPrevElement, xWriterDoc, "| BACK: ");
		} else {
			if (getParentNode() instanceof AppendixElement) {
				xPrevElement = (HTMLElement) getParentNode().getPreviousSibling();
				if (xPrevElement != null) {
					Utilities.printElement(xPrevElement, xWriterDoc, "| BACK: ");
				}
			}
		}

		HTMLElement xNextElement = (HTMLElement) getNextSibling();
		if (xNextElement != null) {
			Utilities.printElement(xNextElement, xWriterDoc, "| NEXT: ");
		}

		xWriterDoc.println("</SMALL> </P>");
		xWriterDoc.println();

		DumpCourse.getDocumentElement().getIndexFile().println("</MENU>");

		DumpCourse.getDocumentElement().pagefooter(xWriterDoc);

		// Close the page writer and flush
		xWriterDoc.close();
		xWriterDoc.flush();
	}

	protected String getRef() {
		return _sectionNumber;
	}

	/**
	 * Unlike the base search, a match inside the section gets this section's number as a prefix: a
	 * figure 4 found within section 3 yields "3.4".
	 */
	public String getSectionWithLabel(String pLabel) {
		String xLabel = getAttribute("LABEL");
		if (xLabel != null && (xLabel.equals(pLabel))) {
			return getRef();
		}

		NodeList xNodes = getChildNodes();
		if (content != null) {
			xNodes = content.getChildNodes();
		}

		for (int i = 0; i < xNodes.getLength(); i++) {
			Node xNode = xNodes.item(i);
			if (xNode instanceof HTMLElement) {
				xLabel = ((HTMLElement) xNode).getSectionWithLabel(pLabel);
				if (xLabel != null && !xLabel.equals("?")) {
					return getRef() + "." + xLabel;
				}
			}
		}

		return "?";
	}

	public String getSectionNumber() {
		return _sectionNumber;
	}

	public String getSectionTitle() {
		return _sectionTitle;
	}
}
