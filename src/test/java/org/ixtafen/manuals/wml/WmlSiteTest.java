/*
 * Runs DumpCourse with the wml props and checks each page it writes: index, section, appendix,
 * references, footnotes and undefined. Every page opens with the same header, and macros, sections
 * read from their own FILE and appendix sections come out as in the html output, but under WML
 * tags.
 */
package org.ixtafen.manuals.wml;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.ixtafen.manuals.CourseTestCase;
import org.junit.Test;

public class WmlSiteTest extends CourseTestCase {

	@Test
	public void writesTheWmlPagesOfACourse() throws Exception {
		writeXml("own.xml", "TEXT", "<TEXT><P>Kept in its own file</P></TEXT>");
		File xOut = run("wml", writeXml("course.xml", "DOCUMENT",
				"<DOCUMENT TITLE=\"Test Course\">\n"
				+ "  <WML INCLUDE=\"menu.wml\"/>\n"
				+ "  <MACRO NAME=\"lang\" VALUE=\"Java\"/>\n"
				+ "  <ABSTRACT>All about <MACRO NAME=\"lang\"/>.</ABSTRACT>\n"
				+ "  <SECTION TITLE=\"Intro\"><P>Hello <MACRO NAME=\"lang\"/></P>\n"
				+ "    <SUBSECTION TITLE=\"Details\"><P>More</P></SUBSECTION>\n"
				+ "  </SECTION>\n"
				+ "  <SECTION TITLE=\"Own\" FILE=\"" + path("own.xml") + "\"/>\n"
				+ "  <BIBLIOGRAPHY><BIBITEM LABEL=\"k\">Knuth</BIBITEM></BIBLIOGRAPHY>\n"
				+ "  <APPENDIX><SECTION TITLE=\"Extra\"><P>Exercises</P></SECTION></APPENDIX>\n"
				+ "</DOCUMENT>\n"));

		// The second include comes from the WML INCLUDE element, and the third line from the
		// DOCUMENT title.
		String xHeader = "#include <template_runtime.wml>\n#include <menu.wml>\n<titre \"Test Course\">\n";
		String xIndex = read(xOut, "index.wml");
		assertTrue(xIndex.startsWith(xHeader));
		assertTrue(xIndex.contains("<H>Abstract</H>\nAll about Java"));
		// Links in the .wml pages still point at .html page names.
		assertTrue(xIndex.contains("<H><A HREF=\"Section1.html\">1 Intro</A></H>"));
		assertTrue(xIndex.contains("<H><A HREF=\"Section1.html#Section1.1\">1.1 Details</A></H>"));

		String xSection1 = read(xOut, "Section1.wml");
		assertTrue(xSection1.startsWith(xHeader));
		assertTrue(xSection1.contains("<H>1. Intro</H>"));
		assertTrue(xSection1.contains("Hello Java"));
		assertTrue(xSection1.contains("<H>1.1 Details</H>"));
		assertTrue(xSection1.contains("<sec toc>"));
		assertTrue(read(xOut, "Section2.wml").contains("Kept in its own file"));
		assertTrue(read(xOut, "SectionA.wml").contains("<H>A. Extra</H>\n<P>\nExercises"));
		String xReferences = read(xOut, "References.wml");
		assertTrue(xReferences.contains("Knuth</LI>"));
		// The references page sits between the last section and the first appendix section in the
		// BACK and NEXT order.
		assertTrue(xReferences.contains("| BACK: <A HREF=\"Section2.html\">Own</A>"));
		assertTrue(xReferences.contains("| NEXT: <A HREF=\"SectionA.html\">Extra</A>"));
		String xFootnotes = read(xOut, "footnote.wml");
		assertTrue(xFootnotes.startsWith(xHeader));
		// With no footnotes in the course, the footnotes page holds only its heading before the
		// closing tags.
		assertTrue(xFootnotes.endsWith("<sec Footnotes>\n<H>Footnotes</H>\n</sec>\n</page_en>\n"));
		assertTrue(read(xOut, "undefined.wml").startsWith(xHeader));
	}
}
