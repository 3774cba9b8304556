// Stand-in for the host team server: the XML form in which query expressions are persisted.
package com.ibm.team.workitem.common.internal.expression;

import com.ibm.team.repository.common.IItemType;
import com.ibm.team.workitem.common.expression.Expression;
import com.ibm.team.workitem.common.expression.SerializationException;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class XMLPersistableElement implements IPersistableElement {
	private final Element fElement;

	private XMLPersistableElement(Element element) {
		fElement = element;
	}

	/** A new root element of the given type. */
	public static XMLPersistableElement createRoot(String type) throws SerializationException {
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = document.createElement(type);
			document.appendChild(root);
			return new XMLPersistableElement(root);
		} catch (Exception e) {
			throw new SerializationException(e.getMessage(), e);
		}
	}

	/** The root element of the XML text that toXML wrote. */
	public static XMLPersistableElement parse(String xml) throws SerializationException {
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)));
			return new XMLPersistableElement(document.getDocumentElement());
		} catch (Exception e) {
			throw new SerializationException(e.getMessage(), e);
		}
	}

	/** The XML form of the expression. */
	public static String saveExpression(Expression expression) throws SerializationException {
		XMLPersistableElement root = createRoot("expression"); //$NON-NLS-1$
		expression.saveState(root);
		return root.toXML();
	}

	/** The expression of its XML form; a statement resolves its attributes against its own item type. */
	public static Expression restoreExpression(String xml) throws SerializationException {
		return Expression.restore(parse(xml), new ISerializationContext() {
			public IItemType getItemType() {
				return null;
			}
		});
	}

	public String toXML() throws SerializationException {
		try {
			StringWriter writer = new StringWriter();
			javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes"); //$NON-NLS-1$
			transformer.transform(new DOMSource(fElement), new StreamResult(writer));
			return writer.toString();
		} catch (Exception e) {
			throw new SerializationException(e.getMessage(), e);
		}
	}

	public IPersistableElement createChild(String type) {
		Element child = fElement.getOwnerDocument().createElement(type);
		fElement.appendChild(child);
		return new XMLPersistableElement(child);
	}

	public List<IPersistableElement> getChildren(String type) {
		List<IPersistableElement> children = new ArrayList<IPersistableElement>();
		for (Node node = fElement.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && type.equals(node.getNodeName())) {
				children.add(new XMLPersistableElement((Element) node));
			}
		}
		return children;
	}

	public void putString(String key, String value) {
		if (value == null) {
			fElement.removeAttribute(key);
		} else {
			fElement.setAttribute(key, value);
		}
	}

	public String getString(String key) {
		return fElement.hasAttribute(key) ? fElement.getAttribute(key) : null;
	}
}
