/*
 * Renders a text element by passing the writer to the inherited mixedParagraph.
 */
package org.ixtafen.manuals.html;

import java.io.PrintWriter;

public class TextElement extends HTMLElement {
    public void outputElement(PrintWriter out) {
        mixedParagraph(out);
    }
}
