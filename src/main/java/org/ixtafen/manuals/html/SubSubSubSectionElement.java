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
        _subSubSectionNumber = DumpCourse.getDocumentElement().getCurrentSubSubSectionNumber() - 1;
        _subSubSubSectionNumber = DumpCourse.getDocumentElement().getCurrentSubSubSubSectionNumber();
        DumpCourse.getDocumentElement().increaseSubSubSubSectionNumber();
        super.setNumber();
    }

    protected String getRef() {
        return new StringBuffer().
                append(String.valueOf(_subSectionNumber)
                ).append(".").
                append(String.valueOf(_subSubSectionNumber)
                ).append(".").
                append(String.valueOf(_subSubSubSectionNumber)
                ).toString();
    }

    public void outputElement(PrintWriter out) {
        // add an entry to the index file
        DumpCourse.getDocumentElement().getIndexFile().println(
                new StringBuffer().
                        append("<A HREF=\"").
                        append(DumpCourse.getDocumentElement().getSectionTitle()
                        ).append(_sectionNumber
                        ).append(".html#Section").
                        append(_sectionNumber).
                        append(".").
                        append(_subSectionNumber).
                        append(".").
                        append(_subSubSectionNumber
                        ).append(".").append(_subSubSubSectionNumber).append("\">").
                        append("<H4>").
                        append(_sectionNumber
                        ).append(".").
                        append(_subSectionNumber
                        ).append(".").
                        append(_subSubSectionNumber).append(".").append(_subSubSubSectionNumber).
                        append(" ").
                        append(_sectionTitle
                        ).append("</H4>"
                        ).append("</A>"
                        ).toString()
                );
        String xLabel = getAttribute("LABEL");
        if (xLabel != null && !xLabel.equals("")) {
            out.println(new StringBuffer().
                    append("<A NAME=\"").
                    append(getAttribute("LABEL")
                    ).append("\"></A>"
                    ).toString()
            );
        }
        out.println(new StringBuffer().
                append("<A NAME=\"").
                append(DumpCourse.getDocumentElement().getSectionTitle()
                ).append(_sectionNumber).append(".").
                append(_subSectionNumber).append(".").
                append(_subSubSectionNumber).append(".").
                append(_subSubSubSectionNumber
                ).append("\"></A>").toString()
        );
        out.println(new StringBuffer().
                append("<H4>").
                append(_sectionNumber).append(".").
                append(_subSectionNumber).append(".").
                append(_subSubSectionNumber).append(".").
                append(_subSubSubSectionNumber).append(" ").
                append(_sectionTitle
                ).append("</H4>").toString()
        );
        mixedParagraph(out);

    }
}
