package org.ixtafen.manuals;

import java.io.PrintWriter;

import com.sun.xml.tree.ElementNode;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Base class of the elements of a course: the class a tag maps to in the
 * props file renders the elements of that tag.
 */
public abstract class BaseElement extends ElementNode {

	/**
	 * Outputs this element and its children.
	 *
	 * @param pWriter the <code>PrintWriter</code> to write on
	 */
	public abstract void outputElement(PrintWriter pWriter);

	/**
	 * Answers the first child element with the tag <code>pTag</code>.
	 *
	 * @param pTag the tag to look for
	 * @return the child, or null when there is none
	 */
	public Node getFirstNodeWithTag(String pTag) {
		for (Node xNode = getFirstChild(); xNode != null; xNode = xNode.getNextSibling()) {
			if (xNode instanceof Element && ((Element) xNode).getTagName().equals(pTag)) {
				return xNode;
			}
		}
		return null;
	}

	/**
	 * Answers <code>pInput</code> with every occurrence of <code>pOld</code>
	 * replaced by <code>pNew</code>.
	 */
	public String replace(String pInput, String pOld, String pNew) {
		return pInput.replace(pOld, pNew);
	}

	/**
	 * Answers the start tag of this element with its attributes,
	 * such as <code>&lt;A HREF="x"&gt;</code>.
	 */
	public String toString() {
		StringBuffer xTag = new StringBuffer("<" + getTagName());
		NamedNodeMap xAttributes = getAttributes();
		for (int i = 0; i < xAttributes.getLength(); i++) {
			Node xAttribute = xAttributes.item(i);
			xTag.append(" " + xAttribute.getNodeName() + "=\"" + xAttribute.getNodeValue() + "\"");
		}
		return xTag.append(">").toString();
	}
}
