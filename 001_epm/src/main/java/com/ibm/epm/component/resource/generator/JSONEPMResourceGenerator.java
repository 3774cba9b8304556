package com.ibm.epm.component.resource.generator;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.team.repository.common.json.JSONObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class implements IEPMResourceGenerator and has the ability to populate an 
 * IEPMResource from the JSON object in the body of a REST request. The object has the
 * shape that EPMJSONRepresentation writes:
 * <pre>
 * { "task": { "name": "Design",                                   an attribute
 *             "User": { "relativeHref": "users/7" },                a link (or an array of links);
 *                                                                   "rel": "del" removes it, and a
 *                                                                   plain string "users/7[:add|:del]" is a link too
 *             "schedule": { "id": "schedules/3", ... } } }         a reference (or an array of them);
 *                                                                   its id may end in ":add" or ":del"
 * </pre>
 * The values read also become the POST parameters of the request, as a URL encoded request
 * would carry them.
 */
public class JSONEPMResourceGenerator extends AbstractEPMResourceGenerator
{
	public final static String REL = "rel";
	public final static String RELATIVE_HREF = "relativeHref";
	public final static String ABSOLUTE_HREF = "absoluteHref";
	public final static String ID = "id";

	// this is a blank singleton, that serves for accessing the methods in the
	// parent Abstract class.
	public static final JSONEPMResourceGenerator INSTANCE = new JSONEPMResourceGenerator();

	// --------------------------------------------------
	// Abstract method plumbing...
	// --------------------------------------------------

	/**
	 * Parses the body and returns the members of the object kept under the resource's name.
	 */
	protected Object populatePrologue( IEPMResource resource, EPMRequest request, boolean isCreate, MessageContext requestContext ) throws EPMException
	{
		String resourceName = resource.getResourceDefinition().getName();
		Map<?, ?> root = null;
		if( request.getBody() != null )
		{
			try
			{
				root = (Map<?, ?>)JSONObject.parse( new InputStreamReader( request.getBody(), "UTF-8" ) );
			}
			catch( IOException e )
			{
				throw new EPMException( e );
			}
		}
		Object resourceObject = root != null ? root.get( resourceName ) : null;
		if( root == null || root.size() != 1 || !( resourceObject instanceof Map ) )
		{
			EPMException exception = ExceptionUtil.returnEPMException( Messages.INSTANCE, "INVALID_ROOT_NODE",
					root != null ? String.valueOf( root.keySet() ) : "", resourceName );
			throw exception;
		}
		return new MemberList( (Map<?, ?>)resourceObject, false );
	}

	protected Object populatePrologue( Object referenceArg )
	{
		return new MemberList( (Map<?, ?>)referenceArg, true );
	}

	/**
	 * The values read become the POST parameters of the request; plain members that are not in
	 * the resource definition are passed on as well.
	 */
	protected void populateEpilogue( Object argList, EPMRequest request )
	{
		MemberList memberList = (MemberList)argList;
		memberList.addUnknownValues();
		request.setPostParametersMap( memberList.m_parameters.toParametersMap( request.getPostParametersMap() ) );
	}

	protected void populateEpilogue( Object argList, String referenceArgName, Object recursiveArgList )
	{
		MemberList referenceList = (MemberList)recursiveArgList;
		referenceList.addUnknownValues();
		((MemberList)argList).m_parameters.add( referenceArgName, referenceList.m_parameters.encode( getResourceIdField( referenceList.m_object ) ) );
	}

	protected void postProcessArgument( Object argList, String argName, String text )
	{
		((MemberList)argList).m_parameters.add( argName, text );
	}

	// ----------- Argument list

	protected Object getNextArgument( Object argList )
	{
		return ((MemberList)argList).next();
	}

	protected String getArgumentName( Object arg )
	{
		return String.valueOf( ((Map.Entry<?, ?>)arg).getKey() );
	}

	/**
	 * A JSON null stays null; numbers and booleans are given as their text.
	 */
	protected String getAttributeArgumentTextContent( Object arg )
	{
		Object value = ((Map.Entry<?, ?>)arg).getValue();
		return value == null ? null : String.valueOf( value );
	}

	// ----------- Link operations

	protected Object getLinkList( Object linkArg ) throws EPMException
	{
		return asList( ((Map.Entry<?, ?>)linkArg).getValue() ).iterator();
	}

	protected Object getNextLink( String argName, Object linkArgList ) throws EPMException
	{
		Iterator<?> links = (Iterator<?>)linkArgList;
		return links.hasNext() ? links.next() : null;
	}

	/**
	 * An object link is added unless its "rel" is "del" or "delete"; a string link follows the
	 * "uri[:add|:del]" form of the URL encoded requests.
	 */
	protected void parseLink( IEPMResource resource, ILinkDefinition linkDefinition, Object link, List<String> addedLinks, List<String> removedLinks, MessageContext requestContext ) throws EPMException
	{
		if( link instanceof String )
		{
			UrlEncodedEPMResourceGenerator.INSTANCE.parseLink( resource, linkDefinition, link, addedLinks, removedLinks, requestContext );
			return;
		}
		Map<?, ?> linkObject = link instanceof Map ? (Map<?, ?>)link : null;
		String uri = linkObject != null ? stringValue( linkObject.get( RELATIVE_HREF ) ) : null;
		if( uri == null )
			uri = linkObject != null ? stringValue( linkObject.get( ABSOLUTE_HREF ) ) : null;
		if( uri == null )
		{
			EPMException exception = ExceptionUtil.returnEPMException( Messages.INSTANCE, "MISSING_RELATIVEHREF_AND_ABSOLUTEHREF", linkDefinition.getName() );
			throw exception;
		}
		String rel = stringValue( linkObject.get( REL ) );
		if( rel == null || "edit".equalsIgnoreCase( rel ) || "add".equalsIgnoreCase( rel ) )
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

	protected Object getReferenceList( Object argList, Object referenceArg ) throws EPMException
	{
		List<?> references = asList( ((Map.Entry<?, ?>)referenceArg).getValue() );
		for( Object reference : references )
		{
			if( !( reference instanceof Map ) )
			{
				EPMException exception = ExceptionUtil.returnEPMException( Messages.INSTANCE, "INVALID_REFERENCE_ATTRIBUTE_VALUE",
						String.valueOf( reference ), "{" );
				throw exception;
			}
		}
		return references.iterator();
	}

	protected Object getNextReference( Object referenceArgList )
	{
		Iterator<?> references = (Iterator<?>)referenceArgList;
		return references.hasNext() ? references.next() : null;
	}

	protected String getResourceIdField( Object referenceArg )
	{
		return stringValue( ((Map<?, ?>)referenceArg).get( ID ) );
	}

	/**
	 * An object written by EPMJSONRepresentation carries members that cannot be set
	 */
	protected boolean ignoreUnknownAttribute()
	{
		return( true );
	}

	// --------------------------------------------------
	// abstract methods end...
	// --------------------------------------------------

	private static List<?> asList( Object value )
	{
		if( value instanceof List )
			return (List<?>)value;
		List<Object> list = new ArrayList<Object>();
		if( value != null )
			list.add( value );
		return list;
	}

	private static String stringValue( Object value )
	{
		return ( value == null || "".equals( value ) ) ? null : String.valueOf( value );
	}

	// the following class is used to wrap internal processing of attributes, links, and references
	private static class MemberList
	{
		Map<?, ?> m_object;
		boolean m_isReference;
		Iterator<? extends Map.Entry<?, ?>> m_iter;
		GeneratedParameters m_parameters = new GeneratedParameters();

		public MemberList( Map<?, ?> object, boolean isReference )
		{
			m_object = object;
			m_isReference = isReference;
			m_iter = object.entrySet().iterator();
		}

		/**
		 * Null return indicates out-of-elements; the id of a reference is no argument
		 * @return
		 */
		public Map.Entry<?, ?> next()
		{
			while( m_iter.hasNext() )
			{
				Map.Entry<?, ?> entry = m_iter.next();
				if( !m_isReference || !ID.equals( entry.getKey() ) )
					return( entry );
			}
			return( null );
		}

		/**
		 * Adds the plain values (no objects, no arrays) whose names hold no value yet
		 */
		public void addUnknownValues()
		{
			List<Map.Entry<?, ?>> unknownValues = new ArrayList<Map.Entry<?, ?>>();
			for( Map.Entry<?, ?> entry : m_object.entrySet() )
			{
				Object value = entry.getValue();
				if( value != null && !( value instanceof Map ) && !( value instanceof List ) && !( m_isReference && ID.equals( entry.getKey() ) )
						&& !m_parameters.contains( String.valueOf( entry.getKey() ) ) )
					unknownValues.add( entry );
			}
			for( Map.Entry<?, ?> entry : unknownValues )
				m_parameters.add( String.valueOf( entry.getKey() ), String.valueOf( entry.getValue() ) );
		}
	}
}
