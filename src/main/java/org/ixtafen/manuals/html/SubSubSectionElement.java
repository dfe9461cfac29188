/*
 * Numbers and renders a third-level heading into HTML. setNumber must run before outputElement. It
 * copies the enclosing section and subsection numbers from the document element's shared counters,
 * takes the next sub-subsection number and restarts the deepest counter. outputElement then uses
 * those stored values to append a linked entry to the shared index file and to write anchors, an
 * H3 heading and the element's content into the page.
 */
package org.ixtafen.manuals.html;

import java.io.PrintWriter;

import org.ixtafen.manuals.DumpCourse;

public class SubSubSectionElement extends SectionBasicElement {
    protected String _sectionNumber;
    protected int _subSectionNumber;
    protected int _subSubSectionNumber;
    protected String _sectionTitle;

    public void setNumber() {
        _sectionTitle = getTitle();
        // The section counter is stepped back to read the enclosing section's number, then stepped
        // forward again so it is left as it was.
        DumpCourse.getDocumentElement().decreaseSectionNumber();
        _sectionNumber = DumpCourse.getDocumentElement().getCurrentSectionNumber();
        DumpCourse.getDocumentElement().increaseSectionNumber();
        // The subsection counter already points past the enclosing subsection, so one is
        // subtracted: a counter of 4 gives 3.
        _subSectionNumber = DumpCourse.getDocumentElement().getCurrentSubSectionNumber() - 1;
        _subSubSectionNumber = DumpCourse.getDocumentElement().getCurrentSubSubSectionNumber();
        DumpCourse.getDocumentElement().increaseSubSubSectionNumber();
        // Restarting this counter makes the fourth-level numbers under this heading start over.
        DumpCourse.getDocumentElement().initSubSubSubSectionNumber();
        super.setNumber();
    }

    protected String getRef() {
        // The section number is left out, so subsection 3 and sub-subsection 2 give "3.2".
        return _subSectionNumber + "." + _subSubSectionNumber;
    }

    public void outputElement(PrintWriter out) {
        // add an entry to the index file
        DumpCourse.getDocumentElement().getIndexFile().println(
                "<A HREF=\"" + DumpCourse.getDocumentElement().getSectionTitle() + _sectionNumber
                + ".html#Section" + _sectionNumber + "." + _subSectionNumber + "." + _subSubSectionNumber + "\">"
                + "<H4>" + _sectionNumber + "." + _subSectionNumber + "." + _subSubSectionNumber + " "
                + _sectionTitle + "</H4>" + "</A>");
        String xLabel = getAttribute("LABEL");
        // The LABEL anchor is written only when the attribute is present and non-empty.
        if (xLabel != null && !xLabel.equals("")) {
            out.println("<A NAME=\"" + getAttribute("LABEL") + "\"></A>");
        }
        out.println("<A NAME=\"" + DumpCourse.getDocumentElement().getSectionTitle()
                + _sectionNumber + "." + _subSectionNumber + "." + _subSubSectionNumber + "\">");
        out.println("<A NAME=\"" + DumpCourse.getDocumentElement().getSectionTitle()
                + _sectionNumber + "." + _subSectionNumber + "." + _subSubSectionNumber + "\"></A>");
        // Section "2", subsection 3 and sub-subsection 2 print as "2.3.2" followed by the title.
        out.println("<H3>" + _sectionNumber + "." + _subSectionNumber + "." + _subSubSectionNumber + " "
                + _sectionTitle + "</H3>");
        mixedParagraph(out);
    }
}
