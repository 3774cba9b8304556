/*
 * Saves and deletes risk strategy resources through the EPM server. Create and update share
 * createOrUpdateRiskStrategy, which saves a strategy only when it has a containing resource and
 * otherwise throws, so a strategy cannot be saved on its own. Deletion resolves the strategy
 * fully, deletes each referenced action through that action's own resource service, then deletes
 * the strategy itself.
 */
package com.ibm.epm.risk.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.team.repository.service.IRepositoryItemService;

public class EPMRiskStrategyResourceService  extends AbstractEPMResourceService
{
    public IEPMResourceHandle createResource1(IEPMResource strategy,
                                              EPMRequest request, 
                                              MessageContext messageContext) throws EPMException 
    {     
        return createOrUpdateRiskStrategy(strategy, messageContext);
    }
    
    
    public void updateResource1(IEPMResource strategy, EPMRequest request, MessageContext messageContext) throws EPMException
    {
         // The saved handle is discarded, since update returns nothing.
         createOrUpdateRiskStrategy(strategy, messageContext);
    }
    
    
    private IRepositoryItemService getRepositoryItemService() {
        // Looked up on each call rather than cached in a field.
        return (IRepositoryItemService) getService(IRepositoryItemService.class);
    }
    
    
    private IEPMResourceHandle createOrUpdateRiskStrategy(IEPMResource strategy,
                   MessageContext messageContext) throws EPMException
    {
        // A strategy is saved only as part of a containing resource; without one,
        // RISK_STRATEGY_CANNOT_UPDATE_INDEPENDENLTY is thrown.
        if (strategy.getContainingResource() != null) {      
            return getEPMServer().saveResource(strategy, getRepositoryItemService(), messageContext);
        }

        throw new EPMException("RISK_STRATEGY_CANNOT_UPDATE_INDEPENDENLTY");            //$NON-NLS-1$
        
    }
    
    /**
     * method to delete a riskstrategy resource
     */
    public void deleteResource1(IEPMResourceHandle handle,
                               MessageContext messageContext) throws EPMException {

        // Resolved with a full profile so that its "actions" references are available.
        IEPMResource strategy = getEPMServer().resolveResource(handle,
                ResourceProfile.createFullProfile(handle));
        IEPMResourceHandle[] actions = strategy.getReferences("actions"); //$NON-NLS-1$
        // delete actions
        for (IEPMResourceHandle action : actions) {
            // Each action is deleted by its own resource service before the strategy, so the
            // strategy is removed only after its actions.
            action.getResourceService().deleteResource1(action, messageContext);
        }

        getEPMServer().deleteResource(handle, getRepositoryItemService());
    }
}
