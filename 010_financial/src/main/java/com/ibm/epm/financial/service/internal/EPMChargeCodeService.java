/*
 * Serves charge code resources by turning create, read, update, list and delete requests into
 * calls on the EPM server, whose lookups use the charge code query model. Every write first checks
 * admin rights and then the license for admin resources, and creates and updates also run the name
 * check before saving. A save failure whose message carries the duplicate key code is rethrown as
 * a charge-code-specific duplicate error naming the code, and other failures pass through
 * unchanged. Deletion first asks EPMFinancialUtil whether the code may be removed, then deletes
 * the handles that util instance reports.
 */
package com.ibm.epm.financial.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.IAttributeDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.epmFinancial.component.model.query.BaseEPMChargeCodeQueryModel;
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
import java.util.Map.Entry;

import org.apache.commons.logging.Log;

public class EPMChargeCodeService extends AbstractEPMFinancialService {

	private static final Log log = LogFactory.getLog(EPMChargeCodeService.class
			.getName());

	/**
	 * @param resourceHandle
	 * @param request
	 * @param messageContext
	 * @return
	 * @throws EPMException
	 */
	public IEPMResourceHandle createResource1(IEPMResource resourceHandle,
			EPMRequest request, MessageContext messageContext)
			throws EPMException {
		String resourceName = resourceHandle.getResourceDefinition().getName();
		IEPMResourceHandle newResource = null;

		// Validate the user for admin rights and then the rights at license
		// levels
		getEPMServer().validateAdminRights(resourceName);
		getEPMServer().validateLicenseForAdminResourcesOperation(resourceName);

		try {

			// Validate the length of charge code name
			checkNameConstraint(resourceHandle);

			if (log.isTraceEnabled()) {
				log
						.trace("Validated For Admin Rights and Project Manager License. Start creating Charge code "
								+ (String) resourceHandle
										.getValue(EPMFinancialConstants.TIME_CODE.FIELD_IDENTIFIERS.NAME));
			}

			newResource = getEPMServer().saveResource(resourceHandle,
					getRepositoryItemService(), messageContext);
		} catch (EPMException epmException) {
			// 23505: duplicate key violation
			if(containsErrorCode(epmException.getMessage(), 23505))
			{
				// The user sees the charge code's name in the message rather than the raw database
				// error.
				FinancialExceptionUtil.throwEPMException("ERROR_SAVING_CHARGECODE_CODE_DUPLICATE", 
						new Object[]{resourceHandle
								.getValue(EPMFinancialConstants.TIME_CODE.FIELD_IDENTIFIERS.NAME)});
			}
			else{
				throw epmException;
			}			
		}

		return newResource;
	}

	/**
	 * @param request
	 * @param messageContext
	 * @return
	 * @throws EPMException
	 */
	public IEPMResourceHandle getResource1(EPMRequest request,
			MessageContext messageContext) throws EPMException {
		if (log.isTraceEnabled()) {
			log
					.trace("Query for Resource uri : "
							+ request.getRelativeUri());
		}

		// Resolves the request's relative URI against the charge code model's self URI and returns
		// a full resource handle; getResource below does the same lookup but returns only the item
		// handle.
		return getEPMServer().getResourceByUri(request.getRelativeUri(),
				((BaseEPMChargeCodeQueryModel.EPMChargeCodeQueryModel) getQueryModel()).selfURI(), getQueryModel());
	}

	/**
	 * @param request
	 * @param messageContext
	 * @return
	 * @throws EPMException
	 */
	public IItemHandle getResource(EPMRequest request,
			MessageContext messageContext) throws EPMException {

		return getEPMServer().getItemHandleByUri(request.getRelativeUri(),
				((BaseEPMChargeCodeQueryModel.EPMChargeCodeQueryModel) getQueryModel()).selfURI(), getQueryModel());
	}

	/**
	 * @param resourceHandle
	 * @param request
	 * @param messageContext
	 * @throws EPMException
	 */
	public void updateResource1(IEPMResource resourceHandle,
			EPMRequest request, MessageContext messageContext)
			throws EPMException {

		if (log.isTraceEnabled()) {
			log.trace("Update for Resource uri : " + request.getRelativeUri());
		}

		String resourceName = resourceHandle.getResourceDefinition().getName();

		// Validate the user for admin rights and then the rights at license
		// levels
		getEPMServer().validateAdminRights(resourceName);
		getEPMServer().validateLicenseForAdminResourcesOperation(resourceName);

		try {

			// Validate the length of charge code name
			checkNameConstraint(resourceHandle);

			// Both the old and the new account head flag are read so that only a change from true
			// to false triggers the removability check.
			Boolean accountHeadOldvalue = (Boolean) resourceHandle.getOldValue(
					EPMFinancialConstants.CHARGE_CODE.FIELD_IDENTIFIERS.ACCOUNTHEAD);
			Boolean accountHeadNewvalue = (Boolean) resourceHandle.getValue(
					EPMFinancialConstants.CHARGE_CODE.FIELD_IDENTIFIERS.ACCOUNTHEAD);

			// For example, old true and new false runs the check, while old false and new true, or
			// an unchanged flag, goes straight to the save.
			if (accountHeadOldvalue && !accountHeadNewvalue) {
				// updating existing charge code to a non accounting

				EPMFinancialUtil epmFinancialUtil = new EPMFinancialUtil();

				// A false result stops the update with an error naming the charge code before
				// anything is saved.
				if (!epmFinancialUtil.isAccountHeadRemoveable(
						resourceHandle.getLocation(), getEPMServer(),
						messageContext)) {

					if (log.isTraceEnabled()) {
						log
								.trace("Account Head is not removable for charge code : "
										+ request.getRelativeUri());
					}

					FinancialExceptionUtil.throwEPMException(
							"ERROR_UPDATING_CHARGECODE_CODE", 
							new Object[]{resourceHandle.getValue(EPMFinancialConstants.CHARGE_CODE.FIELD_IDENTIFIERS.NAME)});

				}

				if (log.isTraceEnabled()) {
					log
							.trace("Account Head is removable for charge code : "
									+ request.getRelativeUri());
				}

			}

			getEPMServer().saveResource(resourceHandle,
					getRepositoryItemService(), messageContext);
		} catch (EPMException epmException) {
			// 23505: duplicate key violation
			if(containsErrorCode(epmException.getMessage(), 23505))
			{
				FinancialExceptionUtil.throwEPMException("ERROR_SAVING_CHARGECODE_CODE_DUPLICATE", 
						new Object[]{resourceHandle
								.getValue(EPMFinancialConstants.TIME_CODE.FIELD_IDENTIFIERS.NAME)});
			}
			else{
				throw epmException;
			}
		}

	}

	/**
	 * @param request
	 * @param messageContext
	 * @return
	 * @throws EPMException
	 */
	public IEPMResourceHandle[] getAllResources1(EPMRequest request,
			MessageContext messageContext) throws EPMException {

		IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY
				.newInstance(getQueryModel());
		// Only charge codes whose parent is null, meaning top-level codes, are returned, and no
		// query arguments are bound.
		IPredicate predicateNull = ((BaseEPMChargeCodeQueryModel.EPMChargeCodeQueryModel) getQueryModel()).parent()
				._isNull();
		itemQuery.filter(predicateNull);
		Object[] arguments = new Object[0];
		return getEPMServer().queryForResources(itemQuery, arguments, -1);
	}

	/**
	 * @param resourceHandle
	 * @param messageContext
	 * @throws EPMException
	 */
	public void deleteResource1(IEPMResourceHandle resourceHandle,
			MessageContext messageContext) throws EPMException {
		String resourceName = resourceHandle.getResourceDefinition().getName();

		// Validate the user for admin rights and then the rights at license
		// levels
		getEPMServer().validateAdminRights(resourceName);
		getEPMServer().validateLicenseForAdminResourcesOperation(resourceName);

		if (log.isTraceEnabled()) {
			log
					.trace("Validated For Admin Rights and Project Manager License. Deleting Charge code : "
							+ resourceHandle.getLocation());
		}
		EPMFinancialUtil epmFinancialUtil = new EPMFinancialUtil();

		if (!epmFinancialUtil.isChargeCodeRemoveable(
				resourceHandle.getLocation(), "chargecodes",
				getEPMServer(), messageContext)) {

			if (log.isTraceEnabled()) {
				log
						.trace("Validated the charge code. The charge code cannot be deleted : "
								+ resourceHandle.getLocation());
			}

			// The name defaults to an empty string so the error message still has an argument when
			// the loaded attributes lack a name entry.
			Object[] messageObj = new Object[1];
			messageObj[0] = "";
			
			// The resource is loaded only on this failure path, to find the display name for the
			// error.
			IEPMLoadedResource epmLoadedResourceHandle =
				 resourceHandle.getResourceService().loadResource(resourceHandle, messageContext);
			Map<IAttributeDefinition, Object> loadedAttributes = epmLoadedResourceHandle.getLoadedAttributes();
			Iterator<Entry<IAttributeDefinition, Object>> iterator = loadedAttributes.entrySet().iterator();
			while (iterator.hasNext()) {
				Entry<IAttributeDefinition, Object> setEntry = iterator.next();
				// Attributes are matched by definition name; if several match, the last one seen
				// wins.
				if(setEntry.getKey().getName().equals(EPMFinancialConstants.CHARGE_CODE.FIELD_IDENTIFIERS.NAME)){
					messageObj[0] = (String)setEntry.getValue();
				}				
			}			

			FinancialExceptionUtil.throwEPMException(
					"ERROR_DELETING_CHARGECODE_CODE", messageObj);
			return;
		}

		if (log.isTraceEnabled()) {
			log.trace("Validated the charge code. Deleting Charge code : "
					+ resourceHandle.getLocation());
		}

		// The handles to delete come from the same EPMFinancialUtil instance that ran the check,
		// and resourceHandle itself is not passed to deleteResource; a null result deletes
		// nothing.
		Object[] resourceHandles = epmFinancialUtil.getCodeHandles();

		if (resourceHandles != null) {
			for (Object handle : resourceHandles) {
				getEPMServer().deleteResource(
						(IEPMResourceHandle) handle,
						getRepositoryItemService());
			}
		}

	}

	/**
	 * @return the charge code query model
	 */
	public IItemQueryModel getQueryModel() {

		// getResource1, getResource and getAllResources1 cast this to EPMChargeCodeQueryModel, so
		// an override must return that type.
		return BaseEPMChargeCodeQueryModel.EPMChargeCodeQueryModel.ROOT;
	}

	/**
	 * @return IRepositoryItemService
	 */
	private IRepositoryItemService getRepositoryItemService() {
		// Looked up on this service itself, whereas the operation classes ask their stored
		// service.
		return (IRepositoryItemService) getService(IRepositoryItemService.class);
	}

	private void checkNameConstraint(IEPMResource resourceHandle)
			throws EPMException {
		String name = (String) resourceHandle
				.getValue(EPMFinancialConstants.TIME_CODE.FIELD_IDENTIFIERS.NAME);
		// Length is checked before blankness: a 33-character name fails here, exactly 32 passes,
		// and null moves on to the next check.
		if (name != null && name.length() > 32) {
			if (log.isTraceEnabled()) {
				log
						.trace("Validated the charge code's name. The charge code's name cannot be more than 32 characters : "
								+ name);
			}
			FinancialExceptionUtil.throwEPMException(
					"ERROR_SAVING_CHARGECODE_NAME_LENGTH_EXCEEDS",
					new Object[1]);
		}

		// trim makes whitespace-only names such as "   " count as blank.
		if (name == null || name.trim().equals("")) {
			if (log.isTraceEnabled()) {
				log
						.trace("Validated the charge code's name. The charge code's name cannot be blank String : ");
			}

			FinancialExceptionUtil.throwEPMException(
					"NAME_IS_MANDATORY_PARAM");

		}

	}

}
