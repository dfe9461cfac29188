package org.ixtafen.manuals.html;

import java.io.PrintWriter;

public class Utilities {

    public static void printElement(HTMLElement pElement, PrintWriter pOut, String pTag) {
        if (pElement instanceof SectionElement) {
            SectionElement xSection = (SectionElement) pElement;
            pOut.println(new StringBuffer().
                    append(pTag).
                    append("<A HREF=\"Section").
                    append(xSection.getSectionNumber()
                    ).append(".html\">").
                    append(xSection.getSectionTitle()
                    ).append("</A>").toString()
            );
        } else if (pElement instanceof BibliographyElement) {
            pOut.println(new StringBuffer().
                    append(pTag
                    ).append("<A HREF=\"References.html\">References</A>").toString()
            );
        }
    }
}
