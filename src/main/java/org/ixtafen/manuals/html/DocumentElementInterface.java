/*
 * Declares the shared document state that element classes reach through
 * DumpCourse.getDocumentElement(): counters for sections, nested subsections, figures, programs,
 * tables, algorithms and footnotes, document metadata, the index and footnote writers,
 * table-of-contents entries, page header and footer output, and a macro table. Callers in this
 * package read a counter's current value before increasing it, so once a section has numbered
 * itself the section counter already holds the following value.
 */
package org.ixtafen.manuals.html;

import java.io.PrintWriter;

/**
 * Numbering, metadata and page output services of the document that
 * generates HTML pages from an XML source.
 */
public interface DocumentElementInterface {

	/*-------------------
	 * Document sections
	 */
	// Section Numbers
	public void initSectionNumber();

	/**
	 * SectionElement calls this after taking its own number; SubSectionElement and ImageElement
	 * call it to undo a decrease they made just before.
	 */
	public void increaseSectionNumber();

	/**
	 * Callers pair this with an increase, stepping back only long enough to read the enclosing
	 * section's number.
	 */
	public void decreaseSectionNumber();

	public String getCurrentSectionNumber();

	// Subsection Numbers
	public void initSubSectionNumber();

	public void increaseSubSectionNumber();

	public void decreaseSubSectionNumber();

	public int getCurrentSubSectionNumber();

	// SubSubsection Numbers
	public void initSubSubSectionNumber();

	public void increaseSubSubSectionNumber();

	public void decreaseSubSubSectionNumber();

	public int getCurrentSubSubSectionNumber();

	// SubSubSubsection Numbers
	public void initSubSubSubSectionNumber();

	public void increaseSubSubSubSectionNumber();

	public void decreaseSubSubSubSectionNumber();

	public int getCurrentSubSubSubSectionNumber();

	public void initFigureNumber();

	public void increaseFigureNumber();

	public void decreaseFigureNumber();

	public int getCurrentFigureNumber();

	public void initProgramNumber();

	public void increaseProgramNumber();

	public void decreaseProgramNumber();

	public int getCurrentProgramNumber();

	public void initTableNumber();

	public void increaseTableNumber();

	public void decreaseTableNumber();

	public int getCurrentTableNumber();

	public void initAlgorithmNumber();

	public void increaseAlgorithmNumber();

	public void decreaseAlgorithmNumber();

	public int getCurrentAlgorithmNumber();

	public void setAppendix(boolean pAppendix);

	public boolean isAppendix();
	
	public void setAuthor(String pAuthor);

	public String getAuthor();

	public void setEmail(String pEmail);

	public String getEmail();
	
	public void setSectionTitle(String pSectionTitle);

	public String getSectionTitle();

	public void setDocumentTitle(String pDocumentTitle);

	public String getDocumentTitle();

	/**
	 * SectionElement and SubSectionElement print their index entries through getIndexFile, so a
	 * writer must be set before output starts.
	 */
	public void setIndexFile(PrintWriter pWriter);

	public PrintWriter getIndexFile();
	
	public PrintWriter getFootnoteFile();

	public int getCurrentFootnoteNumber();

	public void increaseFootnoteNumber();

	// Page header/footer and table of contents
	public void pageheader(PrintWriter pWriter, String pSectionTitle);

	public void pagefooter(PrintWriter pWriter);

	public void addInToc(String pName, String pTitle);

	public void printToc(PrintWriter pWriter);

	// Date

	public String getDate();

	public void registerMacro(String pName, String pValue);
	public String getMacro(String pName);
}
