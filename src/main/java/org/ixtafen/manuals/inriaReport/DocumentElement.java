/*
 * Writes the whole report as a standalone LaTeX file and ignores the writer it is given. The file
 * goes into the configured output directory, named after the output file with a .tex extension. It
 * emits a preamble of packages, a custom program float and the report's metadata taken from the
 * element's attributes. The child elements then write the body between \begin{document} and
 * \end{document}.
 */
package org.ixtafen.manuals.inriaReport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import org.ixtafen.manuals.DumpCourse;

public class DocumentElement extends org.ixtafen.manuals.latex.DocumentElement {
    protected String _hasTableOfContents;
    protected String _hasTableOfPrograms;

    public void outputElement(PrintWriter out) {
        PrintWriter outFile;
        try {
            // If the file cannot be created, the error is rethrown unchecked, so rendering stops
            // instead of continuing without a file.
            outFile =
                    new PrintWriter(
                            new FileOutputStream(
                                    new File(DumpCourse.outputDir, DumpCourse.outputFile + ".tex")
                            )
                    );
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        _hasTableOfPrograms = "";
        _hasTableOfContents = "";
        outFile.println("\\documentclass[11pt,a4paper]{report}");
        outFile.println("\\usepackage{RR}");
        outFile.println("\\usepackage{a4wide}");
        outFile.println("\\usepackage{boxedminipage}");
        outFile.println("\\usepackage[obeyspaces]{url}");
        outFile.println("\\usepackage{moreverb}");
        outFile.println("\\usepackage{alltt}");
        outFile.println("\\usepackage{palatino}");
        outFile.println("\\usepackage{tabularx}");
        outFile.println("\\usepackage{xml2html_time}");
        outFile.println("\\usepackage{xml2html_emph}");

        outFile.println("\\usepackage{float}");

        outFile.println("\\usepackage{algorithm}");
        outFile.println("\\usepackage{algorithmic}");
        outFile.println("\\usepackage{listings}");

        outFile.println("\\usepackage{subfigure}");

        outFile.println();

        // Defines a floating "Program" environment, numbered within each chapter, whose list uses
        // the prg extension.
        outFile.println("\\newfloat{prog}{htb}{prg}[chapter]");
        outFile.println("\\floatname{prog}{Program}");

        String xDate = getAttribute("DATE");
        // A missing or empty DATE falls back to the compile date together with a timestamp.
        if (xDate != null && !xDate.equals("")) {
            outFile.println("\\RRdate{" + getAttribute("DATE") + "}");
        } else {
            outFile.println("\\RRdate{\\today{} at\\protect\\timestamp}");
        }
        outFile.println("\\RRetitle{" + getTitle() + "}");
        // Each " and " between author names is asked to become LaTeX's \and separator, and the
        // EMAIL attribute is placed in a \thanks footnote.
        outFile.println("\\RRauthor{" + replace(getAttribute("AUTHOR"), " and ", " \\and ")
                + "\\thanks{" + getAttribute("EMAIL") + "}}");
        outFile.println("\\URFuturs");
        outFile.println("\\RRtheme{\\THNum}");

        outFile.println("\\RRprojet{Runtime}");

        outFile.println("\\begin{document}");

        // Sets up a length equal to the text width before the body, so it is available to the
        // content the children write.
        outFile.println("\\newlength{\\largeur}");
        outFile.println("\\setlength{\\largeur}{\\textwidth}");

        outFile.println();
        // Children write into the new file, not into the writer passed in.
        mixedParagraph(outFile);

        outFile.println("\\end{document}");
        // The writer is local to this method, so it must be flushed and closed here or the file
        // may end up incomplete.
        outFile.flush();
        outFile.close();
    }

}
