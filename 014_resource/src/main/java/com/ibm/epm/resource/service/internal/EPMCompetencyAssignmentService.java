/*
 * Saves, reads, lists and deletes competency assignments, choosing on each call between the EPM
 * server and the contributor utility service. An assignment held inside another resource is saved
 * or deleted directly on the server. Otherwise, when a User link exists, the work goes through
 * that user's contributor details: existing links count for update and delete, and links created
 * in the same request count for create. Without such a link the call falls back to the server, and
 * activate must run first to fetch the contributor service.
 */
package com.ibm.epm.resource.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmresource.component.model.query.BaseEPMCompetencyAssignmentQueryModel;
import com.ibm.epm.resource.component.service.IEPMContributorUtilityService;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.List;
import java.util.Map;

/**
 * Service for competency assignments. Assignments linked to a user are saved
 * and removed through the contributor details of that user.
 * */

public class EPMCompetencyAssignmentService extends AbstractEPMResourceService{

	private IEPMContributorUtilityService fEPMContributorService;

     @Override
     protected void activate()
     {
        super.activate();
        fEPMContributorService = getService(IEPMContributorUtilityService.class);
     }
     
    public IEPMResourceHandle createResource1(IEPMResource competencyAssignment, EPMRequest request, MessageContext messageContext) throws EPMException {
        return createOrUpdateCompetencyAssignment(competencyAssignment, false, messageContext);
    }

    /**
     * Returns the handle from whichever save ran; the branches are tried in order, so containment
     * wins over any user link. Example: an update of a free-standing assignment linked to two
     * users writes only through the contributor details of the first linked user.
     */
    private IEPMResourceHandle createOrUpdateCompetencyAssignment(IEPMResource competencyAssignment, boolean update, MessageContext messageContext) throws EPMException 
    {
    	IEPMResourceHandle competencyHandle = null;
        if(competencyAssignment.getContainingResource() != null)  //Assignment contained in another resource
        {
        	competencyHandle = getEPMServer().saveResource(competencyAssignment, getRepositoryItemService(), messageContext);
        }
        else if(update)                        // Update Scenario
        {
        	// For an update the existing User links are read from the resource itself; a null or
        	// empty array falls through to a plain server save.
        	IEPMResourceHandle[] handles = competencyAssignment.getLinkedResources("User");
        	if(handles!=null && handles.length>0)
        	{
        		competencyHandle = fEPMContributorService.saveContributorDetailsAttribute(competencyAssignment, handles[0], getRepositoryItemService(), messageContext);
        	}
        	else
        	{
        		competencyHandle = getEPMServer().saveResource(competencyAssignment, getRepositoryItemService(), messageContext);
        	}

        }
        else           //Create Scenario, possibly with a newly created user link
        {
        	// A new assignment is checked only for User links created in this same request, looked
        	// up by the User link definition of its resource definition; only the first created
        	// target is used.
        	Map<ILinkDefinition, List<IEPMResourceHandle>> createdLinks = competencyAssignment.getCreatedLinks();
            ILinkDefinition linkDefinition = competencyAssignment.getResourceDefinition().getLinkDefintion("User");

            if(createdLinks != null && createdLinks.size() > 0 && createdLinks.containsKey(linkDefinition))
            {
            	List<IEPMResourceHandle> handles = createdLinks.get(linkDefinition);
                competencyHandle = fEPMContributorService.saveContributorDetailsAttribute(competencyAssignment, handles.get(0), getRepositoryItemService(), messageContext);
            }
            else
            {
            	competencyHandle = getEPMServer().saveResource(competencyAssignment, getRepositoryItemService(), messageContext);
            }
        }
        return competencyHandle;
    }
     

    public IEPMResourceHandle[] getAllResources1(EPMRequest request, MessageContext messageContext) throws EPMException {
    	BaseEPMCompetencyAssignmentQueryModel.EPMCompetencyAssignmentQueryModel queryModel = BaseEPMCompetencyAssignmentQueryModel.EPMCompetencyAssignmentQueryModel.ROOT;
        IItemQuery itemQuery = IItemQuery.FACTORY.newInstance(queryModel);
        // The query runs over the assignment root model with no filter and no bound arguments.
        return getEPMServer().queryForResources(itemQuery, new Object[] {}, -1);
    }


    public IEPMResourceHandle getResource1(EPMRequest request, MessageContext messageContext) throws EPMException{
        // The relative URI is matched against the selfURI attribute of the same root model that
        // getQueryModel returns.
        return getEPMServer().getResourceByUri(request.getRelativeUri(),
               ((BaseEPMCompetencyAssignmentQueryModel.EPMCompetencyAssignmentQueryModel) getQueryModel()).selfURI(), getQueryModel());
    }

    public void updateResource1(IEPMResource competencyAssignment, EPMRequest request,  MessageContext messageContext) throws EPMException {
    	createOrUpdateCompetencyAssignment(competencyAssignment, true, messageContext);
    }

    @Override
    public IItemQueryModel getQueryModel() {
        return BaseEPMCompetencyAssignmentQueryModel.EPMCompetencyAssignmentQueryModel.ROOT;
    }
    
    /**
     * The service is looked up on every call rather than kept in a field.
     */
    private IRepositoryItemService getRepositoryItemService()
    {
       return getService(IRepositoryItemService.class);
    }

	/**
	 * Mirrors the save paths: a contained assignment is deleted on the server. Otherwise the
	 * assignment is resolved with a full profile so its User links can be read, and a linked one
	 * is removed from the first linked user's contributor details instead of being deleted
	 * directly.
	 */
	public void deleteResource1(IEPMResourceHandle handle, MessageContext messageContext) throws EPMException {
		
		if(handle.getContainingResource() != null)	 //Assignment contained in another resource
		{
    		getEPMServer().deleteResource(handle, getRepositoryItemService());
    	}
    	else //Assignment possibly linked to a user
    	{
    		IEPMResource competencyAssignment = getEPMServer().resolveResource(handle, ResourceProfile.createFullProfile(handle));
    		IEPMResourceHandle[] handles = competencyAssignment.getLinkedResources("User");
    		if(handles!=null && handles.length>0)
    		{
    			fEPMContributorService.removeContributorDetailsAttribute(handle, handles[0], getRepositoryItemService(), messageContext);
    		}
    		else
    		{
    			getEPMServer().deleteResource(handle, getRepositoryItemService());
    		}
    	}
		
	}

}
