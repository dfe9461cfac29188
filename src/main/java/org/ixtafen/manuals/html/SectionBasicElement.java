package org.ixtafen.manuals.html;

import java.io.File;

import com.sun.xml.parser.Resolver;
import org.ixtafen.manuals.DumpCourse;

/**
 * Base of the section elements: a section may be kept in its own file,
 * named by its FILE attribute.
 */
public class SectionBasicElement extends HTMLElement {
	/**
	 * The root element (a TEXT) of the section's own file, or null when the
	 * section's body is its own children.
	 */
	protected HTMLElement content;

	/**
	 * Parses the file named by the FILE attribute, if any, with the same
	 * mapping and validation as the course, into <code>content</code>.
	 */
	protected void parseFile() {
		String xFileName = getAttribute("FILE");
		if (xFileName.equals("")) {
			return;
		}
		try {
			content = (HTMLElement) DumpCourse.createDocument(
					Resolver.createInputSource(new File(xFileName))).getDocumentElement();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
