package com.ibm.epm.component.transport;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.team.workitem.common.query.IQueryDescriptor;
import com.ibm.team.workitem.common.query.IQueryResult;
import com.ibm.team.workitem.common.query.IResult;

/**
 * Saved query management and execution for work item queries. createQuery, getQuery and getQueries
 * hand back IQueryDescriptor objects that executeSavedQuery later consumes. executeQuery instead
 * runs an ad-hoc query taken straight from the request. updateQuery and deleteQuery find their
 * target through the request and return nothing, so callers learn of a failure only through
 * EPMException.
 */
public interface IEPMResourceQueryService {
	/**
	 * Create a query for the supplied request.
	 * 
	 * @param request
	 * @param context to be used on selecting specific services
	 * @return a saved query descriptor.
	 * @throws EPMException
	 */
	public IQueryDescriptor createQuery(EPMRequest request,
			MessageContext context) throws EPMException;
	
	/**
	 * Retrieve a saved query descriptor.
	 * 
	 * @param request containing query ID.
	 * @param context to be used on selecting specific services
	 * @return a saved query descriptor.
	 * @throws EPMException
	 */
	public IQueryDescriptor getQuery(EPMRequest request, MessageContext context)
			throws EPMException;
	
	/**
	 * Retrieve saved query descriptors.
	 * 
	 * @param request
	 * @param context to be used on selecting specific services
	 * @return saved query descriptors.
	 * @throws EPMException
	 */
	public IQueryDescriptor[] getQueries(EPMRequest request, MessageContext context)
			throws EPMException;

	/**
	 * Update a saved query on the instance specified in the supplied request.
	 * 
	 * @param request containing the ID of the query to update along with updatable values
	 * @param context to be used on selecting specific services
	 * @throws EPMException
	 */
	public void updateQuery(EPMRequest request, MessageContext context)
			throws EPMException;

	/**
	 * Delete a saved query.
	 * 
	 * @param request
	 * @param context to be used on selecting specific services
	 * @throws EPMException
	 */
	public void deleteQuery(EPMRequest request, MessageContext context)
			throws EPMException;	

	/**
	 * Execute an ad-hoc query.
	 * 
	 * @param request
	 * @param context to be used on selecting specific services
	 * @return a query result.
	 * @throws EPMException
	 */
	public IQueryResult<IResult> executeQuery(EPMRequest request,
			MessageContext context) throws EPMException;

	/**
	 * Open an instance of a saved query and retrieve results. If the saved
	 * query has parameterized filters then you should use this form.
	 * 
	 * @param queryDescriptor
	 * @param context to be used on selecting specific services
	 * @return a query result.
	 * @throws EPMException
	 */
	public IQueryResult<IResult> executeSavedQuery(
			IQueryDescriptor queryDescriptor, MessageContext context)
			throws EPMException;
}
