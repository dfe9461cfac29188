/*
 * Runs DumpCourse with the html props and reads back the pages it writes. The first test checks
 * the index (title, authors, expanded macro, numbered contents), one page per section and per
 * appendix section with BACK and NEXT links, and the references, footnotes and undefined pages.
 * The second checks how sections, figures, tables, programs and algorithms are numbered within
 * each section. The last two check program line ranges and the character escaping of
 * DocumentElement.
 */
package org.ixtafen.manuals.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.ixtafen.manuals.CourseTestCase;
import org.junit.Test;

public class HtmlSiteTest extends CourseTestCase {

	@Test
	public void writesTheSiteOfACourse() throws Exception {
		// The image exists only with a .png extension, while its FILE attribute omits the
		// extension; the page shows the path with .png added.
		write("pic.png", "png");
		// The file is rooted at TEXT, the element SectionBasicElement.parseFile takes as a
		// section's content.
		writeXml("own.xml", "TEXT", "<TEXT><P>Kept in its own file</P>"
				+ "<SUBSECTION TITLE=\"Inside\"><P>deep</P></SUBSECTION></TEXT>");
		File xOut = run("html", writeXml("course.xml", "DOCUMENT",
				"<DOCUMENT TITLE=\"Test Course\" AUTHOR=\"Ann and Bob\" EMAIL=\"ann@example.org\">\n"
				+ "  <MACRO NAME=\"lang\" VALUE=\"Java\"/>\n"
				+ "  <ABSTRACT>All about <MACRO NAME=\"lang\"/>.</ABSTRACT>\n"
				+ "  <KEYWORDS>objects</KEYWORDS>\n"
				+ "  <SECTION TITLE=\"Intro\"><P>Hello <B>world</B></P>\n"
				+ "    <SUBSECTION TITLE=\"Details\"><P>More</P></SUBSECTION>\n"
				+ "    <IMAGE TITLE=\"Picture\" FILE=\"" + path("pic") + "\"/>\n"
				+ "  </SECTION>\n"
				+ "  <SECTION TITLE=\"Own\" FILE=\"" + path("own.xml") + "\"/>\n"
				+ "  <BIBLIOGRAPHY><BIBITEM LABEL=\"k\">Knuth</BIBITEM></BIBLIOGRAPHY>\n"
				+ "  <APPENDIX><SECTION TITLE=\"Extra\"><P>Exercises</P></SECTION></APPENDIX>\n"
				+ "</DOCUMENT>\n"));

		String xIndex = read(xOut, "index.html");
		assertTrue(xIndex.contains("<H1>Test Course</H1>"));
		// An AUTHOR value of "Ann and Bob" is shown as "Ann, Bob".
		assertTrue(xIndex.contains("Ann, Bob</A>"));
		assertTrue(xIndex.contains("All about Java"));
		assertTrue(xIndex.contains("<A HREF=\"Section1.html\"><H2>1 Intro</H2></A>"));
		assertTrue(xIndex.contains("<H3>1.1 Details</H3>"));
		// The subsection of the section read from own.xml is numbered under that section, the
		// second, giving 2.1.
		assertTrue(xIndex.contains("<H3>2.1 Inside</H3>"));
		// Appendix sections are lettered A, B and so on instead of continuing the section numbers.
		assertTrue(xIndex.contains("<H2>A Extra</H2>"));
		assertTrue(xIndex.contains("Copyright &copy; "
				+ new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(new Date()) + " <A HREF"));

		String xSection1 = read(xOut, "Section1.html");
		assertTrue(xSection1.contains("Hello <B>world</B>"));
		assertTrue(xSection1.contains("<H2>1.1 Details</H2>"));
		assertTrue(xSection1.contains("<IMG SRC=\"" + path("pic.png") + "\"/>"));
		assertTrue(xSection1.contains("<B>Figure 1.1. Picture</B>"));
		assertTrue(xSection1.contains("NEXT: <A HREF=\"Section2.html\">Own</A>"));
		String xSection2 = read(xOut, "Section2.html");
		assertTrue(xSection2.contains("Kept in its own file"));
		assertTrue(xSection2.contains("BACK: <A HREF=\"Section1.html\">Intro</A>"));
		assertTrue(read(xOut, "SectionA.html").contains("Exercises"));
		// The first appendix page links BACK to the references page, so the bibliography sits
		// between the last section and the appendix.
		assertTrue(read(xOut, "SectionA.html").contains("BACK: <A HREF=\"References.html\">"));
		// Each BIBITEM begins with an anchor named by its LABEL.
		assertTrue(read(xOut, "References.html").contains("<A NAME=\"k\"></A>\nKnuth</LI>"));
		assertTrue(read(xOut, "footnote.html").contains("<H1>Footnotes</H1>"));
		assertTrue(read(xOut, "undefined.html").contains("Undefined reference"));
	}

	@Test
	public void numbersSectionsFiguresTablesProgramsAndAlgorithms() throws Exception {
		write("pic.png", "png");
		write("prog.c", "int x;\n");
		File xOut = run("html", writeXml("course.xml", "DOCUMENT",
				"<DOCUMENT TITLE=\"T\">"
				+ "<SECTION TITLE=\"One\"><P>one</P>"
				+ "<IMAGE TITLE=\"F\" FILE=\"" + path("pic") + "\"/><TABLE TITLE=\"T\"/>"
				+ "<PROGRAM TITLE=\"P\" FILE=\"" + path("prog.c") + "\"/>"
				+ "<ALGORITHM TITLE=\"A\"><STATE>s</STATE></ALGORITHM></SECTION>"
				+ "<SECTION TITLE=\"Two\">"
				+ "<SUBSECTION TITLE=\"S1\"/>"
				+ "<SUBSECTION TITLE=\"S2\"><SUBSUBSECTION TITLE=\"SS\">"
				+ "<SUBSUBSUBSECTION TITLE=\"SSS\"/></SUBSUBSECTION></SUBSECTION>"
				+ "<TABLE><TR><TD>untitled</TD></TR></TABLE>"
				+ "<TABLE TITLE=\"Tab1\"/><TABLE TITLE=\"Tab2\"/>"
				+ "<IMAGE TITLE=\"Fig\" FILE=\"" + path("pic") + "\"/>"
				+ "<PROGRAM FILE=\"" + path("prog.c") + "\"/>"
				+ "<PROGRAM TITLE=\"Prog\" FILE=\"" + path("prog.c") + "\"/>"
				+ "<ALGORITHM TITLE=\"Alg\"><STATE>s</STATE></ALGORITHM>"
				+ "</SECTION>"
				+ "<APPENDIX><SECTION TITLE=\"X\"/><SECTION TITLE=\"Y\"/></APPENDIX>"
				+ "</DOCUMENT>"));

		String xSection1 = read(xOut, "Section1.html");
		// Each kind keeps its own count within a section, so all four kinds start at 1.1 in the
		// first section.
		for (String xKind : new String[] {"Figure", "Table", "Program", "Algorithm"}) {
			assertTrue(xSection1.contains("<B>" + xKind + " 1.1. "));
		}
		// A fourth-level section gets an H4 heading and an anchor named by its full number.
		assertTrue(read(xOut, "index.html").contains(
				"<A HREF=\"Section2.html#Section2.2.1.1\"><H4>2.2.1.1 SSS</H4></A>"));
		String xSection2 = read(xOut, "Section2.html");
		assertTrue(xSection2.contains("<H1>2. Two</H1>"));
		assertTrue(xSection2.contains("<H2>2.1 S1</H2>"));
		assertTrue(xSection2.contains("<H2>2.2 S2</H2>"));
		assertTrue(xSection2.contains("<H3>2.2.1 SS</H3>"));
		assertTrue(xSection2.contains("<H4>2.2.1.1 SSS</H4>"));
		// The untitled TABLE takes no number, so the two titled tables are 2.1 and 2.2. Likewise
		// the untitled PROGRAM leaves Prog as 2.1.
		assertTrue(xSection2.contains("<B>Table 2.1. Tab1</B>"));
		assertTrue(xSection2.contains("<B>Table 2.2. Tab2</B>"));
		assertTrue(xSection2.contains("<B>Figure 2.1. Fig</B>"));
		assertTrue(xSection2.contains("<B>Program 2.1. Prog</B>"));
		assertTrue(xSection2.contains("<B>Algorithm 2.1. Alg</B>"));
		assertTrue(read(xOut, "SectionA.html").contains("<H1>A. X</H1>"));
		assertTrue(read(xOut, "SectionB.html").contains("<H1>B. Y</H1>"));
		// The course has two sections, so no Section3 page exists; appendix sections go to
		// SectionA and SectionB.
		assertFalse(new File(xOut, "Section3.html").exists());
	}

	@Test
	public void showsTheProgramLinesFromFirstLineToLastLine() throws Exception {
		write("prog.c", "line1\nline2\nline3\nline4\n");
		File xOut = run("html", writeXml("course.xml", "DOCUMENT",
				"<DOCUMENT><SECTION TITLE=\"S\">"
				+ "<PROGRAM FILE=\"" + path("prog.c") + "\" FIRSTLINE=\"2\" LASTLINE=\"3\"/>"
				+ "</SECTION></DOCUMENT>"));

		// FIRSTLINE and LASTLINE are inclusive and count from 1, so 2 and 3 keep only line2 and
		// line3.
		assertTrue(read(xOut, "Section1.html").contains("<PRE>\nline2\nline3\n</PRE>"));
	}

	@Test
	public void expandsTheCharactersHtmlReserves() {
		// '<' becomes &lt;, '~' and '#' become numeric references, and a backslash-hyphen is kept.
		// With the flag true, the backslash-hyphen is removed.
		assertEquals("a&lt;b&#126;c&#35;d\\-e", DocumentElement.expandString("a<b~c#d\\-e"));
		assertEquals("hyphen", DocumentElement.expandString("hy\\-phen", true));
		// expandTT leaves '<' as it is but still escapes '~' and '#'.
		assertEquals("a<b&#126;c&#35;d", DocumentElement.expandTT("a<b~c#d"));
	}
}
