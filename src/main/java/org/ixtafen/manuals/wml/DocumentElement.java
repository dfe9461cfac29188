package org.ixtafen.manuals.wml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.ixtafen.manuals.DumpCourse;
import org.ixtafen.manuals.html.HTMLElement;
import org.ixtafen.manuals.html.Utilities;
import org.w3c.dom.NodeList;

/**
 * A more sophisticated DOM document element that includes generation of
 * several pages to display one big XML file.
 */
public class DocumentElement
extends org.ixtafen.manuals.html.DocumentElement {
	protected WmlElement		_wmlElement;

	/**
	 * Answer the index file name.
	 * @return  the index file name.
	 */
	public String
	getFileName() {
		return "index.wml";
	}

	/**
	 * Answer the footnote file name.
	 * @return  the footnote file name.
	 */
	public String
	getFootnoteFileName() {
		return "footnote.wml";
	}

	/**
	 * Answer the undefined references file name.
	 * @return  the undefined references file name.
	 */
	public String
	getUndefinedFileName() {
		return "undefined.wml";
	}

	/**
	 * Dump the pregenerated header.
	 * @param  pOut  the output stream where to dump.
	 */
	public void
	pageheader(
	final PrintWriter	pOut,
	final String		pTitle) {
		// The runtime template is always included first, so that an optional INCLUDE file can
		// build on it.
		pOut.println("#include <template_runtime.wml>");
		if (_wmlElement != null) {
			final String		xInclude = _wmlElement.getAttribute("INCLUDE");
			// A missing or empty INCLUDE attribute adds no second include line.
			if ((xInclude != null) &&
					!xInclude.equals("")) {
				pOut.println("#include <" + xInclude + ">");
			}
		}
		String		xTitle = getTitle();
		pOut.println("<titre \"" + xTitle + "\">");
		pOut.println("<page_en \"" + xTitle + "\">");
	}

	/**
	 * Dump the pregenerated footer.
	 * @param  pOut  the output stream where to dump.
	 */
	public void
	pagefooter(
	final PrintWriter	pOut) {
		pOut.println("</page_en>");
	}

	/**
	 * Dump the sub nodes to an PrintWriter.
	 * @param  pOut  the output stream where to dump.
	 */
	public void outputElement(
	final PrintWriter pOut) {
		// Reset the section lists.
		_sectionFileList = new Vector();
		// The lists and macro table are rebuilt on each call, so a repeated dump does not carry
		// over sections from an earlier one.
		_sectionTitleList = new Vector();
		_macroTable = new Hashtable();

		// Initialize default parameters.
		DumpCourse.setDocumentElement(this);
		// Every counter restarts at 1, so numbering always begins again for each dump.
		sectionNumber = 1;
		figureNumber = 1;
		programNumber = 1;
		footnoteNumber = 1;
		tableNumber = 1;
		algorithmNumber = 1;
		isAppendix = false;
		sectionTitle = "Section";
		author = replace(getAttribute("AUTHOR"), " and ", ", ");
		email = getAttribute("EMAIL");
		documentTitle = getTitle();

		// Add numbers to all children first.
		NodeList	xChildNodes = getChildNodes();
		// All children are numbered before any is written, so a reference to a later element can
		// already show its number. Every child must be an HTMLElement, or the cast fails.
		for (int i = 0; i < xChildNodes.getLength(); i++) {
			HTMLElement			xElement = (HTMLElement)xChildNodes.item(i);
			xElement.setNumber();
		}

		// Create the index file.
		try {
			// An open failure is rethrown unchecked because this method declares no IOException.
			indexFile = new PrintWriter(new FileOutputStream(new File(DumpCourse.outputDir, getFileName())));
			pageheader(indexFile, documentTitle);
		} catch (IOException pex) {
			throw new RuntimeException(pex);
		}

		// Create the footnote file.
		try {
			// The footnote file is opened before the children are dumped, so it is open while they
			// are written.
			footnoteFile = new PrintWriter(new FileOutputStream(new File(DumpCourse.outputDir, getFootnoteFileName())));
			pageheader(footnoteFile, documentTitle);
			footnoteFile.println("<sec Footnotes>");
			footnoteFile.println("<H>Footnotes</H>");
		} catch (IOException pex) {
			throw new RuntimeException(pex);
		}

		// Dump all children.
		xChildNodes = getChildNodes();
		for (int i = 0; i < xChildNodes.getLength(); i++) {
			HTMLElement			xElement = (HTMLElement)xChildNodes.item(i);
			xElement.outputElement(indexFile);
		}

		// Add link to the first section.
		HTMLElement			xElement = null;
		xChildNodes = getChildNodes();
		// Only the first SectionElement gets the NEXT link. With no section, no link is printed.
		for (int i = 0; i < xChildNodes.getLength(); i++) {
			if (xChildNodes.item(i) instanceof SectionElement) {
				xElement = (HTMLElement) xChildNodes.item(i);
				break;
			}
		}
		if (xElement != null) {
			indexFile.println("<HR>");
			indexFile.println("<P ALIGN=\"RIGHT\">");
			Utilities.printElement(xElement, indexFile, "NEXT: ");
			indexFile.println("</P>");
		}

		// Print footer.
		indexFile.println(
					"<P ALIGN=\"LEFT\"><SMALL>" +
					"Copyright &copy; " + getDate() +
					" <A HREF=\"/Runtime/index.html.en#contacts\">" +
					"Team Runtime</a></SMALL>");

		// Dump the footer.
		pagefooter(indexFile);

		// Close files
		indexFile.flush();
		indexFile.close();
		// This closes the "<sec Footnotes>" block opened above, before the page footer.
		footnoteFile.println("</sec>");
		pagefooter(footnoteFile);
		footnoteFile.flush();
		footnoteFile.close();

		// Create the "Undefined" references file for links that point nowhere.
		generateUndefined();
	}

	/**
	 * Dump the table of contents.
	 * @param  pOut  the output stream where to dump.
	 */
	public void
	printToc(
	final PrintWriter pOut) {
		// Add header.
		pOut.println("<BR/>");
		pOut.println("<sec toc>");
		pOut.println("<H><A HREF=\"index.html\">Table of contents</A></H>");

		// Print only sections.
		Iterator	xIteratorFile = _sectionFileList.iterator();
		Iterator	xIteratorTitle = _sectionTitleList.iterator();
		// Both lists are read in step, so they must hold the same number of entries.
		while (xIteratorFile.hasNext()) {
			String		xSectionFile = (String) xIteratorFile.next();
			String		xSectionTitle = (String) xIteratorTitle.next();
			pOut.println("<subsec " + xSectionTitle + ">");
			pOut.println("<H><A HREF=\"" + xSectionFile + ".html\">" + xSectionTitle + "</A></H>");
			pOut.println("</subsec>");
		}

		// Add footer.
		pOut.println("</sec>");
	}

}
