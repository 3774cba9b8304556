package com.ibm.epm.risk.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.team.repository.service.IRepositoryItemService;

/**
 * Resource service for risk actions. Create and update share one path, and an action is saved only
 * when it sits inside a containing resource.
 */
public class EPMRiskActionResourceService extends AbstractEPMResourceService {

    /**
     * Create a new Action.
     * 
     * @param resource
     *            - resource the request acts on.
     * @param request
     *            - the current request from the client.
     * @param context
     *            - the context for the current operation.
     * @return a new action handle
     * @throws EPMException
     */
    @Override
    public IEPMResourceHandle createResource1(IEPMResource resource, EPMRequest request,
        MessageContext context) throws EPMException {
        return createOrUpdateRiskAction(resource, context);
    }

    /**
     * Update an action.
     * 
     * @param resource
     *            - resource the request acts on.
     * @param request
     *            - the current request from the client.
     * @param context
     *            - the context for the current operation.
     * @throws EPMException
     */
    @Override
    public void updateResource1(IEPMResource resource, EPMRequest request, MessageContext context)
        throws EPMException {
    	createOrUpdateRiskAction(resource, context);
    }

    
    private IRepositoryItemService getRepositoryItemService() {
        return (IRepositoryItemService) getService(IRepositoryItemService.class);
    }

    
    /**
     * Shared by create and update. A resource with no containing resource is rejected with
     * RISK_ACTION_CANNOT_UPDATE_INDEPENDENLTY before anything is saved. Update discards the
     * returned handle.
     */
    private IEPMResourceHandle createOrUpdateRiskAction(IEPMResource resource, MessageContext context)
	    throws EPMException {
    	//Must be contained in a parent resource.
		if(resource.getContainingResource() != null)
    	return getEPMServer().saveResource(resource, getRepositoryItemService(), context);
		else throw new EPMException("RISK_ACTION_CANNOT_UPDATE_INDEPENDENLTY");
	}

    /**
     * Delete an action.
     * 
     * @param handle
     *            - handle of resource to use.
     * @param context
     *            - the context for the current operation.
     * @throws EPMException
     */
    @Override
    public void deleteResource1(IEPMResourceHandle handle, MessageContext context)
        throws EPMException {

        // Deletes only this action. Unlike save, there is no containment check here.
        getEPMServer().deleteResource(handle, getRepositoryItemService());
    }

}
