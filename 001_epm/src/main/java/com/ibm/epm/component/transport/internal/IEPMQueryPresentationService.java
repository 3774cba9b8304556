package com.ibm.epm.component.transport.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.query.dto.model.EditableQueryDTO;
import com.ibm.epm.query.dto.model.PresentationDTO;
import com.ibm.epm.query.dto.model.TreeDTO;

/**
 * This interface defines the methods that this repository can use to 
 * retrieve query presentation data.  
 */
public interface IEPMQueryPresentationService 
{

	/*
	 * Used to get the query information for a given query resource.
	 * @param request  This is properties for the search request.
	 * @param message  The message context of the request.  
	 */
	public EditableQueryDTO getQueryPresentationForResource (EPMRequest request, MessageContext message)
		throws EPMException;
	
	
	/*
	 * Used to get the query information for a given query.
	 * @param request  This is properties for the search request.
	 * @param message  The message context of the request. 
	 */
	public EditableQueryDTO getQueryPresentationForQuery (EPMRequest request, MessageContext message)
		throws EPMException;
	
	
	/*
	 * Returns a tree view of the attributes for a query resource.
	 * @param request  This is properties for the search request.
	 * @param message  The message context of the request. 
	 */
	public TreeDTO getAttributeTreeForResource (EPMRequest request, MessageContext message)
		throws EPMException;
	
	
	/*
	 * Returns a tree view of the attributes for a query.
	 * @param epmRequest  This is properties for the search request.
	 * @param message  The message context of the request. 
	 */
	public TreeDTO getAttributeTreeForQuery (EPMRequest epmRequest, MessageContext message)
		throws EPMException;

	
	/*
	 * Returns the possible values for an attribute.  
	 */
	public Object getAllValuesForAttribute (EPMRequest epmRequest, MessageContext message)
		throws EPMException;

	
	/*
	 * Returns the presentation of an attribute for display on the client.
	 */
	public PresentationDTO getPresentationForAttribute (EPMRequest epmRequest, MessageContext message)
		throws EPMException;
}
