package org.ixtafen.manuals.latex;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.ixtafen.manuals.BaseElement;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Base class for all the Latex-output filters.
 *
 */
public class LatexElement extends BaseElement {
	// =========================================================================
	/**
	 * This method is used to output a general element according to the
	 * following DTD : <br>
	 * <PRE>
	 *
	 * &lt;!ENTITY % LATEXELEMENT 	&quot;(%WWW;|XML2LATEX_ELEMENT)&quot;&gt;
	 * &lt;!ENTITY % MIXEDPARAGRAPH 	&quot;(#PCDATA|%LATEXELEMENT;)*&quot;&gt;
 	 * &lt;!ENTITY % WWW 		&quot;DOCUMENT		|PARAGRAPH |BOLD			|UNDERLINED |ITALIC			|TEXTTT			|EMPHASIZE		|BULLETLIST		|ENUMERATELIST		|ITEM			|ITEM2&quot;&gt;
	 *
	 * <PRE> <BR>
	 *
	 * @param pOut
	 *            the <code>PrintWriter</code> to write on
	 */
	// =========================================================================
	public void outputElement(PrintWriter pOut) {
		mixedParagraph(pOut);
	}

	// =========================================================================
	/**
	 * Outputs every child node in order: Latex elements output themselves,
	 * character data is printed with its special characters escaped.
	 *
	 * @param pOut
	 *            the <code>PrintWriter</code> to write on
	 */
	// =========================================================================
	protected void mixedParagraph(PrintWriter pOut) {
		Node xNode;
		CharacterData xText;
		NodeList xNodeList = getChildNodes();
		for (int i = 0; i < xNodeList.getLength(); i++) {
			xNode = xNodeList.item(i);
			if (xNode instanceof LatexElement) {
				((LatexElement) xNode).outputElement(pOut);
			} else if (xNode instanceof CharacterData) {
				xText = (CharacterData) xNode;
				pOut.print(Utilities.expandString(xText.getData()));
			} else {
				throw new RuntimeException ("DO NOT KNOW:"+xNode);
			}
		}
	}

	// =======================--==================================================
	/**
	 * Transforms a special element which is <code>TITLE</code> in a string.
	 * This special title can be pass as an attribute or as the first element of
	 * the segment.
	 *
	 * @return the title as a String <code>String</code>
	 */
	// =========================================================================
	protected String getTitle() {
		String xTitleAttribute = getAttribute("TITLE");
		if (!xTitleAttribute.equals("")) {
			return Utilities.expandString(xTitleAttribute);
		} else {
			LatexElement xTitleNode = (LatexElement) getFirstNodeWithTag("TITLE");
			if (xTitleNode != null) {
				StringWriter xStringWriter = new StringWriter();
				PrintWriter xPrintWriter = new PrintWriter(xStringWriter, true);
				xTitleNode.mixedParagraph(xPrintWriter);
				String xResult = xStringWriter.toString();
				if (!xResult.equals("")) {
					return xResult;
				} else {
					return "";
				}
			} else {
				return "";
			}
		}
	}

	// =======================--==================================================
	/**
	 * Transforms a special element which is <code>LABEL</code> in a string.
	 * This special label can be pass as an attribute or as the first element of
	 * the segment.
	 *
	 * @return the label as a String <code>String</code>
	 */
	// =========================================================================
	protected String getLabel() {
		String xLabelAttribute = getAttribute("LABEL");
		if (!xLabelAttribute.equals("")) {
			return Utilities.expandString(xLabelAttribute);
		} else {
			LatexElement xTitleNode = (LatexElement) getFirstNodeWithTag("LABEL");
			if (xTitleNode != null) {
				StringWriter xStringWriter = new StringWriter();
				PrintWriter xPrintWriter = new PrintWriter(xStringWriter, true);
				xTitleNode.mixedParagraph(xPrintWriter);
				String xResult = xStringWriter.toString();
				if (!xResult.equals("")) {
					return xResult;
				} else {
					return "";
				}
			} else {
				return "";
			}
		}
	}
}
