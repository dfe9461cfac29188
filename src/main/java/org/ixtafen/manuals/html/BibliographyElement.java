/*
 * Writes the bibliography to its own page, References.html in the output directory, and links to
 * it from the index page, rendering each child item as an entry of a numbered list. It also turns
 * a citation label into that item's list position.
 */
package org.ixtafen.manuals.html;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import org.ixtafen.manuals.DumpCourse;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BibliographyElement extends HTMLElement {

    public String getFileName() {
	return "References.html";
    }

    public void setNumber() {
	// The document's table-of-contents lists exist only once DocumentElement.outputElement has
	// begun, so this must run inside that pass.
	DumpCourse.getDocumentElement().addInToc("References", "References");
        NodeList nodeList = getChildNodes();
        for (int i=0; i<nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            if (node instanceof HTMLElement)
                ((HTMLElement) node).setNumber();
        }
    }

    public void outputElement (PrintWriter out) {

	PrintWriter outFile = null;
	try {
            // The writer passed in is not used; output goes to a separate file, and a failure to
            // open it is rethrown as a RuntimeException.
            outFile = new PrintWriter (
                new FileOutputStream (
                    new File(DumpCourse.outputDir, getFileName())));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }

	// These lines go to the index page, which is open while DocumentElement outputs its children.
	DumpCourse.getDocumentElement().getIndexFile().println("<A NAME=\"References\"></A>");
	DumpCourse.getDocumentElement().getIndexFile().println("<A HREF=\"References.html\"><H2>References</H2></A>");

	DumpCourse.getDocumentElement().pageheader(outFile,"References");

	outFile.println("<A NAME=\"References\"></A>");
	outFile.println ("<H1>References</H1>");
        outFile.println("<OL>");
        NodeList nodeList = getChildNodes();
        // Every child must be an HTMLElement here, whereas setNumber skips other nodes.
        for (int i=0; i<nodeList.getLength(); i++) {
            ((HTMLElement) nodeList.item(i)).outputElement(outFile);
        }
        outFile.println("</OL>");
	outFile.println("<P><A HREF=\"index.html#References\">"+"Return to Contents"+"</A>");
        outFile.println ();
	DumpCourse.getDocumentElement().pagefooter(outFile);
	outFile.close();
	outFile.flush();
    }

    public String getBibEntryWithLabel(String pLabel) {
        NodeList nodeList = getChildNodes();
        for (int i=0; i<nodeList.getLength(); i++) {
            BibItemElement node = (BibItemElement) nodeList.item(i);
            // Returns the 1-based position, matching the <OL> numbering: the third item gives "3",
            // and an unknown label gives "?". Every child must be a BibItemElement.
            if (node.getAttribute("LABEL").equals(pLabel)) {
                return String.valueOf(i+1);
            }
        }
        return "?";
    }

}
