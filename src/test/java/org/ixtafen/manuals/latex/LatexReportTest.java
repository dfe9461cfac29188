/*
 * Runs DumpCourse with the latex, inriaReport and labriReport props on the same report. Each props
 * file writes its own preamble and title block, but all three must end with the identical body in
 * BODY_TEX. Further tests check the escaping of LaTeX characters in Utilities, program listings
 * with and without a title or line range, images from a file or from sub-images, and the error for
 * a missing file.
 */
package org.ixtafen.manuals.latex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.ixtafen.manuals.CourseTestCase;
import org.junit.Test;

public class LatexReportTest extends CourseTestCase {

	/** Runs the course <code>pBody</code> (inside DOCUMENT) with props/<code>pProps</code>.props and answers its .tex. */
	private String report(String pProps, String pAttributes, String pBody) throws Exception {
		File xOut = run(pProps, writeXml("report.xml", "DOCUMENT",
				"<DOCUMENT TITLE=\"Test Report\" AUTHOR=\"Ann and Bob\" EMAIL=\"ann@example.org\"" + pAttributes + ">"
				+ pBody + "</DOCUMENT>"));
		return read(xOut, "report.tex");
	}

	private static final String BODY = "<MACRO NAME=\"lang\" VALUE=\"Java\"/>"
			+ "<SECTION TITLE=\"Intro\"><P INDENT=\"false\">Using <MACRO NAME=\"lang\"/> 100%</P></SECTION>"
			+ "<BIBLIOGRAPHY><BIBITEM LABEL=\"k\">Knuth</BIBITEM></BIBLIOGRAPHY>";

	/**
	 * In this shared tail the MACRO becomes a \def ending in \xspace and each use becomes \lang.
	 * INDENT="false" gives \noindent, '%' is escaped, and the bibliography is added to the table
	 * of contents.
	 */
	private static final String BODY_TEX = "\\def\\lang{Java\\xspace}\n"
			+ "\n\\noindent Using \\lang  100\\%\n"
			+ "\\clearpage\n\\newpage\n\\begin{thebibliography}{100}\n"
			+ "\\addcontentsline{toc}{chapter}{Bibliography}\nKnuth\\end{thebibliography}\n"
			+ "\\end{document}\n";

	@Test
	public void writesTheLatexReport() throws Exception {
		String xTex = report("latex", " DATE=\"May 2026\"", BODY);

		assertTrue(xTex.startsWith("\\documentclass[11pt,a4paper]{report}\n\\usepackage{a4wide}\n"));
		assertTrue(xTex.contains("\\title{Test Report}\n"
				+ "\\author{Ann \\and Bob\\footnote{ann@example.org}}\n"
				+ "\\date{\\small May 2026}\n\\maketitle\n"));
		assertTrue(xTex.endsWith(BODY_TEX));
	}

	@Test
	public void writesTheInriaResearchReport() throws Exception {
		// No DATE is given; this title block dates the report with \today instead.
		String xTex = report("inriaReport", "", BODY);

		assertTrue(xTex.startsWith("\\documentclass[11pt,a4paper]{report}\n\\usepackage{RR}\n"));
		assertTrue(xTex.contains("\\RRdate{\\today{} at\\protect\\timestamp}\n"
				+ "\\RRetitle{Test Report}\n"
				+ "\\RRauthor{Ann \\and Bob\\thanks{ann@example.org}}\n"));
		assertTrue(xTex.endsWith(BODY_TEX));
	}

	@Test
	public void writesTheLabriReport() throws Exception {
		String xTex = report("labriReport", " DATE=\"May 2026\"", BODY);

		assertTrue(xTex.startsWith("\\documentclass[11pt,a4paper]{report}\n\\usepackage{RR_LaBRI}\n"));
		// Unlike the other two props, labriReport keeps "and" as text and sets the email in
		// typewriter type below the names, instead of using \and with a footnote or \thanks.
		assertTrue(xTex.contains("\\title{Test Report}\n"
				+ "\\author{Ann and Bob\\\\[3mm] \\texttt{\\footnotesize ann@example.org}}\n"
				+ "\\dateLaBRI{May 2026}\n\\LaBRIcolor\n"));
		assertTrue(xTex.endsWith(BODY_TEX));
	}

	@Test
	public void expandsTheCharactersLatexReserves() {
		// Each reserved character gets its own form: '_', '$', '{', '}' and '%' are prefixed with
		// a backslash, '<' and '>' are put in math mode, the backslash becomes $\backslash$ and
		// '~' becomes \~{}. A '.' is left alone.
		assertEquals("a\\_b$<$c$>$d\\$e\\{f\\}g$\\backslash$h\\~{}i\\%j.k",
				Utilities.expandString("a_b<c>d$e{f}g\\h~i%j.k"));
		assertEquals("\\~{}\\_a\\~{}\\$b", Utilities.expandString("~_a~$b"));
		// With the flag true, a break point \- follows each '.' and '/'.
		assertEquals("a.\\-b/\\-c$\\backslash$d", Utilities.expandString("a.b/c\\d", true));
		// Adds the same break points but keeps the backslash unescaped.
		assertEquals("a.\\-b/\\-c\\d", Utilities.expandStringWithHyphen("a.b/c\\d"));
		// expandTT escapes '_', '#', '{', '}', '%' and '$' and breaks after '.', but leaves '~' as
		// it is.
		assertEquals("a.\\-b\\_c\\#d\\{e\\}\\%\\$~", Utilities.expandTT("a.b_c#d{e}%$~"));
	}

	@Test
	public void listsAProgramWithAndWithoutALineRangeAndATitle() throws Exception {
		write("plain.c", "int x;\n");
		write("emph.c", "int y;\n");
		// When a file with the _emph_ps suffix sits beside a program's file, that file is listed
		// in its place, as the titled listing below shows.
		write("emph.c_emph_ps", "\\emph{int} y;\n");
		String xTex = report("latex", "", "<SECTION>"
				+ "<PROGRAM FILE=\"" + path("plain.c") + "\"/>"
				+ "<PROGRAM TITLE=\"Titled\" LABEL=\"p_1\" FILE=\"" + path("emph.c") + "\"/>"
				+ "<PROGRAM FILE=\"" + path("plain.c") + "\" FIRSTLINE=\"2\" LASTLINE=\"3\"/>"
				+ "</SECTION>");

		// An untitled program without a line range is boxed between \medskip lines instead of
		// floating.
		assertTrue(xTex.contains("\n\n\\medskip\n{\\footnotesize\n\\begin{boxedminipage}{0.95\\largeur}\n"
				+ "\\listinginput[999990]{99999}{" + path("plain.c") + "}\n\\end{boxedminipage}\n}\n\\medskip\n"));
		// A titled program floats in a prog environment with a caption and a label, and the
		// underscore of the LABEL is escaped.
		assertTrue(xTex.contains("\\begin{prog}[htb]\n{\\footnotesize\n\\begin{boxedminipage}{0.95\\largeur}\n"
				+ "\\listinginput[5]{1}{" + path("emph.c_emph_ps") + "}\n\\end{boxedminipage}\n}\n"
				+ "\\caption{Titled}\n\\label{p\\_1}\n\\end{prog}\n"));
		// With a line range the file goes through \lstinputlisting with firstline and lastline,
		// without the box.
		assertTrue(xTex.contains("\\medskip\n\\lstinputlisting[firstline=2,lastline=3]{" + path("plain.c") + "}\n\\medskip\n"));
	}

	@Test
	public void showsAnImageFromItsFileOrFromItsSubImages() throws Exception {
		write("pic.eps", "%!PS");
		write("left.eps", "%!PS");
		write("right.eps", "%!PS");
		String xTex = report("latex", "", "<SECTION>"
				+ "<IMAGE TITLE=\"Whole\" LABEL=\"whole\" FILE=\"" + path("pic") + "\" SCALE=\"0.5\"/>"
				+ "<IMAGE><SUBIMAGE TITLE=\"Left\" FILE=\"" + path("left") + "\"/>"
				+ "<SUBIMAGE FILE=\"" + path("right") + "\" SCALE=\"2\"/></IMAGE>"
				+ "</SECTION>");

		// The FILE attribute gains .eps, and SCALE becomes the scale option of \includegraphics.
		assertTrue(xTex.contains("\\begin{figure}[htb]\n\\centering{\\includegraphics[scale=0.5]{" + path("pic.eps")
				+ "}}\n\\caption{Whole}\n\\label{whole}\n\\end{figure}\n"));
		// Each SUBIMAGE becomes a \subfigure, with a bracketed caption only when it has a TITLE.
		// An IMAGE without a TITLE gets the caption "~".
		assertTrue(xTex.contains("\\begin{figure}[htb]\n\\subfigure[Left]{\\includegraphics{" + path("left.eps") + "}}\n"
				+ "\\subfigure{\\includegraphics[scale=2]{" + path("right.eps") + "}}\n\\caption{~}\n\\end{figure}\n"));
	}

	@Test
	public void namesAMissingImageOrProgramFile() throws Exception {
		String[] xElements = {"<IMAGE FILE=\"" + path("none") + "\"/>", "<PROGRAM FILE=\"" + path("none.c") + "\"/>"};
		// Each path carries the extension its element adds: .eps for the image, none added for the
		// program.
		String[] xMissing = {path("none.eps"), path("none.c")};
		for (int i = 0; i < xElements.length; i++) {
			try {
				report("latex", "", "<SECTION>" + xElements[i] + "</SECTION>");
				fail("no error for " + xMissing[i]);
			} catch (RuntimeException e) {
				// The error leaves DumpCourse.main as a RuntimeException in this JVM, and its
				// message names the full missing path.
				assertEquals("File <" + xMissing[i] + "> does not exist", e.getMessage());
			}
		}
	}
}
