/*
 * Exposes create, read, update, list and delete operations for time code resources, delegating
 * storage, lookup and deletion to the EPM server service obtained through getEPMServer(). Create,
 * update and delete first check admin rights and the admin-resource license for the resource type.
 * Create and update then run the name checks before saving, and turn a save failure that carries
 * error code 23505 into a duplicate-name error. Delete asks EPMFinancialUtil whether the code can
 * be removed, and then either reports the blocking time code by name or deletes the handles that
 * same util instance supplies. Every lookup and query is built on the query model from
 * getQueryModel().
 */
package com.ibm.epm.financial.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.IAttributeDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.epmFinancial.component.model.query.BaseEPMTimeCodeQueryModel;
import com.ibm.epm.epmFinancial.component.util.EPMFinancialConstants;
import com.ibm.epm.financial.service.util.EPMFinancialUtil;
import com.ibm.epm.financial.serviceability.FinancialExceptionUtil;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;

public class EPMTimeCodeService extends AbstractEPMFinancialService {

	private final static Log log = LogFactory
			.getLog(EPMTimeCodeService.class.getName());

	/**
	 * The rights and license checks sit outside the try, so their exceptions propagate unchanged;
	 * only failures from the name check or the save reach the duplicate-code translation.
	 */
	public IEPMResourceHandle createResource1(IEPMResource resource,
			EPMRequest request, MessageContext messageContext)
			throws EPMException {

		String resourceName = resource.getResourceDefinition().getName();
		getEPMServer().validateAdminRights(resourceName);
		getEPMServer().validateLicenseForAdminResourcesOperation(resourceName);
		
		try{
			checkNameConstraint(resource);
			if (log.isTraceEnabled()) {
				log.trace("Validated For Admin Rights and Project Manager License. Start creating Time code "
						+ resource
								.getValue(EPMFinancialConstants.TIME_CODE.FIELD_IDENTIFIERS.NAME));
			}
		return getEPMServer().saveResource(resource, getRepositoryItemService(),
				messageContext);	
		}	
		catch (EPMException e) {		 
		     // Only a message containing error code 23505 is reported as a duplicate name, with
		     // the submitted name as the message argument; any other EPMException is rethrown
		     // unchanged.
		     if (containsErrorCode(e.getMessage(),23505))
		     {
			  Object[] messageObj = { resource.getValue(EPMFinancialConstants.TIME_CODE.FIELD_IDENTIFIERS.NAME)};
			  FinancialExceptionUtil.throwEPMException("ERROR_SAVING_TIMECODE_CODE_DUPLICATE", messageObj);
		     }
		     else
		     {
			  throw e;
		     }
		   }
		
		// Reached only if throwEPMException returns instead of throwing; Java still requires a
		// return value on that path.
		return null;
	}

	
	/**
	 * Returns the resource handle whose self URI matches the request's relative URI; getResource
	 * below does the same lookup but returns the raw repository item handle.
	 */
	public IEPMResourceHandle getResource1(EPMRequest request,
			MessageContext messageContext) throws EPMException {
		if (log.isTraceEnabled()) {
			log.trace("Query for Resource uri : " + request.getRelativeUri());
		}
		return getEPMServer().getResourceByUri(
				request.getRelativeUri(),
				((BaseEPMTimeCodeQueryModel.EPMTimeCodeQueryModel) getQueryModel()).selfURI(),
				getQueryModel());
	}

	public IItemHandle getResource(EPMRequest request,
			MessageContext messageContext) throws EPMException {
		return getEPMServer().getItemHandleByUri(
				request.getRelativeUri(),
				((BaseEPMTimeCodeQueryModel.EPMTimeCodeQueryModel) getQueryModel()).selfURI(),
				getQueryModel());
	}

	
	/**
	 * Follows the same steps as createResource1 (rights, license, name check, save, duplicate
	 * translation) but discards the saved handle.
	 */
	public void updateResource1(IEPMResource resource,
			EPMRequest request, MessageContext messageContext)
			throws EPMException { 
		
		if (log.isTraceEnabled()) {
			log.trace("Update for Resource uri : " + request.getRelativeUri());
		}
		String resourceName = resource.getResourceDefinition().getName();
		getEPMServer().validateAdminRights(resourceName);
		getEPMServer().validateLicenseForAdminResourcesOperation(resourceName);
		try{
		    checkNameConstraint(resource);
		    getEPMServer().saveResource(resource, getRepositoryItemService(),
				messageContext);
		}	
		catch (EPMException e) {		 
		     if (containsErrorCode(e.getMessage(),23505))
		     {
			  Object[] messageObj = { resource.getValue(EPMFinancialConstants.TIME_CODE.FIELD_IDENTIFIERS.NAME)};
			  FinancialExceptionUtil.throwEPMException("ERROR_SAVING_TIMECODE_CODE_DUPLICATE", messageObj);
		     }
		     else
		     {
			  throw e;
		     }
		}		
	}

	
	public IEPMResourceHandle[] getAllResources1(EPMRequest request,
			MessageContext messageContext) throws EPMException {

		IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY
				.newInstance(getQueryModel());
		// Keeps only time codes whose parent is null, so the list holds top-level codes and not
		// child entries.
		IPredicate predicate = ((BaseEPMTimeCodeQueryModel.EPMTimeCodeQueryModel) getQueryModel())
				.parent()._isNull();
		itemQuery.filter(predicate);
		Object[] arguments = new Object[] {};
		return getEPMServer().queryForResources(itemQuery, arguments, -1);
	}

	
	public void deleteResource1(IEPMResourceHandle handle,
			MessageContext messageContext) throws EPMException {

		String resourceName = handle.getResourceDefinition().getName();
		getEPMServer().validateAdminRights(resourceName);
		getEPMServer().validateLicenseForAdminResourcesOperation(resourceName);
		if (log.isTraceEnabled()) {
			log.trace("Validated For Admin Rights and Project Manager License. Deleting Time code : "
					+ handle.getLocation());
		}
		
		EPMFinancialUtil util = new EPMFinancialUtil();
		
		// isChargeCodeRemoveable runs on this util instance, and getCodeHandles later reads from
		// the same instance, so the check has to run before the deletion branch.
		if(util.isChargeCodeRemoveable(handle.getLocation(), "timecodes",
				getEPMServer(), messageContext) == false){
			// The name defaults to an empty string when no loaded attribute matches the name
			// identifier.
			Object[] messageObj = {""};
			IEPMLoadedResource resource = handle.getResourceService().loadResource(handle, messageContext);
			Map<IAttributeDefinition, Object> loadedAttributes = resource.getLoadedAttributes();
			// Scans every loaded attribute instead of calling getValue, and keeps the value of the
			// last entry whose key name equals the name identifier.
			Iterator<Map.Entry<IAttributeDefinition, Object>> iterator = loadedAttributes.entrySet().iterator();
			while(iterator.hasNext()){
				Map.Entry<IAttributeDefinition, Object> entry= iterator.next();
				if(((entry.getKey()).getName()).equals(EPMFinancialConstants.TIME_CODE.FIELD_IDENTIFIERS.NAME)){
					 messageObj[0] = (String) entry.getValue();
				}
			}
			if (log.isTraceEnabled()) {
				log.trace("Validated and cannot delete Time code : "
						+ handle.getLocation() + ". The Time code is used in time sheets");
			}
			FinancialExceptionUtil.throwEPMException("ERROR_DELETING_TIMECODE_CODE", messageObj);
		}
		else{
			// The handle passed in is not deleted directly; only the handles in this array are
			// deleted, and nothing is deleted when the array is null.
			Object[] resourceHandles = util.getCodeHandles();
			if(resourceHandles != null){
				for (Object resourceHandle : resourceHandles) {
					getEPMServer().deleteResource((IEPMResourceHandle)resourceHandle, getRepositoryItemService());
				}
			}
		}
			
	}

	
	/**
	 * Returned as IItemQueryModel, but other methods cast it to EPMTimeCodeQueryModel to reach
	 * selfURI() and parent().
	 */
	public IItemQueryModel getQueryModel() {
		return BaseEPMTimeCodeQueryModel.EPMTimeCodeQueryModel.ROOT;
	}
	
	private IRepositoryItemService getRepositoryItemService() {
		return (IRepositoryItemService) getService(IRepositoryItemService.class);
	}
	
	/**
	 * Applies the length check before the blank check. A 33-character name fails with the length
	 * error and a 32-character name passes it; a name of 40 spaces hits the length error first,
	 * while one of 3 spaces reaches the blank-name error.
	 */
	private void checkNameConstraint(IEPMResource resource)
			throws EPMException {
		// A missing name gets the blank-name error.
		String name = (String) resource
				.getValue(EPMFinancialConstants.TIME_CODE.FIELD_IDENTIFIERS.NAME);
		if (name != null && name.length() > 32) {
			if (log.isTraceEnabled()) {
				log
						.trace("Validated the time code's name. The time code's name cannot be more than 32 characters : "
								+ name);
			}
			// The message arguments array has one slot, left null.
			Object[] messageObj = new Object[1];
			FinancialExceptionUtil.throwEPMException("ERROR_SAVING_TIMECODE_NAME_LENGTH_EXCEEDS", messageObj);
		}
			
		if(name == null || name.trim().equals("")){
			if (log.isTraceEnabled()) {
				log
						.trace("Validated the time code's name. The time code's name cannot be blank String : ");
			}
			FinancialExceptionUtil.throwEPMException("NAME_IS_MANDATORY_PARAM");
		}
	}
}
