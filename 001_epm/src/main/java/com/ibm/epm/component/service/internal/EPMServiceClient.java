package com.ibm.epm.component.service.internal;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMJSONResult;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.service.IEPMService;
import com.ibm.epm.component.transport.EPMException;

/**
 * Client wrapper for the EPMService. 
 *
 * This is to be used by the clients. 
 */
public class EPMServiceClient {

  /**
   * Holds no state; the service is looked up anew through the factory on every call, so no service
   * instance is kept.
   */
  private static final EPMServiceClient INSTACE = new EPMServiceClient();
  
  
  private EPMServiceClient() {
    //No instantiation
  }

  public static final EPMServiceClient getEPMServiceClient() {
    return INSTACE;
  }
  
  /**
   * 
   * @param uri : the URI that contains query parameters, host, path
   * @param request : the body of the request
   * @return EPMResult : null or EPMResult containing the result set
   *
   * @throws EPMException 
   */
  public EPMResult get(final String uri, final EPMRequest request) throws EPMException {
    // Throws EPMException when the response is unsuccessful and carries a JSON error; an
    // unsuccessful response with another result type is returned without an exception.
    final EPMResponse response = getWithoutValidation(uri, request);
    handleResponse(response);
    return response.getResult();
  }
  
  /**
   * 
   * @param uri : the URI that contains query parameters, host, path
   * @param request : the body of the request
   * @return EPMResult containing the result
   * @throws EPMException 
   */
  public EPMResult post(final String uri, final EPMRequest request) throws EPMException {
    final EPMResponse response = postWithoutValidation(uri, request);
    handleResponse(response);
    return response.getResult();
  }
  
  /**
   * 
   * @param uri : the URI that contains query parameters, host, path
   * @param request : the body of the request
   * @throws EPMException 
   */
  public void put(final String uri, final EPMRequest request) throws EPMException {
    final EPMResponse response = putWithoutValidation(uri, request);
    handleResponse(response);
  }
  
  /**
   * 
   * @param uri : the URI that contains query parameters, host, path
   * @param request : the body of the request
   * @throws EPMException 
   */
  public void delete(final String uri, final EPMRequest request) throws EPMException {
    final EPMResponse response = deleteWithoutValidation(uri, request);
    handleResponse(response);
  }
  
  /**
   * This particular method can throw a NullPointer or an Exception from the EPM Service.
   * 
   * @param uri : the URI that contains query parameters, host, path
   * @param request : the body of the request
   * @return EPMResponse.
   */
  public EPMResponse getWithoutValidation(final String uri, final EPMRequest request) throws EPMException {
    // Returns the service's response as is, error results included; nothing is checked.
    return getEPMService().get(uri, request);
  }
  
  /**
   * This particular method can throw a NullPointer or an Exception from the EPM Service.
   * 
   * @param uri : the URI that contains query parameters, host, path
   * @param request : the body of the request
   * @return EPMResponse.
   */
  public EPMResponse postWithoutValidation(final String uri, final EPMRequest request) throws EPMException {
    return getEPMService().post(uri, request);
  }
  
  /**
   * This particular method can throw a NullPointer or an Exception from the EPM Service.
   * 
   * @param uri : the URI that contains query parameters, host, path
   * @param request : the body of the request
   * @return EPMResponse.
   */
  public EPMResponse putWithoutValidation(final String uri, final EPMRequest request) throws EPMException {
    return getEPMService().put(uri, request);
  }

  /**
   * This particular method can throw a NullPointer or an Exception from the EPM Service.
   *
   * @return EPMResponse.
   */
  public EPMResponse deleteWithoutValidation(final String uri, final EPMRequest request) throws EPMException {
    return getEPMService().delete(uri, request);
  }
  
  /**
   * Returns void if no errors. 
   * @param response
   * @throws EPMException
   */
  private void handleResponse(final EPMResponse response) throws EPMException {
    // A null response raises NullPointerException here.
    if (!response.isSuccessful()){
      final EPMResult result = response.getResult();
      handleErrorResult(result);
    }
  }

  private void handleErrorResult(final EPMResult errorResult) throws EPMException{
    // handle errors!
    if (errorResult instanceof EPMJSONResult){
      // Only JSON results raise an exception; its text is the "errorMessage" entry, which must be
      // a String or a ClassCastException follows.
      throw new EPMException((String)((EPMJSONResult)errorResult).getResult().get("errorMessage"));
    }
  }
  
  private IEPMService getEPMService() throws EPMException {
    return getEPMFactory().getService(IEPMService.class);
  }
  
  private EPMFactory getEPMFactory() {
    return EPMFactory.getEPMFactory();
  }
}
