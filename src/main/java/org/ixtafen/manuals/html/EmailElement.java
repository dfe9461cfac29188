/*
 * Renders the element's leading text node as a mailto link opening in a new window, using the
 * address as label.
 */
package org.ixtafen.manuals.html;

import java.io.PrintWriter;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Node;

public class EmailElement extends HTMLElement {

	/*-------
	 * Email
	 */
	public void outputElement(PrintWriter pWriter) {
		Node xFirstChild = getChildNodes().item(0);
		if (xFirstChild instanceof CharacterData) {
			String xEmail = ((CharacterData) xFirstChild).getData();
			pWriter.print("<A TARGET=\"_blank\" HREF=\"mailto:" + xEmail + "\">"
					+ xEmail + "</A>");
		} else {
			// An empty element also ends here, since item(0) returns null.
			throw new RuntimeException("DO NOT KNOW:" + xFirstChild);
		}
	}
}
