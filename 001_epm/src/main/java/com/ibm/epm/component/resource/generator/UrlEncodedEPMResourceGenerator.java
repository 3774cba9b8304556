package com.ibm.epm.component.resource.generator;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.util.ParametersMapUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class implements IEPMResourceGenerator and has the ability to populate an 
 * IEPMResource from the POST parameters contained in a REST request.
 */
public class UrlEncodedEPMResourceGenerator extends AbstractEPMResourceGenerator
{
	
	// parsed characters, strings, etc.
	public final static char CHAR_COMMA = ',';
	public final static char CHAR_EQUALS = '=';
	public final static char CHAR_OPEN_BRACKET = '[';
	public final static char CHAR_CLOSED_BRACKET = ']';
	public final static char CHAR_BACK_SLASH = '\\';

	// parsed characters, strings, etc.
	public final static String COMMA = ",";
	public final static String EQUALS = "=";
	public final static String OPEN_BRACKET = "[";
	public final static String CLOSED_BRACKET = "]";
	public final static String BACK_SLASH = "\\";
	
	// this is a blank singleton, that serves for accessing the methods in the
	// parent Abstract class.
	public static final UrlEncodedEPMResourceGenerator INSTANCE = new UrlEncodedEPMResourceGenerator(); 
	
	// --------------------------------------------------
	// Abstract method plumbing...
	// --------------------------------------------------
	
	
	/**
	 * Returns a new PostParametersList object; simply needed to be able to treat the Map<String, String[]>
	 * as a linear list of items...
	 */
	protected Object populatePrologue( IEPMResource resource, EPMRequest request, boolean isCreate, MessageContext requestContext ) throws EPMException
	{
		// The parameters come from the request held by the message context; the request argument
		// itself is not read.
		return new PostParametersList( requestContext.getEPMRequest().getPostParametersMap() );
	}
	
	
	/**
	 * Returns a new PostParametersList object; simply needed to be able to treat the Map<String, String[]>
	 * as a linear list of items... this function calls the generator recursively hence the different constructor
	 */
	protected Object populatePrologue( Object referenceArg ) {
		// referenceArg must be the Map<String, String[]> built by getNextReference; any other type
		// fails this cast.
		return new PostParametersList( (Map<String, String[]>)referenceArg );
	}
	
	
	// ----------- Argument list


	/**
	 * Method to iterate next entry in our internal list of arguments that were
	 * obtained from the EPM Request
	 */
	@SuppressWarnings("unchecked")
	protected Object getNextArgument(Object argList) {
		return ((PostParametersList)argList).next();
	}

	protected String getArgumentName(Object arg) {
		return( (String)((Map.Entry)arg).getKey() );
	}

	/**
	 * Returns the first value of a POST parameter
	 * @param arg
	 * @return
	 */
	@SuppressWarnings("unchecked")
	protected String getAttributeArgumentTextContent(Object arg) {
		// Only the first value is used; further values for the same name are ignored.
		return ((String[])((Map.Entry)arg).getValue())[ 0 ];
	}


	// ----------- Link operations
	
	protected Object getLinkList(Object linkArg) throws EPMException {
		// Every value of a link parameter is one link entry, parsed by parseLink.
		return new StringArrayList( (String[])((Map.Entry)linkArg).getValue() );
	}

	protected Object getNextLink( String argName, Object linkArgList ) {
		return ((StringArrayList)linkArgList).next();
	}

	@SuppressWarnings("unchecked")
	protected void parseLink( IEPMResource resource, ILinkDefinition linkDefinition, Object link, List<String> addedLinks, List<String> removedLinks, MessageContext requestContext ) throws EPMException {
		String value = (String)link;
		boolean add			= true;
		String uri			= null;
		// "uri" or "uri:add" adds the link, and "uri:del" removes it. Any other single suffix also
		// counts as an add.
		int idx = value.indexOf(":");
		if( idx == -1 )
			uri = value;
		else if( idx == value.lastIndexOf( ":" ) )
		{
			uri = value.substring(0, idx);
			String operation = value.substring(idx+1);
			if ( "del".equalsIgnoreCase( operation ) )
			{
				add = false;
			}
			else 
			{
				if ( "add".equalsIgnoreCase( operation ) )
				{
					// do nothing
				}
			}
		}
		else
		{
			int last = value.lastIndexOf( ":" );
			String operation = value.substring(last+1);
			if ( "del".equalsIgnoreCase( operation ) )
			{
				uri = value.substring(0, last);
				add = false;
			}
			else if ( "add".equalsIgnoreCase( operation ) )
				uri = value.substring(0, last);
			else
				uri = value;
		}
		if( add == true )
			addedLinks.add( uri );
		else
			removedLinks.add( uri );
	}
	

	// ----------- Reference operations


	protected Object getReferenceList(Object argList, Object referenceArg) {
		return new StringArrayList( (String[])((Map.Entry)referenceArg).getValue() );
	}


	protected Object getNextReference(Object referenceArgList) throws EPMException {
		// Each value of a reference parameter is turned into its own value map, which later
		// becomes that reference's argument list.
		return ParametersMapUtil.getValueMap(((StringArrayList)referenceArgList).next());
	}


	/**
	 * Returns null, which means no id, when "id" is missing, null, empty or has more than one
	 * value. The entry is removed only when exactly one id is returned, so that id is not seen
	 * again as an argument of the reference.
	 */
	protected String getResourceIdField(Object referenceArg) {
		Map<String,String[]> valueMap = (Map<String,String[]>)referenceArg;
		if ( !valueMap.containsKey( "id" ) )
			return(null);
		String[] referenceId = valueMap.get( "id" );
		if ( referenceId == null || referenceId.length == 0 || referenceId[ 0 ] == null )
			return(null);
		if ( referenceId.length > 1 )
			return(null);
		valueMap.remove( "id" );
		return( referenceId[ 0 ]);
	}

	/**
	 * We should always fail on bad attribute names for this type of generator
	 */
	protected boolean ignoreUnknownAttribute()  
	{
		// Returning false makes any attempt to set "absoluteHref" or "relativeHref" throw an
		// exception.
		return(false);
	}
	
	// --------------------------------------------------
	// abstract methods end...
	// --------------------------------------------------
	

	// the following classes are used to wrap internal processing of attributes, links, and references
	private static class PostParametersList
	{
		Map<String, String[]> m_list;
		Iterator<Map.Entry<String,String[]>> m_iter;
		
		public PostParametersList( Map<String, String[]> list )
		{
			m_list	= list;
			m_iter	= m_list.entrySet().iterator();
		}
		
		/**
		 * Null return indicates out-of-elements
		 * @return
		 */
		public Map.Entry<String, String[]> next()
		{
			// Entries come in the map's own iteration order; null marks the end of the list.
			if( m_iter.hasNext() )
				return( m_iter.next() );
			return( null );
		}
	}

	
	/**
	 * Single-pass cursor over a String array; next returns null once every element has been
	 * returned.
	 */
	private static class StringArrayList
	{
		String[] m_list;

		public StringArrayList( String[] list )
		{
			m_list	= list;
		}

		public String next()
		{
			if( m_idx >= m_list.length )
				return( null );
			return( m_list[ m_idx++ ] );
		}
		
		int m_idx = 0;
	}

}
