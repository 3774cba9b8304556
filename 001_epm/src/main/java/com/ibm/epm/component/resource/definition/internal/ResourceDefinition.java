package com.ibm.epm.component.resource.definition.internal;

import com.ibm.epm.component.registry.internal.EPMResourceDefinitionFactory;
import com.ibm.epm.component.resource.definition.IAnyUri;
import com.ibm.epm.component.resource.definition.IAttributeDefinition;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IReferenceDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.resource.definition.util.EPMResourceDefinitionUtil;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.serviceability.MessagingUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.team.repository.common.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.logging.Log;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * A resource type read from an XML Schema, holding its attributes, links and references and their
 * declaration order. Root definitions come from a whole schema document, referred ones from a
 * single type node of that schema.
 */
public class ResourceDefinition implements IResourceDefinition {

	private static final Log log = LogFactory.getLog(ResourceDefinition.class
			.getName());

	/**
	 * SOURCE and TARGET are appended to a link id to form the internalLinksMap key.
	 */
	private static final String SOURCE = "Source";

	private static final String TARGET = "Target";
	
	/**
	 * Groups every definition built from one schema location so they share a single resource URI.
	 * A definition added after setUri gets the URI already set, and a later setUri overwrites it
	 * on all members.
	 */
	private static class ComplexTypes {
		
		private String resourceUri = null;

		private List<ResourceDefinition> resourceDefinitions = new ArrayList<ResourceDefinition>();

		public void setUri(String resourceUri) {
			this.resourceUri = resourceUri;
			for(ResourceDefinition resourceDefinition : resourceDefinitions) {
				resourceDefinition.resourceUri = resourceUri;
			}
		}
		
		public void add(ResourceDefinition resourceDefinition) {
			resourceDefinitions.add(resourceDefinition);
			resourceDefinition.resourceUri = resourceUri;
		}
	}
	
	/**
	 * Keyed by schema location and shared by all instances. Entries are added only by the document
	 * constructor and are never removed here.
	 */
	private static final Map<String, ComplexTypes> schemaLocToComplexTypes =new HashMap<String, ComplexTypes>();
	
	// namespaces information
	private ResourceNamespace resourceNS = null;
	
	//Resource Type Name (NCNAME)
	private String typeName = null;

	// Resource URI
	private String resourceUri = null;
	
	// Attribute definition indicating title
	private IAttributeDefinition titleAttributeDefinition = null;

	// List of ordered fields (attributes, Links, References)
	private List<IResourceDefinition.IField> orderedFields = null;
	
	// Attribute Definition map
	private Map<String, IAttributeDefinition> attributeDefinitionsMap = null;
	
	// Link Definition map
	private Map<String, ILinkDefinition> linkDefinitionsMap = null;

	// Reference Definition map
	private Map<String, IReferenceDefinition> referenceDefinitionsMap = null;
	
	// Internal link definition map
	private Map<String, ILinkDefinition> internalLinksMap = null;
	
	// Is this the main (root) resource type rather than a referred type?
	private boolean isRoot;
	
	// the id of the bundle the definition is from
	private String bundleId = null;
	
	private String schemaLocation = null;
	
	private static String XML_SCHEMA_NS = EPMResourceDefinitionUtil.NamespaceUtil.getXSDSchemaNS();
	
	private static String METADATA_SCHEMA_NS = EPMResourceDefinitionUtil.NamespaceUtil.getMetadataSchemaNS();
	
	private ResourceDefinition() {
	}
	
	/**
	 * Create a resource definition from a DOM document
	 * @param resourceTypeName
	 * @param doc
	 * @param bundleId
	 * @param schemaLocation
	 * @param isRoot
	 * @throws EPMException
	 */
	public ResourceDefinition(String resourceTypeName,
							  Document doc, 
							  String bundleId,
							  String schemaLocation,
			                  boolean isRoot) throws EPMException {

		this();

		this.typeName = resourceTypeName;
		this.isRoot = isRoot;
		this.bundleId = bundleId;
		this.schemaLocation = schemaLocation;

		readDocument(doc,schemaLocation);
		// Registration happens only after readDocument succeeds, so a schema that fails to parse
		// leaves no entry behind.
		if(!schemaLocToComplexTypes.containsKey(schemaLocation)) {
			schemaLocToComplexTypes.put(schemaLocation, new ComplexTypes());
		}
		ComplexTypes complexTypes = schemaLocToComplexTypes.get(schemaLocation);
		complexTypes.add(this);

	}
	
	/**
	 * Referred resource definition
	 * @param typeName
	 * @param referredTypeNode
	 * @param nameToTypeNodeMap
	 * @param nameToGroupNodeMap
	 * @param resourceNS
	 * @throws EPMException
	 */
	public ResourceDefinition(String  typeName, //Name of Referred type
							  Node referredTypeNode,
			                  Map<String, Node> nameToTypeNodeMap,
			                  Map<String, Node> nameToGroupNodeMap,
			                  IResourceNamespace resourceNS) throws EPMException {
		// Builds a type referred to from a root schema. It shares the root's namespace object, is
		// never root and is not registered by schema location, so its resource URI, bundle id and
		// schema location stay null.
		this();
		
		this.typeName = typeName;
		this.isRoot = false;
		this.resourceNS = (ResourceNamespace)resourceNS;
		
		readResourceTypeNode(referredTypeNode, nameToTypeNodeMap,
				nameToGroupNodeMap);
	}

	/**
	 * validateDocument guarantees exactly one element child, which is the schema element.
	 */
	private void readDocument(Document doc, String schemaLocation) throws EPMException {
		
		if (log.isDebugEnabled())
			log.debug(MessagingUtil.generateMessage(Messages.INSTANCE,
					"LOADING_RESOURCE_SCHEMA", typeName));
		
		//Expect exactly one top-level element in the document
		validateDocument(doc);

		//The single top-level element is the xsd:schema node
		Node schemaNode = doc.getDocumentElement();

		// Tag names are matched literally, so only imports written with the prefix "xsd" are
		// found, whatever prefix the schema binds to the XML Schema namespace.
		NodeList importedSchemaNodes = doc
				.getElementsByTagName("xsd" + EPMResourceDefinitionUtil.XMLUtil.getSplitter() + EPMResourceDefinitionUtil.XMLSchemaUtil.getXSDImport());

		// Namespaces must be read before readSchemaNode, which needs the prefixes to recognise XSD
		// elements.
		readNamespaces(schemaNode, importedSchemaNodes, schemaLocation);

		// Read the document
		readSchemaNode(schemaNode);

	}
	
	/**
	 * read namespaces, apply prefixes
	 * @param schemaNode
	 * @param importedSchemaNodes
	 */
	private void readNamespaces(Node schemaNode, NodeList importedSchemaNodes,
			String schemaLocation) throws EPMException {

		//Read Namespaces, and prefixes
		resourceNS = new ResourceNamespace(schemaNode, importedSchemaNodes,
				schemaLocation);
	}

	/**
	 * Parse child nodes of the schema node, to get resource type declaration
	 * and associated complex type and group definitions (if any)
	 * 
	 * @param schemaNode
	 * @throws EPMException
	 */
	private void readSchemaNode(Node schemaNode)
			throws EPMException {

		NodeList chilNodes = schemaNode.getChildNodes();

		if (chilNodes.getLength() <= 0) {
			EPMException e = EPMServerExceptionUtil
					.returnEPMException(
							"INVALID_RESOURCE_SCHEMA_NOT_DEFINED",
							resourceNS.getSchemaLocation(),typeName);
			throw e;
		}

		Node resourceNode = null;
		Map<String, Node> nameToTypeNodeMap = null;
		Map<String, Node> nameToGroupNodeMap = null;

		for (int i = 0; i < chilNodes.getLength(); i++) {

			Node childNode = chilNodes.item(i);

			if (!EPMResourceDefinitionUtil.XMLUtil.isElement(childNode)) {
				continue;
			}

			// Elements, named types and named groups are all collected in one pass before any is
			// read. A type or group may therefore be declared after the element that uses it.
			if (EPMResourceDefinitionUtil.XMLSchemaUtil.isXSDElement(childNode, this.resourceNS.xmlSchemaPrefix)) {
				// Ensure no two XSD elements are found, we expect only one
				if (resourceNode != null) {
					EPMException e = EPMServerExceptionUtil
							.returnEPMException(
									"INVALID_RESOURCE_SCHEMA_MORE_THAN_ONE_SCHEMA_ELEMENT",
									typeName, childNode.getNodeName());
					throw e;
				}
				resourceNode = childNode;
			} else if ( EPMResourceDefinitionUtil.XMLSchemaUtil.isXSDSimpleType(childNode, this.resourceNS.xmlSchemaPrefix) ||
					    EPMResourceDefinitionUtil.XMLSchemaUtil.isXSDComplexType(childNode, this.resourceNS.xmlSchemaPrefix)       ) {
				
				String name = EPMResourceDefinitionUtil.XMLSchemaUtil.getNameAttributeValue(childNode);
				// Types without a name cannot be referred to and are skipped. A later declaration
				// with the same name replaces an earlier one.
				if (name != null && !"".equals(name)) {
					if (nameToTypeNodeMap == null) {
						nameToTypeNodeMap = new HashMap<String, Node>();
					}
					nameToTypeNodeMap.put(name, childNode);
				}
			} else if (EPMResourceDefinitionUtil.XMLSchemaUtil.isXSDGroup(childNode, this.resourceNS.xmlSchemaPrefix)) {

				String name = EPMResourceDefinitionUtil.XMLSchemaUtil.getNameAttributeValue(childNode);
				// Same rule as for types: unnamed groups are skipped and a repeated name keeps the
				// last group.
				if (name != null && !"".equals(name)) {
					if (nameToGroupNodeMap == null) {
						nameToGroupNodeMap = new HashMap<String, Node>();
					}
					nameToGroupNodeMap.put(name, childNode);
				}
			}
		}
		
		//If element is defined, check the type referred
		if(resourceNode != null) {
			readResourceNode(resourceNode);
			String elementTypeName = EPMResourceDefinitionUtil.NamespaceUtil.removeNamespacePrefix(EPMResourceDefinitionUtil.XMLSchemaUtil.getTypeAttributeValue(resourceNode));
			//If this type isn't declared, throw exception
			if(nameToTypeNodeMap == null || !nameToTypeNodeMap.containsKey(elementTypeName)) {
				throw new IllegalStateException("element " + EPMResourceDefinitionUtil.XMLSchemaUtil.getNameAttributeValue(resourceNode) + " refers to non-existent type " + elementTypeName);
			}
		}
		
		Node resourceTypeNode = null;
		// The resource type is looked up by the typeName passed in, not by the element's type. A
		// null name, a schema with no named types, or a name not declared among them is rejected.
		if (typeName != null && nameToTypeNodeMap != null && nameToTypeNodeMap.containsKey(typeName)) {
			resourceTypeNode = nameToTypeNodeMap.get(typeName);
		} else {
			String nodename = "";
			if(resourceNode != null) {
				nodename = resourceNode.getNodeName();
			}
			EPMException e = EPMServerExceptionUtil
					.returnEPMException(
							"INVALID_SCHEMA_RESOURCE_TYPE_UNDEFINED",typeName, nodename);
			throw e;
		}

		readResourceTypeNode(resourceTypeNode, nameToTypeNodeMap,
				nameToGroupNodeMap);
	}

	/**
	 * element name should be defined
	 * @param resourceNode
	 * @throws EPMException
	 */
	private void readResourceNode(Node resourceNode)
			throws EPMException {

		String nameValue = EPMResourceDefinitionUtil.XMLSchemaUtil.getNameAttributeValue(resourceNode);

		// Only a missing name is rejected; an empty name passes.
		if (nameValue == null) {
			EPMException e = EPMServerExceptionUtil
					.returnEPMException(
							"INVALID_RESOURCE_SCHEMA_UNDEFINED_NAME_ATTRIBUTE",
							typeName,resourceNode.getNodeName());
			throw e;
		}
	}

	/**
	 * Resource type has two cases, when it extends Root and when it doesn't i.e. this is a referred type
	 * 
	 * @param resourceTypeNode
	 * @param nameToTypeNodeMap
	 * @param nameToGroupNodeMap
	 * @throws EPMException
	 */
	private void readResourceTypeNode(Node resourceTypeNode,
			   						  Map<String, Node> nameToTypeNodeMap,
			                          Map<String, Node> nameToGroupNodeMap) 
					    throws EPMException {

		Node sequenceNode = getSequenceNode(resourceTypeNode);
		if (sequenceNode == null) {
			EPMException e = EPMServerExceptionUtil
					.returnEPMException(
							"INVALID_RESOURCE_SCHEMA_MISSING_NODE",
							resourceNS.getSchemaLocation(),EPMResourceDefinitionUtil.XMLSchemaUtil.getXSDSequence());
			throw e;
		}

		readSequenceNode(sequenceNode, nameToTypeNodeMap, nameToGroupNodeMap);

	}
	
	/**
	 * get sequence node, can be <xsd:sequence> directly in case of referred type
	 * or ComplexType/ComplexContent/Extension case for the master resource
	 * @param resourceTypeNode
	 * @return the sequence node, or null if none
	 * @throws EPMException
	 */
	private Node getSequenceNode(Node resourceTypeNode) throws EPMException {
		
		NodeList chilNodes = null;
		
		String parentNodeName = null;
		
		Node complexContentNode = null;
		
		// if this is the Main type, see if it extends Resource in Metadata schema
		if(isRoot) {
			complexContentNode = getComplexContentNode(resourceTypeNode);
			if(complexContentNode != null) {
				Node extensionNode = getExtensionNode(complexContentNode);
				// A complexContent without an extension, or whose base is not the metadata
				// Resource type, is rejected.
				validateResourceExtensionNode(extensionNode);
				parentNodeName = extensionNode.getNodeName();
				chilNodes = extensionNode.getChildNodes();
			}
		}
		
		if(complexContentNode == null) {
			parentNodeName = resourceTypeNode.getNodeName();
			chilNodes = resourceTypeNode.getChildNodes();
		}
		
		return getSequenceNode(parentNodeName, chilNodes);
		
	}
	
	/**
	 * get Sequence node from chilNodes of the node named as parentNodeName
	 * @param parentNodeName
	 * @param chilNodes
	 * @return Node
	 * @throws EPMException if more than one sequence nodes are found
	 */
	private Node getSequenceNode(String parentNodeName, NodeList chilNodes) throws EPMException {

		Node sequenceNode = null;

		for (int i = 0; i < chilNodes.getLength(); i++) {

			Node childNode = chilNodes.item(i);

			if (!EPMResourceDefinitionUtil.XMLUtil.isElement(childNode)) {
				continue;
			}

			if (EPMResourceDefinitionUtil.XMLSchemaUtil.isXSDSequence(childNode,this.resourceNS.xmlSchemaPrefix)) {

				// At most one sequence is allowed under the parent. Finding none returns null,
				// which every caller treats as an error.
				if (sequenceNode != null) {
					EPMException e = EPMServerExceptionUtil
							.returnEPMException(
									"INVALID_RESOURCE_SCEMA_MULTIPLE_CHILDREN",
									this.typeName,EPMResourceDefinitionUtil.XMLSchemaUtil.getXSDSequence(),parentNodeName);
					throw e;

				}
				sequenceNode = childNode;
			}
		}
		
		return sequenceNode;
	}

	/**
	 * Get ComplexContent node from ResourceType node. This is accessed via complexType
	 * element. Further this is optional.
	 * @param resourceTypeNode
	 * @return the complex content node, or null if none
	 * @throws EPMException
	 */
	private Node getComplexContentNode(Node resourceTypeNode) throws EPMException {
		
		NodeList chilNodes = resourceTypeNode.getChildNodes();
		
		Node complexContentNode = null;
		
		for (int i = 0; i < chilNodes.getLength(); i++) {

			Node childNode = chilNodes.item(i);

			if (!EPMResourceDefinitionUtil.XMLUtil.isElement(childNode)) {
				continue;
			}

			// checks if the complex type has a complex content
			if (EPMResourceDefinitionUtil.XMLSchemaUtil.isXSDComplexContent(childNode,this.resourceNS.xmlSchemaPrefix)) {

				// At most one complexContent is allowed. None is valid and means the sequence sits
				// directly under the type.
				if (complexContentNode != null) {
					EPMException e = EPMServerExceptionUtil
							.returnEPMException(
									"INVALID_RESOURCE_SCEMA_MULTIPLE_CHILDREN",
									this.typeName,EPMResourceDefinitionUtil.XMLSchemaUtil.getXSDComplexContent(),resourceTypeNode.getNodeName());
					throw e;

				}
				complexContentNode = childNode;
			}
		}
		return complexContentNode;
	}
	
	/**
	 * Get Extension node of the complex content node, if it exists
	 * @param complexContentNode
	 * @return the extension node, or null if none
	 * @throws EPMException
	 */
	private Node getExtensionNode(Node complexContentNode) throws EPMException {
		
		NodeList chilNodes = complexContentNode.getChildNodes();
		
		Node extensionNode = null;
		
		for (int i = 0; i < chilNodes.getLength(); i++) {

			Node childNode = chilNodes.item(i);

			if (!EPMResourceDefinitionUtil.XMLUtil.isElement(childNode)) {
				continue;
			}

			// checks if the complex content has an extension
			if (EPMResourceDefinitionUtil.XMLSchemaUtil.isXSDExtension(childNode,this.resourceNS.xmlSchemaPrefix)) {

				// At most one extension is allowed. None returns null, which
				// validateResourceExtensionNode rejects.
				if (extensionNode != null) {
					EPMException e = EPMServerExceptionUtil
							.returnEPMException(
									"INVALID_RESOURCE_SCEMA_MULTIPLE_CHILDREN",
									this.typeName,EPMResourceDefinitionUtil.XMLSchemaUtil.getXSDExtension(),complexContentNode.getNodeName());
					throw e;

				}
				extensionNode = childNode;
			}
		}
		return extensionNode;
	}

	/**
	 * Read all definition fields in the sequence node
	 * @param sequenceNode
	 * @param nameToTypeNodeMap
	 * @param nameToGroupNodeMap
	 * @throws EPMException
	 */
	private void readSequenceNode(Node sequenceNode,
									Map<String, Node> nameToTypeNodeMap,
									Map<String, Node> nameToGroupNodeMap) 
							throws EPMException {

		NodeList chilNodes = sequenceNode.getChildNodes();

		// If no child element is found, that means element definition ended
		// with > but no further elements!
		if (chilNodes.getLength() <= 0) {
			EPMException e = EPMServerExceptionUtil
					.returnEPMException(
							"INVALID_RESOURCE_SCHEMA_VOID_ELEMENT",
							resourceNS.getSchemaLocation(),EPMResourceDefinitionUtil.XMLSchemaUtil.getXSDSequence());
			throw e;
		}

		for (int i = 0; i < chilNodes.getLength(); i++) {

			Node childNode = chilNodes.item(i);
			// Ignore if the node isn't an element
			if (!EPMResourceDefinitionUtil.XMLUtil.isElement(childNode)) {
				continue;
			}
			// Create appropriate definitions as per XSD elements (simple, series,
			// reference)
			if (EPMResourceDefinitionUtil.XMLSchemaUtil.isXSDElement(childNode,this.resourceNS.xmlSchemaPrefix)) {

				String typeValue = EPMResourceDefinitionUtil.XMLSchemaUtil.getTypeAttributeValue(childNode);
				// An element must have a type definition
				if (typeValue == null || "".equals(typeValue)) {
					EPMException e = EPMServerExceptionUtil
							.returnEPMException(
									"INVALID_RESOURCE_SCHEMA_UNDEFINED_TYPE",
									this.resourceNS.getSchemaLocation(),childNode.getNodeName());
					throw e;
				}

				// Order matters here. The link test runs before the basic-type and anyURI tests,
				// so a metadata link type is never read as an attribute.
				if (EPMResourceDefinitionUtil.MetadataSchemalUtil.isLink(typeValue,this.resourceNS.metadataSchemaPrefix)) {
					// Check if Link definition

					ILinkDefinition linkDefinition = EPMResourceDefinitionFactory.getEPMResourceDefinitionFactory()
																	.createLinkDefinition( 
																				childNode, 
																				typeValue, 
																				resourceNS);
					addLinkDefinition(linkDefinition);
				} else if (EPMResourceDefinitionUtil.AttributeTypeUtil.isBasicAttributeType(typeValue,
																	  this.resourceNS.xmlSchemaPrefix)) {
					// Check if Attribute definition but of a basic type
					
					IAttributeDefinition attributeDefinition = EPMResourceDefinitionFactory.getEPMResourceDefinitionFactory()
																				.createAttributeDefinition(
																						childNode, 
																						null,
																						resourceNS);
					addAttributeDefinition(attributeDefinition);
				} else if (EPMResourceDefinitionUtil.AttributeTypeUtil.isAnyUriType(typeValue,
																   this.resourceNS.xmlSchemaPrefix)) {
					// Check if Attribute definition of anyURI type
					
					IAnyUri anyUri = EPMResourceDefinitionFactory.getEPMResourceDefinitionFactory()
									             .createAnyUri(childNode, resourceNS);
					addAttributeDefinition(anyUri);
				} else { // otherwise Attribute or Reference definition (but of
							// complex type)
					
					String prefix = EPMResourceDefinitionUtil.NamespaceUtil.getQNamePrefix(typeValue);
					typeValue = EPMResourceDefinitionUtil.NamespaceUtil.removeNamespacePrefix(typeValue);
					// if local type
					if(prefix != null && prefix.equals(resourceNS.targetSchemaPrefix)
							&& nameToTypeNodeMap.containsKey(typeValue)) {
						Node typeNode = nameToTypeNodeMap.get(typeValue);
						if (EPMResourceDefinitionUtil.XMLSchemaUtil.isXSDSimpleType(typeNode,	this.resourceNS.xmlSchemaPrefix)) {
							
							IAttributeDefinition attributeDefinition = EPMResourceDefinitionFactory
									.getEPMResourceDefinitionFactory()
								    .createAttributeDefinition(childNode,typeNode, resourceNS);
							addAttributeDefinition(attributeDefinition);
						} else if (isRoot) {
							if (!EPMResourceDefinitionUtil.XMLSchemaUtil.isXSDComplexType(typeNode, this.resourceNS.xmlSchemaPrefix)) {
								EPMException e = EPMServerExceptionUtil
										.returnEPMException(
												"INVALID_RESOURCE_SCHEMA_WRONG_TYPE",
												resourceNS.getSchemaLocation(),childNode.getNodeName());
								throw e;
								
							}
							// Read the reference definition. Note that
							// reference definitions can be created only for
							// the Main resource
							addReferenceDefinition(
									EPMResourceDefinitionFactory.getEPMResourceDefinitionFactory()
														.createReferenceDefinition(
																childNode,
																typeNode,
																nameToTypeNodeMap,
																nameToGroupNodeMap,
																resourceNS));
						}
						
					} else if (isRoot){ // else check if it is an external non-Root type
						
							// These locals shadow the schemaLocation and bundleId fields. The
							// fields of this definition are left untouched.
							String schemaLocation = null;
							if(prefix != null) {
								schemaLocation = resourceNS.nsPrefixToSchemaLocMap.get(prefix);
							}
							if(schemaLocation == null) {
								throw new IllegalStateException("Unknown prefix " + prefix+" in "+resourceNS.schemaLocation);
							}
							String bundleId = null;
							// remove leading ../'s, how many-ever that leaves..
							// because we assume that the bundle id follows from that point
							while(schemaLocation.startsWith("../")) {
								schemaLocation = schemaLocation.substring("../".length());
							}
							// first remaining part indicates the bundle id
							int index = schemaLocation.indexOf("/");
							bundleId = schemaLocation.substring(0,index);
							schemaLocation = schemaLocation.substring(index+1,schemaLocation.length());
							
							// if this is a recursive element inclusion, throw an excpetion
							if(typeName.equals(typeValue)) {
								EPMException e = EPMServerExceptionUtil
										.returnEPMException(
												"INVALID_RESOURCE_SCHEMA_RECURSIVE_REFERENCE",
												resourceNS.getSchemaLocation(),typeName);
								throw e;
							} 
							
							addReferenceDefinition(
									EPMResourceDefinitionFactory.getEPMResourceDefinitionFactory()
											.createReferenceDefinition(childNode, typeValue, bundleId, schemaLocation,resourceNS));
						}
				}
			} else if (EPMResourceDefinitionUtil.XMLSchemaUtil.isXSDGroup(childNode,this.resourceNS.xmlSchemaPrefix)) {
				// Else if see if it is a group node referred to by another node
				// (which itself is Sequence/series)
				String refValue = EPMResourceDefinitionUtil.XMLSchemaUtil.getRefAttributeValue(childNode);
				if (refValue == null || "".equals(refValue)) {
					throw new IllegalStateException("Missing ref attribute from group");
				} else {
					String prefix = EPMResourceDefinitionUtil.NamespaceUtil.getQNamePrefix(refValue);
					refValue = EPMResourceDefinitionUtil.NamespaceUtil.removeNamespacePrefix(refValue);
					// Else try to read the sequence node within
					boolean found=false;
					// An unprefixed ref, or one in the target namespace, is looked up locally. A
					// ref to any other namespace always ends in "Unknown group ref".
					if(prefix == null || prefix.equals(resourceNS.targetSchemaPrefix)) {
						if((nameToGroupNodeMap != null && nameToGroupNodeMap.containsKey(refValue))) {
							found=true;
							Node groupNode = nameToGroupNodeMap.get(refValue);
   
							Node groupSequenceNode = getSequenceNode(groupNode
									.getNodeName(), groupNode.getChildNodes());

							if (groupSequenceNode == null) {
								throw new IllegalStateException("group "+refValue+" doesn't contain xsd:sequence element");
							}
							// The group's sequence is read in place, so its fields join this
							// definition at the position of the group ref.
							readSequenceNode(groupSequenceNode, nameToTypeNodeMap,
									nameToGroupNodeMap);
							
						} 
						
					}
					if(!found){
						throw new IllegalStateException("Unknown group ref: "+prefix+":"+refValue);
					}
					
				}
			
			}
		}
	}

	/**
	 * Add or error, if attribute definition exist already
	 * @param attributeDefinition
	 * @throws EPMException
	 */
	private void addAttributeDefinition(IAttributeDefinition attributeDefinition) throws EPMException {

		String attributeName = attributeDefinition.getName();
		if (this.attributeDefinitionsMap != null) {
			if (this.attributeDefinitionsMap.containsKey(attributeName)) {
				EPMException e = EPMServerExceptionUtil
						.returnEPMException(
								"INVALID_RESOURCE_SCHEMA_ATTRIBUTE_DUPLICATION",
								resourceNS.getSchemaLocation(),attributeName);
				throw e;
			}
		} else {
			this.attributeDefinitionsMap = new HashMap<String, IAttributeDefinition>();
		}
		
		//Check if this attribute is a title
		if(attributeDefinition.isTitle()) {
			if(titleAttributeDefinition != null) {
				EPMException e = EPMServerExceptionUtil
						.returnEPMException(
								"INVALID_RESOURCE_SCHEMA_MULTIPLE_TITLE_ATTRIBUTE",
								resourceNS.getSchemaLocation(),attributeDefinition.getName());
				throw e;
			} else {
				titleAttributeDefinition = attributeDefinition;
			}
		}
				
		// Attribute, link and reference names are checked for duplicates only within their own
		// kind, so one name can appear twice in the ordered list.
		this.attributeDefinitionsMap.put(attributeName, attributeDefinition);
		this.addField(attributeName, FieldType.ATTRIBUTE);
		
		if (log.isDebugEnabled()) {
			log.debug(MessagingUtil.generateMessage(Messages.INSTANCE,"ADDED_ATTRIBUTE_DEFINITION_RESOURCE",
																   attributeName,
																   this.typeName));
		}
	}

	/**
	 * Add or error reference definition exists
	 * @param referenceDefinition
	 * @throws EPMException
	 */
	private void addReferenceDefinition(IReferenceDefinition referenceDefinition) throws EPMException {
		
		String referenceName = referenceDefinition.getName();

		if (this.referenceDefinitionsMap != null) {
			if (this.referenceDefinitionsMap.containsKey(referenceName)) {
				EPMException e = EPMServerExceptionUtil
						.returnEPMException(
								"INVALID_RESOURCE_SCHEMA_REFERENCE_DUPLICATION",
								resourceNS.getSchemaLocation(),referenceName);
				throw e;
			}
		} else {
			this.referenceDefinitionsMap = new HashMap<String, IReferenceDefinition>();
		}
		
		
		this.referenceDefinitionsMap.put(referenceName, referenceDefinition);
		
		this.addField(referenceName, FieldType.REFERENCE);

		if (log.isDebugEnabled()) {
			log.debug(MessagingUtil.generateMessage(Messages.INSTANCE,"ADDED_REFERENCE_DEFINITION_RESOURCE",
																   referenceName,
																   this.typeName));
		}
	}

	/**
	 * Add link definition or error if it exists already 
	 * @param linkDefinition
	 * @throws EPMException
	 */
	private void addLinkDefinition(ILinkDefinition linkDefinition) throws EPMException {
		
		String linkName = linkDefinition.getName();

		String linkId = null;

		if (this.linkDefinitionsMap != null) {
			if (this.linkDefinitionsMap.containsKey(linkName)) {
				EPMException e = EPMServerExceptionUtil
						.returnEPMException(
								"INVALID_RESOURCE_SCHEMA_LINK_DUPLICATION",
								resourceNS.getSchemaLocation(),linkName);
				throw e;
			}
		} else {
			this.linkDefinitionsMap = new HashMap<String, ILinkDefinition>();
		}

		this.linkDefinitionsMap.put(linkName, linkDefinition);

		// Add an entry for internal lookup (to lookup Link definition based on link id + Source or Target based on
		// link direction)
		linkId = linkDefinition.getId();
		
		// Links without an id can be found by name only.
		if (linkId != null) {

			// The internal key is the link id plus "Source" or "Target". For example, id "dep"
			// running source to target is stored as "depSource". getLinkDefintionById must build
			// the key the same way.
			linkId += (linkDefinition.isSourceToTarget() ? SOURCE : TARGET);

			if (this.internalLinksMap != null) {
				if (this.internalLinksMap.containsKey(linkId)) {
					EPMException e = EPMServerExceptionUtil
							.returnEPMException(
									"INVALID_RESOURCE_SCHEMA_LINK_DUPLICATION",
									this.resourceNS.getSchemaLocation(),linkId);
					throw e;
				}
			} else {
				this.internalLinksMap = new HashMap<String, ILinkDefinition>();
			}
			this.internalLinksMap.put(linkId, linkDefinition);
		}

		if (log.isDebugEnabled()) {
			log.debug(MessagingUtil.generateMessage(Messages.INSTANCE,"ADDED_LINK_DEFINITION_RESOURCE",
																   linkName,
																   this.typeName));
		}
		// The field is recorded only after both maps accepted the link, so a duplicate throws
		// before the ordered list changes.
		this.addField(linkName, FieldType.LINK);
	}
	
	/**
	 * Add a field to the definition
	 * @param fieldName
	 * @param fieldType
	 */
	private void addField(String fieldName, FieldType fieldType) {

		if (orderedFields == null) {
			orderedFields = new ArrayList<IField>();
		}

		Field field = new Field(fieldName, fieldType);
		orderedFields.add(field);
	}
	
	
	/**
	 * Sets the URI on every definition registered under this definition's schema location, this
	 * one included. Only definitions built from a document are registered.
	 */
	public void setResourceUri(String resourceUri) {
		ComplexTypes complexTypes = schemaLocToComplexTypes.get(schemaLocation);
		complexTypes.setUri(resourceUri);
	}
	
	/**
	 * Returns the Resource URI for this definition
	 * @return the resource URI
	 */
	public String getResourceUri() {
		return resourceUri;
	}
	
	/**
	 * Getters return the live maps, or null rather than an empty map when no field of that kind
	 * was added.
	 */
	public Map<String, IAttributeDefinition> getAllAttributeDefinitions() {
		return attributeDefinitionsMap;
	}

	public Map<String, ILinkDefinition> getAllLinkDefinitions()
			throws EPMException {
		return linkDefinitionsMap;
	}

	public Map<String, IReferenceDefinition> getAllReferenceDefinitions() throws EPMException {
		return referenceDefinitionsMap;
	}

	public IAttributeDefinition getAttributeDefinition(String attributeIdentifier) throws EPMException {
		if(attributeDefinitionsMap != null) {
			return attributeDefinitionsMap.get(attributeIdentifier);
		}
		return null;
	}
	
	public IAttributeDefinition getTitleAttributeDefinition() {
		return titleAttributeDefinition;
	}

	/**
	 * Null when the definition has no fields at all. Otherwise fields are listed in declaration
	 * order, with group contents inlined.
	 */
	public List<IField> getOrderedFieldList() {
		
		return orderedFields;
	}

	public ILinkDefinition getLinkDefintion(String name) throws EPMException {
		
		ILinkDefinition returnValue = null;
		if(linkDefinitionsMap != null) {
			returnValue = linkDefinitionsMap.get(name);
		}
		return returnValue;
	}

	public ILinkDefinition getLinkDefintionById(String linkId, boolean isSourceToTarget) {

		ILinkDefinition returnValue = null;

		if (this.internalLinksMap != null && linkId != null) {
			// Builds the same key as addLinkDefinition. A null id, or a definition with no
			// id-bearing links, gives null.
			linkId += (isSourceToTarget ? SOURCE : TARGET);
			returnValue = this.internalLinksMap.get(linkId);
		}
		return returnValue;
	}
	
	public String getName() {
		return typeName;
	}
	
	public IReferenceDefinition getReferenceDefinition(String referenceIdentifier) throws EPMException {
		if(referenceDefinitionsMap != null) {
			return referenceDefinitionsMap.get(referenceIdentifier);
		}
		return null;
	}

	private void validateDocument(Document doc)
		throws EPMException {
		
		// namespaces aren't read yet, so report the schema location field
		NodeList schemaNodes = doc.getChildNodes();
		if(countElements(schemaNodes) <= 0) {
			EPMException e = EPMServerExceptionUtil
				.returnEPMException("RESOURCE_SCHEMA_DOESNT_ADHERE_TO_XSD",
						schemaLocation, typeName);
			throw e;
		}
		if(countElements(schemaNodes) > 1) {
			EPMException e = EPMServerExceptionUtil
				.returnEPMException("RESOURCE_SCHEMA_DOESNT_ADHERE_TO_XSD",
						schemaLocation, typeName);
			throw e;
		}	
	}
	
	private static int countElements(NodeList nodes) {
		int count = 0;
		for (int i = 0; i < nodes.getLength(); i++) {
			if (EPMResourceDefinitionUtil.XMLUtil.isElement(nodes.item(i))) {
				count++;
			}
		}
		return count;
	}
	
	private void validateResourceExtensionNode(Node extensionNode)
			throws EPMException {
		
		if(extensionNode == null) {
			EPMException e = EPMServerExceptionUtil
					.returnEPMException("INVALID_RESOURCE_SCHEMA_MISSING_NODE", 
							   			resourceNS.getSchemaLocation(),
							   			EPMResourceDefinitionUtil.XMLSchemaUtil.getXSDExtension());
			throw e;
		}
		
		String baseValue = EPMResourceDefinitionUtil.XMLSchemaUtil.getBaseAttributeValue(extensionNode);

		if (baseValue == null || "".equals(baseValue)
				|| !EPMResourceDefinitionUtil.MetadataSchemalUtil.isResource(baseValue,this.resourceNS.metadataSchemaPrefix)) {
			EPMException e = EPMServerExceptionUtil
					.returnEPMException(
							"INVALID_RESOURCE_SCHEMA_DOESNT_EXTEND",
							resourceNS.getSchemaLocation(),typeName, EPMResourceDefinitionUtil.MetadataSchemalUtil.getResourceTypeNCName());
			throw e;
		}
	}
	
	/**
	 * Prefixes and namespace mappings of one schema document. Referred definitions built from that
	 * schema share this instance.
	 */
	private class ResourceNamespace implements IResourceNamespace {
		
		private String xmlSchemaPrefix = null;

		private String metadataSchemaPrefix = null;

		private String targetSchemaNS = null;

		private String targetSchemaPrefix = null;

		private Map<String, String> nsToPrefixMap = null;
		
		// map for prefix -> schema location
		private Map<String, String> nsPrefixToSchemaLocMap = null;
		
		private String schemaLocation = null;
		
		private ResourceNamespace() {
			nsPrefixToSchemaLocMap = new HashMap<String, String>();
		}
		
		protected ResourceNamespace(Node schemaNode, NodeList importedSchemaNodes,
				String schemaLocation) throws EPMException {
			
			this();
			readXmnlsAttributes(schemaNode, schemaLocation);

			// The target prefix is looked up only after all attributes are read, because
			// targetNamespace may come after its xmlns declaration. It stays null when no prefix
			// is bound to the target namespace.
			if (nsToPrefixMap != null) {
				String targetNS = targetSchemaNS;
				if (targetNS != null && targetNS.endsWith("/")) {
					targetNS = targetNS.substring(0, targetNS.length() - 1);
				}
				targetSchemaPrefix = nsToPrefixMap.get(targetNS);
			}
			
			//Read all import elements
			readImportElements(importedSchemaNodes);
		}
		
		private void readImportElements(NodeList importedSchemaNodes) throws EPMException {

			if(importedSchemaNodes != null) {
				for(int i = 0; i < importedSchemaNodes.getLength(); i++) {
					
					Node importedSchemaNode = importedSchemaNodes.item(i);
					mapPrefixToSchemaLoc(importedSchemaNode);
				}
			}
			
		}
		
		private void mapPrefixToSchemaLoc(Node importedSchemaNode) throws EPMException {
			String ns = EPMResourceDefinitionUtil.XMLUtil.getAttributeValue(importedSchemaNode,
																	      EPMResourceDefinitionUtil.XMLSchemaUtil.getXSDNamespaceAttribute());
			String schemaLocation = EPMResourceDefinitionUtil.XMLUtil.getAttributeValue(importedSchemaNode,
																	      EPMResourceDefinitionUtil.XMLSchemaUtil.getXSDSchemaLocationAttribute());

			// The trailing "/" is stripped as in readXmnlsAttributes, so the import namespace
			// matches the declared one.
			if(ns != null && ns.endsWith("/")) {
				ns = ns.substring(0, ns.length()-1);
			}
			
			if(nsToPrefixMap != null) {
				// An import whose namespace was never declared is stored under a null prefix.
				String nsPrefix = nsToPrefixMap.get(ns);
				nsPrefixToSchemaLocMap.put(nsPrefix, schemaLocation);
			}
			
		}
		
		private void readXmnlsAttributes(Node schemaNode, String schemaLocation) throws EPMException {
			
			this.schemaLocation = schemaLocation;
			NamedNodeMap attributes = schemaNode.getAttributes();
			
			for(int i = 0; i < attributes.getLength(); i++) {
				
				Node attribute = attributes.item(i);
				String name = attribute.getNodeName();
				String ns = attribute.getNodeValue();
				
				if("targetNamespace".equals(name)) {
					this.targetSchemaNS = ns;
				} else if(name.startsWith("xmlns:")) {
                    String prefix = EPMResourceDefinitionUtil.NamespaceUtil.removeNamespacePrefix(name);
                    
                    if (ns == null || "".equals(ns)) {
                        EPMException e = EPMServerExceptionUtil
                        		.returnEPMException(
        							"INVALID_RESOURCE_SCHEMA_INVALID_NAMESPACE",
        							getSchemaLocation(),
        							name);
                        throw e;
                    }
                    // A namespace written with and without a trailing "/" counts as the same one.
                    if(ns.endsWith("/")) {
                    	ns = ns.substring(0, ns.length() - 1);
                    }

                    if (ResourceDefinition.XML_SCHEMA_NS.equals(ns)) {
                            xmlSchemaPrefix = prefix;
                    } else if (ResourceDefinition.METADATA_SCHEMA_NS.equals(ns)) {
                            metadataSchemaPrefix = prefix;
                    }
                    
					addToNamespacesMap(ns,prefix);
				}
			}
		}
		
        private void addToNamespacesMap(String ns, String prefix)
                throws EPMException {
                if (nsToPrefixMap != null) {
                        // Make sure a namespace isn't duplicate by
                        // detecting another reference to the same
                        if (nsToPrefixMap.containsKey(ns)) {
                                EPMException e = EPMServerExceptionUtil
                                        .returnEPMException(
                                                "INVALID_RESOURCE_SCHEMA_NAMESPACE_REFERRED_TWICE",
                                                getSchemaLocation(),
                                                ns);
                                throw e;
                        }
                } else {
                        nsToPrefixMap = new HashMap<String, String>();
                }
                nsToPrefixMap.put(ns, prefix);
        }
        
		public String getSchemaNamespacePrefix() throws EPMException {
			return xmlSchemaPrefix;
		}

		public String getTargetNS() throws EPMException {
			return targetSchemaNS;
		}

		public String getTargetNamespacePrefix() throws EPMException {
			return targetSchemaPrefix;
		}

		public String getMetadataSchemaNamespacePrefix() throws EPMException {
			return metadataSchemaPrefix;
		}
		
		public String getSchemaLocation() throws EPMException {
			return schemaLocation;
		}
		
	}
	
	/**
	 * Field implementation (Immutable)
	 */
	private static class Field implements IField {

		private final String name;

		private final FieldType type;

		public Field(String name, FieldType type) {

			this.name = name;
			this.type = type;
		}

		public String name() {
			return name;
		}

		public FieldType type() {
			return type;
		}
	}

	public IResourceNamespace getResourceNamespace() throws EPMException {
		
		return resourceNS;
	}
	
	public Document getSchemaDocument(boolean forCollection,
	                                       boolean expand,
	                                       boolean addResultHeaders,
	                                       boolean removeExtendedElements,
	                                       boolean supportsPaging) throws EPMException {
		
		// Only definitions built from a document have a bundle id. Referred definitions have no
		// schema file of their own and return null.
		if (bundleId == null) {
			return null;
		}

		try {
			
			// read the doc
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			// The file is parsed anew on every call, so each caller gets its own document to
			// change.
			InputStream is = FileLocator.openStream(Platform.getBundle(bundleId), new Path(schemaLocation), false);
			
			Document doc;
			try {
				doc = docBuilder.parse(is);
			} finally {
				is.close();
			}
			
			if (forCollection) {
			
				// transform this into a collection
				EPMResourceDefinitionUtil.XMLSchemaUtil.generateCollectionSchema(doc,resourceUri,typeName,expand,addResultHeaders,supportsPaging);
			
			} 
			
			//Remove current extended elements, as they would be added if appropriate
			//by document
			EPMResourceDefinitionUtil.XMLSchemaUtil.updateSchemaDocument(doc,removeExtendedElements);
			
			return doc;
			
		} catch (ParserConfigurationException e) {
			throw new EPMException(e);
		} catch (IOException e) {
			throw new EPMException(e);
		} catch (SAXException e) {
			throw new EPMException(e);
		}
		
	}
}
