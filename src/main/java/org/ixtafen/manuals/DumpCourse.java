package org.ixtafen.manuals;

import com.sun.xml.parser.Resolver;
import com.sun.xml.tree.SimpleElementFactory;
import com.sun.xml.tree.XmlDocument;
import com.sun.xml.tree.XmlDocumentBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Properties;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.ixtafen.manuals.html.DocumentElementInterface;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXParseException;

/**
 * Get a course from an XML file and dump it in HTML.
 *
 * <p>Invocation is as follows:
 *
 * <blockquote><pre>
 * java org.ixtafen.manuals.DumpCourse propsfile courseFileName outputDirectory [sections to generate]
 * </pre></blockquote>
 *
 * <p>The <i>propsfile</i> specifies the mapping between
 * the tags found in the course file and the classes
 * implementing these tags for the DOM. The <i>courseFileName</i>
 * corresponds to the name of the file containing the course.
 * The <i>outputDirectory</i> corresponds to the name of the 
 * directory where the course should be output, separated into
 * several files.
 */
public class DumpCourse {


    // We maintain a root element of the document,
    // as well as an error handler for catching problems
    // with the XML document.
    protected static ErrorHandler errorHandler;
    protected static Properties props;
    protected static BaseElement _root;
    protected static DocumentElementInterface _documentElement;
    public static File outputDir;
    public static String outputFile;
    public static String[] _sectionsToGenerate;

    /*
     * Main program entry point.
     * @param argv the command line arguments
     * @exception Exception general exception
     */
    public static void main (String argv[])
        throws Exception {

        // Check arguments
        if (argv.length <3) {
            // Exiting here keeps the argv reads below from going out of bounds.
            System.err.println
                ("usage: java org.ixtafen.manuals.DumpCourse someprops.props someplay.xml directory [sections to generate]");
            System.exit(1);
        }

        // With five arguments this keeps the last two as sections; with exactly three the array
        // stays null.
        if (argv.length > 3) {
            _sectionsToGenerate = new String[argv.length-3];
            System.arraycopy(argv,3,_sectionsToGenerate,0,argv.length-3);
            for (int i=0; i<_sectionsToGenerate.length; i++) {
                System.err.println("to be generated "+_sectionsToGenerate[i]);
            }
        }

        outputDir = new File(argv[2]);
        // An existing directory is reused; if the path names a plain file, mkdirs fails and the
        // run aborts.
        if (! (outputDir.isDirectory())) {
            if (! (outputDir.mkdirs())) {
                throw new Exception("Could not make:"+outputDir);
            }
        }

        File xFile = new File(argv[1]);
        String xName = xFile.getName();
        // The course file name must contain a dot, or lastIndexOf returns -1 and substring throws;
        // "intro.course.xml" gives "intro.course".
        outputFile = xName.substring(0,xName.lastIndexOf('.'));

        InputStream propsStream =
            new FileInputStream(argv[0]);
        // Both props and errorHandler must be set before createDocument, which reads these static
        // fields.
        props = new Properties();
        props.load(propsStream);

        errorHandler = new ErrorPrinter();

        // parse document...
        XmlDocument doc = createDocument(
             Resolver.createInputSource (new File (argv[1]))
        );

	// The cast holds only if the props map the root tag to a BaseElement subclass.
	_root = (BaseElement) doc.getDocumentElement();

        // Merges adjacent text nodes before output.
        _root.normalize();

        // dump course...
        PrintWriter xWriter = new PrintWriter (System.out, true);

	// outputs root with all children.
        _root.outputElement(xWriter);
    }

    public static BaseElement getRootElement() {
        return _root;
    }

    public static void setDocumentElement(DocumentElementInterface pDocumentElement) {
        _documentElement = pDocumentElement;
    }

    public static DocumentElementInterface getDocumentElement() {
        return _documentElement;
    }

    public static boolean hasToBeGenerated(String pLabel) {
        // Null means no sections were listed on the command line, so every label is generated;
        // otherwise matching is exact and case-sensitive.
        if (_sectionsToGenerate == null) return true;
        for (int i=0; i<_sectionsToGenerate.length; i++) {
            String xSection = _sectionsToGenerate[i];
            if (xSection.equals(pLabel)) return true;
        }
        return false;
    }

    /*== DOM building ==*/

    /**
     * Creates and returns a document builder-provided document
     * given an input source.
     */
    public static XmlDocument createDocument (InputSource input)
        throws Exception {

        // Create a document builder that ignores lexical info
        XmlDocumentBuilder builder = new XmlDocumentBuilder();
        builder.setIgnoringLexicalInfo(true); // for Comments and CDataSections

        // Validating SAX parser
        SAXParserFactory spf = SAXParserFactory.newInstance();
        // Validation means the course file needs a DTD, and any violation reaches ErrorPrinter and
        // exits.
        spf.setValidating(true);
        SAXParser sp = spf.newSAXParser();

        Parser parser = sp.getParser();

        SimpleElementFactory factory = new SimpleElementFactory();

        // Load the properties file with the matching element
        // declarations and associated implementation classes.
        factory.addMapping
            (props,
             DumpCourse.class.getClassLoader());

        // Tell document builder how to create document elements,
        // and tell the parser to do the work!
        builder.setElementFactory (factory);
        parser.setErrorHandler (errorHandler);
        parser.setEntityResolver (new Resolver ());
        parser.setDocumentHandler (builder);
        parser.parse (input);

	// Get the document
	return builder.getDocument ();
    }

    // Class: ErrorPrinter
    // This class provides an error handler that prints the
    // errors to the System.err device and exits.

    static class ErrorPrinter
    implements ErrorHandler {
    protected void message(String level, SAXParseException e) {
        System.err.print("** ");
        System.err.println(level);
        System.err.print("   URI = ");
        System.err.print(e.getSystemId());
        System.err.print(" Line = ");
        System.err.println(e.getLineNumber());
        System.err.print("   Message = ");
        System.err.println(e.getMessage());
        // Every callback ends here, so even a warning stops the run with status 1 and the document
        // is never built.
        System.exit(1);
    }
    public void error(SAXParseException e) { message("Error", e); }
    public void warning(SAXParseException e) { message("Warning", e); }
    public void fatalError(SAXParseException e) { message("FATAL ERROR", e); }
    }
}
