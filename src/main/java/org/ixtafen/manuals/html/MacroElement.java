/*
 * Defines or expands a user macro: a non-empty VALUE registers NAME with the document, while an
 * empty one prints the registered value followed by a space.
 */
package org.ixtafen.manuals.html;

import java.io.PrintWriter;

import org.ixtafen.manuals.DumpCourse;

public class MacroElement extends HTMLElement {
	/*------------
	 * User Macros
	 */
	public void outputElement(PrintWriter pWriter) {
		String xName = getAttribute("NAME");
		String xValue = getAttribute("VALUE");

		if (!xValue.equals("")) {
			DumpCourse.getDocumentElement().registerMacro(xName, xValue);
		}
		else {
			xValue = DumpCourse.getDocumentElement().getMacro(xName);
			pWriter.print(xValue + " ");
		}
	}
}
