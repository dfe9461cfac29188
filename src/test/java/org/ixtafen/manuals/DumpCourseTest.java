/*
 * Runs DumpCourse end to end on small courses written to the temporary folder. One test lists a
 * single section label and checks that only that section's page is rewritten while the index still
 * covers every section. The other two expect DumpCourse to exit, so they run it in a child JVM and
 * check its exit status and merged output. CourseTestCase clears the static list of sections after
 * each test.
 */
package org.ixtafen.manuals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DumpCourseTest extends CourseTestCase {

	/** Runs DumpCourse in a child JVM, as its errors end in System.exit; answers its exit status and error output. */
	private String[] runInChildJvm(String... pArgs) throws Exception {
		// The child uses the test JVM's own java binary and class path, and it inherits the
		// working directory, so relative paths such as props/html.props resolve the same way.
		List<String> xCommand = new ArrayList<String>(Arrays.asList(
				new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), DumpCourse.class.getName()));
		xCommand.addAll(Arrays.asList(pArgs));
		// Merging stderr into stdout lets one read capture the error report. Reading all output
		// before waitFor keeps the child from blocking on a full pipe.
		Process xProcess = new ProcessBuilder(xCommand).redirectErrorStream(true).start();
		String xOutput = new String(xProcess.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// Index 0 is the exit status as text and index 1 the merged output.
		return new String[] {String.valueOf(xProcess.waitFor()), xOutput};
	}

	@Test
	public void regeneratesOnlyTheListedSections() throws Exception {
		File xCourse = writeXml("course.xml", "DOCUMENT", "<DOCUMENT TITLE=\"T\">"
				+ "<SECTION TITLE=\"One\" LABEL=\"one\"><SUBSECTION TITLE=\"Sub\"/></SECTION>"
				+ "<SECTION TITLE=\"Two\" LABEL=\"two\"><P>second</P></SECTION>"
				+ "</DOCUMENT>");
		// The output directory is made first so that a page from an earlier run can be planted in
		// it.
		new File(_folder.getRoot(), "out").mkdir();
		for (String xKind : new String[] {"html", "wml"}) {
			// Only the label "two" is passed below, so this planted Section1 page must survive the
			// run, under both the html and the wml props.
			write("out/Section1." + xKind, "older page");

			File xOut = run(xKind, xCourse, "two");

			assertEquals("older page", read(xOut, "Section1." + xKind));
			assertTrue(read(xOut, "Section2." + xKind).contains("second"));
			// The index is still built from every section, including the unlisted one and its
			// subsection 1.1.
			String xIndex = read(xOut, "index." + xKind);
			assertTrue(xIndex.contains("1 One"));
			assertTrue(xIndex.contains("1.1 Sub"));
			assertTrue(xIndex.contains("2 Two"));
		}
	}

	@Test
	public void reportsACourseThatBreaksTheDtd() throws Exception {
		File xCourse = writeXml("bad.xml", "DOCUMENT",
				"<DOCUMENT>\n<SECTION TITLE=\"S\"><UNKNOWN/></SECTION>\n</DOCUMENT>\n");

		String[] xResult = runInChildJvm("props/html.props", xCourse.getPath(), path("out"));

		assertEquals("1", xResult[0]);
		assertTrue(xResult[1].contains("URI = " + xCourse.toURI()));
		assertTrue(xResult[1].contains("Line = 4"));
		assertTrue(xResult[1].contains("Message = Element type \"UNKNOWN\" must be declared."));
	}

	@Test
	public void reportsTooFewArguments() throws Exception {
		// Omits the output directory, which run always passes as the third argument.
		String[] xResult = runInChildJvm("props/html.props", "course.xml");

		assertEquals("1", xResult[0]);
		assertTrue(xResult[1].startsWith("usage: java org.ixtafen.manuals.DumpCourse"));
	}
}
