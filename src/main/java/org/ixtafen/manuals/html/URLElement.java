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
            if (xRoot != null) {
                xFullUrl = new StringBuffer().
                        append(xFullUrl).
                        append(xRoot
                        ).toString();
            }
            String xUrl = ((CharacterData) node).getData();
            xFullUrl = new StringBuffer().
                    append(xFullUrl).
                    append(xUrl
                    ).toString();
            out.print(new StringBuffer().append("<A TARGET=\"_blank\" HREF=\"").
                    append(xFullUrl).append("\">").
                    append(xFullUrl).append("</A>").toString());
        } else {
            throw new RuntimeException(new StringBuffer().append("DO NOT KNOW:").append(node).toString());
        }
    }
}
