/*
 * Turns an element whose first child is text into a link that opens in a new window, with an
 * optional ROOT attribute placed in front of the text.
 */
package org.ixtafen.manuals.html;

import java.io.PrintWriter;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Node;

public class URLElement extends HTMLElement {
    public void outputElement(PrintWriter out) {
        Node node = getChildNodes().item(0);
        if (node instanceof CharacterData) {
            String xFullUrl = "";
            String xRoot = getAttribute("ROOT");
            // A ROOT of "docs/" and the text "a.html" give "docs/a.html" as both the link and its
            // visible text.
            if (xRoot != null) {
                xFullUrl = xFullUrl + xRoot;
            }
            String xUrl = ((CharacterData) node).getData();
            xFullUrl = xFullUrl + xUrl;
            out.print("<A TARGET=\"_blank\" HREF=\"" + xFullUrl + "\">" + xFullUrl + "</A>");
        } else {
            // This branch is also reached when there are no children, because item(0) then yields
            // null.
            throw new RuntimeException("DO NOT KNOW:" + node);
        }
    }
}
