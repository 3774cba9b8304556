/*
 * Recognises prefix-qualified XML names such as "xs:element" by comparing them with fixed XSD and
 * metadata vocabularies, and rewrites DOM schema documents. The nested helper classes all share
 * the private buildQCName, which joins a prefix and a local name with a colon; each is/get check
 * is an exact string comparison against such a name, with no namespace resolution.
 * updateSchemaDocument learns the XSD and metadata prefixes from the root's xmlns declarations,
 * repoints platform imports at locations from the resource location service, and can strip
 * elements marked extended by walking a fixed element pattern. generateCollectionSchema turns a
 * resource schema into a schema for a collection of that resource. AttributeTypeUtil maps XSD type
 * names to attribute type objects.
 */
package com.ibm.epm.component.resource.definition.util;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.resource.definition.IAttributeType;
import com.ibm.epm.component.resource.definition.internal.BigDecimalType;
import com.ibm.epm.component.resource.definition.internal.BooleanType;
import com.ibm.epm.component.resource.definition.internal.DateType;
import com.ibm.epm.component.resource.definition.internal.DoubleType;
import com.ibm.epm.component.resource.definition.internal.EnumerationAttributeType;
import com.ibm.epm.component.resource.definition.internal.IntegerType;
import com.ibm.epm.component.resource.definition.internal.LongType;
import com.ibm.epm.component.resource.definition.internal.StringType;
import com.ibm.epm.component.resource.definition.internal.TimestampType;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceLocationService;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *
 * Utility class that provides metadata information for platform implementation.
 *
 */
public class EPMResourceDefinitionUtil {

	/**
	 * This is a convenience method for determine whether an attribute is a "Link" or
	 * not
	 *
	 * @param linkQualifiedName
	 *            - The Link type for the Resource
	 * @param prefix
	 *            - The prefix used for platform represents
	 * @return boolean - true if this is a link and false if this is not a link
	 */
	public final static boolean isLinkType(String linkQualifiedName, String prefix) {

		// retVal starts true and is cleared only on a mismatch. With prefix "epm" the expected
		// name is "epm:Link", so "epm:Link" gives true, while "Link" or "epm:link" gives false
		// because equals is case-sensitive. A null linkQualifiedName also gives false.
		boolean retVal = true;

		String linkType = buildQCName(prefix, getLinktag());
		if (false == linkType.equals(linkQualifiedName)) {
			retVal = false;
		}
		return retVal;
	}

	/**
	 * This method will return the "tag" that indicates a property is a link.
	 *
	 * @return String - the link tag
	 */
	public final static String getLinktag() {
		return "Link"; //$NON-NLS-1$
	}

	/**
	 * String.valueOf turns a null prefix into "null", so prefix null and name "resource" yields
	 * "null:resource". Checks built on this then return false instead of throwing, unless a name
	 * is literally "null:resource".
	 */
	private static final String buildQCName(String prefix, String name) {
		return new StringBuilder(String.valueOf(prefix)).append(XMLUtil.getSplitter()).append(name).toString();
	}

	/**
	 * Utility class that encapsulate XML utilities
	 */
	public final static class XMLUtil {

		/**
		 * Lets the child loops below skip text, comment and other non-element nodes, such as
		 * whitespace between elements.
		 */
		public final static boolean isElement(Node node) {
			if (Node.ELEMENT_NODE == node.getNodeType()) {
				return true;
			}
			return false;
		}

		/**
		 * Joined with getSplitter this gives "xmlns:", the start of every prefixed namespace
		 * declaration scanned by the schema methods.
		 */
		public final static String getXMLNSTag() {
			return "xmlns"; //$NON-NLS-1$
		}

		public final static String getSplitter() {
			return ":"; //$NON-NLS-1$
		}

		/**
		 * Returns null when the attribute is absent. DOM returns null from getAttributes for
		 * non-element nodes, so element must be an element node or a NullPointerException follows.
		 */
		public final static String getAttributeValue(Node element, String attributeName) {
			NamedNodeMap attributes = element.getAttributes();
			Node attribute = attributes.getNamedItem(attributeName);
			if (null == attribute) {
				return null;
			}
			return attribute.getNodeValue();
		}
	}

	/**
	 * The caller must pass the prefix the document binds to the metadata namespace, because
	 * matching is done on the literal prefixed text.
	 */
	public final static class MetadataSchemalUtil {

		public final static boolean isResource(String baseValue, String prefix) {
			return baseValue.equals(buildQCName(prefix, getResourceTypeNCName()));
		}

		/**
		 * Tests the attribute's value, not its name. For example, base="md:resource" matches with
		 * prefix "md".
		 */
		public final static boolean isResource(Node baseAttribute, String prefix) {
			return baseAttribute.getNodeValue().equals(buildQCName(prefix, getResourceTypeNCName()));
		}

		/**
		 * Accepts both link kinds: with prefix "md", both "md:link" and "md:multiLink" give true.
		 * The ternary only restates the boolean of the ||.
		 */
		public final static boolean isLink(String typeValue, String prefix) {
			return (typeValue.equals(buildQCName(prefix, getLinkTypeNCName())) ||
					typeValue.equals(buildQCName(prefix, getMultiLinkTypeNCName()))) ? true : false;
		}

		/**
		 * Matches on the attribute's name, so with prefix "md" only an attribute written "md:use"
		 * qualifies. The three checks below work the same way.
		 */
		public final static boolean isUseAttribute(Node attribute, String prefix) {
			return attribute.getNodeName().equals(buildQCName(prefix, getUseAttributeNCName()));
		}

		public final static boolean isMutableAttribute(Node attribute, String prefix) {
			return attribute.getNodeName().equals(buildQCName(prefix, getMutableAttributeNCName()));
		}

		public final static boolean isExtendedAttribute(Node attribute, String prefix) {
			return attribute.getNodeName().equals(buildQCName(prefix, getExtendedAttributeNCName()));
		}

		public final static boolean isTitleAttribute(Node attribute, String prefix) {
			return attribute.getNodeName().equals(buildQCName(prefix, getTitleAttributeNCName()));
		}

		public final static String getResourceTypeNCName() {
			return "resource"; //$NON-NLS-1$
		}

		public final static String getLinkTypeNCName() {
			return "link"; //$NON-NLS-1$
		}

		public final static String getMultiLinkTypeNCName() {
			return "multiLink"; //$NON-NLS-1$
		}

		public final static String getUseAttributeNCName() {
			return "use"; //$NON-NLS-1$
		}

		public final static String getMutableAttributeNCName() {
			return "mutable"; //$NON-NLS-1$
		}

		public final static String getExtendedAttributeNCName() {
			return "extended"; //$NON-NLS-1$
		}

		public final static String getTitleAttributeNCName() {
			return "title"; //$NON-NLS-1$
		}
	}

	/**
	 * The isXSD element tests compare prefixed node names, while the attribute tests further down
	 * compare bare names such as "name" and "type", matching unqualified schema attributes as they
	 * are written.
	 */
	public final static class XMLSchemaUtil {

		public final static boolean isXSDElement(Node node, String prefix) {
			return (node.getNodeName().equals(buildQCName(prefix, getXSDElement())));
		}

		public final static boolean isXSDSimpleType(Node node, String prefix) {
			return (node.getNodeName().equals(buildQCName(prefix, getXSDSimpleType())));
		}

		public final static boolean isXSDComplexType(Node node, String prefix) {
			return (node.getNodeName().equals(buildQCName(prefix, getXSDComplexType())));
		}

		public final static boolean isXSDComplexContent(Node node, String prefix) {
			return (node.getNodeName().equals(buildQCName(prefix, getXSDComplexContent())));
		}

		public final static boolean isXSDExtension(Node node, String prefix) {
			return (node.getNodeName().equals(buildQCName(prefix, getXSDExtension())));
		}

		public final static boolean isXSDSequence(Node node, String prefix) {
			return (node.getNodeName().equals(buildQCName(prefix, getXSDSequence())));
		}

		public final static boolean isXSDRestriction(Node node, String prefix) {
			return (node.getNodeName().equals(buildQCName(prefix, getXSDRestriction())));
		}

		public final static boolean isXSDEnumeration(Node node, String prefix) {
			return (node.getNodeName().equals(buildQCName(prefix, getXSDEnumeration())));
		}

		public final static boolean isXSDImport(Node node, String prefix) {
			return (node.getNodeName().equals(buildQCName(prefix, getXSDImport())));
		}

		public final static boolean isXSDGroup(Node node, String prefix) {
			return (node.getNodeName().equals(buildQCName(prefix, getXSDGroup())));
		}

		/**
		 * Each of these value getters returns null when the attribute is missing, through
		 * XMLUtil.getAttributeValue.
		 */
		public final static String getNameAttributeValue(Node element) {
			return XMLUtil.getAttributeValue(element, getXSDNameAttribute());
		}

		public final static String getTypeAttributeValue(Node element) {
			return XMLUtil.getAttributeValue(element, getXSDTypeAttribute());
		}

		public final static String getBaseAttributeValue(Node element) {
			return XMLUtil.getAttributeValue(element, getXSDBaseAttribute());
		}

		public final static String getValueAttributeValue(Node element) {
			return XMLUtil.getAttributeValue(element, getXSDValueAttribute());
		}

		public final static String getRefAttributeValue(Node element) {
			return XMLUtil.getAttributeValue(element, getXSDRefAttribute());
		}
		
		public final static String getNamespaceAttributeValue(Node element) {
			return XMLUtil.getAttributeValue(element, getXSDNamespaceAttribute());
		}

		/**
		 * These return local names only; callers prefix them through buildQCName before comparing.
		 */
		public final static String getXSDElement() {
			return "element"; //$NON-NLS-1$
		}

		public final static String getXSDSchema() {
			return "schema"; //$NON-NLS-1$
		}

		public final static String getXSDImport() {
			return "import"; //$NON-NLS-1$
		}

		public final static String getXSDSimpleType() {
			return "simpleType"; //$NON-NLS-1$
		}

		public final static String getXSDComplexType() {
			return "complexType"; //$NON-NLS-1$
		}

		public final static String getXSDExtension() {
			return "extension"; //$NON-NLS-1$
		}

		public final static String getXSDComplexContent() {
			return "complexContent"; //$NON-NLS-1$
		}

		public final static String getXSDSequence() {
			return "sequence"; //$NON-NLS-1$
		}

		public final static String getXSDRestriction() {
			return "restriction"; //$NON-NLS-1$
		}

		public final static String getXSDEnumeration() {
			return "enumeration"; //$NON-NLS-1$
		}

		public final static String getXSDAttribute() {
			return "attribute"; //$NON-NLS-1$
		}

		public final static String getXSDGroup() {
			return "group"; //$NON-NLS-1$
		}

		public final static boolean isXSDNameAttribute(Node node) {
			return getXSDNameAttribute().equals(node.getNodeName());
		}

		public final static boolean isXSDIDAttribute(Node node) {
			return getXSDIDAttribute().equals(node.getNodeName());
		}

		public final static boolean isXSDTypeAttribute(Node node) {
			return getXSDTypeAttribute().equals(node.getNodeName());
		}

		public final static boolean isXSDMinOccursAttribute(Node node) {
			return getXSDMinOccursAttribute().equals(node.getNodeName());
		}

		public final static boolean isXSDMaxOccursAttribute(Node node) {
			return getXSDMaxOccursAttribute().equals(node.getNodeName());
		}

		public final static boolean isXSDBaseAttribute(Node node) {
			return getXSDBaseAttribute().equals(node.getNodeName());
		}

		public final static boolean isXSDValueAttribute(Node node) {
			return getXSDValueAttribute().equals(node.getNodeName());
		}

		public final static String getXSDNameAttribute() {
			return "name"; //$NON-NLS-1$
		}

		public final static String getXSDIDAttribute() {
			return "id"; //$NON-NLS-1$
		}

		public final static String getXSDTypeAttribute() {
			return "type"; //$NON-NLS-1$
		}

		public final static String getXSDMinOccursAttribute() {
			return "minOccurs"; //$NON-NLS-1$
		}

		public final static String getXSDMaxOccursAttribute() {
			return "maxOccurs"; //$NON-NLS-1$
		}

		public final static String getXSDBaseAttribute() {
			return "base";  //$NON-NLS-1$
		}

		public final static String getXSDValueAttribute() {
			return "value";  //$NON-NLS-1$
		}
		
		public final static String getXSDNamespaceAttribute() {
			return "namespace";  //$NON-NLS-1$
		}
		
		public final static String getXSDSchemaLocationAttribute() {
			return "schemaLocation";  //$NON-NLS-1$
		}
		
		public final static String getXSDRefAttribute() {
			return "ref";  //$NON-NLS-1$
		}
		
		/**
		 * Type names are unprefixed local names. A value such as "xs:string" only matches
		 * isXSDString after its prefix is removed, for example with
		 * NamespaceUtil.removeNamespacePrefix.
		 */
		public final static String getXSDStringType() {
			return "string"; //$NON-NLS-1$
		}

		public final static String getXSDIntegerType() {
			return "integer"; //$NON-NLS-1$
		}

		public final static String getXSDDateType() {
			return "date"; //$NON-NLS-1$
		}

		public final static String getXSDTimestampType() {
			return "dateTime"; //$NON-NLS-1$
		}

		public final static String getXSDDecimalType() {
			return "decimal"; //$NON-NLS-1$
		}

		public final static String getXSDLongType() {
			return "long"; //$NON-NLS-1$
		}

		public final static String getXSDBooleanType() {
			return "boolean"; //$NON-NLS-1$
		}

		public final static String getXSDDoubleType() {
			return "double"; //$NON-NLS-1$
		}
		
		public final static String getXSDAnyUriType() {
			return "anyURI"; //$NON-NLS-1$
		}

		/**
		 * A null value gives false, because equals is called on the constant.
		 */
		public final static boolean isXSDString(String value) {
			return getXSDStringType().equals(value);
		}

		public final static boolean isXSDInteger(String value) {
			return getXSDIntegerType().equals(value);
		}

		public final static boolean isXSDDate(String value) {
			return getXSDDateType().equals(value);
		}

		public final static boolean isXSDTimestamp(String value) {
			return getXSDTimestampType().equals(value);
		}

		public final static boolean isXSDDecimal(String value) {
			return getXSDDecimalType().equals(value);
		}

		public final static boolean isXSDLong(String value) {
			return getXSDLongType().equals(value);
		}

		public final static boolean isXSDBoolean(String value) {
			return getXSDBooleanType().equals(value);
		}

		/**
		 * Used below as the maxOccurs value for repeating elements in generated collection
		 * schemas.
		 */
		public final static String getUnboundedValue() {
			return "unbounded"; //$NON-NLS-1$
		}

		/**
		 * Will parse the includes of xsd Schemas and update them actual Schema
		 * endpoints and if this is not an extended representation removed any
		 * extended elements from the XSD.
		 *
		 * @param doc
		 * @param removeExtendedElements
		 */
		public final static void updateSchemaDocument(Document doc, boolean removeExtendedElements) throws EPMException {

			// The schema root must be the document's first child, because its attributes are read
			// next without any check.
			Node schemaInstance = doc.getFirstChild();

			String xsdPrefix = null;
			String metadataPrefix = null;

			// Looks for the prefixes bound to the XSD and metadata namespaces, trimming a trailing
			// slash so both spellings match. "xmlns:xs" yields prefix "xs". The loop stops once
			// both are found. A default "xmlns" declaration has no colon and is ignored; a prefix
			// that is never found stays null, and later name checks become "null:import" and the
			// like, which match nothing.
			NamedNodeMap attributes = schemaInstance.getAttributes();
			for (int ii = 0; ii < attributes.getLength(); ii++) {
				Node attribute = attributes.item(ii);
				String name = attribute.getNodeName();
				if (name.startsWith(XMLUtil.getXMLNSTag() + XMLUtil.getSplitter())) {
					String ns = attribute.getNodeValue();
					String prefix = NamespaceUtil.removeNamespacePrefix(name);
					if (ns.endsWith("/")) { //$NON-NLS-1$
						ns = ns.substring(0, ns.length() - 1);
					}

					if (NamespaceUtil.getXSDSchemaNS().equals(ns)) {
						xsdPrefix = prefix;
					} else {
						if (NamespaceUtil.getMetadataSchemaNS().equals(ns)) {
							metadataPrefix = prefix;
						}
					}
					if ((null != xsdPrefix) && (null != metadataPrefix)) {
						break;
					}
				}
			}

			// Only direct children of the root are examined, so only top-level imports get
			// rewritten.
			NodeList children = schemaInstance.getChildNodes();
			for (int ii = 0; ii < children.getLength(); ++ii) {
				Node child = children.item(ii);
				if (XMLUtil.isElement(child)) {
					if (isXSDImport(child, xsdPrefix)) {
						// Point imports of platform schemas at their actual schema endpoints.
						final String nsValue = getNamespaceAttributeValue(child);
						// Only imports in a platform namespace are rewritten. A namespace of the
						// base URI followed by "/Customer" gives "Customer.xsd" from the text
						// after the last slash. The metadata namespace gives "Metadata.xsd".
						if (nsValue != null && nsValue.startsWith(NamespaceUtil.getBaseURI())) {
							// The existing schemaLocation attribute node is updated in place
							// rather than replaced.
							Node schemaLocation = child.getAttributes().getNamedItem(XMLSchemaUtil.getXSDSchemaLocationAttribute());
							int index = nsValue.lastIndexOf("/");
							String splitter = new StringBuilder(nsValue.substring(index + 1)).append(".xsd").toString(); //$NON-NLS-1$
							
							// The location service is fetched from EPMFactory for each matching
							// import.
							IEPMResourceLocationService service =
									EPMFactory.getEPMFactory().getService(IEPMResourceLocationService.class);
							String value = service.getSchemaURL(splitter);
							// When extended elements are kept, "?extended=true" is appended, so a
							// returned URL U becomes "U?extended=true". A null URL becomes
							// "null?extended=true" through String.valueOf.
							if (!removeExtendedElements) {
								value = new StringBuilder(String.valueOf(value)).append("?extended=").append(Boolean.TRUE.toString()).toString();
							}
							schemaLocation.setNodeValue(value);
						}	 
					}
				}
			}

			// Removal runs after the imports are rewritten. The anonymous context captures the
			// discovered prefixes and sends each leaf sequence found by the walk to
			// removeExtendedElements.
			if (removeExtendedElements) {
				GraphContext leafContext = new GraphContext(xsdPrefix, metadataPrefix) {

					@Override
					public void processLeaf(Node leaf) throws EPMException {
						XMLSchemaUtil.removeExtendedElements(leaf,
								xsdPrefix(), metadataPrefix());
					}
				};
				// The walk starts at the root. The pattern's own "schema" entry is not matched
				// against it; only its child patterns are tested against the root's children.
				readDownTree(schemaInstance, leafContext, sequenceSearchGraph);
			}
		}

		/**
		 * For each element child, the first child pattern whose prefixed name matches is used: a
		 * leaf pattern hands the node to processLeaf, and any other pattern recurses with that
		 * pattern. Under the non-exclusive schema pattern every top-level complexType is visited.
		 * Inside an exclusive pattern, the walk returns after the first matching child, so a
		 * complexType contributes only its first complexContent or sequence child.
		 */
		private final static void readDownTree(Node currentNode, GraphContext graphContext, ElementGraph graph) throws EPMException {

			NodeList children = currentNode.getChildNodes();
			String xsdPrefix = graphContext.xsdPrefix();
			ElementGraph[] graphs = graph.childGraphs();
			for (int ii = 0; ii < children.getLength(); ++ii) {
				Node child = children.item(ii);
				if (XMLUtil.isElement(child)) {
					for (int jj = 0; jj < graphs.length; ++jj) {
						ElementGraph childGraph = graphs[jj];
						if (child.getNodeName().equals(buildQCName(xsdPrefix, childGraph.elementNCName()))) {
							if (childGraph.foundLeaf()) {
								graphContext.processLeaf(child);
							} else {
								readDownTree(child, graphContext, childGraph);
							}
							// Exclusivity belongs to the parent pattern, and ends the scan of this
							// node's remaining children.
							if (graph.isExclusive()) {
								return;
							}
							break;
						}
					}
				}
			}
		}

		/**
		 * Removes each direct xsd element child whose metadata extended attribute parses as true.
		 * Boolean.parseBoolean ignores case, and any other text, including "1", keeps the element.
		 * Elements nested deeper are not examined.
		 */
		private final static void removeExtendedElements(Node sequenceNode, String xsdPrefix, String metadataPrefix) {
			NodeList children = sequenceNode.getChildNodes();
			for (int ii = 0; ii < children.getLength(); ++ii) {
				Node child = children.item(ii);
				if (XMLUtil.isElement(child)) {
					if (isXSDElement(child, xsdPrefix)) {
						NamedNodeMap attributes = child.getAttributes();
						for (int jj = 0; jj < attributes.getLength(); jj++) {
							Node attribute = attributes.item(jj);
							if (MetadataSchemalUtil.isExtendedAttribute(attribute, metadataPrefix)) {
								boolean isExtended = Boolean.parseBoolean(attribute.getNodeValue());
								if (isExtended) {
									// Example: for children a, b (extended="true"), c, removing b
									// at index 1 moves c to index 1. The decrement below makes the
									// loop's increment land on 1 again, so c is still checked.
									sequenceNode.removeChild(child);
									// The child list is live; stay on the same index
									--ii;
									// The removed child's other attributes no longer matter, so
									// the attribute loop ends here.
									break;
								}
							}
						}
					}
				}
			}
		}

		/**
		 * Carries the two prefixes through the recursion. Subclasses decide what happens to each
		 * leaf node the walk reaches.
		 */
		private static abstract class GraphContext {
			private final String xsdPrefix;
			private final String metadataPrefix;
			public GraphContext(String xsdPrefix, String metadataPrefix) {
				this.xsdPrefix = xsdPrefix;
				this.metadataPrefix = metadataPrefix;
			}
			public String xsdPrefix() {
				return this.xsdPrefix;
			}
			public String metadataPrefix() {
				return this.metadataPrefix;
			}
			public abstract void processLeaf(Node leaf) throws EPMException;
		}

		/**
		 * One step of the search pattern: a local element name, child patterns (null marks a
		 * leaf), and whether only the first matching child is followed.
		 */
		private static class ElementGraph {
			private final String elementNCName;
			private final ElementGraph[] childGraphs;
			private final boolean isExclusive;
			public ElementGraph(String elementNCName, ElementGraph[] childGraphs, boolean isExclusive) {
				this.elementNCName = elementNCName;
				this.childGraphs = childGraphs;
				this.isExclusive = isExclusive;
			}
			public String elementNCName() {
				return this.elementNCName;
			}
			public ElementGraph[] childGraphs() {
				return this.childGraphs;
			}
			public boolean isExclusive() {
				return this.isExclusive;
			}
			/**
			 * Only null means a leaf. An empty array is not a leaf and simply matches no children.
			 */
			public boolean foundLeaf() {
				if (null == this.childGraphs) {
					return true;
				}
				return false;
			}
		}

		/**
		 * Encodes two paths to a sequence: schema/complexType/complexContent/extension/sequence
		 * and schema/complexType/sequence. Only the root level is non-exclusive. Every deeper
		 * level follows just the first child that matches.
		 */
		private static ElementGraph sequenceSearchGraph = new ElementGraph(getXSDSchema(),
				new ElementGraph[] { new ElementGraph(getXSDComplexType(),
						new ElementGraph[] { new ElementGraph(getXSDComplexContent(),
								new ElementGraph[] { new ElementGraph(getXSDExtension(),
										new ElementGraph[] { new ElementGraph(getXSDSequence(), null, true) },
										true) },
								true), new ElementGraph(getXSDSequence(),
										null, true) }, true) }, false);

		/**
		 * Turns the schema document passed in into a collection schema.
		 *
		 * 1. Will remove the base schema definition from the document 2. Will
		 * remove all references to schema of the product 3. Will cause this
		 * schema to be the top level schema 4. Will remove all namespace
		 * definitiones that no longer apply
		 *
		 * @param doc
		 * @param typeName
		 * @param xsdSchemaNCName
		 * @param expand
		 * @param appendHeader
		 * @param producePaginate
		 */
		public static final void generateCollectionSchema(Document doc, String typeName, String xsdSchemaNCName, boolean expand, boolean appendHeader, boolean producePaginate) throws EPMException {

			// Replace the schema root with a shallow copy
			Node schemaInstance = doc.getFirstChild();
			// A shallow clone keeps the root's attributes but none of its children, so all
			// original definitions are dropped. Every edit below goes to the new root, which is
			// now in the document.
			Node newSchemaInstance = schemaInstance.cloneNode(false);
			doc.replaceChild(newSchemaInstance, schemaInstance);

			// The suffix depends on whether items are full resources or links.
			String collection = expand ? "Collection" : "LinkCollection"; //$NON-NLS-1$

			String targetNS = null;
			String collectionNS = null;

			NamedNodeMap attributes = newSchemaInstance.getAttributes();
			// Renames the target namespace. For example, a namespace ending "/Customer/" is
			// trimmed to "/Customer", and "Collection" is appended, giving "/CustomerCollection".
			// If there is no targetNamespace attribute, targetNS and collectionNS stay null.
			for (int ii = 0; ii < attributes.getLength(); ++ii) {
				Node attribute = attributes.item(ii);
				String name = attribute.getNodeName();
				if (name.equals("targetNamespace")) { //$NON-NLS-1$
					targetNS = attribute.getNodeValue();
					collectionNS = targetNS;
					if (collectionNS.endsWith("/")) { //$NON-NLS-1$
						collectionNS = collectionNS.substring(0, collectionNS.length() - 1);
					}
					collectionNS += collection;
					attribute.setNodeValue(collectionNS);
					break;
				}
			}

			String xsdPrefix = null;
			String metadataPrefix = null;
			String targetPrefix = null;

			// Second pass over the prefixed declarations. The metadata and XSD declarations
			// survive through continue. The declaration whose trimmed value equals targetNS only
			// records its prefix and is then removed like every other declaration; it is re-added
			// with the new namespace further down.
			for (int ii = 0; ii < attributes.getLength(); ++ii) {
				Node attribute = attributes.item(ii);
				String name = attribute.getNodeName();

				if (name.startsWith(XMLUtil.getXMLNSTag() + XMLUtil.getSplitter())) {
					String ns = attribute.getNodeValue();
					String prefix = NamespaceUtil.removeNamespacePrefix(name);

					if (ns.endsWith("/")) { //$NON-NLS-1$
						ns = ns.substring(0, ns.length() - 1);
					}

					if (ns.equals(targetNS)) {
						targetPrefix = prefix;
					} else {
						if (NamespaceUtil.getMetadataSchemaNS().equals(ns)) {
							metadataPrefix = prefix;
							continue;
						} else if (NamespaceUtil.getXSDSchemaNS().equals(ns)) {
							xsdPrefix = prefix;
							continue;
						}
					}

					attributes.removeNamedItem(name);
					// The attribute map is live, so removing an item shifts later items down one
					// place. Stepping back keeps the next declaration from being skipped.
					--ii;
				}
			}

			Attr attr = null;
			// The item schema name doubles as a fresh namespace prefix for the original target
			// namespace.
			String itemPrefix = xsdSchemaNCName;
			// With expand, for example with xsdSchemaNCName "Customer", this declares
			// xmlns:Customer bound to the original target namespace, so the item type can still be
			// referenced.
			if (expand) {
				attr = doc.createAttribute(new StringBuilder(XMLUtil.getXMLNSTag()).append(XMLUtil.getSplitter()).append(itemPrefix).toString());
				attr.setNodeValue(targetNS);
				attributes.setNamedItem(attr);
			}

			// Rebinds the old target prefix to the collection namespace, so "tns:typeName" now
			// resolves there. If no declaration matched targetNS, targetPrefix is null and the
			// attribute becomes "xmlns:null".
			attr = doc.createAttribute(new StringBuilder(XMLUtil.getXMLNSTag()).append(XMLUtil.getSplitter()).append(targetPrefix).toString()); //$NON-NLS-1$
			attr.setNodeValue(collectionNS);
			attributes.setNamedItem(attr);

			// Create namespace prefixes
			xsdPrefix = new StringBuilder(String.valueOf(xsdPrefix)).append(XMLUtil.getSplitter()).toString();
			metadataPrefix = new StringBuilder(String.valueOf(metadataPrefix)).append(XMLUtil.getSplitter()).toString();
			targetPrefix = new StringBuilder(String.valueOf(targetPrefix)).append(XMLUtil.getSplitter()).toString();
			itemPrefix = new StringBuilder(String.valueOf(itemPrefix)).append(XMLUtil.getSplitter()).toString();

			// The metadata import gets a schemaLocation attribute with no value.
			// updateSchemaDocument rewrites schemaLocation for imports whose namespace starts with
			// the base URI, which the metadata namespace does.
			Element elem = doc.createElement(new StringBuilder(xsdPrefix).append(getXSDImport()).toString());
			attr = doc.createAttribute(getXSDNamespaceAttribute());
			attr.setNodeValue(NamespaceUtil.getMetadataSchemaNS());
			elem.setAttributeNode(attr);
			attr = doc.createAttribute(getXSDSchemaLocationAttribute());
			elem.setAttributeNode(attr);
			newSchemaInstance.appendChild(elem);
			
			// Expanded collections also import the original namespace, because the items use its
			// type.
			if (expand) {
				elem = doc.createElement(new StringBuilder(xsdPrefix).append(getXSDImport()).toString());
				attr = doc.createAttribute(getXSDNamespaceAttribute());
				attr.setNodeValue(targetNS);
				elem.setAttributeNode(attr);
				attr = doc.createAttribute(getXSDSchemaLocationAttribute());
				elem.setAttributeNode(attr);
				newSchemaInstance.appendChild(elem);
			}
			
			// Declares the top-level element and its complexType under the same typeName. With
			// targetPrefix "tns:" and typeName "Customers", the element's type is "tns:Customers".
			elem = doc.createElement(new StringBuilder(xsdPrefix).append(getXSDElement()).toString());
			attr = doc.createAttribute(getXSDNameAttribute());
			attr.setNodeValue(typeName);
			elem.setAttributeNode(attr);
			attr = doc.createAttribute(getXSDTypeAttribute());
			attr.setNodeValue(new StringBuilder(targetPrefix).append(typeName).toString()); //$NON-NLS-1$
			elem.setAttributeNode(attr);
			newSchemaInstance.appendChild(elem);
			elem = doc.createElement(new StringBuilder(xsdPrefix).append(getXSDComplexType()).toString());
			attr = doc.createAttribute(getXSDNameAttribute());
			attr.setNodeValue(typeName);
			elem.setAttributeNode(attr);
			newSchemaInstance.appendChild(elem);

			// The sequence is held in its own variable because elem is reused as a moving cursor
			// while the header is built. The item element and the pagination attributes are placed
			// relative to this sequence.
			Element child = doc.createElement(new StringBuilder(xsdPrefix).append(getXSDSequence()).toString());
			elem.appendChild(child);
			elem = child;
			Element sequence = child;

			//<Add the result metadata if necessary>
			if (appendHeader) {
				// <xsd:element name="EPMHeaders" minOccurs="0" maxOccurs="1">
				child = doc.createElement(new StringBuilder(xsdPrefix).append(getXSDElement()).toString());
				elem.appendChild(child);
				elem = child;

				attr = doc.createAttribute(getXSDNameAttribute());
				attr.setNodeValue("EPMHeaders"); //$NON-NLS-1$
				elem.setAttributeNode(attr);

				attr = doc.createAttribute(getXSDMinOccursAttribute());
				attr.setNodeValue(Integer.toString(0));
				elem.setAttributeNode(attr);

				attr = doc.createAttribute(getXSDMaxOccursAttribute());
				attr.setNodeValue(Integer.toString(1));
				elem.setAttributeNode(attr);

				child = doc.createElement(new StringBuilder(xsdPrefix).append(getXSDComplexType()).toString());
				elem.appendChild(child);
				elem = child;

				// <xsd:sequence>
				child = doc.createElement(new StringBuilder(xsdPrefix).append(getXSDSequence()).toString());
				elem.appendChild(child);
				elem = child;

				// <xsd:element name="FieldDefinitions">
				child = doc.createElement(new StringBuilder(xsdPrefix).append(getXSDElement()).toString());
				elem.appendChild(child);
				elem = child;

				attr = doc.createAttribute(getXSDNameAttribute());
				attr.setNodeValue("FieldDefinitions"); //$NON-NLS-1$
				elem.setAttributeNode(attr);

				child = doc.createElement(new StringBuilder(xsdPrefix).append(getXSDComplexType()).toString());
				elem.appendChild(child);
				elem = child;

				// <xsd:sequence>
				child = doc.createElement(new StringBuilder(xsdPrefix).append(getXSDSequence()).toString());
				elem.appendChild(child);
				elem = child;

				// <xsd:element name="Field" minOccurs="0" maxOccurs="unbounded">
				child = doc.createElement(new StringBuilder(xsdPrefix).append(getXSDElement()).toString());
				elem.appendChild(child);
				elem = child;

				attr = doc.createAttribute(getXSDNameAttribute());
				attr.setNodeValue("Field"); //$NON-NLS-1$
				elem.setAttributeNode(attr);

				attr = doc.createAttribute(getXSDMinOccursAttribute());
				attr.setNodeValue(Integer.toString(0));
				elem.setAttributeNode(attr);

				attr = doc.createAttribute(getXSDMaxOccursAttribute());
				attr.setNodeValue(getUnboundedValue());
				elem.setAttributeNode(attr);

				child = doc.createElement(new StringBuilder(xsdPrefix).append(getXSDComplexType()).toString());
				elem.appendChild(child);
				elem = child;

				// <xsd:attribute name="label" type="xsd:string">
				child = doc.createElement(new StringBuilder(xsdPrefix).append(getXSDAttribute()).toString());
				// elem is not advanced after the attributes are created, so label and
				// attributeType are both placed in Field's complexType.
				elem.appendChild(child);

				attr = doc.createAttribute(getXSDNameAttribute());
				attr.setNodeValue("label"); //$NON-NLS-1$
				child.setAttributeNode(attr);

				attr = doc.createAttribute(getXSDTypeAttribute());
				attr.setNodeValue(new StringBuilder(xsdPrefix).append(getXSDStringType()).toString());
				child.setAttributeNode(attr);

				// <xsd:attribute name="attributeType" type="xsd:string">
				child = doc.createElement(new StringBuilder(xsdPrefix).append(getXSDAttribute()).toString());
				elem.appendChild(child);

				attr = doc.createAttribute(getXSDNameAttribute());
				attr.setNodeValue("attributeType"); //$NON-NLS-1$
				child.setAttributeNode(attr);

				attr = doc.createAttribute(getXSDTypeAttribute());
				attr.setNodeValue(new StringBuilder(xsdPrefix).append(getXSDStringType()).toString());
				child.setAttributeNode(attr);
			} 
			//</Add the result metadata if necessary>

			// Item element of the collection
			child = doc.createElement(new StringBuilder(xsdPrefix).append(getXSDElement()).toString());
			// Appended after any header, so the header element comes before the items in the
			// sequence. With expand and xsdSchemaNCName "Customer", the type is
			// "Customer:Customer". Without expand, it is the metadata "linkItem" type.
			sequence.appendChild(child);
			elem = child;

			attr = doc.createAttribute(getXSDNameAttribute());
			attr.setNodeValue(xsdSchemaNCName);
			elem.setAttributeNode(attr);

			attr = doc.createAttribute(getXSDTypeAttribute());
			if (expand) {
				attr.setNodeValue(new StringBuilder(itemPrefix).append(xsdSchemaNCName).toString());
			} else {
				attr.setNodeValue(new StringBuilder(metadataPrefix).append("linkItem").toString()); //$NON-NLS-1$
			}
			elem.setAttributeNode(attr);

			attr = doc.createAttribute(getXSDMinOccursAttribute());
			attr.setNodeValue(Integer.toString(0));
			elem.setAttributeNode(attr);

			attr = doc.createAttribute(getXSDMaxOccursAttribute());
			attr.setNodeValue(getUnboundedValue());
			elem.setAttributeNode(attr);
			
			// The sequence's parent is the collection complexType, so href and rel become
			// attributes of the collection type, placed after its sequence as XSD requires.
			if (producePaginate) {
				//<xsd:attribute name="href" type="xsd:anyURI">
				elem = (Element) sequence.getParentNode();
				child = doc.createElement(new StringBuilder(xsdPrefix).append(getXSDAttribute()).toString());
				elem.appendChild(child);

				attr = doc.createAttribute(getXSDNameAttribute());
				attr.setNodeValue("href"); //$NON-NLS-1$
				child.setAttributeNode(attr);

				attr = doc.createAttribute(getXSDTypeAttribute());
				attr.setNodeValue(new StringBuilder(xsdPrefix).append(getXSDAnyUriType()).toString());
				child.setAttributeNode(attr);
				//</xsd:attribute>
				//<xsd:attribute name="rel" type="xsd:string">
				child = doc.createElement(new StringBuilder(xsdPrefix).append(getXSDAttribute()).toString());
				elem.appendChild(child);

				attr = doc.createAttribute(getXSDNameAttribute());
				attr.setNodeValue("rel"); //$NON-NLS-1$
				child.setAttributeNode(attr);

				attr = doc.createAttribute(getXSDTypeAttribute());
				attr.setNodeValue(new StringBuilder(xsdPrefix).append(getXSDStringType()).toString());
				child.setAttributeNode(attr);
			}
		}
	}

	public final static class NamespaceUtil {

		public final static String getXSDSchemaNS() {
			return "http://www.w3.org/2001/XMLSchema"; //$NON-NLS-1$
		}
		
		public final static String getBaseURI() {
			return "http://schema.ibm.com/epm/resources/1.0"; 
		}
		
		/**
		 * The metadata namespace is the base URI followed by "/Metadata".
		 */
		public final static String getMetadataSchemaNS() {
			return getBaseURI() + "/Metadata"; //$NON-NLS-1$
		}

		/**
		 * Will return true if the resource is contained within the Link
		 * resource schema.
		 *
		 * @param referenceNS
		 * @param linkPrefix
		 */
		public final static boolean isRefferredToLinkSchema(String referenceNS, String linkPrefix) {
			// True when referenceNS starts with "linkPrefix:". For example, "lnk:Item" with "lnk"
			// gives true. A null linkPrefix is tested as "null:".
			return referenceNS.startsWith(new StringBuilder(String.valueOf(linkPrefix)).append(XMLUtil.getSplitter()).toString());
		}

		/**
		 * "xs:string" becomes "string". A name without a colon, null or "" is returned unchanged.
		 * "a:b:c" gives null because it has three segments. "xs:" also gives null, because split
		 * drops the trailing empty segment and leaves only one.
		 */
		public final static String removeNamespacePrefix(String qName) {
			if ((null != qName) && (false == "".equals(qName))) { //$NON-NLS-1$
				if (qName.contains(XMLUtil.getSplitter())) {
					String[] segments = qName.split(XMLUtil.getSplitter());
					if (segments.length == 2) {
						qName = segments[1];
					} else {
						qName = null;
					}
				}
			}
			return qName;
		}

		/**
		 * "xs:string" gives "xs". A name without a colon, with more than one colon, null or ""
		 * gives null.
		 */
		public final static String getQNamePrefix(String qname) {
			String referenceNS = null;

			if ((null != qname) && (false == "".equals(qname))) { //$NON-NLS-1$
				if (qname.contains(XMLUtil.getSplitter())) {
					String[] segments = qname.split(XMLUtil.getSplitter());
					if (segments.length == 2) {
						referenceNS = segments[0];
					}
				}
			}
			return referenceNS;
		}
	}

	public final static class AttributeTypeUtil {

		/**
		 * The type must carry the given prefix. With "xs", "xs:integer" is true, "integer" is
		 * false, and "xs:anyURI" is false because anyURI is checked separately by isAnyUriType.
		 * The loop stops at the first match.
		 */
		public final static boolean isBasicAttributeType(String type, String xsdPrefix) {
			boolean found = false;

			if ((null != type) && (false == "".equals(type))) { //$NON-NLS-1$
				String[] basicAttributeTypes = getResourceBasicAttributeTypes();
				for (int ii = 0; (ii < basicAttributeTypes.length) && (false == found); ++ii) {
					if (buildQCName(xsdPrefix, basicAttributeTypes[ii]).equals(type)) {
						found = true;
					}
				}
			}
			return found;
		}
		
		public final static boolean isAnyUriType(String type, String xsdPrefix) {
			if ((null != type) && (false == "".equals(type))) {
				if (buildQCName(xsdPrefix, XMLSchemaUtil.getXSDAnyUriType()).equals(type)) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Builds a new array of the eight basic local names on each call, so a caller that changes
		 * it affects no other caller.
		 */
		public final static String[] getResourceBasicAttributeTypes() {

			List<String> attributeTypes = new ArrayList<String>();
			attributeTypes.add(XMLSchemaUtil.getXSDStringType());
			attributeTypes.add(XMLSchemaUtil.getXSDIntegerType());
			attributeTypes.add(XMLSchemaUtil.getXSDLongType());
			attributeTypes.add(XMLSchemaUtil.getXSDDateType());
			attributeTypes.add(XMLSchemaUtil.getXSDTimestampType());
			attributeTypes.add(XMLSchemaUtil.getXSDDecimalType());
			attributeTypes.add(XMLSchemaUtil.getXSDBooleanType());
			attributeTypes.add(XMLSchemaUtil.getXSDDoubleType());

			return attributeTypes.toArray(new String[attributeTypes.size()]);
		}

		/**
		 * Takes an unprefixed local name, unlike isBasicAttributeType. hasValidValues only matters
		 * for string, where it selects EnumerationAttributeType. Any other name, including null
		 * and anyURI, raises INVALID_ATTRIBUTE_TYPE with the type as its argument.
		 */
		public final static IAttributeType<?> getAttributeType(String type, boolean hasValidValues) throws EPMException {
			IAttributeType<?> attributeType = null;
			if (XMLSchemaUtil.getXSDStringType().equals(type)) {
				if (hasValidValues) {
					attributeType = new EnumerationAttributeType();
				} else {
					attributeType = new StringType();
				}
			} else if (XMLSchemaUtil.getXSDIntegerType().equals(type)) {
				attributeType = new IntegerType();
			} else if (XMLSchemaUtil.getXSDLongType().equals(type)) {
				attributeType = new LongType();
			} else if (XMLSchemaUtil.getXSDDecimalType().equals(type)) {
				attributeType = new BigDecimalType();
			} else if (XMLSchemaUtil.getXSDDateType().equals(type)) {
				attributeType = new DateType();
			} else if (XMLSchemaUtil.getXSDTimestampType().equals(type)) {
				attributeType = new TimestampType();
			} else if (XMLSchemaUtil.getXSDBooleanType().equals(type)) {
				attributeType = new BooleanType();
			} else if (XMLSchemaUtil.getXSDDoubleType().equals(type)) {
				attributeType = new DoubleType();
			} else {
				EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_ATTRIBUTE_TYPE", type); //$NON-NLS-1$
				throw e;
			}
			return attributeType;
		}
	}
}
