/*
 * Prints a source listing from the file named by FILE as a preformatted block, optionally cut to a
 * line range, followed by an optional anchor and a numbered caption. setNumber must run before
 * outputElement, because it takes the section and program numbers from the shared document element
 * and sets the _title that outputElement reads.
 */
package org.ixtafen.manuals.html;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

import org.ixtafen.manuals.DumpCourse;

public class ProgramElement extends HTMLElement {
	/*---------------------
	 * Programs Environment
	 */
	protected String _sectionNumber;

	protected int _programNumber;

	protected String _title;

	public void setNumber() {
		_title = getTitle();
		// Untitled programs take no number and skip the superclass numbering.
		if (_title.equals("")) {
			return;
		}

		// Reads the section number one step back, then restores the counter, so the shared state
		// is unchanged.
		DumpCourse.getDocumentElement().decreaseSectionNumber();
		_sectionNumber = DumpCourse.getDocumentElement().getCurrentSectionNumber();
		DumpCourse.getDocumentElement().increaseSectionNumber();

		_programNumber = DumpCourse.getDocumentElement().getCurrentProgramNumber();
		DumpCourse.getDocumentElement().increaseProgramNumber();

		super.setNumber();
	}

	protected String getRef() {
		return String.valueOf(_programNumber);
	}

	/*---------------------
	 * Programs Environment
	 */
	public void outputElement(PrintWriter pWriter) {

		String xFileName;
		// Prefers the file with the "_emph_html" suffix and falls back to the plain file with a
		// warning.
		File xFile = new File(xFileName = getAttribute("FILE") + "_emph_html");

		if (!xFile.exists()) {
			System.err
					.println("File <" + xFileName + "> unavailable");
			xFile = new File(xFileName = getAttribute("FILE"));
			if (!xFile.exists()) {
				throw new RuntimeException("File <" + xFileName
						+ "> does not exist");
			}
		}
		pWriter.println();
		pWriter.println("<PRE>");

		String xFirstLine = getAttribute("FIRSTLINE");
		String xLastLine = getAttribute("LASTLINE");

		try {
			FileInputStream xInput = new FileInputStream(xFileName);

			BufferedReader xReader = new BufferedReader(new InputStreamReader(xInput));

			if (xFirstLine.equals("") && xLastLine.equals("")) {
				while (xReader.ready()) {
					pWriter.println(DocumentElement.expandTT(xReader.readLine()));
				}
			} else {
				int xFirstLineInt = (new Integer(xFirstLine)).intValue();
				int xLastLineInt = (new Integer(xLastLine)).intValue();
				for (int i = 0; i < xFirstLineInt - 1; i++) {
					xReader.readLine();
				}
				for (int i = xFirstLineInt; i <= xLastLineInt; i++) {
					pWriter.println(DocumentElement.expandTT(xReader.readLine()));
				}
			}
		} catch (IOException ev) {
			throw new RuntimeException(ev);
		}

		pWriter.println("</PRE>");

		String xLabel = getAttribute("LABEL");
		if (xLabel != null && !xLabel.equals("")) {
			pWriter.println("<A NAME=\"" + getAttribute("LABEL") + "\"></a>");
		}

		if (!_title.equals("")) {
			pWriter.println("<CENTER>");
			pWriter.println("<B>Program " + _sectionNumber + "." + _programNumber
					+ ". " + _title + "</B>");
			pWriter.println("</CENTER>");
		}
	}
}
