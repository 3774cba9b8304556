/*
 * Links imported financial-details items to charge codes during a repository migration. While
 * items are saved, preSave records the "name" unknown property of each EPMFinancialDetails item
 * under its item id in financialDetailsMap. After import, postImport walks that map, looks up the
 * details item by id and a charge code by the recorded name, and creates a ChargeCodeBudget link
 * from the charge code to the details item. The map is state shared between the two phases:
 * initializeMapping clears it, preSave fills it, and the post-import pass reads it.
 */
package com.ibm.epm.financial.service.internal.migration;

import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.epmFinancial.component.model.EPMFinancialDetails;
import com.ibm.epm.epmFinancial.component.model.query.BaseEPMChargeCodeQueryModel;
import com.ibm.epm.epmFinancial.component.model.query.BaseEPMFinancialDetailsQueryModel;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.IItemQueryPage;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.migration.AbstractMigrationHandler;
import com.ibm.team.repository.migration.blackboard.IUnknownProperties;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;

public class FinancialMigrationHandler extends AbstractMigrationHandler {

    private static final String LINK_TYPE_ID = "com.ibm.epm.financial.ChargeCodeBudget";
    
    /**
     * Package-private map from financial-details item id to the charge code name read during
     * preSave; a later preSave for the same id overwrites the earlier name.
     */
    HashMap<UUID, String> financialDetailsMap = new HashMap<UUID, String>();
    
    private static final String NAME = "name";
    
    @Override
    protected void initializeMapping()
    {
        financialDetailsMap.clear();
    }
    
    @Override
    public void start()
    {
    }
    
    /**
     * Only records data and returns the item unchanged; items of other types, or details items
     * without unknown properties, leave the map untouched.
     */
    @Override
    public IItem preSave(IItem item, boolean isCurrent, IUnknownProperties unknownProperties)
            throws TeamRepositoryException
    {
        if (item instanceof EPMFinancialDetails)
        {
            if (unknownProperties != null)
            {
                String name = unknownProperties.getString(NAME);
                financialDetailsMap.put(item.getItemId(), name);
            }
        }
        
        // all other model items will fall through
        return item;
    }
    
    @Override
    public IStatus postImport() throws TeamRepositoryException
    {
        doPostImport();
        
        return createOKStatus();
    }
    
    private void doPostImport() throws TeamRepositoryException
    {
        IQueryService queryService = (IQueryService) getService(IQueryService.class);
        IRepositoryItemService repositoryItemService = (IRepositoryItemService) getService(IRepositoryItemService.class);
        createLinksBetweenFinancialDetailsAndChargeCode(repositoryItemService, queryService);
    }
    
    private void createLinksBetweenFinancialDetailsAndChargeCode(IRepositoryItemService repositoryItemService, IQueryService queryService) throws TeamRepositoryException
    {
        Map.Entry<UUID, String> entry;
        IItemHandle itemHandle;
        String name;
        
        // An entry is skipped without error when its details item or a charge code with the
        // recorded name cannot be found.
        for (Iterator<Map.Entry<UUID, String>> it = financialDetailsMap.entrySet().iterator(); it.hasNext();)
        {
            entry = it.next();

            itemHandle = getEPMFinancialDetails(queryService, entry.getKey());
            if (itemHandle != null)
            {
                name = entry.getValue();
                IItemHandle chargeCodeHandle = getChargeCode(repositoryItemService, queryService, name);
                // Any exception from createLink is wrapped in a TeamRepositoryException, which
                // stops the loop, so entries after the failing one get no link.
                try
                {
                    if (chargeCodeHandle != null)
                    {
                            getEPMServer().createLink(LINK_TYPE_ID, chargeCodeHandle, itemHandle);
                    }
                }
                catch (Exception e)
                {
                    throw new TeamRepositoryException(e);
                }
            }
        }
    }

    private IItemHandle getEPMFinancialDetails(IQueryService queryService, UUID itemId) throws TeamRepositoryException
    {
        BaseEPMFinancialDetailsQueryModel.EPMFinancialDetailsQueryModel financialModel = 
            BaseEPMFinancialDetailsQueryModel.EPMFinancialDetailsQueryModel.ROOT;
        IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(financialModel);
        IPredicate predicate = financialModel.itemId()._eq(itemId);
        itemQuery.filter(predicate);
        // The query fetches up to 512 handles, but the item-id filter should match at most one
        // item, and only the first handle is used.
        IItemQueryPage itemQueryPage = queryService.queryItems(itemQuery, new Object[]{}, 512);
        List<IItemHandle> handles = itemQueryPage.getItemHandles();
        if (handles != null && handles.size() > 0)
        {
            return handles.get(0);
        }
       
        return null;
    }
    
    private IItemHandle getChargeCode(IRepositoryItemService repositoryItemService, IQueryService queryService, String name) throws TeamRepositoryException
    {
        BaseEPMChargeCodeQueryModel.EPMChargeCodeQueryModel chargeCodelModel =
            BaseEPMChargeCodeQueryModel.EPMChargeCodeQueryModel.ROOT;
        // Charge codes are matched by exact name; when several share it, the link goes to
        // whichever handle the query returns first.
        IPredicate predicateName = chargeCodelModel.name()._eq(name);
        IItemQuery itemQuery = (IItemQuery) IItemQuery.FACTORY.newInstance(chargeCodelModel);
        itemQuery.filter(predicateName);
        IItemQueryPage itemQueryPage = queryService.queryItems(itemQuery, new Object[]{}, 512);
        List<IItemHandle> handles = itemQueryPage.getItemHandles();
        if (handles != null && handles.size() > 0)
        {
            return handles.get(0);
        }
        return null;
    }

    /**
     * Fetched from the service registry on each call instead of being cached in a field.
     */
    private IEPMServer getEPMServer() {
    	return (IEPMServer) getService(IEPMServer.class);
    }
}
