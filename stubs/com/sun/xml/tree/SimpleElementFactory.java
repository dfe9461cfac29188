/*
 * Stand-in for Sun's com.sun.xml.tree.SimpleElementFactory (the early
 * "Project X" XML tree), which no registry serves. Only the members this
 * project calls, and the one XmlDocumentBuilder calls.
 */
package com.sun.xml.tree;

import java.util.Properties;

import org.xml.sax.SAXException;

/**
 * Makes the element of a tag as an instance of the class the tag maps to.
 */
public class SimpleElementFactory {
	private Properties _mapping = new Properties();
	private ClassLoader _loader;

	/**
	 * Records the mapping from tag names to class names.
	 * @param pMapping the tag to class name mapping
	 * @param pLoader the loader of these classes
	 */
	public void addMapping(Properties pMapping, ClassLoader pLoader) {
		_mapping.putAll(pMapping);
		_loader = pLoader;
	}

	/**
	 * Answers a new element of the class <code>pTag</code> maps to, made
	 * with its no-argument constructor; a plain ElementNode when it maps
	 * to none.
	 */
	ElementNode createElement(String pTag) throws SAXException {
		String xClassName = _mapping.getProperty(pTag);
		if (xClassName == null) {
			return new ElementNode();
		}
		try {
			return (ElementNode) _loader.loadClass(xClassName).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new SAXException("Cannot make <" + pTag + "> as " + xClassName, e);
		}
	}
}
