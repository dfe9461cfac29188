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
        DumpCourse.getDocumentElement().decreaseSectionNumber();
        _sectionNumber = DumpCourse.getDocumentElement().getCurrentSectionNumber();
        DumpCourse.getDocumentElement().increaseSectionNumber();
        _subSectionNumber = DumpCourse.getDocumentElement().getCurrentSubSectionNumber() - 1;
        _subSubSectionNumber = DumpCourse.getDocumentElement().getCurrentSubSubSectionNumber();
        DumpCourse.getDocumentElement().increaseSubSubSectionNumber();
        DumpCourse.getDocumentElement().initSubSubSubSectionNumber();
        super.setNumber();
    }

    protected String getRef() {
        return new StringBuffer().
                append(String.valueOf(_subSectionNumber)
                ).append(".").
                append(String.valueOf(_subSubSectionNumber)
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
                        ).append("\">").
                        append("<H4>").
                        append(_sectionNumber
                        ).append(".").
                        append(_subSectionNumber
                        ).append(".").
                        append(_subSubSectionNumber).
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
                append(_subSubSectionNumber
                ).append("\">").toString()
        );
        out.println(new StringBuffer().
                append("<A NAME=\"").
                append(DumpCourse.getDocumentElement().getSectionTitle()
                ).append(_sectionNumber).append(".").
                append(_subSectionNumber).append(".").
                append(_subSubSectionNumber
                ).append("\"></A>").toString()
        );
        out.println(new StringBuffer().
                append("<H3>").
                append(_sectionNumber).append(".").
                append(_subSectionNumber).append(".").
                append(_subSubSectionNumber).append(" ").
                append(_sectionTitle
                ).append("</H3>").toString()
        );
        mixedParagraph(out);
    }
}
