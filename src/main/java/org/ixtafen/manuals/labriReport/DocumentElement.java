/*
 * Generates a standalone LaTeX report using the RR_LaBRI package. It opens its own .tex file,
 * named from DumpCourse.outputDir and outputFile, and writes everything there rather than to the
 * writer it is handed. The preamble, title, author and date come first. Then the inherited
 * mixedParagraph writes the body, and the file is closed after \end{document}.
 */
package org.ixtafen.manuals.labriReport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import org.ixtafen.manuals.DumpCourse;

/**
 * Overrides the superclasses outputElement for using the user-defined LaBRI-style.
 * @see org.ixtafen.manuals.latex.DocumentElement
 */
public class DocumentElement extends org.ixtafen.manuals.latex.DocumentElement {
  /**
     * Override this method from the superclass. Use the user-specified LaBRI-style
     * report format.
     *
     * @see org.ixtafen.manuals.latex.DocumentElement
     * @param pOut the <code>PrintWriter</code> to write on
     */
  public void outputElement(PrintWriter pOut) {
    PrintWriter xOutFile;

    try {
      // Opening the file can fail with a FileNotFoundException, which is an IOException. It is
      // rethrown unchecked because outputElement declares no checked exceptions.
      xOutFile = new PrintWriter(new FileOutputStream(
        new File(DumpCourse.outputDir, DumpCourse.outputFile + ".tex")));
    } catch (IOException ex) {
      throw new RuntimeException(ex);
    }

    xOutFile.println("\\documentclass[11pt,a4paper]{report}");
    xOutFile.println("\\usepackage{RR_LaBRI}");
    xOutFile.println("\\usepackage{a4wide}");
    xOutFile.println("\\usepackage{boxedminipage}");
    xOutFile.println("\\usepackage[dvips]{graphics}");
    xOutFile.println("\\usepackage[obeyspaces]{url}");
    xOutFile.println("\\usepackage{graphicx}");
    xOutFile.println("\\usepackage{moreverb}"); // For listing
    xOutFile.println("\\usepackage{alltt}");
    xOutFile.println("\\usepackage{palatino}");
    xOutFile.println("\\usepackage{tabularx}");
    xOutFile.println("\\usepackage{xml2html_time}");
    xOutFile.println("\\usepackage{xml2html_emph}");
    xOutFile.println("\\usepackage{float}");
    xOutFile.println("\\usepackage{algorithm}");
    xOutFile.println("\\usepackage{algorithmic}");
    xOutFile.println("\\usepackage{listings}");
    xOutFile.println("\\usepackage{subfigure}");
    xOutFile.println();
    // Defines a "Program" float, placed here, at the top or at the bottom, and numbered within
    // each chapter.
    xOutFile.println("\\newfloat{prog}{htb}{prg}[chapter]");
    xOutFile.println("\\floatname{prog}{Program}");
    xOutFile.println("\\begin{document}");
    xOutFile.println("\\newlength{\\largeur}");
    xOutFile.println("\\setlength{\\largeur}{\\textwidth}");
    xOutFile.println("\\title{" + getTitle() + "}");
    xOutFile.println("\\author{" + getAttribute("AUTHOR")
      + "\\\\[3mm] \\texttt{\\footnotesize " + getAttribute("EMAIL") + "}}");

    String xDate = getAttribute("DATE");
    // A missing or empty DATE falls back to today's date followed by the timestamp macro.
    if ((xDate != null) && !xDate.equals("")) {
      xOutFile.println("\\dateLaBRI{" + getAttribute("DATE") + "}");
    } else {
      xOutFile.println("\\dateLaBRI{\\today{} at\\protect\\timestamp}");
    }

    // Change the colors used by the LaBRI-Report package
    xOutFile.println("\\LaBRIcolor");

    // The body must come after the preamble and before \end{document}, in this same file.
    mixedParagraph(xOutFile);
    xOutFile.println("\\end{document}");
    xOutFile.flush();
    xOutFile.close();
  }
}
