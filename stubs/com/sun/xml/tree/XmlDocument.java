/*
 * Stand-in for Sun's com.sun.xml.tree.XmlDocument (the early "Project X" XML
 * tree), which no registry serves: a document of Xerces' DOM.
 */
package com.sun.xml.tree;

import org.apache.xerces.dom.DocumentImpl;

/**
 * The document that XmlDocumentBuilder builds.
 */
public class XmlDocument extends DocumentImpl {
}
