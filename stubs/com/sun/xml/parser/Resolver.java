/*
 * Stand-in for Sun's com.sun.xml.parser.Resolver (the early "Project X" XML
 * parser), which no registry serves. Only the members this project calls.
 */
package com.sun.xml.parser;

import java.io.File;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * The parser's entity resolver, and the input source of a file.
 */
public class Resolver implements EntityResolver {

	/**
	 * Answers null: the parser reads each entity, the DTD among them,
	 * from its own system id.
	 */
	public InputSource resolveEntity(String pPublicId, String pSystemId) {
		return null;
	}

	/**
	 * Answers an input source whose system id is the URL of the file, so
	 * that a relative DTD path in the DOCTYPE is found beside the file.
	 */
	public static InputSource createInputSource(File pFile) {
		return new InputSource(pFile.toURI().toString());
	}
}
