/*
 * Base rendering for elements of the parsed DOM tree. Output walks the children recursively:
 * element children render themselves, and text goes through DocumentElement.expandString. A
 * separate setNumber pass walks the same tree so subclasses can record their numbers, and it must
 * come before output for subclasses that print them. getSectionWithLabel searches the tree
 * depth-first for a labelled element's reference.
 */
package org.ixtafen.manuals.html;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.ixtafen.manuals.BaseElement;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class HTMLElement extends BaseElement {
	/*----------------------
	 * A generic HTML element
	 */
	public void outputElement(PrintWriter pWriter) {
		pWriter.print(this);
		mixedParagraph(pWriter);
		pWriter.print("</" + getTagName() + ">");
	}

	protected void mixedParagraph(PrintWriter pWriter) {
		NodeList xNodes = getChildNodes();

		for (int i = 0; i < xNodes.getLength(); i++) {
			Node xNode = xNodes.item(i);
			if (xNode instanceof HTMLElement) {
				((HTMLElement) xNode).outputElement(pWriter);
			}
			else if (xNode instanceof CharacterData) {
				pWriter.print(DocumentElement.expandString(((CharacterData) xNode)
						.getData()));
			}
			else {
				// Any other node kind, such as a processing instruction or entity reference,
				// aborts rendering.
				throw new RuntimeException("DO NOT KNOW:" + xNode);
			}
		}
	}

	public void setNumber() {
		NodeList xNodes = getChildNodes();

		for (int i = 0; i < xNodes.getLength(); i++) {
			Node xNode = xNodes.item(i);
			if (xNode instanceof HTMLElement) {
				((HTMLElement) xNode).setNumber();
			}
		}
	}

	/**
	 * "?" is the not-found marker that getSectionWithLabel tests for; numbered subclasses return
	 * their number instead.
	 */
	protected String getRef() {
		return "?";
	}

	public String getSectionWithLabel(String pLabel) {
		String xLabel = getAttribute("LABEL");
		if (xLabel != null && xLabel.equals(pLabel)) {
			return getRef();
		}

		NodeList xNodes = getChildNodes();

		for (int i = 0; i < xNodes.getLength(); i++) {
			Node xNode = xNodes.item(i);
			if (xNode instanceof HTMLElement) {
				xLabel = ((HTMLElement) xNode).getSectionWithLabel(pLabel);
				// A "?" from a child means no match there, so the search moves on; the first match
				// in document order wins and is returned unchanged.
				if (xLabel != null && !xLabel.equals("?")) {
					return xLabel;
				}
			}
		}

		return "?";
	}

	protected String getTitle() {
		String xTitleAttribute = getAttribute("TITLE");
		// A TITLE attribute takes priority over a TITLE child; the child is rendered to a string,
		// so nested markup appears in the result.
		if (!xTitleAttribute.equals("")) {
			return DocumentElement.expandString(xTitleAttribute);
		}

		// The found node must be an HTMLElement, or the cast throws ClassCastException.
		HTMLElement xTitleNode = (HTMLElement) getFirstNodeWithTag("TITLE");
		if (xTitleNode != null) {
			StringWriter xStringWriter = new StringWriter();
			PrintWriter xPrintWriter = new PrintWriter(xStringWriter, true);
			xTitleNode.mixedParagraph(xPrintWriter);
			String xResult = xStringWriter.toString();
			if (!xResult.equals("")) {
				return xResult;
			}
			else {
				return "";
			}
		}
		else {
			return "";
		}
	}

	protected String getLabel() {
		String xLabelAttribute = getAttribute("LABEL");
		if (!xLabelAttribute.equals("")) {
			return DocumentElement.expandString(xLabelAttribute);
		}

		HTMLElement xLabelNode = (HTMLElement) getFirstNodeWithTag("LABEL");
		if (xLabelNode != null) {
			StringWriter xStringWriter = new StringWriter();
			PrintWriter xPrintWriter = new PrintWriter(xStringWriter, true);
			xLabelNode.mixedParagraph(xPrintWriter);
			String xResult = xStringWriter.toString();
			if (!xResult.equals("")) {
				return xResult;
			}
			else {
				return "";
			}
		}
		else {
			return "";
		}
	}
}
