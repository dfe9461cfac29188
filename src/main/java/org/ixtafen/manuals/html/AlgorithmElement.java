/*
 * Renders an algorithm as a bordered, centred table holding its content in an ordered list,
 * followed by a numbered caption when it has a title. setNumber runs before outputElement and
 * takes the caption label from the counters of the current DocumentElement.
 */
package org.ixtafen.manuals.html;

import java.io.PrintWriter;

import org.ixtafen.manuals.DumpCourse;

public class AlgorithmElement extends HTMLElement {

    protected String _sectionNumber;
    protected int _algorithmNumber;
    protected String _title;

    public void setNumber() {
        // -1 marks an untitled algorithm, which gets no caption and uses no counter value.
        _algorithmNumber = -1;
	_title = getTitle();
	if (_title.length() != 0) {
	    // Decreasing, reading and increasing leaves the section counter unchanged but reads the
	    // value just below it; with the counter at 3 the label uses section 2.
	    DumpCourse.getDocumentElement().decreaseSectionNumber();
	    _sectionNumber = DumpCourse.getDocumentElement().getCurrentSectionNumber();
	    DumpCourse.getDocumentElement().increaseSectionNumber();
	    // Read, then advanced, so titled algorithms are numbered 1, 2, 3 in the order setNumber
	    // reaches them.
	    _algorithmNumber = DumpCourse.getDocumentElement().getCurrentAlgorithmNumber();
	    DumpCourse.getDocumentElement().increaseAlgorithmNumber();
	}
	super.setNumber();
    }

    protected String getRef() {
        // Untitled algorithms yield "-1".
        return String.valueOf(_algorithmNumber);
    }

    public void outputElement (PrintWriter out) {
        String xLabel = getAttribute("LABEL");
        // The anchor is written only when LABEL is present and non-empty.
        if ((xLabel != null) && (!xLabel.equals(""))) {
            out.println("<A NAME=\"" + getAttribute("LABEL") + "\"></A>");
        }
        out.println("<CENTER>");
        out.println("<TABLE BORDER=1>");
        out.println("<TR>");
        out.println("<TD>");
        out.println("<OL>");
        mixedParagraph(out);
        out.println("</OL>");
        out.println("</TD>");
        out.println("</TR>");
        out.println("</TABLE>");
        out.println("</CENTER>");

	// Caption only for titled algorithms, e.g. "Algorithm 2.1. " followed by the title.
	if (_algorithmNumber != -1) {
	    out.println("<CENTER>");
	    if (_title.length() == 0) {
			out.println("<B>Algorithm "+ _sectionNumber+"."+_algorithmNumber+". </B>");
	    } else        
			out.println("<B>Algorithm "+ _sectionNumber+"."+_algorithmNumber+". "+_title+"</B>");
	    out.println("</CENTER>");	
	}
    }       
}
