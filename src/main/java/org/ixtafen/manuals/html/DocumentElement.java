/*
 * Drives HTML generation for a whole document: it opens index.html and footnote.html in the output
 * directory, registers itself as the current document element, then calls setNumber on every child
 * before calling outputElement on each, writing into the index page. Its counters,
 * table-of-contents lists, macro table and open writers are the shared state that elements reach
 * through DumpCourse.getDocumentElement() during both passes. Static helpers escape text for HTML
 * and resolve section and bibliography labels from the root element. Last it writes a placeholder
 * page, undefined.html.
 */
package org.ixtafen.manuals.html;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.ixtafen.manuals.DumpCourse;
import org.w3c.dom.NodeList;

public class DocumentElement extends HTMLElement implements DocumentElementInterface {

    /**
     * Numbering counters; outputElement resets the section, figure, program, footnote, table and
     * algorithm counters to 1.
     */
    protected int sectionNumber;
    protected int subSectionNumber;
    protected int subSubSectionNumber;
    protected int subSubSubSectionNumber;
    protected int figureNumber;
    protected int programNumber;
    protected int footnoteNumber;
    protected int tableNumber;
    protected int algorithmNumber;
    protected boolean isAppendix;
    protected String author;
    protected String email;
    protected String sectionTitle;
    protected String documentTitle;
    protected String documentDate;
    /**
     * Both writers are open only while outputElement runs.
     */
    protected PrintWriter indexFile;
    protected PrintWriter footnoteFile;
    /**
     * Parallel lists filled by addInToc, so entry i of one matches entry i of the other.
     */
    protected List _sectionFileList;
    protected List _sectionTitleList;
    /**
     * Created in outputElement; registering or reading a macro before then throws a
     * NullPointerException.
     */
    protected Map _macroTable;

    public String getFileName() {
	return "index.html";
    }

    public String getFootnoteFileName() {
	return "footnote.html";
    }

    public void outputElement (PrintWriter out) {

	// These must exist before any child's setNumber runs, since that pass may add contents entries
	// and macros.
	_sectionFileList = new Vector();
	_sectionTitleList = new Vector();
	_macroTable = new Hashtable();

	// Must come before both passes, because children find the counters and open files through
	// DumpCourse.getDocumentElement().
	DumpCourse.setDocumentElement(this);

	sectionNumber = 1;
	figureNumber = 1;
	programNumber = 1;
	footnoteNumber = 1;
	tableNumber = 1;
	algorithmNumber = 1;
	isAppendix = false;
	sectionTitle = "Section";

	// An author list such as "A and B and C" becomes "A, B, C" for the byline and footer.
	author = replace(getAttribute("AUTHOR")," and ", ", ");
	email = getAttribute("EMAIL");
	documentTitle = getTitle();
	documentDate = getAttribute("DATE");

        try {
	    indexFile =
                new PrintWriter (
                    new FileOutputStream (
                        new File(DumpCourse.outputDir, getFileName())));

	    pageheader(indexFile, documentTitle);
	    indexFile.println("<CENTER><H1>"+documentTitle+"</H1></CENTER>");
	    indexFile.println("<CENTER><H2>by <A HREF=\"mailto:"+
	                      email+"?subject="+documentTitle+"\">"+
	                      author+"</A></H2></CENTER>");

        } catch (IOException ex) {
            // A failure to open the file is rethrown unchecked and ends the whole run.
            throw new RuntimeException(ex);
        }

        try {
	    footnoteFile =
                new PrintWriter (
                    new FileOutputStream (
                        new File(DumpCourse.outputDir, getFootnoteFileName())));

	    pageheader(footnoteFile, documentTitle);
            footnoteFile.println("<H1>Footnotes</H1>");

        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }

	// Numbering finishes for every child before anything is output, so all labels assigned by
	// setNumber are in place when output starts.
	NodeList nodeList = getChildNodes();
        for (int i=0; i<nodeList.getLength(); i++) {
            ((HTMLElement) nodeList.item(i)).setNumber();
        }

        nodeList = getChildNodes();
        for (int i=0; i<nodeList.getLength(); i++) {
            ((HTMLElement) nodeList.item(i)).outputElement(indexFile);
        }
	// Links to the first SectionElement child as the next page; with no section, no link is
	// printed.
	HTMLElement xNextElement = null;
	nodeList = getChildNodes();
        for (int i=0; i<nodeList.getLength(); i++) {
            if (nodeList.item(i) instanceof SectionElement) {
		xNextElement = (HTMLElement) nodeList.item(i);
		break;
	    }
        }
	if (xNextElement != null) {
	    indexFile.println("<HR>");
	    indexFile.println("<P ALIGN=\"RIGHT\"> <SMALL>");
	    Utilities.printElement(xNextElement,indexFile,"NEXT: ");
	    indexFile.println("</SMALL> </P>");
	}
	pagefooter(indexFile);
	indexFile.flush();
	indexFile.close();

	// The footnote page is closed only after all children are output, so anything written to it
	// during that pass comes before its footer.
	pagefooter(footnoteFile);
	footnoteFile.flush();
	footnoteFile.close();

	generateUndefined();
    }

    public void pageheader (PrintWriter out, String title) {
	// The title is inserted as is, without escaping.
	out.println("<HTML>\n<HEAD>\n<TITLE>" + title + "</TITLE>\n</HEAD>");
        out.println("<BODY BGCOLOR=\"#FFFFFF\">");
    }

    public void pagefooter (PrintWriter out) {
        out.println("<HR><SMALL>\nCopyright &copy; "+getDate()+
	            " <A HREF=\"mailto:"+
	            email+"?subject="+documentTitle+"\">"+
	            author+"</A>");
        out.println("<BR><EM>Generated on: "+java.text.DateFormat.
              getDateTimeInstance().format(new java.util.Date())+"</EM>");
	out.println("</SMALL></BODY>\n</HTML>\n");
    }

    public String getDate() {
        // An absent or empty DATE attribute falls back to the current month and year.
        if (documentDate == null || documentDate.equals("")) {
            return getMonthAndYear ();
        } else {
            return documentDate;
        }
    }

    protected String getMonthAndYear () {
        Calendar rightNow = Calendar.getInstance();

        // Calendar.MONTH counts from zero, so 0 is January and the final else covers 11, December;
        // e.g. 2 gives "March " followed by the year.
        int xMonth = rightNow.get(Calendar.MONTH);
	if (xMonth == 0) {
            return "January "+rightNow.get(Calendar.YEAR);
	} else if (xMonth == 1) {
            return "February "+rightNow.get(Calendar.YEAR);
	} else if (xMonth == 2) {
            return "March "+rightNow.get(Calendar.YEAR);
	} else if (xMonth == 3) {
            return "April "+rightNow.get(Calendar.YEAR);
	} else if (xMonth == 4) {
            return "May "+rightNow.get(Calendar.YEAR);
	} else if (xMonth == 5) {
            return "June "+rightNow.get(Calendar.YEAR);
	} else if (xMonth == 6) {
            return "July "+rightNow.get(Calendar.YEAR);
	} else if (xMonth == 7) {
            return "August "+rightNow.get(Calendar.YEAR);
	} else if (xMonth == 8) {
            return "September "+rightNow.get(Calendar.YEAR);
	} else if (xMonth == 9) {
            return "October "+rightNow.get(Calendar.YEAR);
	} else if (xMonth == 10) {
            return "November "+rightNow.get(Calendar.YEAR);
	} else {
            return "December "+rightNow.get(Calendar.YEAR);
	}
    }

    public static String expandString(String input) {
        return expandString(input, false);
    }

    public static String expandString(String input, boolean pHyphen) {
		
        // With pHyphen each "\-" pair is also deleted, so "co\-op" becomes "coop".
        if (pHyphen) {
			return expandString(input, new String[] {"<", "~", "#", "\\-"});
		} else {
			return expandString(input, new String[] {"<", "~", "#"});
		}		
    }

    public static String expandTT (String input) {

        return expandString(input, new String[] {"~", "#"});
    }

    /**
     * Replaces the earliest token at or after last, rebuilding the string on each pass, and stops
     * when a pass leaves the length unchanged; every replacement changes the length, so this
     * happens once no token is found. A null input returns null.
     */
    protected static String expandString (String input, String[] toLookFor) {
        if (input == null) return null;

        int last = 0;
        for (;;) {
            int before = input.length();

            StringBuffer buf = new StringBuffer (input);
            String str[] = new String[1];
            int ix[] = new int[1];
            indexOf (buf.toString (), last, toLookFor, str, ix);

            // last moves beyond the inserted text, so the "#" inside an entity such as "&#126;" is
            // not escaped again. Example: "a<b" finds "<" at 1, becomes "a&lt;b", and the next
            // search from 5 finds nothing and ends the loop.
            if (ix[0] != -1) {
                if (str[0].equals ("<")) {
                    buf.replace (ix[0], ix[0] + 1, "&lt;");
                    last = ix[0] + 4;
                } else if (str[0].equals ("~")) {
                    buf.replace (ix[0], ix[0] + 1, "&#126;");
                    last = ix[0] + 6;
                } else if (str[0].equals ("&")) {
                    buf.replace (ix[0], ix[0] + 1, "&amp;");
                    last = ix[0] + 5;
                } else if (str[0].equals ("#")) {
                    buf.replace (ix[0], ix[0] + 1, "&#35;");
                    last = ix[0] + 6;
                } else if (str[0].equals ("\\-")) {
                    buf.replace (ix[0], ix[0] + 2, "");
                    last = ix[0] + 1;
                }
            }

            input = buf.toString ();
            int after = input.length();
            if (before == after) break;
        }

        return input;
    }

    protected static void indexOf (String line,
                                   int indexFrom,
                                   String[] toLookFor,
                                   String[] found,
                                   int[] index) {
        // Results come back through the one-element arrays; line.length() + 1 is a value no real
        // match can reach. For "x#<" from 0 with {"<", "~", "#"}, "<" is at 2, then "#" at 1 is
        // smaller, so index[0] is 1 and found[0] is "#"; ties go to the earlier entry because the
        // test is strict.
        index[0] = line.length() + 1;
        for (int i = 0; i < toLookFor.length; i++) {
            int newIndex = line.indexOf (toLookFor[i], indexFrom);
            if (newIndex != -1 && newIndex < index[0]) {
                index[0] = newIndex;
                found[0] = toLookFor[i];
            }
        }
        if (index[0] == line.length() + 1) {
            // No match: index[0] becomes -1 and found[0] keeps its old value.
            index[0] = -1;
        }
    }

    protected static String getSectionWithLabelFromRoot(String pLabel) {
        HTMLElement root = (HTMLElement) DumpCourse.getRootElement();
        NodeList nodeList = root.getChildNodes();
        for (int i=0; i<nodeList.getLength(); i++) {
            // Works from the root held by DumpCourse, not from this element; the first answer that
            // is neither null nor "?" wins, otherwise "?".
            String xSection = ((HTMLElement) nodeList.item(i)).getSectionWithLabel(pLabel);
            if ((xSection != null) &&(!xSection.equals("?"))) {
                return xSection;
            }
        }
        return "?";
    }

    protected static String getBibEntryWithLabel(String pLabel) {
        HTMLElement root = (HTMLElement) DumpCourse.getRootElement();
        NodeList nodeList = root.getChildNodes();
        for (int i=0; i<nodeList.getLength(); i++) {
            // Delegates to the first BibliographyElement among the root's children, or gives "?"
            // when there is none; every root child must be an HTMLElement.
            HTMLElement node = (HTMLElement) nodeList.item(i);
            if (node instanceof BibliographyElement) {
                return ((BibliographyElement) node).getBibEntryWithLabel(pLabel);
            }
        }
        return "?";
    }

    public String getUndefinedFileName() {
        return "undefined.html";
    }

    protected void generateUndefined() {

        PrintWriter outFile = null;
        try {
            outFile = new PrintWriter(
                          new FileOutputStream(
                              new File(DumpCourse.outputDir, getUndefinedFileName())));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }

        // The footer reads email, author and documentTitle, so this must run after outputElement
        // has set them.
        pageheader(outFile, "Undefined reference");
        outFile.println("<P>Undefined reference</P>");
        outFile.println("<P><A HREF=\"index.html\">Return to Contents</A>");
        outFile.println ();
        pagefooter(outFile);
        outFile.close();
        outFile.flush();
    }

    // NUMBERING

    // SectionNumber

    public void initSectionNumber() {
        // Callers read a counter for their label and then increase it, so with the counter at 1
        // the first element is numbered 1.
        sectionNumber = 1;
    }

    public void increaseSectionNumber() {
        sectionNumber++;
    }

    public void decreaseSectionNumber() {
        sectionNumber--;
    }

    public String getCurrentSectionNumber() {

        if (!isAppendix) {
            return String.valueOf(sectionNumber);
        } else {
            // In appendix mode the number maps to a capital letter, 64 + n, so 1 gives "A" and 3
            // gives "C".
            char xChar = (char) (64 + sectionNumber);
            return String.valueOf(xChar);
        }
    }

    // SubSectionNumber

    public void initSubSectionNumber() {
        subSectionNumber = 1;
    }

    public void increaseSubSectionNumber()
    {
        subSectionNumber++;
    }

    public void decreaseSubSectionNumber()
    {
        subSectionNumber--;
    }

    public int getCurrentSubSectionNumber() {
        return subSectionNumber;
    }

    // SubSubSectionNumber

    public void initSubSubSectionNumber() {
        subSubSectionNumber = 1;
    }

    public void increaseSubSubSectionNumber() {
        subSubSectionNumber++;
    }

    public void decreaseSubSubSectionNumber() {
        subSubSectionNumber--;
    }

    public int getCurrentSubSubSectionNumber() {
        return subSubSectionNumber;
    }

    // SubSubSubSectionNumber

    public void initSubSubSubSectionNumber() {
        subSubSubSectionNumber = 1;
    }

    public void increaseSubSubSubSectionNumber() {
        subSubSubSectionNumber++;
    }

    public void decreaseSubSubSubSectionNumber() {
        subSubSubSectionNumber--;
    }

    public int getCurrentSubSubSubSectionNumber() {
        return subSubSubSectionNumber;
    }

    // FigureNumber

    public void initFigureNumber() {
        figureNumber = 1;
    }

    public void increaseFigureNumber() {
        figureNumber++;
    }

    public void decreaseFigureNumber() {
        figureNumber--;
    }

    public int getCurrentFigureNumber() {
        return figureNumber;
    }

    // ProgramNumber

    public void initProgramNumber() {
        programNumber = 1;
    }

    public void increaseProgramNumber() {
        programNumber++;
    }

    public void decreaseProgramNumber() {
        programNumber--;
    }

    public int getCurrentProgramNumber() {
        return programNumber;
    }

    // TableNumber

    public void initTableNumber() {
        tableNumber = 1;
    }

    public void increaseTableNumber() {
        tableNumber++;
    }

    public void decreaseTableNumber() {
        tableNumber--;
    }

    public int getCurrentTableNumber() {
        return tableNumber;
    }

    // AlgorithmNumber

    public void initAlgorithmNumber() {
        algorithmNumber = 1;
    }

    public void increaseAlgorithmNumber() {
        algorithmNumber++;
    }

    public void decreaseAlgorithmNumber() {
        algorithmNumber--;
    }

    public int getCurrentAlgorithmNumber() {
        return algorithmNumber;
    }

    public void setAppendix(boolean pAppendix) {
        // sectionNumber is not reset here; with the counter at 5 the next label would be "E"
        // unless initSectionNumber is also called.
        isAppendix = pAppendix;
    }

    public boolean isAppendix() {
        return isAppendix;
    }

    public void setAuthor(String pAuthor) {
        author = pAuthor;
    }

    public String getAuthor() {
        return author;
    }

    public void setEmail(String pEmail) {
        email = pEmail;
    }

    public String getEmail() {
        return email;
    }

    public void setSectionTitle(String pSectionTitle) {
        sectionTitle = pSectionTitle;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setDocumentTitle(String pDocumentTitle) {
        documentTitle = pDocumentTitle;
    }

    public String getDocumentTitle() {
        return documentTitle;
    }

    public void setIndexFile(PrintWriter pIndexFile) {
        indexFile = pIndexFile;
    }

    public PrintWriter getIndexFile() {
        return indexFile;
    }

    public PrintWriter getFootnoteFile() {
        return footnoteFile;
    }

    public int getCurrentFootnoteNumber() {
        return footnoteNumber;
    }

    public void increaseFootnoteNumber() {
        footnoteNumber ++;
    }

    public void addInToc(String pSectionFile, String pSectionTitle) {
        // Both lists grow together, keeping their indices aligned; duplicates are kept.
        _sectionFileList.add(pSectionFile);
        _sectionTitleList.add(pSectionTitle);
    }

    public void printToc(PrintWriter pOut) {
        // One heading per registered title, in insertion order; the file list is not read here.
        Iterator xIterator = _sectionTitleList.iterator();
        while (xIterator.hasNext()) {
            String xSection = (String) xIterator.next();
            pOut.println("<H>Section "+xSection+"</H>");
        }
    }

    public void registerMacro(String pName, String pValue) {
        // Hashtable rejects a null name or value with a NullPointerException; registering the same
        // name again replaces the earlier value.
        _macroTable.put(pName,pValue);
    }

    public String getMacro(String pName) {
        // Unknown names yield the empty string, never null, so callers can put the result straight
        // into output.
        if (_macroTable.containsKey(pName)) {
            return (String)_macroTable.get(pName);
        } else {
            return "";
        }
    }
}
