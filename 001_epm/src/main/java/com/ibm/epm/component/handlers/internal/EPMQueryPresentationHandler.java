/*
 * Serves read-only query presentation data. Only GET does any work: it calls one of six
 * IEPMQueryPresentationService methods, chosen by the integer "operation" query parameter, and
 * stores whatever object comes back in an EPMInternalQueryPresentationResult on the response.
 * HEAD, POST, PUT and DELETE are accepted and leave the response untouched, while any other verb
 * raises an error. As in the other handlers, exceptions are routed to handleException instead of
 * propagating. A single instance lives in a static field between initializeHandler and
 * stopHandler.
 */
package com.ibm.epm.component.handlers.internal;

import com.ibm.epm.component.handlers.EPMHandler;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.result.transport.internal.EPMInternalQueryPresentationResult;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.internal.IEPMQueryPresentationService;
import com.ibm.epm.component.util.EPMConstants;

public class EPMQueryPresentationHandler extends EPMHandler {
	private static EPMQueryPresentationHandler INSTANCE = null;
	
	private EPMQueryPresentationHandler(){}
	
	/**
	 * Creates the shared instance on the first call and returns the same object on later calls.
	 */
	public static final EPMQueryPresentationHandler initializeHandler(){
		if(INSTANCE == null){
			INSTANCE = new EPMQueryPresentationHandler();
		}
		return INSTANCE;
	}
	
	@Override
	public void runService(String reqType, MessageContext msgContext) {

		try {
			IEPMQueryPresentationService qPresService = this.getEPMQueryPresentationService();
			// When the factory returns no service, nothing is done for any verb.
			if(qPresService != null){
				if("get".equalsIgnoreCase(reqType)){
					this.get(qPresService, msgContext);
				} else if("head".equalsIgnoreCase(reqType)){
					//Do nothing
				} else if("post".equalsIgnoreCase(reqType)){
					//Do nothing
				} else if("put".equalsIgnoreCase(reqType)){
					//Do nothing
				} else if("delete".equalsIgnoreCase(reqType)){
					//Do nothing
				} else {
					// Unrecognised verb; the 500 exception is reported through handleException
					// below.
					throw new EPMException(500);
				}
			}
		} catch (EPMException e) {
			this.handleException(e, msgContext);
		} catch (Exception e) {
			this.handleException(new EPMException(e), msgContext);
		}
	}
	
	/**
	 * Clears the shared instance so the next initializeHandler call builds a new one.
	 */
	public final void stopHandler(){
		INSTANCE = null;
	}
	
	private void get(
			IEPMQueryPresentationService qPresService,
				MessageContext msgContext) throws EPMException{
		
		try{
			EPMRequest epmRequest = msgContext.getEPMRequest();
			EPMResponse epmResponse = msgContext.getEPMResponse();
			EPMInternalQueryPresentationResult epmResult = new EPMInternalQueryPresentationResult();
			
			Object obj = null;
			
			// A missing or non-numeric operation makes Integer.parseInt throw
			// NumberFormatException, which the catch at the end wraps in an EPMException.
			Integer operation = Integer.parseInt(epmRequest.getStringQueryParamValue("operation"));
			
			// Each operation code selects exactly one service call, and the returned object is
			// stored as is, whatever its type.
			if(operation.equals(EPMConstants.QUERY.QUERY_PRESENTATION_OPERATIONS.QUERY_PRESENTATION_FOR_RESOURCE)){
				obj = qPresService.getQueryPresentationForResource(epmRequest, msgContext);
			} else if (operation.equals(EPMConstants.QUERY.QUERY_PRESENTATION_OPERATIONS.QUERY_PRESENTATION_FOR_QUERY)){
				obj = qPresService.getQueryPresentationForQuery(epmRequest, msgContext);
			} else if (operation.equals(EPMConstants.QUERY.QUERY_PRESENTATION_OPERATIONS.ATTRIBUTE_TREE_FOR_RESOURCE)){
				obj = qPresService.getAttributeTreeForResource(epmRequest, msgContext);
			} else if (operation.equals(EPMConstants.QUERY.QUERY_PRESENTATION_OPERATIONS.ATTRIBUTE_TREE_FOR_QUERY)){
				obj = qPresService.getAttributeTreeForQuery(epmRequest, msgContext);
			} else if (operation.equals(EPMConstants.QUERY.QUERY_PRESENTATION_OPERATIONS.ALL_VALUES_FOR_ATTRIBUTE)){
				obj = qPresService.getAllValuesForAttribute(epmRequest, msgContext);
			} else if (operation.equals(EPMConstants.QUERY.QUERY_PRESENTATION_OPERATIONS.PRESENTATION_FOR_ATTRIBUTE)){
				obj = qPresService.getPresentationForAttribute(epmRequest, msgContext);
			} else {
				// Any other code is rejected with a message that names the given code and lists
				// the six accepted codes separated by commas.
				EPMException epmExc = EPMServerExceptionUtil.returnEPMException("INVALID_QUERY_PRESENTATION_OPERATION", operation ,
								EPMConstants.QUERY.QUERY_PRESENTATION_OPERATIONS.QUERY_PRESENTATION_FOR_RESOURCE
									+","+EPMConstants.QUERY.QUERY_PRESENTATION_OPERATIONS.QUERY_PRESENTATION_FOR_QUERY
									+","+EPMConstants.QUERY.QUERY_PRESENTATION_OPERATIONS.ATTRIBUTE_TREE_FOR_RESOURCE
									+","+EPMConstants.QUERY.QUERY_PRESENTATION_OPERATIONS.ATTRIBUTE_TREE_FOR_QUERY
									+","+EPMConstants.QUERY.QUERY_PRESENTATION_OPERATIONS.ALL_VALUES_FOR_ATTRIBUTE
									+","+EPMConstants.QUERY.QUERY_PRESENTATION_OPERATIONS.PRESENTATION_FOR_ATTRIBUTE);
					throw epmExc;
			}
			
			// Each accepted branch assigns obj, so the result carries the service's reply, which
			// may itself be null.
			epmResult.setQueryPresentationObject(obj);
			epmResponse.setResult(epmResult);
		}catch(NumberFormatException e){
			throw new EPMException(e);
		}
	}
	
	private IEPMQueryPresentationService getEPMQueryPresentationService() throws EPMException{
		return this.getEPMFactory().getService(IEPMQueryPresentationService.class);
	}
	
}
