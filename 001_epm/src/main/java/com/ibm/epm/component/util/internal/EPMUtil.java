package com.ibm.epm.component.util.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.result.transport.internal.EPMInternalErrorResult;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.team.repository.common.LogFactory;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;

/**
 * Provides util methods for creating EPM requests, responses and error results
 */
public class EPMUtil {

	private static final Log log = LogFactory.getLog(EPMUtil.class.getName());
	
	/**
	 * Builds a new instance of EPMRequest from an HTTP request
	 * @param handlerUri
     * @param uriMap
	 * @param request
	 * @param requestType
	 * @return the new EPMRequest
	 */
	public static final EPMRequest buildEPMRequest(String handlerUri, String[][] uriMap, HttpServletRequest request, String requestType) throws EPMException{
		EPMRequest epmRequest = null;
		if ("resources".equals(handlerUri)){
			String[][] ancestorsMap = UriUtil.getAncestorsMap(uriMap);
		    // "resources" is the only handler here that passes ancestors.
		    epmRequest = new EPMRequest(UriUtil.getServiceUri(uriMap), UriUtil.getResourceId(uriMap), ancestorsMap, request, requestType);
		}
		else if ("query".equals(handlerUri)){
			// For queries the service URI goes into the second constructor argument, and the first
			// is null.
			epmRequest = new EPMRequest(null, UriUtil.getServiceUri(uriMap), null, request, requestType);
		}
		else if ("services".equals(handlerUri)){
		    epmRequest = new EPMRequest(UriUtil.getServiceUri(uriMap), UriUtil.getResourceId(uriMap), null, request, requestType);
		}
		else {
			// An unknown handler does not throw in this overload. The request carries only the
			// servlet request and the request type.
			epmRequest = new EPMRequest(null, null, null, request, requestType);
		}
		return epmRequest;
	}
	
	/**
	 * Build a new instance of EPMRequest from an existing EPMRequest
	 * @param handlerUri
	 * @param uriMap
	 * @param request
	 * @return the new EPMRequest
	 * @throws EPMException if the handler is unknown
	 */
	public static final EPMRequest buildEPMRequest(String handlerUri, String[][] uriMap, EPMRequest request) throws EPMException{
	    EPMRequest epmRequest = null;
        String[][] ancestorsMap = UriUtil.getAncestorsMap(uriMap);
        Map<String,String[]> queryParametersMap = request.getQueryParametersMap();
		if ("resources".equals(handlerUri)){
            epmRequest = new EPMRequest(UriUtil.getServiceUri(uriMap), UriUtil.getResourceId(uriMap), ancestorsMap, null, request.getQueryParametersMap(), request.getPostParametersMap(), request.getContentType(), request.getAcceptType(), request.getBody());
        }
        else if ("".equals(handlerUri)){
            // An empty handler yields a request with every field null. The source request's
            // parameters and body are dropped.
            epmRequest = new EPMRequest(null,null,null,null,null,null,null,null,null);
        }
        else if ("query".equals(handlerUri)){
            epmRequest = new EPMRequest(null, UriUtil.getServiceUri(uriMap), null, null, queryParametersMap, null, request.getContentType(), request.getAcceptType(), request.getBody());
        }
        else if ("bridge".equals(handlerUri)){
            // "bridge" carries ancestors but no resource id.
            epmRequest = new EPMRequest(UriUtil.getServiceUri(uriMap), null, ancestorsMap, null, request.getQueryParametersMap(), request.getPostParametersMap(), request.getContentType(), request.getAcceptType(), request.getBody());
        }
        else if ("schemas".equals(handlerUri)){
            // "schemas" uses the handler name itself as the service URI and keeps only the accept
            // type.
            epmRequest = new EPMRequest(handlerUri, null, null, null, null, null, null, request.getAcceptType(), null);
        }
        else if ("services".equals(handlerUri))
        { 
            epmRequest = new EPMRequest(UriUtil.getServiceUri(uriMap), UriUtil.getResourceId(uriMap), ancestorsMap, null, request.getQueryParametersMap(), request.getPostParametersMap(), request.getContentType(), request.getAcceptType(), request.getBody());
        }
		else
		{
	        // Unlike the servlet overload, an unknown handler is an error, reported under
	        // "INVALID_HANDLER" with the handler name.
	        EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_HANDLER", handlerUri);
            throw e;
		}
        return epmRequest;
	}
	
	public static EPMResponse buildEPMResponse(){
		return new EPMResponse();
	}
	
	/**
	 * Logs the exception and sets an error result on the response
	 * @param exception
	 * @param messageContext
	 */
	public static final void handleEPMException(EPMException exception, MessageContext messageContext) {
				
		// Log the Full Exception Stack
		log.error(exception.getMessage(), exception);
		
		//Pack The Error Response
		messageContext.getEPMResponse().setResult(createErrorResult(exception));
		
	}
	
	/**
	 * Creates an EPMInternalErrorResult
	 * @param e
	 * @return the error result
	 */
	public static final EPMInternalErrorResult createErrorResult(EPMException e){
		//Creates an Internal Error
		EPMInternalErrorResult errorResult = new EPMInternalErrorResult();
		// Code, message and HTTP status are copied from the exception unchanged.
		errorResult.setCode(e.getErrorCode());
		errorResult.setMessage(e.getMessage());
		errorResult.setHttpStatusCode(e.getHttpStatusCode());
		return errorResult;
	}

}
