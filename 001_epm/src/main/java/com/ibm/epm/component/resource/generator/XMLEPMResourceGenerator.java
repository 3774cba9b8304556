package com.ibm.epm.component.resource.generator;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * This class implements IEPMResourceGenerator and has the ability to populate an 
 * IEPMResource from the XML document in the body of a REST request. The document has the
 * shape that EPMXMLRepresentation writes:
 * <pre>
 * &lt;task&gt;                                   the root element is named after the resource (a prefix is ignored)
 *   &lt;name&gt;Design&lt;/name&gt;                    an attribute
 *   &lt;User&gt;&lt;link rel="edit" relativeHref="users/7"/&gt;&lt;/User&gt;   a link; rel "del" (or "delete") removes it
 *   &lt;schedule id="schedules/3"&gt;...&lt;/schedule&gt;  a reference; its id may end in ":add" or ":del"
 * &lt;/task&gt;
 * </pre>
 * The values read also become the POST parameters of the request, as a URL encoded request
 * would carry them.
 */
public class XMLEPMResourceGenerator extends AbstractEPMResourceGenerator
{
	public final static String LINK = "link";
	public final static String REL = "rel";
	public final static String RELATIVE_HREF = "relativeHref";
	public final static String ABSOLUTE_HREF = "absoluteHref";
	public final static String ID = "id";

	// this is a blank singleton, that serves for accessing the methods in the
	// parent Abstract class.
	public static final XMLEPMResourceGenerator INSTANCE = new XMLEPMResourceGenerator();

	// --------------------------------------------------
	// Abstract method plumbing...
	// --------------------------------------------------

	/**
	 * Parses the body and returns the child elements of its root, which must be named after the
	 * resource.
	 */
	protected Object populatePrologue( IEPMResource resource, EPMRequest request, boolean isCreate, MessageContext requestContext ) throws EPMException
	{
		String resourceName = resource.getResourceDefinition().getName();
		Element root = parse( request.getBody(), resourceName );
		String rootName = localName( root );
		if( !resourceName.equals( rootName ) )
		{
			EPMException exception = ExceptionUtil.returnEPMException( Messages.INSTANCE, "INVALID_ROOT_NODE", rootName, resourceName );
			throw exception;
		}
		return new ElementList( root );
	}

	protected Object populatePrologue( Object referenceArg )
	{
		return new ElementList( (Element)referenceArg );
	}

	/**
	 * The values read become the POST parameters of the request; leaf elements that are not in
	 * the resource definition are passed on as well.
	 */
	protected void populateEpilogue( Object argList, EPMRequest request )
	{
		ElementList elementList = (ElementList)argList;
		elementList.addUnknownLeaves();
		request.setPostParametersMap( elementList.m_parameters.toParametersMap( request.getPostParametersMap() ) );
	}

	protected void populateEpilogue( Object argList, String referenceArgName, Object recursiveArgList )
	{
		ElementList referenceList = (ElementList)recursiveArgList;
		referenceList.addUnknownLeaves();
		((ElementList)argList).m_parameters.add( referenceArgName, referenceList.m_parameters.encode( getResourceIdField( referenceList.m_parent ) ) );
	}

	protected void postProcessArgument( Object argList, String argName, String text )
	{
		((ElementList)argList).m_parameters.add( argName, text );
	}

	// ----------- Argument list

	protected Object getNextArgument( Object argList )
	{
		return ((ElementList)argList).next();
	}

	protected String getArgumentName( Object arg )
	{
		return localName( (Element)arg );
	}

	protected String getAttributeArgumentTextContent( Object arg )
	{
		return ((Element)arg).getTextContent();
	}

	// ----------- Link operations

	/**
	 * The link elements inside the argument, or the argument itself when it carries the href.
	 */
	protected Object getLinkList( Object linkArg ) throws EPMException
	{
		Element linkElement = (Element)linkArg;
		List<Element> links = childElements( linkElement );
		if( links.isEmpty() && ( linkElement.hasAttribute( RELATIVE_HREF ) || linkElement.hasAttribute( ABSOLUTE_HREF ) ) )
			links.add( linkElement );
		return links.iterator();
	}

	@SuppressWarnings("unchecked")
	protected Object getNextLink( String argName, Object linkArgList ) throws EPMException
	{
		Iterator<Element> links = (Iterator<Element>)linkArgList;
		if( !links.hasNext() )
			return( null );
		Element link = links.next();
		String name = localName( link );
		if( !LINK.equals( name ) && !argName.equals( name ) )
		{
			EPMException exception = ExceptionUtil.returnEPMException( Messages.INSTANCE, "INVALID_XML_LINK", name, argName );
			throw exception;
		}
		return( link );
	}

	/**
	 * rel "edit" or "add" adds the link, rel "del" or "delete" removes it.
	 */
	protected void parseLink( IEPMResource resource, ILinkDefinition linkDefinition, Object link, List<String> addedLinks, List<String> removedLinks, MessageContext requestContext ) throws EPMException
	{
		Element linkElement = (Element)link;
		String uri = linkElement.getAttribute( RELATIVE_HREF );
		if( uri.length() == 0 )
			uri = linkElement.getAttribute( ABSOLUTE_HREF );
		if( uri.length() == 0 )
		{
			EPMException exception = ExceptionUtil.returnEPMException( Messages.INSTANCE, "MISSING_RELATIVEHREF_AND_ABSOLUTEHREF", linkDefinition.getName() );
			throw exception;
		}
		String rel = linkElement.getAttribute( REL );
		if( rel.length() == 0 )
		{
			EPMException exception = ExceptionUtil.returnEPMException( Messages.INSTANCE, "MISSING_REL_ATTRIBUTE", linkDefinition.getName() );
			throw exception;
		}
		if( "edit".equalsIgnoreCase( rel ) || "add".equalsIgnoreCase( rel ) )
			addedLinks.add( uri );
		else if( "del".equalsIgnoreCase( rel ) || "delete".equalsIgnoreCase( rel ) )
			removedLinks.add( uri );
		else
		{
			EPMException exception = ExceptionUtil.returnEPMException( Messages.INSTANCE, "INVALID_REL_ATTRIBUTE", rel, linkDefinition.getName() );
			throw exception;
		}
	}

	// ----------- Reference operations

	/**
	 * All elements of the reference's name at this level, which are then no longer arguments.
	 */
	protected Object getReferenceList( Object argList, Object referenceArg )
	{
		return ((ElementList)argList).takeAll( (Element)referenceArg ).iterator();
	}

	@SuppressWarnings("unchecked")
	protected Object getNextReference( Object referenceArgList )
	{
		Iterator<Element> references = (Iterator<Element>)referenceArgList;
		return references.hasNext() ? references.next() : null;
	}

	protected String getResourceIdField( Object referenceArg )
	{
		String id = ((Element)referenceArg).getAttribute( ID );
		return id.length() == 0 ? null : id;
	}

	/**
	 * A document written by EPMXMLRepresentation may carry elements that cannot be set
	 */
	protected boolean ignoreUnknownAttribute()
	{
		return( true );
	}

	// --------------------------------------------------
	// abstract methods end...
	// --------------------------------------------------

	private static Element parse( InputStream body, String resourceName ) throws EPMException
	{
		if( body == null )
		{
			EPMException exception = ExceptionUtil.returnEPMException( Messages.INSTANCE, "INVALID_ROOT_NODE", "", resourceName );
			throw exception;
		}
		try
		{
			// prefixes are stripped from the names, so undeclared ones are accepted
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature( "http://apache.org/xml/features/disallow-doctype-decl", true );
			factory.setXIncludeAware( false );
			factory.setExpandEntityReferences( false );
			return factory.newDocumentBuilder().parse( body ).getDocumentElement();
		}
		catch( ParserConfigurationException e )
		{
			throw new EPMException( e );
		}
		catch( SAXException e )
		{
			throw new EPMException( e );
		}
		catch( IOException e )
		{
			throw new EPMException( e );
		}
	}

	private static String localName( Element element )
	{
		String name = element.getNodeName();
		return name.substring( name.indexOf( ':' ) + 1 );
	}

	private static List<Element> childElements( Element parent )
	{
		List<Element> children = new ArrayList<Element>();
		for( Node child = parent.getFirstChild(); child != null; child = child.getNextSibling() )
		{
			if( child.getNodeType() == Node.ELEMENT_NODE )
				children.add( (Element)child );
		}
		return children;
	}

	// the following class is used to wrap internal processing of attributes, links, and references
	private static class ElementList
	{
		Element m_parent;
		List<Element> m_list;
		Set<Element> m_taken = new HashSet<Element>();
		GeneratedParameters m_parameters = new GeneratedParameters();
		int m_idx = 0;

		public ElementList( Element parent )
		{
			m_parent = parent;
			m_list = childElements( parent );
		}

		/**
		 * Null return indicates out-of-elements
		 * @return
		 */
		public Element next()
		{
			while( m_idx < m_list.size() )
			{
				Element element = m_list.get( m_idx++ );
				if( !m_taken.contains( element ) )
					return( element );
			}
			return( null );
		}

		/**
		 * The given element and the following ones of the same name
		 */
		public List<Element> takeAll( Element first )
		{
			List<Element> all = new ArrayList<Element>();
			String name = localName( first );
			for( int i = m_list.indexOf( first ); i < m_list.size(); i++ )
			{
				Element element = m_list.get( i );
				if( name.equals( localName( element ) ) && m_taken.add( element ) )
					all.add( element );
			}
			return all;
		}

		/**
		 * Adds the text of the plain elements (no attributes, no child elements) whose names
		 * hold no value yet
		 */
		public void addUnknownLeaves()
		{
			List<Element> unknownLeaves = new ArrayList<Element>();
			for( Element element : m_list )
			{
				if( !element.hasAttributes() && childElements( element ).isEmpty() && !m_parameters.contains( localName( element ) ) )
					unknownLeaves.add( element );
			}
			for( Element element : unknownLeaves )
				m_parameters.add( localName( element ), element.getTextContent() );
		}
	}
}
