package org.ixtafen.manuals.wml;

import java.io.PrintWriter;

import org.ixtafen.manuals.DumpCourse;
import org.ixtafen.manuals.html.HTMLElement;

public class WmlElement
extends HTMLElement {
	/**
	 * Register this element with the current document.
	 */
	public void
	setNumber() {
		DocumentElement			xDoc = (DocumentElement)DumpCourse.getDocumentElement();
		xDoc._wmlElement = this;
	}

	/**
	 * Nothing to dump.
	 * @param  pOut  the output stream where to dump.
	 */
	public void outputElement(
	final PrintWriter pOut) {
	}

}
