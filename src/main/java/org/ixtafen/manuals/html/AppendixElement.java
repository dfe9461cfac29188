/*
 * Numbering an appendix first puts the document element into appendix mode and calls its
 * initSectionNumber, then runs the inherited numbering; its output is written as a mixed
 * paragraph.
 */
package org.ixtafen.manuals.html;

import java.io.PrintWriter;

import org.ixtafen.manuals.DumpCourse;

public class AppendixElement extends HTMLElement {
	/*---------
	 * Appendix: its sections are numbered A, B, ...
	 */
	public void setNumber() {
		DumpCourse.getDocumentElement().setAppendix(true);
		DumpCourse.getDocumentElement().initSectionNumber();
		super.setNumber();
	}

	public void outputElement(PrintWriter pWriter) {
		mixedParagraph(pWriter);
	}
}
