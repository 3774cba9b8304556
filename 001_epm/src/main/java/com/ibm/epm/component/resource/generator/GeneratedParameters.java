package com.ibm.epm.component.resource.generator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The values that a body generator read for one resource level, kept in the form of the POST
 * parameters of a URL encoded request: every name maps to its values, and a reference is one value
 * "name=value,name=[value,value]" that ParametersMapUtil.getValueMap reads back.
 */
class GeneratedParameters
{
	private final Map<String, List<String>> m_values = new LinkedHashMap<String, List<String>>();

	public void add( String name, String value )
	{
		List<String> values = m_values.get( name );
		if( values == null )
		{
			values = new ArrayList<String>();
			m_values.put( name, values );
		}
		values.add( value );
	}

	public boolean contains( String name )
	{
		return m_values.containsKey( name );
	}

	/**
	 * Merges the values into the given map (which may be null) and returns the merged copy.
	 */
	public Map<String, String[]> toParametersMap( Map<String, String[]> parametersMap )
	{
		Map<String, String[]> merged = new HashMap<String, String[]>();
		if( parametersMap != null )
			merged.putAll( parametersMap );
		for( Map.Entry<String, List<String>> entry : m_values.entrySet() )
			merged.put( entry.getKey(), entry.getValue().toArray( new String[entry.getValue().size()] ) );
		return merged;
	}

	/**
	 * Encodes the values of a reference, led by its id when it has one.
	 */
	public String encode( String id )
	{
		StringBuilder encoded = new StringBuilder();
		if( id != null )
			encoded.append( "id" ).append( UrlEncodedEPMResourceGenerator.EQUALS ).append( escape( id ) );
		for( Map.Entry<String, List<String>> entry : m_values.entrySet() )
		{
			if( encoded.length() > 0 )
				encoded.append( UrlEncodedEPMResourceGenerator.COMMA );
			encoded.append( entry.getKey() ).append( UrlEncodedEPMResourceGenerator.EQUALS );
			List<String> values = entry.getValue();
			if( values.size() == 1 )
			{
				encoded.append( escape( values.get( 0 ) ) );
				continue;
			}
			encoded.append( UrlEncodedEPMResourceGenerator.OPEN_BRACKET );
			for( int i = 0; i < values.size(); i++ )
			{
				if( i > 0 )
					encoded.append( UrlEncodedEPMResourceGenerator.COMMA );
				encoded.append( escape( values.get( i ) ) );
			}
			encoded.append( UrlEncodedEPMResourceGenerator.CLOSED_BRACKET );
		}
		return encoded.toString();
	}

	/**
	 * Puts a back slash before every character that the value map parser treats as syntax.
	 */
	private static String escape( String value )
	{
		if( value == null )
			return "";
		StringBuilder escaped = new StringBuilder();
		for( char c : value.toCharArray() )
		{
			switch( c )
			{
				case UrlEncodedEPMResourceGenerator.CHAR_BACK_SLASH:
				case UrlEncodedEPMResourceGenerator.CHAR_EQUALS:
				case UrlEncodedEPMResourceGenerator.CHAR_COMMA:
				case UrlEncodedEPMResourceGenerator.CHAR_OPEN_BRACKET:
				case UrlEncodedEPMResourceGenerator.CHAR_CLOSED_BRACKET:
					escaped.append( UrlEncodedEPMResourceGenerator.CHAR_BACK_SLASH );
					break;
				default:
					break;
			}
			escaped.append( c );
		}
		return escaped.toString();
	}
}
