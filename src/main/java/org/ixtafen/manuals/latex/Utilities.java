package org.ixtafen.manuals.latex;

/**
 * This class groups all the functions used to analyse a CDATA
 * section and replace the special characters.
 *
 */
public class Utilities {

    /**
     * Modify the string in order to take into account some special
     * macros.
     * This method will call <code>expandString(s, false, false)</code>
     *
     * @see Utilities#expandString(String, boolean)
     *
     * @param xInput the string to process
     * @return the new string <code>String</code>
     */
    public static String expandString( String xInput ) {
        return expandString(xInput, false, false);
    }

    /**
     * Provides a way to introduce hyphenation points into the string which
     * is going to be printed.
     * This method will call <code>expandString(s, true, true)</code>
     *
     * @see Utilities#expandString(String, boolean)
     * @param pInput the string to process
     * @return the expanded string <code>String</code>
     */
    public static String expandStringWithHyphen(String pInput) {
	return expandString(pInput, true, true);
    }

    /**
     * Modify the string in order to take into account some special
     * macros.
     * This method will call <code>expandString(s, pInsertBreak, false)</code>
     *
     * @param pInput the string to process
     * @param pInsertBreak if true insert break values.
     * @return the expanded string <code>String</code>
     */
    public static String expandString(String pInput, boolean pInsertBreak) {
	return expandString(pInput, pInsertBreak, false);
    }

    /**
     * Modify the string in order to take into account some special
     * macros.
     * <br/> If <code>pInsertBreak</code>, hyphenation points are inserted after
     * <code>.</code> and <code>/</code>; if <code>pWithHyphen</code> is also set,
     * backslashes are left unchanged.
     *
     * @param pInput the xml2latex-string to process
     * @param pInsertBreak if true insert break values.
     * @param pWithHyphen if true (with <code>pInsertBreak</code>) do not escape backslashes.
     * @return the expanded string <code>String</code>
     */
    protected static String expandString(String pInput,
					 boolean pInsertBreak,
					 boolean pWithHyphen) {

	// A null input is returned as null.
	if (pInput == null ) return null;
	int i;
	int xLast=0;
	String[] xToLookFor=null;
	int xBaseLength ;

	if (pInsertBreak) {
	    // This list has no backslash, so backslashes in the input are kept as written.
	    if (pWithHyphen) {
		String xToLookForArray[] =
		{"_","<",">","$","{","}","~","%", ".","/", "\ufffd","\ufffd","\ufffd"};
		xToLookFor =   xToLookForArray;
	} else {
	    String xToLookForArray[] =
		{"_","<",">","$","{","}","\\","~","%", ".","/", "\ufffd","\ufffd","\ufffd"};
	    xToLookFor =   xToLookForArray ;
	    }
	} else {
	    String xToLookForArray[] =
		{"_","<",">","$","{","}","\\","~","%", "\ufffd"};
	    xToLookFor =   xToLookForArray ;
	}

	// Each pass handles at most one match, and every handled match makes the string longer. The
	// loop therefore stops on the first pass that finds nothing. A replacement that kept the
	// length unchanged would end the loop early.
	do {
	    xBaseLength=pInput.length();
	    StringBuffer xOutput = new StringBuffer(pInput);
	    String[] xFind = new String[1];
	    int[]xIndex=new int[1];
	    // The search starts at xLast so that text already written is skipped, and an inserted
	    // backslash or dollar is not escaped again.
	    indexOf(xOutput.toString(), xLast, xToLookFor, xFind, xIndex);
	    if (xIndex[0] != -1) {
		if (xFind[0].equals(".") || xFind[0].equals("/")) {
		    xOutput.insert(xIndex[0]+1, "\\-");
		    // For example, 'a.b' becomes 'a.\-b', and xLast = 1+3 = 4 points at 'b'.
		    xLast = xIndex[0]+3;
		}

		else if (xFind[0].equals("_")) {
                    xOutput.insert(xIndex[0],'\\');
                    // For example, 'a_b' becomes 'a\_b', and xLast = 1+2 = 3 points at 'b'.
                    xLast = xIndex[0]+2;
		}

		else if (xFind[0].equals(">")) {
                    xOutput.insert(xIndex[0],'$');
                    xOutput.insert(xIndex[0]+2,'$');
                    xLast = xIndex[0]+3;
		}

		else if (xFind[0].equals("<")) {
                    xOutput.insert(xIndex[0],'$');
                    xOutput.insert(xIndex[0]+2,'$');
                    xLast = xIndex[0]+3;
		}

		else if (xFind[0].equals("~")) {
                    xOutput.insert(xIndex[0],'\\');
                    xOutput.insert(xIndex[0]+2,'{');
                    xOutput.insert(xIndex[0]+3,'}');
                    // '~' becomes the four characters '\~{}'.
                    xLast = xIndex[0]+4;
		}

		else if (xFind[0].equals("$")) {
                    xOutput.insert(xIndex[0],"\\");
                    xLast = xIndex[0]+2;
		}

		else if (xFind[0].equals("}")) {
                    xOutput.insert(xIndex[0],"\\");
                    xLast = xIndex[0]+2;
		}

		else if (xFind[0].equals("{")) {
                    xOutput.insert(xIndex[0],"\\");
                    xLast = xIndex[0]+2;
		}

		else if (xFind[0].equals("%")) {
                    xOutput.insert(xIndex[0],"\\");
                    xLast = xIndex[0]+2;
		}

		else if (xFind[0].equals("\\")) {
		    // The replacement is 12 characters long, so xLast+12 skips past its own backslash,
		    // which would otherwise match on the next pass.
		    xOutput.replace(xIndex[0],xIndex[0]+1,"$\\backslash$");
                    xLast=xIndex[0]+12;
		}

		else if (xFind[0].equals("\ufffd")) {
		    xOutput.replace(xIndex[0],xIndex[0]+1,"\\'e");
                    xLast=xIndex[0]+3;
		}

		else if (xFind[0].equals("\ufffd")) {
		    xOutput.replace(xIndex[0],xIndex[0]+1,"\\`e");
                    xLast=xIndex[0]+3;
		}

		else if (xFind[0].equals("\ufffd")) {
		    xOutput.replace(xIndex[0],xIndex[0]+1,"\\`a");
                    xLast=xIndex[0]+3;
		}

	    }
	    pInput=xOutput.toString();
	    i=pInput.length();
	} while (xBaseLength != i);
	return pInput;
    }

    /**
     * Modify the string for using it in a <code>\tt</code> environment. Insert
     * (if necessary) backslashes before the following characters:
     * { } _ # % $ and hyphenation points after . and /
     *
     * @param pInput the string to process
     * @return the expanded string <code>String</code>
     */
    public static String expandTT(String pInput) {

	if (pInput == null ) return null;
	int i;
	int xLast=0;
	String xFind[] = new String[1];
	String[] xToLookFor=null;
	int[]xIndex=new int[1];
	int xBaseLength ;

        // '.' and '/' make sens with a hyphen
        String xToLookForArray[] = {".","/","{","}","_","#","%","$"};
        xToLookFor =   xToLookForArray;

	// This uses the same pass scheme as expandString: one match per pass, stopping once the length
	// no longer changes.
	do {
	    xBaseLength=pInput.length();
	    StringBuffer xOutput = new StringBuffer(pInput);

	    indexOf(xOutput.toString(), xLast, xToLookFor, xFind, xIndex);
	    if (xIndex[0] != -1) {
		if (xFind[0].equals(".") || xFind[0].equals("/")) {

		    // The hyphenation point goes after the character, so '.' or '/' stays at the end of
		    // the line.
		    xOutput.insert(xIndex[0]+1, "\\-");
		    xLast = xIndex[0]+3;
		}
		else {
		    xOutput.insert(xIndex[0], "\\");
		    xLast = xIndex[0]+2;
		}
	    }
	    pInput=xOutput.toString();
	    i=pInput.length();
	} while (xBaseLength != i);
	return pInput;
    }

    /**
     * Give the index of the first element from <code>pToLookFor</code>
     * found in <code>pInput</code> from the index
     * <code>pIndexFrom</code> on. The first
     * element found is returned in <code>pFind</code> and its location
     * in <code>pInput</code> in <code>pIndex</code> (-1 if none is found).
     *
     * @param pInput the string in where to look for
     * @param pIndexFrom the initial index
     * @param pToLookFor the elements we are looking for
     * @param pFind the first element found from <code>pToLookFor</code> in
     * <code>pInput</code>
     * @param pIndex the index of the first element from
     * <code>pToLookFor</code> in <code>pInput</code>
     */
    protected static void indexOf(String pInput, int pIndexFrom,
                                  String[] pToLookFor, String[] pFind,
                                  int[]pIndex) {
        // length+1 can never be a real match position, so it means nothing has been found yet.
        pIndex[0]=pInput.length()+1;
	for (int k=0; k<pToLookFor.length; k++) {
	    int l=pInput.indexOf(pToLookFor[k], pIndexFrom);
	    // The strict comparison keeps the earliest position, and on a tie the element listed first
	    // wins.
	    if ((l!=-1)&&(l<pIndex[0])) {
                pIndex[0]=l;
                pFind[0]=pToLookFor[k];
	    }
	}
        if (pIndex[0]==pInput.length()+1) {
            // When nothing is found, pFind keeps whatever it held before.
            pIndex[0]=-1;
        }
    }

}
