package com.ibm.epm.component.transport;

import com.ibm.epm.resource.dto.model.Link;
import com.ibm.epm.resource.dto.model.LinkType;
import com.ibm.team.links.common.IReference;
import com.ibm.team.links.common.registry.ILinkType;
import com.ibm.team.repository.common.IItem;

import java.util.List;

/**
 * Converts link data into DTOs, either for a whole item or for a prepared set of resource
 * references, with results grouped by link type. getLinkDTOsForType returns a single LinkType for
 * one link type, and getLinkDTO a single Link for one reference. Every method takes a
 * MessageContext used to pick among the available services and reports failure as EPMException.
 */
public interface IEPMDTOConversionService {
	
	/**
	 * Get a list of all link DTOS for given item grouped by link type
	 * 
	 * @param item with possible links
	 * @param context any context to be used on selecting any of the services available
	 * @return list of all link types for given item
	 * @throws EPMException when a problem occurs
	 */
	public abstract List<LinkType> getLinkDTOsByTypeForItem(IItem item, MessageContext context) throws EPMException;

	/**
	 * Get a list of all link types for given resource references and an optional context
	 * 
	 * @param references with a specific set of resource references
	 * @param context any context to be used on selecting any of the services available
	 * @return list of all link types for given resource references
	 * @throws EPMException when a problem occurs
	 */
	public abstract List<LinkType> getLinkDTOsByType(
			IEPMResourceReferences references, MessageContext context) throws EPMException;

	/**
	 * Get a link DTO for given resource references, link type and an optional context
	 * 
	 * @param references with a specific set of resource references
	 * @param linkType for and url
	 * @param context any context to be used on selecting any of the services available
	 * @return link Dto for given link type
	 * @throws EPMException when a problem occurs
	 */
	public abstract LinkType getLinkDTOsForType(
			IEPMResourceReferences references, ILinkType linkType,
			MessageContext context) throws EPMException;
	
	/**
	 * Get a link DTO for given reference and link type and an optional context
	 * 
	 * @param reference for a specific end point and an url
	 * @param linkTypeId link type describing the reference end point 
	 * @param context any context to be used on selecting any of the services available
	 * @return link Dto for given reference
	 * @throws EPMException when a problem occurs
	 */
	public abstract Link getLinkDTO(IReference reference, String linkTypeId, MessageContext context) throws EPMException;
}
