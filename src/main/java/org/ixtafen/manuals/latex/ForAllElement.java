package org.ixtafen.manuals.latex;

import java.io.PrintWriter;

/**
 * This class handle the DOM element <CODE>forall</CODE> : it generates an %algorithmic
 * (pseudo-code) <CODE>FOR</CODE> loop.
 *
 */
public class ForAllElement extends LatexElement {
    //=========================================================================
    /**
     * This method is used to output a <CODE>FOR</CODE> loop (of an %algorithmic
     * file) according to the following DTD : <br>
     *
     * <pre>
     *
     *  &lt;!ENTITY % FORALL 		&quot;FORALL&quot;    --
     *    &lt;!ELEMENT FORALL - - (#PCDATA             |
     *                         PARAGRAPH              |
     *                         BOLD                   |
     *                         UNDERLINED             |
     *                         ITALIC                 |
     *                         TEXTTT                 |
     *                         EMPHASIZE              |
     *                         SUBEMPHASIZE           |
     *                         BULLETLIST             |
     *                         ENUMERATELIST          |
     *                         ITEM                   |
     *                         ITEM2                  |
     *                         ALG_IF                 |
     *                         ALG_ELSE               |
     *                         ALG_ELSEIF             |
     *                         WHILE                  |
     *                         UNTIL                  |
     *                         STATE                  |
     *                         COMMENT                |
     *                         %ALG_COMMENT           |
     *                         LOOP                   |
     *                         FORALL                 |
     *                         FOR)+&gt;
     *
     *    &lt;!ATTLIST FORALL
     *       LABEL               CDATA #IMPLIED
     *    &gt;
     *
     * </pre>
     *
     * @param pOut the <code>PrintWriter</code> to write on
     */
    //=========================================================================
public void outputElement(PrintWriter pOut) {
    String xLabel = getLabel();
    pOut.print("\\FORALL{" + xLabel + "}");
    mixedParagraph(pOut);
    pOut.println();
    pOut.println("\\ENDFOR");
}

}
