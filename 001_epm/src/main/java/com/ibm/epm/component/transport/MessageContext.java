package com.ibm.epm.component.transport;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.util.internal.EPMUtil;
import com.ibm.epm.component.util.internal.UriUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Per-request state: the raw URI, the servlet request and response if any, and the EPM request and
 * response built from the URI. Derived URIs are fixed at construction; only the response and the
 * response body can be replaced later.
 */
public class MessageContext
{
  private String uri = null;

  private HttpServletRequest httpRequest = null;

  private HttpServletResponse httpResponse = null;

  private byte [] httpResponseBody = null;

  private EPMRequest epmRequest = null;

  private EPMResponse epmResponse = null;

  private String handlerUri = null;

  private String serviceUri = null;

  public MessageContext(String uri, HttpServletRequest request, HttpServletResponse response, String requestType) throws EPMException
  {
    httpRequest = request;
    httpResponse = response;

    // create EPM request and response
    this.uri = uri;
    // Order matters: the handler URI and the parsed URI map are both inputs to validation and to
    // building the EPM request, so they must be computed first.
    handlerUri = UriUtil.getHandlerUri(uri);
    String[][] uriMap = UriUtil.parseUri(uri);
    UriUtil.validateUriMap(handlerUri, uriMap);
    epmRequest = EPMUtil.buildEPMRequest(handlerUri, uriMap, request, requestType);
    // The service URI comes from the built request, so it depends on which handler the URI
    // resolved to.
    serviceUri = epmRequest.getResourceUri();
    epmResponse = EPMUtil.buildEPMResponse();
  }

  /**
   * Constructor used by server internal client
   * 
   * @param uri
   * @param request
   * @throws EPMException
   */
  public MessageContext(String uri, EPMRequest request) throws EPMException
  {
    // create EPM request and response
    if (uri == null)
    {
      // A null URI is rejected with INVALID_URI and status 403 before any parsing is attempted.
      EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_URI", "", 403); //$NON-NLS-1$ //$NON-NLS-2$
      throw e;
    }
    this.uri = uri;
    handlerUri = UriUtil.getHandlerUri(uri);
    String[][] uriMap = UriUtil.parseUri(uri);
    UriUtil.validateUriMap(handlerUri, uriMap);
    // No servlet objects exist on this path, so getHttpRequest and getHttpResponse return null for
    // contexts built by this constructor.
    epmRequest = EPMUtil.buildEPMRequest(handlerUri, uriMap, request);
    serviceUri = epmRequest.getResourceUri();
    epmResponse = EPMUtil.buildEPMResponse();
  }

  /**
   * Get EPM request
   * 
   * @return EPM request
   */
  public EPMRequest getEPMRequest()
  {
    return epmRequest;
  }

  /**
   * Get EPM response
   * 
   * @return EPM response
   */
  public EPMResponse getEPMResponse()
  {
    return epmResponse;
  }

  /**
   * @return HTTP request
   */
  public HttpServletRequest getHttpRequest()
  {
    return httpRequest;
  }

  /**
   * @return HTTP response
   */
  public HttpServletResponse getHttpResponse()
  {
    return httpResponse;
  }

  public byte[] getHttpResponseBody()
  {
    return httpResponseBody;
  }

  public void setHttpResponseBody(byte[] httpResponseBody)
  {
    this.httpResponseBody = httpResponseBody;
  }

  /**
   * Replaces the empty response created in the constructor.
   */
  public void setEPMResponse(EPMResponse epmResponse)
  {
    this.epmResponse = epmResponse;

  }

  public String getUri()
  {

    return uri;
  }

  /**
   * Get the handler URI.
   * 
   * @return 
   */
  public String getHandlerUri()
  {
    return handlerUri;
  }

  /**
   * Get the service URI. The service URI is set depending on the handler.
   * 
   * @return 
   */
  public String getServiceUri()
  {
    return serviceUri;
  }

  /**
   * @return True if extended elements are requested.
   * */
  public boolean returnExtendedElements() throws EPMException
  {
    String extended = epmRequest.getStringQueryParamValue("extended"); //$NON-NLS-1$
    // Only a value equal to "true", ignoring case, enables extended elements; an absent parameter
    // or any other value gives false.
    if (extended != null && Boolean.parseBoolean(extended))
    {
      return true;
    }
    return false;
  }
  
}
