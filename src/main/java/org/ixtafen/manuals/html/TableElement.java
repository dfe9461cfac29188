/*
 * Renders a table and, for titled tables only, a centred numbered caption below it. setNumber uses
 * -1 to mark an untitled table, so such tables consume no number from the document's shared table
 * counter. outputElement reads that marker to decide whether to print a caption.
 */
package org.ixtafen.manuals.html;

import java.io.PrintWriter;

import org.ixtafen.manuals.DumpCourse;

public class TableElement extends HTMLElement {
    protected String _sectionNumber;
    protected int _tableNumber;
    protected String _title;

    public void setNumber() {
        _tableNumber = -1;
        _title = getTitle();
        // Only a non-empty title takes a table number and the section number used in the caption.
        if (_title.length() != 0) {
            DumpCourse.getDocumentElement().decreaseSectionNumber();
            _sectionNumber = DumpCourse.getDocumentElement().getCurrentSectionNumber();
            DumpCourse.getDocumentElement().increaseSectionNumber();
            _tableNumber = DumpCourse.getDocumentElement().getCurrentTableNumber();
            DumpCourse.getDocumentElement().increaseTableNumber();
        }
        super.setNumber();
    }

    /**
     * An untitled table yields "-1".
     */
    protected String getRef() {
        return String.valueOf(_tableNumber);
    }

    public void outputElement(PrintWriter out) {
        String xLabel = getAttribute("LABEL");
        if (xLabel != null && !xLabel.equals("")) {
            out.println("<A NAME=\"" + getAttribute("LABEL") + "\"></A>");
        }
        // The element's own tag name is reused for the HTML tag, with fixed border and spacing.
        out.println("<" + getTagName() + " border=\"2\" cellpadding=\"20\" cellspacing=\"0\">");
        mixedParagraph(out);
        out.println("</" + getTagName() + ">");
        if (_tableNumber != -1) {
            out.println("<CENTER>");
            if (_title.length() == 0) {
                out.println("<B>Table " + _sectionNumber + "." + _tableNumber + ". </B>");
            } else {
                // Section "2" and table number 5 give the caption "Table 2.5. " followed by the
                // title.
                out.println("<B>Table " + _sectionNumber + "." + _tableNumber + ". " + _title + "</B>");
            }
            out.println("</CENTER>");
        }
    }
}
