/*
 * Routes resource requests to an AbstractEPMResourceFormatHandler chosen by media type, and that
 * format handler does the actual work for each verb. GET, HEAD and DELETE choose the handler from
 * the request's accept type, while POST and PUT choose it from the content type. Response
 * composition is also delegated to a format handler, chosen by accept type, in place of the
 * representation lookup in EPMHandler. Errors in runService go to handleException, and one shared
 * instance is managed by initializeHandler and stopHandler.
 */
package com.ibm.epm.component.handlers.internal;

import com.ibm.epm.component.handlers.EPMHandler;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.handlers.transport.AbstractEPMResourceFormatHandler;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;

public class EPMResourcesHandler extends EPMHandler {
	private static EPMResourcesHandler INSTANCE = null;
	
	private EPMResourcesHandler(){}
	
	public static final EPMResourcesHandler initializeHandler(){
		if(INSTANCE == null){
			INSTANCE = new EPMResourcesHandler();
		}
		return INSTANCE;
	}
	
	public final void stopHandler(){
		INSTANCE = null;
	}
	
	@Override
	public final void runService(String reqType, MessageContext msgContext) {

		try {
			EPMRequest epmRequest = msgContext.getEPMRequest();
			AbstractEPMResourceFormatHandler resourceFormatHandler = null;
			EPMResult epmResult = null;

			if("get".equalsIgnoreCase(reqType)){
				resourceFormatHandler = this.getResourceTypeHandler(epmRequest.getAcceptType());
				epmResult = resourceFormatHandler.get(epmRequest, msgContext);	
			} else if("head".equalsIgnoreCase(reqType)){
				resourceFormatHandler = this.getResourceTypeHandler(epmRequest.getAcceptType());
				epmResult = resourceFormatHandler.head(epmRequest, msgContext);	
			} else if("post".equalsIgnoreCase(reqType)){
				// POST and PUT pick the handler by content type, so the handler matches the format
				// of the body being sent.
				resourceFormatHandler = this.getResourceTypeHandler(epmRequest.getContentType());
				epmResult = resourceFormatHandler.post(epmRequest, msgContext);
			} else if("put".equalsIgnoreCase(reqType)){
				resourceFormatHandler = this.getResourceTypeHandler(epmRequest.getContentType());
				epmResult = resourceFormatHandler.put(epmRequest, msgContext);
			} else if("delete".equalsIgnoreCase(reqType)){
				resourceFormatHandler = this.getResourceTypeHandler(epmRequest.getAcceptType());
				epmResult = resourceFormatHandler.delete(epmRequest, msgContext);				
			} else {
				throw new EPMException(500);
			}
			// A null result from the format handler leaves any result already on the response in
			// place.
			if(epmResult != null){
				msgContext.getEPMResponse().setResult(epmResult);
			}
		} catch (EPMException e) {
			this.handleException(e, msgContext);
		} catch (Exception e) {
			this.handleException(new EPMException(e), msgContext);
		} 
		
	}
	
	@Override
	public void composeResponse(MessageContext msgContext) throws EPMException {
		AbstractEPMResourceFormatHandler resourceFormatHandler = this.getResourceTypeHandler(msgContext.getEPMRequest().getAcceptType());
		resourceFormatHandler.composeResponse(msgContext);
	}
	
	private AbstractEPMResourceFormatHandler getResourceTypeHandler(String mimeType) throws EPMException{
		return this.getEPMFactory().getResourceFormatHandler(mimeType);
	} 
	
}
