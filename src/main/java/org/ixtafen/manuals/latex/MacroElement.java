/*
 * With a non-empty VALUE, defines the macro NAME to expand to that value plus \xspace. Otherwise
 * it just invokes \NAME.
 */
package org.ixtafen.manuals.latex;

import java.io.PrintWriter;

public class MacroElement extends LatexElement {
	public void outputElement(PrintWriter out) {
		String xName = getAttribute ("NAME");
		String xValue = getAttribute ("VALUE");

		if (!xValue.equals("")) {
			out.println("\\def\\" + xName + "{" + xValue + "\\xspace}");
		}
		else {
			out.print("\\" + xName + " ");
		}
	}
}
