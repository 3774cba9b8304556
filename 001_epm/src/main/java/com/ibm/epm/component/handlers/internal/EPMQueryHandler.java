/*
 * Dispatches query requests by HTTP verb to an IEPMResourceQueryService obtained from the EPM
 * factory, turning the descriptors and results it returns into EPMResult objects set on the
 * message context's response. GET and POST first read the "execute" query parameter; when it
 * equals "true" ignoring case, the request runs a query instead of reading or creating a
 * descriptor. Running a query does one of four things: resolves a saved descriptor by resource id,
 * returns a schema document for metadata=schema, resumes a suspended query by continuation token,
 * or runs an ad hoc query. Errors from any step are caught in runService and passed to
 * handleException rather than thrown. One shared instance is kept in a static field between
 * initializeHandler and stopHandler.
 */
package com.ibm.epm.component.handlers.internal;

import com.ibm.epm.component.handlers.EPMHandler;
import com.ibm.epm.component.query.internal.EPMQueryDTOConversionUtil;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.resource.representation.internal.EPMXMLRepresentation;
import com.ibm.epm.component.resource.representation.internal.SuspendedQueries;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.response.transport.EPMXMLResult;
import com.ibm.epm.component.result.transport.internal.EPMInternalQueryPresentationResult;
import com.ibm.epm.component.result.transport.internal.EPMQueryResult;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceQueryService;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.query.IQueryDescriptor;
import com.ibm.team.workitem.common.query.IQueryDescriptorHandle;
import com.ibm.team.workitem.common.query.IQueryResult;
import com.ibm.team.workitem.common.query.IResult;

import java.util.LinkedHashSet;
import java.util.Set;

public class EPMQueryHandler extends EPMHandler {
	/**
	 * Shared instance; null until initializeHandler runs, and null again after stopHandler.
	 */
	private static EPMQueryHandler INSTANCE = null;
	
	private EPMQueryHandler(){}
	
	/**
	 * Creates the instance on the first call and returns that same object on later calls until
	 * stopHandler clears it.
	 */
	public static final EPMQueryHandler initializeHandler(){
		if(INSTANCE == null){
			INSTANCE = new EPMQueryHandler();
		}
		return INSTANCE;
	}
	
	@Override
	public void runService(String reqType, MessageContext msgContext)
			throws EPMException {

		// Every failure, checked or not, ends up in handleException, so callers of runService find
		// the error status on the message context rather than receiving an exception.
		try {
			IEPMResourceQueryService resourceService = this.getEPMResourceQueryService(msgContext);
			// When the factory returns no service, the request falls through and nothing is set on
			// the response.
			if(resourceService != null){
				if("get".equalsIgnoreCase(reqType)){
					this.getOrExecute(resourceService, msgContext);
				} else if("head".equalsIgnoreCase(reqType)){
					//Do nothing
				} else if("post".equalsIgnoreCase(reqType)){
					this.postOrExecute(resourceService, msgContext);
				} else if("put".equalsIgnoreCase(reqType)){
					this.put(resourceService, msgContext);
				} else if("delete".equalsIgnoreCase(reqType)){
					this.delete(resourceService, msgContext);
				} else {
					// Any verb other than the five recognised ones yields an EPMException built
					// with 500, which the catch below passes to handleException.
					throw new EPMException(500);
				}
			}
		} catch (EPMException e) {
			this.handleException(e, msgContext);
		} catch (Exception e) {
			// Non-EPM exceptions are wrapped so that they take the same handleException path.
			this.handleException(new EPMException(e), msgContext);
		}

	}

	/**
	 * msgContext is not used; the service comes from the shared factory.
	 */
	private IEPMResourceQueryService getEPMResourceQueryService(MessageContext msgContext) throws EPMException{
		return this.getEPMFactory().getService(IEPMResourceQueryService.class);
	}
	
	private void getOrExecute(
			IEPMResourceQueryService resourceService, 
			MessageContext msgContext) throws EPMException{
		EPMRequest epmRequest = msgContext.getEPMRequest();
		EPMResponse epmResponse = msgContext.getEPMResponse();
		EPMResult epmResult = null;
		
		
		// For example, ?execute=TRUE runs the query, while ?execute=yes or no parameter at all
		// reads descriptors instead.
		String execString = epmRequest.getStringQueryParamValue("execute");
		
		boolean execute = false;
		
		if(execString != null){
			execute = execString.equalsIgnoreCase(Boolean.toString(Boolean.TRUE));
		}
		if(execute){
			epmResult = this.executeQuery(resourceService, epmRequest, msgContext);
		} else {
			epmResult = this.get(resourceService, epmRequest, msgContext);
		}
		// The result is set whether it came from running the query or from reading descriptors.
		epmResponse.setResult(epmResult);
	}
	
	private void postOrExecute(
			IEPMResourceQueryService resourceService, 
			MessageContext msgContext) throws EPMException{
		EPMRequest epmRequest = msgContext.getEPMRequest();
		EPMResponse epmResponse = msgContext.getEPMResponse();
		String resourceId = epmRequest.getResourceId();
		EPMResult epmResult = null;
		
		String execString = epmRequest.getStringQueryParamValue("execute");
		
		boolean execute = false;
		
		if(execString != null){
			execute = execString.equalsIgnoreCase(Boolean.toString(Boolean.TRUE));
		}
		
		// execute=true is checked before the resource id, so a POST with an id and execute=true
		// runs that saved query instead of updating it.
		if(execute){
			epmResult = this.executeQuery(resourceService, epmRequest, msgContext);
		} else if (resourceId == null || "".equalsIgnoreCase(resourceId)){
			epmResult = this.executeCreate(resourceService, epmRequest, msgContext);
		} else{
			this.executeUpdate(resourceService, epmRequest, msgContext);
		}
		
		epmResponse.setResult(epmResult);
	}
	
	private void put(IEPMResourceQueryService resourceService, MessageContext msgContext) throws EPMException{
		EPMRequest epmRequest = msgContext.getEPMRequest();
		String resourceId = epmRequest.getResourceId();
		// PUT only updates an existing descriptor, so a missing or empty id is rejected with the
		// CREATE_NOT_SUPPORTED_IN_PUT message.
		if(resourceId == null || "".equalsIgnoreCase(resourceId)){
			EPMException epmExc = EPMServerExceptionUtil.returnEPMException("CREATE_NOT_SUPPORTED_IN_PUT");
			throw epmExc;
		} 
		this.executeUpdate(resourceService, epmRequest, msgContext);
	}
	
	private void delete(IEPMResourceQueryService resourceService, MessageContext msgContext) throws EPMException{
		EPMRequest epmRequest = msgContext.getEPMRequest();
		String resourceId = epmRequest.getResourceId();
		// A delete without an id would target the whole collection, which is rejected with
		// DELETE_COLLECTION_NOT_SUPPORTED.
		if(resourceId == null || "".equalsIgnoreCase(resourceId)){
			EPMException epmExc = EPMServerExceptionUtil.returnEPMException("DELETE_COLLECTION_NOT_SUPPORTED");
			throw epmExc;
		} 
		
		resourceService.deleteQuery(epmRequest, msgContext);
	}

	/**
	 * Lists all descriptors when there is no id, or reads the single descriptor named by the id.
	 */
	private EPMInternalQueryPresentationResult get(
			IEPMResourceQueryService resourceService, 
			EPMRequest epmRequest, 
			MessageContext msgContext) throws EPMException{
		String resourceId = epmRequest.getResourceId();
		
		if(resourceId == null || "".equalsIgnoreCase(resourceId)){
			return this.executeGetAll(resourceService, epmRequest, msgContext);
		}
		
		return this.executeGet(resourceService, epmRequest, msgContext);
	}	
	
	
	private EPMInternalQueryPresentationResult executeCreate(
			IEPMResourceQueryService resourceService, 
			EPMRequest epmRequest, 
			MessageContext msgContext) throws EPMException{
		EPMInternalQueryPresentationResult epmResult = new EPMInternalQueryPresentationResult();
		IQueryDescriptor queryDescriptor = resourceService.createQuery(epmRequest, msgContext);
		// A created descriptor is returned as an operation report DTO, not as the full query DTO
		// that executeGet produces.
		epmResult.setQueryPresentationObject(EPMQueryDTOConversionUtil.createOperationReportDTO(queryDescriptor));
		
		return epmResult;
	}
	
	private EPMInternalQueryPresentationResult executeGet(
			IEPMResourceQueryService resourceService, 
			EPMRequest epmRequest, 
			MessageContext msgContext) throws EPMException{
		EPMInternalQueryPresentationResult epmResult = new EPMInternalQueryPresentationResult();
		IQueryDescriptor queryDescriptor = resourceService.getQuery(epmRequest, msgContext);
		epmResult.setQueryPresentationObject(EPMQueryDTOConversionUtil.createQueryDTO(queryDescriptor));
		return epmResult;
	}
	
	private EPMInternalQueryPresentationResult executeGetAll(
			IEPMResourceQueryService resourceService, 
			EPMRequest epmRequest, 
			MessageContext msgContext) throws EPMException{
		
		EPMInternalQueryPresentationResult epmResult = new EPMInternalQueryPresentationResult();
		IQueryDescriptor[] queryDescriptors = resourceService.getQueries(epmRequest, msgContext);
		// Each descriptor is converted into the slot with the same index, so the output array
		// keeps the length and order that getQueries returned.
		Object[] objects = new Object[queryDescriptors.length];
		int i = 0;
		for(IQueryDescriptor queryDescriptor : queryDescriptors){
			objects[i] = EPMQueryDTOConversionUtil.createQueryDTO(queryDescriptor);
			i++;
		}
		epmResult.setQueryPresentationObject(objects);
		
		return epmResult;
	}
	
	
	private void executeUpdate(
			IEPMResourceQueryService resourceService, 
			EPMRequest epmRequest, 
			MessageContext msgContext) throws EPMException{
		resourceService.updateQuery(epmRequest, msgContext);
	}
	
	private EPMResult executeQuery(
			IEPMResourceQueryService resourceService, 
			EPMRequest epmRequest, 
			MessageContext msgContext) throws EPMException{
		
		String resourceId = epmRequest.getResourceId();
		
		IQueryResult<IResult> qResult = null;
		// Columns and the header flag are read before the branch, so both apply to saved and ad
		// hoc queries alike.
		String[] attrNames = this.getResultColumns(epmRequest);
		boolean containsHeader = this.getContainsHeaderFlag(epmRequest);
		
		String type = null;

		// With an id, the saved descriptor is resolved through the server and its own query type
		// is used; the "type" parameter is not read on this path.
		if(resourceId != null && !"".equals(resourceId)){

			IQueryDescriptor queryDescriptor = this.getQueryDescriptor(resourceId);
			qResult = resourceService.executeSavedQuery(queryDescriptor, msgContext);
			
			type = queryDescriptor.getQueryType();
		} else {
			type = epmRequest.getStringQueryParamValue("type");
						
			String string = epmRequest.getStringQueryParamValue("metadata");
			
			// metadata=schema returns a schema document for the type instead of running anything;
			// the last schema argument is true only when the accept type maps to the XML
			// representation.
			if(string != null && string.equals("schema")){
				IResourceDefinition definition = this.getEPMFactory().getResourceDefinition(type);
				String acceptType = epmRequest.getAcceptType();
				boolean queryPaging = false;
				if(this.getEPMFactory().getResourceRepresentation(acceptType) instanceof EPMXMLRepresentation){
					queryPaging = true;
				}
		
				return new EPMXMLResult(definition.getSchemaDocument(true, true, containsHeader, !msgContext.returnExtendedElements(), queryPaging));
			}
			
			//A continuation token resumes a suspended query
			String continuationToken = epmRequest.getStringQueryParamValue("continuation");
			// Without a continuation token a new query runs; with one, the stored suspended result
			// is returned directly and skips the EPMQueryResult wrapping below.
			if (continuationToken == null)
			{
				qResult = resourceService.executeQuery(epmRequest, msgContext);
				
			} else {
				return SuspendedQueries.getSuspendedQuery(continuationToken, msgContext);				
			}
			
		}
		
		// Combines the raw result with the type, header flag and chosen columns for rendering.
		EPMQueryResult epmResult = new EPMQueryResult(msgContext, type, qResult, containsHeader, attrNames);
		
		return epmResult;
		
	}
	
	/**
	 * Clears the shared instance so the next initializeHandler call creates a new one; callers
	 * still holding this object can keep using it.
	 */
	public final void stopHandler(){
		INSTANCE = null;
	}
	
	/**
	 * Returns the "resultColumns" values with duplicates rejected, or the raw parameter array as
	 * is when it is null or empty. Examples: ["a","b","a"] throws DUPLICATE_RESULT_COLUMN for "a";
	 * ["*x","b"] gives ["*x"]; ["a","*"] gives ["a","*"], because only names after the wildcard
	 * are dropped.
	 */
	private String[] getResultColumns(EPMRequest epmRequest) throws EPMException{
		
		String[] attrNames = epmRequest.getQueryParametersMap().get("resultColumns");
		
		if(attrNames != null && attrNames.length > 0){
			
			Set<String> retSet = new LinkedHashSet<String>();
			boolean wildCardExists = false; 

			for(int i=0; i<attrNames.length; i++){
				//Check for wildcard
				if(attrNames[i].startsWith("*")){
					// A second entry starting with "*" counts as a duplicate wildcard and raises
					// DUPLICATE_RESULT_COLUMN.
					if(wildCardExists){
						EPMException epmExc = ExceptionUtil.returnEPMException(Messages.INSTANCE, "DUPLICATE_RESULT_COLUMN", attrNames[i]);
						throw epmExc;
					}
					wildCardExists = true;
					retSet.add(attrNames[i]);
				}
				// if wildcard exists, no point adding explicitly specified attributes to the resultant list of attributes.
				else if (!wildCardExists)
				{
					//If normal attribute, check for duplicates
					if (retSet.contains(attrNames[i])){
						EPMException epmExc = ExceptionUtil.returnEPMException(Messages.INSTANCE, "DUPLICATE_RESULT_COLUMN", attrNames[i]);
						throw epmExc;
					}

					retSet.add(attrNames[i]);
				}

				
			}
			
			
			// The result comes from a LinkedHashSet, so the requested column order is preserved.
			attrNames = retSet.toArray(new String[retSet.size()]);
		}
		
		return attrNames;
	}
	
	/**
	 * Headers default to true; only the first "headers" value is read, and Boolean.parseBoolean
	 * turns anything other than "true" ignoring case into false, so headers=yes gives false.
	 */
	private boolean getContainsHeaderFlag(EPMRequest epmRequest){
		boolean containsHeaderFlag = true;
		String[] containsHeaderStr = epmRequest.getQueryParametersMap().get("headers");
		
		if(containsHeaderStr != null && containsHeaderStr.length >= 1 && containsHeaderStr[0] != null){
			containsHeaderFlag = Boolean.parseBoolean(containsHeaderStr[0]);
		}
		
		return containsHeaderFlag;
	}
	
	/**
	 * Builds a handle from the id string and resolves it with a full profile through the EPM
	 * server service.
	 */
	private IQueryDescriptor getQueryDescriptor(String queryDescriptorId) throws EPMException{

		IQueryDescriptor qDes = null;
		
        IQueryDescriptorHandle queryDescriptorHandle = (IQueryDescriptorHandle) IQueryDescriptor.ITEM_TYPE.createItemHandle(UUID.valueOf(queryDescriptorId), null);
        qDes = getEPMServer().resolveIItemHandle(queryDescriptorHandle, ResourceProfile.createFullProfile(IQueryDescriptor.ITEM_TYPE));

		
		return qDes;
		
	}
	
	private IEPMServer getEPMServer() throws EPMException{
		return this.getEPMFactory().getService(IEPMServer.class);
	}
	
}
