package com.ibm.epm.component.util.internal;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;

import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * Static helpers that turn a request path into a chain of context name and ID pairs, and check
 * that chain against the hierarchy the EPM factory knows.
 */
public class UriUtil
{

  public final static String getRelativeUri (String uri)
  {
    String repositoryURL = getRepositoryURL();

    if (repositoryURL != null)
    {
      // strip off repository URL and epm app context
      if (uri.startsWith(repositoryURL))
      {
        // The + 1 also drops the separator that follows the prefix.
        uri = uri.substring(Math.min(repositoryURL.length() + 1, uri.length()));
      }
      if (uri.startsWith("epm")) //$NON-NLS-1$
      {
        uri = uri.substring(Math.min("epm".length() + 1, uri.length())); //$NON-NLS-1$
      }
    }
    if (!uri.startsWith("resources")) //$NON-NLS-1$
    {
      // Adds a slash only when the path lacks one, so the result never has a doubled or missing
      // separator.
      if (uri.startsWith("/")) //$NON-NLS-1$
      {
        uri = "resources" + uri; //$NON-NLS-1$
      }
      else
      {
        uri = "resources/" + uri; //$NON-NLS-1$
      }
    }

    return uri;
  }

  /**
   * Returns the first path segment, so "resources/tasks/5" gives "resources". A path with no slash
   * is returned whole.
   */
  public final static String getHandlerUri (String uri) throws EPMException
  {
    int index;
    String resourceUri = null;

    index = uri.indexOf('/');
    if (index != -1)
    {
      resourceUri = uri.substring(0, index);
    }
    else
    {
      resourceUri = uri;
    }

    return resourceUri;
  }

  /**
   * Returns everything after the first slash, so "resources/a" gives "a". It returns null when
   * there is no slash, and "" for "resources/".
   */
  private final static String stripHanlderUri (String uri)
  {
    int index;

    index = uri.indexOf('/');
    if (index != -1)
    {
      uri = uri.substring(index + 1); // remove service/
    }
    else
    {
      uri = null;
    }
    return uri;
  }

  /**
   * Note this parsing may return null context. The caller has to check it
   * 
   * 
   * @param uri
   * @throws EPMException
   */
  public final static String[][] parseUri (String uri) throws EPMException
  {
    StringTokenizer tokenizer;
    String subUri, ID;
    String[][] uriMap = null;
    int i;
    HashMap<Integer, String> uris;
    HashMap<String, String> uriToIdMap;

    if (uri == null || "".equals(uri)) //$NON-NLS-1$
    {
      throw EPMServerExceptionUtil.returnEPMException("INVALID_URI", uri, 403); //$NON-NLS-1$
    }
    // From here on the handler segment is gone, and only the context trail is left to parse.
    uri = stripHanlderUri(uri);

    if (uri == null || "".equals(uri)) //$NON-NLS-1$
    {
      return null;
    }
    // split into context trail using uri token
    tokenizer = new StringTokenizer(uri, "/"); //$NON-NLS-1$
    if (tokenizer.hasMoreTokens())
    {

      uris = new HashMap<Integer, String>();
      uriToIdMap = new HashMap<String, String>();
      i = 0;
      // the last context is the service context and
      // the rest are parent contexts
      while (tokenizer.hasMoreTokens())
      {
        subUri = tokenizer.nextToken();
        // there can be ID to go with context. if no ID
        // , set empty string
        if (tokenizer.hasMoreTokens())
        {
          ID = tokenizer.nextToken();
          uriToIdMap.put(String.valueOf(i), ID);
        }
        else
        {
          uriToIdMap.put(String.valueOf(i), ""); //$NON-NLS-1$
        }
        // Integer keys 0..n-1 keep the rows in path order.
        uris.put(new Integer(i), subUri);
        i++;
      }
      // we now create the contextUri chain so that we can call
      // validate and perform
      // if uris size is 0, then there is no uri, return null
      if (uris.size() > 0)
      {
        uriMap = new String[uris.size()][2];
        for (i = 0; i < uriMap.length; i++)
        {
          uriMap[i][0] = (uris.get(new Integer(i)));
          uriMap[i][1] = (uriToIdMap.get(String.valueOf(i)));

        }
      }
    }
    return uriMap;
  }

  
  /**
   * Returns every row but the last. It gives null when the map has fewer than two rows.
   */
  public final static String[][] getAncestorsMap (String[][] uriMap)
  {
    
    String[][] ancestorsMap = null;
    if (uriMap != null && uriMap.length > 1)
    {
      ancestorsMap = new String[uriMap.length - 1][2];

      for (int i = 0; i < ancestorsMap.length; i++)
      {
        ancestorsMap[i][0] = uriMap[i][0];
        ancestorsMap[i][1] = uriMap[i][1];
      }
    }
    return ancestorsMap;
  }

  
  public final static String getServiceUri(String[][] uriMap)
  {
    if (uriMap != null && uriMap.length > 0)
    {
      return uriMap[uriMap.length-1][0];
    }
    return null;
  }

  public final static String getResourceId(String[][] uriMap)
  {
    if (uriMap != null && uriMap.length > 0)
    {
      // This is "" when the last name had no ID after it.
      return uriMap[uriMap.length-1][1];
    }
    return null;
  }

  /**
   * Check if the URI is valid according to the hierarchy model
   * @param handlerUri
   * @param uriMap
   * @throws EPMException
   */
  public final static void validateUriMap (String handlerUri, String[][] uriMap) throws EPMException
  {
    // right now only the resource URI structure needs to be validated.
    if ("resources".equals(handlerUri)) //$NON-NLS-1$
    {
      // A null from parseUri ends up here and is rejected with 403.
      if ( uriMap == null || uriMap.length <= 0) 
      {
        throw EPMServerExceptionUtil.returnEPMException("INVALID_URI", handlerUri, 403); //$NON-NLS-1$
      }
      if (uriMap[0] == null || uriMap[0].length <= 0)
      {
        throw EPMServerExceptionUtil.returnEPMException("INVALID_URI", handlerUri, 403); //$NON-NLS-1$
      }
      // check uri is represented by valid, non-null uri
      if (uriMap[0][0] == null || "".equals(uriMap[0][0])) //$NON-NLS-1$
      {
        throw EPMServerExceptionUtil.returnEPMException("INVALID_URI", handlerUri, 403); //$NON-NLS-1$
      }
      validateUriMapForResources(uriMap);
    }
  }

  /**
   * Subordinate method to validate UriMap for resource context.
   * 
   * @param uriMap
   * @throws EPMException
   */
  private final static void validateUriMapForResources (String[][] uriMap) throws EPMException
  {
    EPMFactory factory;
    String predecessorUri, uri, rootUri;
    int i;

    factory = getEPMFactory();
    rootUri = uriMap[0][0];
    if (!factory.isRootUri(rootUri))
    {
      throw EPMServerExceptionUtil.returnEPMException("INVALID_URI_CANNOT_BE_ROOTURI", rootUri); //$NON-NLS-1$
    }
    else
    {
      for (i = uriMap.length - 1; i > 0; i--)
      {
        uri = uriMap[i][0];
        predecessorUri = uriMap[i - 1][0];
        if (!factory.isValidPredecessor(uri, predecessorUri))
        {
          throw EPMServerExceptionUtil.returnEPMException("INVALID_HIERARCHY_URI", uri, predecessorUri); //$NON-NLS-1$
        }
      }
    }
  }

  private static String getRepositoryURL ()
  {
    return getEPMFactory().getRepositoryURL();
  }

  private static EPMFactory getEPMFactory()
  {
    return EPMFactory.getEPMFactory();
  }
}
