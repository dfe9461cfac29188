package org.ixtafen.manuals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Writes courses against the shipped DTD and runs DumpCourse on them as a
 * user does, with the shipped props files.
 */
public abstract class CourseTestCase {
	@Rule
	public TemporaryFolder _folder = new TemporaryFolder();

	/** DumpCourse keeps the listed sections in a static field. */
	@After
	public void resetSectionsToGenerate() {
		// Left set, the sections one test lists would limit what later runs in this JVM
		// regenerate.
		DumpCourse._sectionsToGenerate = null;
	}

	/** Writes <code>pText</code> into the file <code>pName</code> of the test folder. */
	protected File write(String pName, String pText) throws IOException {
		File xFile = new File(_folder.getRoot(), pName);
		Files.write(xFile.toPath(), pText.getBytes(StandardCharsets.UTF_8));
		return xFile;
	}

	/** Writes an XML file whose root <code>pRoot</code> is declared by props/course.dtd. */
	protected File writeXml(String pName, String pRoot, String pBody) throws IOException {
		// The DTD is given by its absolute URI, resolved against the working directory, so courses
		// in the temporary folder still find it.
		return write(pName, "<?xml version=\"1.0\"?>\n<!DOCTYPE " + pRoot + " SYSTEM \""
				+ new File("props/course.dtd").toURI() + "\">\n" + pBody);
	}

	/** The path of the file <code>pName</code> of the test folder, as a FILE attribute gives it. */
	protected String path(String pName) {
		return new File(_folder.getRoot(), pName).getPath();
	}

	/** Runs DumpCourse with props/<code>pProps</code>.props and answers the output directory. */
	protected File run(String pProps, File pCourse, String... pLabels) throws Exception {
		// Always the same out directory, so a test can put files there before the run.
		File xOut = new File(_folder.getRoot(), "out");
		String[] xArgs = new String[3 + pLabels.length];
		xArgs[0] = "props/" + pProps + ".props";
		xArgs[1] = pCourse.getPath();
		xArgs[2] = xOut.getPath();
		System.arraycopy(pLabels, 0, xArgs, 3, pLabels.length);
		DumpCourse.main(xArgs);
		return xOut;
	}

	protected static String read(File pDir, String pName) throws IOException {
		return new String(Files.readAllBytes(new File(pDir, pName).toPath()), StandardCharsets.UTF_8);
	}
}
