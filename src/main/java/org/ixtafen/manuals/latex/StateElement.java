package org.ixtafen.manuals.latex;

import java.io.PrintWriter;

public class StateElement extends LatexElement {
    //=========================================================================
    /**
     * This method is used to output a <CODE>STATE</CODE> (of an %algorithmic
     * file) according to the following DTD : <br>
     *
     * <pre>
     *  &lt;!ENTITY % STATE			&quot;STATE&quot;      --
     *  &lt;!ELEMENT STATE - - (#PCDATA             |
     *                       PARAGRAPH            |
     *                       BOLD                 |
     *                       UNDERLINED           |
     *                       ITALIC               |
     *                       TEXTTT               |
     *                       EMPHASIZE            |
     *                       SUBEMPHASIZE         |
     *                       BULLETLIST           |
     *                       ENUMERATELIST        |
     *                       ITEM                 |
     *                       ITEM2)+&gt;
     *   </pre>
     *
     * @param pOut the <code>PrintWriter</code> to write on
     */
    //=========================================================================

    public void outputElement(PrintWriter pOut) {
        pOut.print("\\STATE ");
        mixedParagraph(pOut);
        pOut.println();
    }

}
