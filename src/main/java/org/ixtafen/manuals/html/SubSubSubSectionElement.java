/*
 * Numbers and renders a fourth-level heading into HTML, with the same two-step order as the
 * third-level heading. setNumber reads the document element's shared counters and must run before
 * outputElement, which prints only from the stored numbers. Both the subsection and sub-subsection
 * counters already point one past the enclosing headings, so one is subtracted from each. Only the
 * fourth-level counter is advanced. The output adds an index entry, an optional label anchor, a
 * numbered anchor and an H4 heading before the content.
 */
package org.ixtafen.manuals.html;

import java.io.PrintWriter;

import org.ixtafen.manuals.DumpCourse;

public class SubSubSubSectionElement extends SectionBasicElement {
    protected String _sectionNumber;
    protected int _subSectionNumber;
    protected int _subSubSectionNumber;
    protected int _subSubSubSectionNumber;
    protected String _sectionTitle;

    public void setNumber() {
        _sectionTitle = getTitle();
        DumpCourse.getDocumentElement().decreaseSectionNumber();
        _sectionNumber = DumpCourse.getDocumentElement().getCurrentSectionNumber();
        DumpCourse.getDocumentElement().increaseSectionNumber();
        _subSectionNumber = DumpCourse.getDocumentElement().getCurrentSubSectionNumber() - 1;
        // A sub-subsection counter of 3 gives 2 for the enclosing heading; the fourth-level
        // counter, say 1, is taken as is and then advanced for the next sibling.
        _subSubSectionNumber = DumpCourse.getDocumentElement().getCurrentSubSubSectionNumber() - 1;
        _subSubSubSectionNumber = DumpCourse.getDocumentElement().getCurrentSubSubSubSectionNumber();
        DumpCourse.getDocumentElement().increaseSubSubSubSectionNumber();
        super.setNumber();
    }

    protected String getRef() {
        // Gives a value such as "3.2.1", without the section number.
        return _subSectionNumber + "." + _subSubSectionNumber + "." + _subSubSubSectionNumber;
    }

    public void outputElement(PrintWriter out) {
        // add an entry to the index file
        DumpCourse.getDocumentElement().getIndexFile().println(
                "<A HREF=\"" + DumpCourse.getDocumentElement().getSectionTitle() + _sectionNumber
                + ".html#Section" + _sectionNumber + "." + _subSectionNumber + "." + _subSubSectionNumber
                + "." + _subSubSubSectionNumber + "\">"
                + "<H4>" + _sectionNumber + "." + _subSectionNumber + "." + _subSubSectionNumber
                + "." + _subSubSubSectionNumber + " " + _sectionTitle + "</H4>" + "</A>");
        String xLabel = getAttribute("LABEL");
        if (xLabel != null && !xLabel.equals("")) {
            out.println("<A NAME=\"" + getAttribute("LABEL") + "\"></A>");
        }
        out.println("<A NAME=\"" + DumpCourse.getDocumentElement().getSectionTitle()
                + _sectionNumber + "." + _subSectionNumber + "." + _subSubSectionNumber + "."
                + _subSubSubSectionNumber + "\"></A>");
        // This heading uses H4, the same level the index file uses for its entries.
        out.println("<H4>" + _sectionNumber + "." + _subSectionNumber + "." + _subSubSectionNumber + "."
                + _subSubSubSectionNumber + " " + _sectionTitle + "</H4>");
        mixedParagraph(out);

    }
}
