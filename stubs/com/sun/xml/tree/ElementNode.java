/*
 * Stand-in for Sun's com.sun.xml.tree.ElementNode (the early "Project X" XML
 * tree), which no registry serves: an element of Xerces' DOM.
 */
package com.sun.xml.tree;

import org.apache.xerces.dom.ElementImpl;

/**
 * The base class of the element classes that a tag maps to.
 */
public class ElementNode extends ElementImpl {

	/**
	 * Makes this element, made by its no-argument constructor, an element
	 * with the tag <code>pTag</code> in <code>pDocument</code>.
	 */
	void setTag(XmlDocument pDocument, String pTag) {
		setOwnerDocument(pDocument);
		name = pTag;
	}
}
