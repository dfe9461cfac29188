/*
 * Stand-in for Sun's com.sun.xml.tree.XmlDocumentBuilder (the early
 * "Project X" XML tree), which no registry serves. Only the members this
 * project calls, and the SAX1 DocumentHandler that the parser calls.
 */
package com.sun.xml.tree;

import org.w3c.dom.Node;
import org.xml.sax.AttributeList;
import org.xml.sax.DocumentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * Builds an XmlDocument from the events of a SAX1 parser: each element an
 * instance of the class its tag maps to, with the attributes the parser
 * reports, and its character data as text nodes. Ignorable whitespace is
 * dropped.
 */
public class XmlDocumentBuilder implements DocumentHandler {
	private SimpleElementFactory _factory;
	private XmlDocument _document;
	private Node _current;

	/**
	 * SAX1 reports neither comments nor CDATA sections, so there is no
	 * lexical information to keep or to ignore.
	 */
	public void setIgnoringLexicalInfo(boolean pIgnoring) {
	}

	public void setElementFactory(SimpleElementFactory pFactory) {
		_factory = pFactory;
	}

	public XmlDocument getDocument() {
		return _document;
	}

	public void setDocumentLocator(Locator pLocator) {
	}

	public void startDocument() {
		_document = new XmlDocument();
		_current = _document;
	}

	public void endDocument() {
	}

	public void startElement(String pTag, AttributeList pAttributes) throws SAXException {
		ElementNode xElement = _factory.createElement(pTag);
		xElement.setTag(_document, pTag);
		for (int i = 0; i < pAttributes.getLength(); i++) {
			xElement.setAttribute(pAttributes.getName(i), pAttributes.getValue(i));
		}
		_current.appendChild(xElement);
		_current = xElement;
	}

	public void endElement(String pTag) {
		_current = _current.getParentNode();
	}

	public void characters(char[] pChars, int pStart, int pLength) {
		_current.appendChild(_document.createTextNode(new String(pChars, pStart, pLength)));
	}

	public void ignorableWhitespace(char[] pChars, int pStart, int pLength) {
	}

	public void processingInstruction(String pTarget, String pData) {
	}
}
