/*
 * Numbers and renders a subsection inside its section's page. The numbering pass records the
 * enclosing section number and the next subsection number, then resets the sub-subsection counter
 * and numbers its children. Output writes an index entry and opens a <MENU> that encloses the
 * entries of its body. It then writes anchors, an H2 heading and the body to the writer it is
 * given.
 */
package org.ixtafen.manuals.html;

import java.io.PrintWriter;

import org.ixtafen.manuals.BaseElement;
import org.ixtafen.manuals.DumpCourse;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SubSectionElement extends SectionBasicElement {
	/*---------------------
	 * Subsection environment
	 */
	protected String _sectionNumber;
	protected int _subSectionNumber;
	protected String _sectionTitle;

	public void setNumber() {
		parseFile();
		_sectionTitle = getTitle();

		// This is the same step-back read as in ImageElement, since the section counter is already
		// past this section.
		DumpCourse.getDocumentElement().decreaseSectionNumber();
		_sectionNumber = DumpCourse.getDocumentElement().getCurrentSectionNumber();
		DumpCourse.getDocumentElement().increaseSectionNumber();

		_subSectionNumber = DumpCourse.getDocumentElement().getCurrentSubSectionNumber();
		DumpCourse.getDocumentElement().increaseSubSectionNumber();

		// Only the sub-subsection counter resets, so figures and tables keep counting across the
		// subsections of one section.
		DumpCourse.getDocumentElement().initSubSubSectionNumber();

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

	/*---------------------
	 * Subsection environment
	 */

	public void outputElement(PrintWriter pWriter) {
		// For section "3" and subsection 2 this links to Section3.html#Section3.2, the anchor
		// written below.
		DumpCourse.getDocumentElement().getIndexFile().println(
				"<A HREF=\"Section" + _sectionNumber + ".html#Section"
						+ _sectionNumber + "." + _subSectionNumber + "\">" + "<H3>"
						+ _sectionNumber + "." + _subSectionNumber + " " + _sectionTitle
						+ "</H3>" + "</A>");
		DumpCourse.getDocumentElement().getIndexFile().println("<MENU>");

		String xLabel = getAttribute("LABEL");
		if (xLabel != null && !xLabel.equals("")) {
			pWriter.println("<A NAME=\"" + getAttribute("LABEL") + "\"></A>");
		}
		pWriter.println("<A NAME=\"Section" + _sectionNumber + "." + _subSectionNumber
				+ "\"></A>");
		pWriter.println("<H2>" + _sectionNumber + "." + _subSectionNumber + " "
				+ _sectionTitle + "</H2>");

		if (content != null) {
			content.outputElement(pWriter);
		}
		else {
			mixedParagraph(pWriter);
		}
		DumpCourse.getDocumentElement().getIndexFile().println("</MENU>");
	}

	protected String getRef() {
		return String.valueOf(_subSectionNumber);
	}

	/**
	 * Unlike the base version, any BaseElement child renders itself, and text is printed without
	 * expandString.
	 */
	protected void mixedParagraph(PrintWriter pWriter) {
		NodeList xNodes = getChildNodes();

		for (int i = 0; i < xNodes.getLength(); i++) {
			Node xNode = xNodes.item(i);
			if (xNode instanceof BaseElement) {
				((BaseElement) xNode).outputElement(pWriter);
			}
			else if (xNode instanceof CharacterData) {
				pWriter.print(((CharacterData) xNode).getData());
			}
			else {
				throw new RuntimeException("DO NOT KNOW:" + xNode);
			}
		}
	}

	public String getSectionWithLabel(String pLabel) {
		String xLabel = getAttribute("LABEL");
		if (xLabel != null && xLabel.equals(pLabel)) {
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
				// A child's result comes back without a prefix, and the enclosing SectionElement
				// adds the section number, so subsection 2 of section 3 resolves to "3.2".
				if (xLabel != null && !xLabel.equals("?")) {
					return xLabel;
				}
			}
		}

		return "?";
	}
}
