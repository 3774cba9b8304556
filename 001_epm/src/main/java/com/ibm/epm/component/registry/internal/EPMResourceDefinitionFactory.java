package com.ibm.epm.component.registry.internal;

import com.ibm.epm.component.resource.definition.IAnyUri;
import com.ibm.epm.component.resource.definition.IAttributeDefinition;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IReferenceDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.resource.definition.internal.AnyUri;
import com.ibm.epm.component.resource.definition.internal.AttributeDefinition;
import com.ibm.epm.component.resource.definition.internal.LinkDefinition;
import com.ibm.epm.component.resource.definition.internal.ReferenceDefiniton;
import com.ibm.epm.component.resource.definition.internal.ResourceDefinition;
import com.ibm.epm.component.transport.EPMException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * <code>EPMResourceDefinitionFactory</code> is the factory which controls the
 * creation of all artifacts needed to support resource definition services.
 * <br/>
 * <br/>
 * <code>
 * Example use:&nbsp;&nbsp;EPMResourceDefinitionFactory.getEPMResourceDefinitionFactory();<br/>
 * </code>
 */
public class EPMResourceDefinitionFactory {

	/**
	 * An instance of this object factory. There can only be one
	 * EPMResourceDefinitionFactory instance per invocation of the Team Concert
	 * server.
	 */
	private static final EPMResourceDefinitionFactory INSTANCE = new EPMResourceDefinitionFactory();

	/**
	 * The constructor is not accessible external to the class.
	 */
	private EPMResourceDefinitionFactory() {

	}

	/**
	 * Get access to the singleton EPMResourceDefinitionFactory object for this
	 * invocation of the Team Concert server.
	 * 
	 * @return The EPMResourceDefinitionFactory singleton object
	 */
	public static final EPMResourceDefinitionFactory getEPMResourceDefinitionFactory() {
		// Created eagerly when the class loads, so every call returns the same object and no null
		// check is needed.
		return INSTANCE;
	}

	/**
	 * Create a resource definition.
	 * 
	 * @param schemaLocation
	 *            The location of the resource definition file.
	 * @return The resource definition for the specified file
	 *         <code>IResourceDefinition</code>.
	 * @throws EPMException
	 *             Indicating the specific failure.
	 */
	final public IResourceDefinition createResourceDefintion(String resourceTypeName, 
			String bundleId, String schemaLocation)
			throws EPMException {

		IResourceDefinition resourceDefinition = null;
		
		try {
			
			// The three features turn off external general entities, external parameter entities
			// and external DTD loading, so parsing reads only the definition file itself. A parser
			// that does not recognise a feature makes setFeature throw
			// ParserConfigurationException, which surfaces as EPMException below.
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities or DTDs
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			// The path is resolved inside the named bundle. False means the path is used as given,
			// without $nl$-style variable substitution.
			InputStream is = FileLocator.openStream(Platform.getBundle(bundleId), new Path(schemaLocation), false);
			Document doc;
			try {
				doc = docBuilder.parse(is);
			} finally {
				// Closes the stream whether or not parsing succeeds. A parse failure still
				// propagates to the catches below.
				is.close();
			}
	    	resourceDefinition = new ResourceDefinition(resourceTypeName, doc, bundleId, schemaLocation, true);
	
			return resourceDefinition;
			
		} catch (ParserConfigurationException e) {
			throw new EPMException(e);
		} catch (IOException e) {
			throw new EPMException(e);
		} catch (SAXException e) {
			throw new EPMException(e);
		} catch (Throwable e) {
			// Catches every Throwable, runtime exceptions and Errors included, so callers see any
			// failure in locating, opening or parsing only as EPMException.
			throw new EPMException(e);
		}
		
	}

	/**
	 * Create an attribute DOM cursor.
	 * 
	 * @param attribute
	 *            The attribute to define.
	 * 
	 * @return An <code>IAttributeDefintion</code>.
	 * @throws EPMException
	 */
	final public IAttributeDefinition createAttributeDefinition(Node attribute, Node attributeTypeNode, 
			IResourceDefinition.IResourceNamespace resourceNamespace)
			throws EPMException {

		return new AttributeDefinition(attribute, attributeTypeNode, resourceNamespace);

	}

	/**
	 * Factory method for creating an anyURI definition.
<br>
	 * A URI is similar to having an attribute named undefinedURIAttribute of
	 * type anyURI.
	 * <p>
	 * By definition only one such URI is allowed per type.
	 * </p>
	 * 
	 * @param attribute
	 * @param resourceNamespace
	 * @return <code>IAnyURI</code> resource to reference another resource.
	 * @throws EPMException
	 */
	final public IAnyUri createAnyUri(Node attribute,
			IResourceDefinition.IResourceNamespace resourceNamespace) throws EPMException {
		return new AnyUri(attribute, resourceNamespace);
	}

	/**
	 * Factory method for ReferenceDefinition.
	 * 
	 * @param referenceNode
	 * @param referenceTypeNode
	 * @return A reference definition containing the reference node.
	 * @throws EPMException
	 *             if problem.
	 */
	final public IReferenceDefinition createReferenceDefinition(
			Node referenceNode, Node referenceTypeNode, Map<String, Node> nameToTypeNodeMap, 
			Map<String, Node> nameToGroupNodeMap, IResourceDefinition.IResourceNamespace resourceNamespace)
			throws EPMException {
		return new ReferenceDefiniton(referenceNode, referenceTypeNode, nameToTypeNodeMap, nameToGroupNodeMap, resourceNamespace);
	}

	final public IReferenceDefinition createReferenceDefinition(
			Node referenceNode, String resourceName, String bundleId,
			String schemaLocation, IResourceDefinition.IResourceNamespace resourceNamespace)
			throws EPMException {
		return new ReferenceDefiniton(referenceNode, resourceName, bundleId, schemaLocation, resourceNamespace);
	}

	/**
	 * Factory method for creating a <code>LinkDefiniton</code>.
	 * 
	 * @param linkTypeNode
	 * @param typeValue
	 * 
	 * @return A <code>ILinkDefinition</code> which supports the
	 *         "Link"="attribute definitions" found in source XSD.
	 * 
	 * @throws EPMException
	 *             iff something goes wrong.
	 */
	final public ILinkDefinition createLinkDefinition(Node linkTypeNode,
			String typeValue, IResourceDefinition.IResourceNamespace resourceNamespace) throws EPMException {
		return new LinkDefinition(linkTypeNode, typeValue, resourceNamespace);
	}

}
