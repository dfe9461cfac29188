/*
 * Writes one navigation link line, prefixed by the given tag, for a section or for the
 * bibliography.
 */
package org.ixtafen.manuals.html;

import java.io.PrintWriter;

public class Utilities {

    public static void printElement(HTMLElement pElement, PrintWriter pOut, String pTag) {
        if (pElement instanceof SectionElement) {
            SectionElement xSection = (SectionElement) pElement;
            pOut.println(pTag + "<A HREF=\"Section" + xSection.getSectionNumber() + ".html\">"
                    + xSection.getSectionTitle() + "</A>");
        } else if (pElement instanceof BibliographyElement) {
            // Any other element type prints nothing.
            pOut.println(pTag + "<A HREF=\"References.html\">References</A>");
        }
    }
}
