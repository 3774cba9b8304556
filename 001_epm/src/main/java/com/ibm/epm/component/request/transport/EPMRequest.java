package com.ibm.epm.component.request.transport;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.ParametersMapUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * Holds request data either read from a servlet request or taken from given values. Getters return
 * the stored objects as they are; null fields stay null.
 */
public class EPMRequest
{
	
    private String requestType = null;
	private HttpServletRequest httpRequest;
	private String acceptType = null;
	private String contentType = null;
	private String resourceUri;
	private String resourceId;
	private String[][] ancestorsMap;
	private Set<String> scopeParameters;
	private Map<String, String[]> queryParametersMap;
	private Map<String, String[]> postParametersMap;
	private InputStream body;
	private IEPMResourceHandle parentResource;
	
	/**
	 * Creates an object to give access to the request parameters and body content.
	 * @param uri the URI part that belonged to the requested resource with this request, for example: "storyplan/200"
	 * @param resourceId the id of the requested resource
	 * @param ancestors the ancestors map with URI part values that are identifying the requested resource, for example: "storyplan 200" 
	 * @param request
	 * @throws EPMException in case of failing to read the body content or parameters.
	 */
	public EPMRequest(String uri, String resourceId,
			String[][] ancestors, HttpServletRequest request) throws EPMException
	{
		
		this.resourceUri = uri;
		this.resourceId = resourceId;
		this.ancestorsMap = ancestors;
		this.httpRequest = request;
		// Must run after httpRequest is assigned, since every step reads from it.
		readHttpRequest();
	}
	


public EPMRequest(String uri, String resourceId,
			String[][] ancestors, HttpServletRequest request, String type) throws EPMException
	{
		
		this(uri, resourceId, ancestors, request);
		// Set after the request is read, because reading does not depend on it. Only the value
		// "post", in any case, lets get and getStringQueryParamValue fall back to the POST
		// parameters.
		this.requestType = type;
	}

/**
 * Creates an object from the given values without reading an HTTP request.
 * @param uri 
 * @param resourceId
 * @param ancestors
 * @param scopeParameters
 * @param queryParametersMap
 * @param postParametersMap
 * @param contentType
 * @param acceptType
 * @param body
 */
	public EPMRequest(String uri, String resourceId,
			String[][] ancestors, Set<String> scopeParameters,
			Map<String, String[]> queryParametersMap,
			Map<String, String[]> postParametersMap,
			String contentType, String acceptType, InputStream body) throws EPMException
	{
		
		// No servlet request is read here: httpRequest and requestType stay null.
		this.resourceUri = uri;
		this.resourceId = resourceId;
		this.ancestorsMap = ancestors;
		this.scopeParameters = scopeParameters;
		this.postParametersMap = postParametersMap;
		this.queryParametersMap = queryParametersMap;
		this.body = body;
		this.contentType = contentType;
		this.acceptType = acceptType;
	}
	
	/**
	 * @param scopeParameters
	 * @param queryParametersMap
	 * @param postParametersMap
	 */
	public EPMRequest(Set<String> scopeParameters, Map<String, String[]> queryParametersMap,Map<String, String[]> postParametersMap)
	{
		// Only the parameter sources are set; URI, id, ancestors, types and body stay null.
		this.scopeParameters = scopeParameters;
		this.postParametersMap = postParametersMap;
		this.queryParametersMap = queryParametersMap;
	}

	/**
	 * Creates a request made on behalf of a parent resource, for example to save a reference of
	 * that resource. The query and POST parameters maps may follow, in this order; missing ones stay
	 * null. (They are a variable argument list so that calls passing null for every argument keep
	 * choosing the constructor above.)
	 * @param parent the handle of the parent resource, may be null
	 * @param parametersMaps the query parameters map, then the POST parameters map
	 */
	@SafeVarargs
	public EPMRequest(IEPMResourceHandle parent, Map<String, String[]>... parametersMaps)
	{
		this.parentResource = parent;
		if (parametersMaps != null && parametersMaps.length > 0)
		{
			this.queryParametersMap = parametersMaps[0];
		}
		if (parametersMaps != null && parametersMaps.length > 1)
		{
			this.postParametersMap = parametersMaps[1];
		}
	}

	/**
	 * @return the handle of the parent resource the request was made for, null if none was given.
	 */
	public IEPMResourceHandle getParentResource()
	{
		return parentResource;
	}
	
	public void setPostParametersMap(Map<String, String[]> postParametersMap)
	{
		this.postParametersMap = postParametersMap;
	}
	
	
/**
 * @return the acceptType
 */
public String getAcceptType()
{
	return acceptType;
}

	

/**
 * @return the contentType
 */
public String getContentType()
{
	return contentType;
}

/**
 * @return the body
 */
public InputStream getBody()
{
	return body;
}
	
	/**
	 * 
	 * @return the resource URI
	 */
	public String getResourceUri()
	{
		return resourceUri;
	}
	
	
	/**
	 * 
	 * @return the resource id
	 */
	public String getResourceId()
	{
		return resourceId;
	}
		
	
	/**
	 * 
	 * @return the request type, null if none was given.
	 */
	public String getRequestType()
	{
		return requestType;
	}

	
	/**
	 * 
	 * @return the concatenation of the URI part of all ancestors plus the current URI pattern. 
	 */
	public String getRelativeUri()
	{
		// Each ancestor row needs at least two entries: index 0 is the resource name, index 1 its
		// id. For example, ancestors {{"storyplan","200"}}, URI "tasks" and id "5" give
		// "storyplan/200/tasks/5". With null ancestors nothing is prefixed, and a null or empty id
		// adds no trailing segment.
		String uri = "";
		//get ancestors;
		if (this.ancestorsMap != null)
		{
			for (int i=0; i < ancestorsMap.length; i++)
			{
				uri = uri + ancestorsMap[i][0] + "/" + ancestorsMap[i][1] + "/";
			}
		}
		uri = uri + this.resourceUri;
		
		if (this.resourceId != null && !"".equals(this.resourceId))
		{
			uri = uri + "/" + this.resourceId;
		}
		return uri;
	}

	/**
	 * 
	 * @return the scope parameters, may be null.
	 */
	public Set<String> getScopeParameters()
	{
		return scopeParameters;
	}
	
	/**
	 * 
	 * @return the ancestors map, an array of tuples of ancestor URI parts, namely resource name and Id.
	 */
	public String[][] getAncestorsMap()
	{
		return ancestorsMap;
	}
	
	/**
	 * 
	 * @return the query parameters.
	 */
	public Map<String, String[]> getQueryParametersMap()
	{
		return queryParametersMap;
	}
	
	
	/**
	 * 
	 * @return the POST parameters.
	 */
	public Map<String, String[]> getPostParametersMap()
	{
		return postParametersMap;
	}

	
		/**
	 * Retrieves the value of the mandatory property from the POST parameters.
	 *
	 * @param key The fully qualified property name to retrieve.
	 * @return The value of the property with the given key within the parametersMap.
	 * @throws EPMException in case of a missing value or errors during conversion.
	 */ 
	public String getMandatoryStringParamValue (String key) throws EPMException
	{
		// Unlike getStringParamValue, this and the other typed getters pass the POST map on as is,
		// even when it is null.
		return  ParametersMapUtil.getMandatoryStringValue(postParametersMap, key);
	}
	
	/**
	 * Retrieves the value of the boolean property from the POST parameters.
	 *
	 * @param key The fully qualified property name to retrieve.
	 * @return The value of the property with the given key within the parametersMap.
	 * @throws EPMException in case of errors during conversion.
	 */ 
	public Boolean getBooleanParamValue (String key) throws EPMException
	{
		return ParametersMapUtil.getBooleanValue(postParametersMap, key);
	}
	
	
	/**
	 * Retrieves the value of the property from the parametersMap.
	 *
	 * @param key The fully qualified property name to retrieve.
	 * @return The value of the property with the given key within the parametersMap, null if there are no POST parameters.
	 * @throws EPMException in case of errors during conversion.
	 */
	public String getStringParamValue (String key) throws EPMException
	{
		String value = null;
		// A null POST map yields null without calling ParametersMapUtil.
		if (postParametersMap != null)
		{
		 value = ParametersMapUtil.getStringValue(postParametersMap, key);
		}
		return value;
	}
	
	
	/**
	 * Retrieves the value of the date property from the parametersMap.
	 *
	 * @param key The fully qualified property name to retrieve.
	 * @return The value of the property with the given key within the parametersMap.
	 * @throws EPMException in case of errors during conversion.
	 */
	public Calendar getCalendarParamValueWithTime (String key) throws EPMException
	{
		return ParametersMapUtil.getCalendarValueWithTime(postParametersMap, key);
	}
	
	
	/**
	 * Retrieves the value of the date property from the parametersMap.
	 *
	 * @param key The fully qualified property name to retrieve.
	 * @return The value of the property with the given key within the parametersMap.
	 * @throws EPMException in case of errors during conversion.
	 */
	public Calendar getCalendarParamValueNoTime (String key) throws EPMException
	{
		return ParametersMapUtil.getCalendarValueNoTime(postParametersMap, key);
	}
	
	/**
	 * Converts the given timestamp to a string representation including the time part.
	 *
	 * @param timestamp to be converted to a String.
	 * @return the converted value as a String object.
	 */
	public String convertToString(Timestamp timestamp) throws EPMException
	{
		return DateUtil.convertToStringWithTime(timestamp);
	}
	
	/**
	 * Retrieves the value of the property from the query parameters, or for POST requests from the POST parameters.
	 *
	 * @param key The fully qualified property name to retrieve.
	 * @return The value of the property with the given key within the parametersMap. May be null in case if there's no such a key.
	 * @throws EPMException in case of errors during conversion.
	 */
	public String getStringQueryParamValue (String key) throws EPMException
	{
		String value = null;
		// Query parameters take precedence. The POST parameters are checked only when the key is
		// absent from the query and the request type is "post".
		if (queryParametersMap != null && queryParametersMap.containsKey(key))
		{
			value = ParametersMapUtil.getStringValue(queryParametersMap, key);
		}
		else if ("post".equalsIgnoreCase(requestType) && postParametersMap !=null && postParametersMap.containsKey(key))
		{
			value = ParametersMapUtil.getStringValue(postParametersMap, key);
		}
		return value;
	}
	
	/**
	 * get the String values from the query or post param map based on the key(paramKey)
	 * it will first look in the query parameters and if not found, for POST requests the post parameters will be used.
	 * @param key - name of the param
	 * @return the values of the param, null if not found
	 */
	public String[] get (String key)
	{
		String[] value = null;
		if (queryParametersMap != null && queryParametersMap.containsKey(key))
		{
			value =  queryParametersMap.get(key);
		}
		else if ("post".equalsIgnoreCase(requestType) && postParametersMap !=null && postParametersMap.containsKey(key))
		{
			value =  postParametersMap.get(key);
		}
		return value;
	}
	
	
	private void readHttpRequest() throws EPMException
	{
	    // Headers go first because populateBody decides from the normalized content type whether
	    // to take the body stream.
	    populateHeaders();
	    populateBody();
	    populateParameters();
	}

	
	private void populateHeaders()
	{
		// Each missing or empty header is filled from the other. For example, Accept absent and
		// Content-Type "application/xml" leave both as "application/xml". If both are absent, both
		// stay as received.
		acceptType = httpRequest.getHeader("Accept");
		contentType = httpRequest.getContentType();
		// normalize content and accept types
		if (acceptType == null || "".equals(acceptType))
		{
			if (this.contentType != null && !"".equals(this.contentType))
			{
				acceptType = this.contentType;
			}
		}
		else
		{
			if (contentType != null && !"".equals(contentType))
			{
				if (!acceptType.toLowerCase().equals(contentType.toLowerCase())
						&& !contentType.toLowerCase().contains("application/x-www-form-urlencoded")) 
				{
				}
			}
			else
			{
				contentType = acceptType;
			}
		}	
	}
	
	
	private void populateBody() throws EPMException
	{
		// The body stream is taken only for a non-form content type. Form-encoded bodies are left
		// unread so the servlet can parse them into the parameter map. Otherwise body stays null.
		if (this.contentType != null)
		{
		if (!contentType.toLowerCase().contains("application/x-www-form-urlencoded".toLowerCase()))
			try
			{
				body = httpRequest.getInputStream();
			}
			catch (IOException e)
			{
				throw new EPMException(e);
			}
		}
	}
	
	
	private static Set<String> getQueryParameterNames(String queryString)
	{
		Set<String> names = new HashSet<String>();
		for (String pair : queryString.split("&"))
		{
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			names.add(name);
			try
			{
				names.add(URLDecoder.decode(name, "UTF-8"));
			}
			catch (UnsupportedEncodingException | IllegalArgumentException e)
			{
				// the name cannot be decoded, so it is only compared as it is
			}
		}
		return names;
	}
	
	private void populateParameters()
	{
		String queryString = httpRequest.getQueryString();
		// Both maps are non-null after this method, so the null checks in the lookups matter only
		// for requests built from given values.
		Map<String, String[]> requestMap = httpRequest.getParameterMap();
		postParametersMap = new HashMap<String, String[]>();
		queryParametersMap = new HashMap<String, String[]>();
		if (queryString != null)
		{
			Set<Map.Entry<String, String[]>> entries = requestMap.entrySet();
			Set<String> queryParameterNames = getQueryParameterNames(queryString);
			for (final Map.Entry<String, String[]> entry : entries) 
			{				
				String key = entry.getKey();
				// A parameter whose name is a parameter name in the query string is filed as a query
				// parameter, and any other as a POST parameter.
				if (!queryParameterNames.contains(key))
	            {
					postParametersMap.put(entry.getKey(), entry.getValue());
	            }
				else{
					queryParametersMap.put(entry.getKey(), entry.getValue());
				}
			}
		}
		else
		{
			// With no query string, every parameter counts as a POST parameter, and the servlet's
			// map is stored instead of the new HashMap.
			postParametersMap = requestMap;
		}
		
	}
}
