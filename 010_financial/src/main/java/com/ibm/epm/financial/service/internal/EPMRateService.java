/*
 * Serves rate resources through the EPM server, using the rate query model for lookups. Creates
 * and updates first pass through validateRates, which checks admin rights, the admin-resource
 * license, the name when it was modified, and that cost and selling rates are not negative. Save
 * failures go to checkSaveException, which turns a duplicate key message into a DUPLICATE_RATE
 * error. The rate at "rates/default" is protected: its name and description cannot be edited and
 * it cannot be deleted. Any rate linked to users or profiles cannot be deleted either.
 */
package com.ibm.epm.financial.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.epmFinancial.component.model.query.BaseRateQueryModel;
import com.ibm.epm.epmFinancial.component.util.EPMFinancialConstants;
import com.ibm.epm.financial.serviceability.FinancialExceptionUtil;
import com.ibm.epm.resource.component.util.EPMResourceConstants;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.math.BigDecimal;

import org.apache.commons.logging.Log;

public class EPMRateService extends AbstractEPMFinancialService {

	private static final Log log = LogFactory.getLog(EPMRateService.class
			.getName());

	/**
	 * @param resourceHandle
	 * @param request
	 * @param messageContext
	 * @return IEPMResourceHandle
	 * @throws EPMException
	 */
	public IEPMResourceHandle createResource1(IEPMResource resourceHandle,
			EPMRequest request, MessageContext messageContext)
			throws EPMException {
		
		// Rights, license and values are all checked before anything is written.
		validateRates(resourceHandle);

		if (log.isTraceEnabled()) {
			Object rateName = resourceHandle
					.getValue(EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.NAME);
			log
					.trace("Creating Rate :"+rateName);
		}

		try{
			return getEPMServer().saveResource(resourceHandle, 
				getRepositoryItemService(), messageContext);
		}
		catch (EPMException epmException) {
			// Hands the failure to checkSaveException, which rethrows it or turns a duplicate key
			// message into DUPLICATE_RATE.
			checkSaveException(resourceHandle, epmException);
		}
		
		// Reached only if checkSaveException does not throw.
		return null;
	}

	/**
	 * @param request
	 * @param messageContext
	 * @return IEPMResourceHandle
	 * @throws EPMException
	 */
	public IEPMResourceHandle getResource1(EPMRequest request,
			MessageContext messageContext) throws EPMException {
		if (log.isTraceEnabled()) {
			log
					.trace("Query for Resource uri : "
							+ request.getRelativeUri());
		}

		// Resolves the request's relative URI against the rate model's self URI and returns the
		// full resource handle; getResource returns the item handle for the same lookup.
		return getEPMServer().getResourceByUri(request.getRelativeUri(),
				((BaseRateQueryModel.RateQueryModel) getQueryModel()).selfURI(), getQueryModel());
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
				((BaseRateQueryModel.RateQueryModel) getQueryModel()).selfURI(), getQueryModel());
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

		// Only the default rate's URI gets this check: for it, a change to name or description is
		// refused, while other attributes such as the rate values may still change.
		if (request.getRelativeUri().equals(
				"rates/default")) {
			if (resourceHandle.getModifiedAttributes().contains(
					EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.NAME)
					|| resourceHandle.getModifiedAttributes().contains(
							EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.DESCRIPTION)) {
				if (log.isTraceEnabled()) {
					log
							.trace("Default rate resource's name or description cannot be modifed : "
									+ request.getRelativeUri());
				}
				FinancialExceptionUtil.throwEPMException(
						"DEFAULT_NAME_AND_DESCRIPTION_NOT_EDITABLE",
						"rates/default");
			}
		}

		// Runs after the default-rate check, so a forbidden edit is reported before the rights
		// checks inside validateRates.
		validateRates(resourceHandle);
		
		try{
			getEPMServer().saveResource(resourceHandle, 
					getRepositoryItemService(), messageContext);
		}
		catch(EPMException epmException) {
			checkSaveException(resourceHandle, epmException);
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
		// All rates are listed with no filter and no bound arguments.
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
					.trace("Validated For Admin Rights and Project Manager License. Deleting the Rate : "
							+ resourceHandle.getLocation());
		}

		// Checks run in the order rights, license, default rate, linked users, linked profiles,
		// and the first failure stops the delete.
		if (resourceHandle.getLocation().equals(
				"rates/default")) {
			if (log.isTraceEnabled()) {
				log.trace("Cannot delete the default Rate : "
						+ resourceHandle.getLocation());
			}
			FinancialExceptionUtil.throwEPMException("CANNOT_DELETE_DEFAULT_RATE",
					"rates/default");
		}

		// Links are fetched through the definition named "EPMUser"; a null or empty array means no
		// users hold this rate.
		ILinkDefinition usersLinkDefinition = resourceHandle
				.getResourceDefinition().getLinkDefintion(
						"EPMUser");

		IEPMResourceHandle[] users = getEPMServer().getLinkedResources(
				resourceHandle, usersLinkDefinition);

		if (users != null && users.length > 0) {
			if (log.isTraceEnabled()) {
				log.trace("Cannot delete the Rate : "
						+ resourceHandle.getLocation()
						+ ". The Rate is linked with users");
			}
			FinancialExceptionUtil.throwEPMException(
					"CANNOT_DELETE_ASSIGNED_RATE",
					resourceHandle.getLocation());
		}

		ILinkDefinition profilesLinkDefinition = resourceHandle
				.getResourceDefinition().getLinkDefintion(
						"EPMProfile");

		IEPMResourceHandle[] profiles = getEPMServer().getLinkedResources(
				resourceHandle, profilesLinkDefinition);

		// The same rule applies to profiles: any linked profile blocks deletion and is reported
		// with the same error key as users.
		if (profiles != null && profiles.length > 0) {
			if (log.isTraceEnabled()) {
				log.trace("Cannot delete the Rate : "
						+ resourceHandle.getLocation()
						+ ". The Rate is linked with Profiles");
			}
			FinancialExceptionUtil.throwEPMException(
					"CANNOT_DELETE_ASSIGNED_RATE", resourceHandle.getLocation());
		}

		getEPMServer().deleteResource(resourceHandle, getRepositoryItemService());
	}

	private void validateRates(IEPMResource resourceHandle)
			throws EPMException {

		String resourceName = resourceHandle.getResourceDefinition().getName();

		// Validate the user for admin rights and then the rights at license
		// levels
		getEPMServer().validateAdminRights(resourceName);
		getEPMServer().validateLicenseForAdminResourcesOperation(resourceName);

		if (log.isTraceEnabled()) {
			log
					.trace("Validated For Admin Rights and Project Manager License.");
		}

		// The name is validated only when it is among the modified attributes, so an update that
		// leaves the name alone skips validateName.
		if (resourceHandle
				.getModifiedAttributes()
				.contains(EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.NAME)) {
			validateName(resourceHandle);
		}

		BigDecimal costRate = (BigDecimal) resourceHandle
				.getValue(EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.COST_RATE);
		// Zero is allowed and only values below zero fail: 0.00 passes, while -0.01 is rejected
		// with the offending value as the message argument.
		if (costRate.compareTo(new BigDecimal(0)) < 0) {
			FinancialExceptionUtil.throwEPMException(
					"RATE_CANNOT_BE_NEGATIVE", costRate);
		}

		BigDecimal sellingRate = (BigDecimal) resourceHandle
				.getValue(EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE);
		// The selling rate follows the same rule and is checked only after the cost rate has
		// passed.
		if (sellingRate.compareTo(new BigDecimal(0)) < 0) {
			FinancialExceptionUtil.throwEPMException(
					"RATE_CANNOT_BE_NEGATIVE", sellingRate);
		}

		if (log.isTraceEnabled()) {
			log
					.trace("Rate values. "
							+ EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.COST_RATE
							+ " : "
							+ costRate
							+

							EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.SELLING_RATE
							+ " : " + sellingRate);
		}

	}

	private void validateName(IEPMResource resourceHandle)
			throws EPMException {
		String name = (String) resourceHandle
				.getValue(EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.NAME);
		// Null, empty and whitespace-only names all fail the same check.
		if (name == null || name.trim().equals("")) {
			FinancialExceptionUtil.throwEPMException("NAME_IS_MANDATORY_PARAM");
		}

		if (log.isTraceEnabled()) {
			log.trace("Rate values. "
					+ EPMFinancialConstants.RATE.FIELD_IDENTIFIERS.NAME
					+ " : " + name);
		}

	}

	/**
	 * @return the rate query model
	 */
	public IItemQueryModel getQueryModel() {
		// The getResource methods cast this to RateQueryModel to reach selfURI, so an override
		// must return that type.
		return BaseRateQueryModel.RateQueryModel.ROOT;
	}

	/**
	 * @return IRepositoryItemService
	 */
	private IRepositoryItemService getRepositoryItemService() {
		return (IRepositoryItemService) getService(IRepositoryItemService.class);
	}

	private void checkSaveException(IEPMResource resourceHandle,
			EPMException epmException) throws EPMException {
		
		// 23505: duplicate key violation
		if (containsErrorCode(epmException.getMessage(), 23505)){
			FinancialExceptionUtil.throwEPMException("DUPLICATE_RATE", 
					new Object[]{resourceHandle.getValue(EPMResourceConstants.SKILL.FIELD_IDENTIFIERS.NAME)});
		}
		else {
			throw epmException;
		}
	}

}
