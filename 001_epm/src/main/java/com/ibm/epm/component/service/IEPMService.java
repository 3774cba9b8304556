package com.ibm.epm.component.service;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.team.repository.common.transport.ITeamRestService;

/**
 * @category TeamRawService
 * @provides
 *  - EPM Rest Service
 */
public interface IEPMService extends ITeamRestService {

  /**
   * Implementation of the get request should return an EPMResponse object with a filled in result. Any error or exception occurring should be known to the caller.
   * Results should be stored in the result part of the Response.
   *
   * @param uri:          The resource URL; w/o query parameters.
   * @param request:     EPMRequest object which contains the query parameters and other information and options to customize the response (such as ancestorMap,
   *                     resourceId)
   * @returns: EPMResponse object containing the result and additional properties.
   */
  public EPMResponse get(String uri, EPMRequest request);

  /**
   * Implementation of the post request should return an EPMResponse object with a filled in result if a read operation has been performed.
   * Results should be stored in the result part of the Response.
   *
   * @param uri:          The resource URL; w/o query parameters.
   * @param request:     EPMRequest object which contains the query parameters, body content of POST and other information and options to customize the response
   *                      (such as ancestorMap, resourceId)
   * @returns: EPMResponse object containing the result and additional properties.
   */
  public EPMResponse post(String uri, EPMRequest request);
  /**
   * Implementation of the put request should return an EPMResponse object with a filled in result if a read operation has been performed.
   * Results should be stored in the result part of the Response.
   *
   * @param uri:         The resource URL; w/o query parameters.
   * @param request:     EPMRequest object which contains the query parameters, body content of PUT and other information and options to customize the response
   *                      (such as ancestorMap, resourceId)
   * @returns: EPMResponse object containing the result and additional properties.
   */
  public EPMResponse put(String uri, EPMRequest request);

  /**
   * Implementation of the delete request should return an EPMResponse object with a filled in result if a read operation has been performed.
   * Results should be stored in the result part of the Response.
   *
   * @param uri:         The resource URL; w/o query parameters.
   * @param request:     EPMRequest object which contains the query parameters and other information and options to customize the response
   *                      (such as ancestorMap, resourceId)
   * @returns: EPMResponse object containing the result and additional properties.
   */
  public EPMResponse delete(String uri, EPMRequest request);

  /**
   * Looks up another service of the given type; EPMService uses it to reach the license service
   * before running a handler. The four request methods above declare no checked exception, so
   * failures come back inside the returned EPMResponse and callers must check the response for
   * success.
   */
  public <T> T getService(Class<T> serviceClass);
}
