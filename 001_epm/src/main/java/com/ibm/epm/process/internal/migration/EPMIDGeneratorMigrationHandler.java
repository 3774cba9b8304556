/*
 * After an import, queries the EPMIDGenerator model twice with the single integer argument bound
 * to 0 and a page size of 512. The first pass collects handles whose id differs from 0 across
 * every result page, fetches each item, tracks the largest id and deletes the item. The second
 * pass finds the generators whose id equals 0 and saves a working copy carrying that largest id.
 * The passes must run in this order, since lastId is only complete once the deletion pass has seen
 * every handle.
 */
package com.ibm.epm.process.internal.migration;

import com.ibm.epm.component.core.model.EPMIDGenerator;
import com.ibm.epm.component.core.model.EPMIDGeneratorHandle;
import com.ibm.epm.component.core.model.query.BaseEPMIDGeneratorQueryModel;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.IItemQueryPage;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.migration.AbstractMigrationHandler;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;

/**
 * After an import, deletes every EPMIDGenerator whose id is not 0. It then stores the highest id it
 * saw on the generator whose id is 0.
 */
public class EPMIDGeneratorMigrationHandler extends AbstractMigrationHandler {

    /**
     * Left empty; all the work of this handler happens in postImport.
     */
    protected void initializeMapping() {
        // do nothing
    }
    
    /**
     * Delegates to doPostImport and returns its status unchanged.
     */
    @Override
    public IStatus postImport() throws TeamRepositoryException {
        return doPostImport();
    }
    
    private IStatus doPostImport() throws TeamRepositoryException {
        
        IQueryService queryService;
        IRepositoryItemService repositoryItemService;
        IItemQuery itemQuery;
        IPredicate predicate;
        IItemQueryPage ipge;
        List<IItemHandle> handles;
        Iterator<IItemHandle> iter;
        
        queryService = (IQueryService)getService(IQueryService.class);
        repositoryItemService = (IRepositoryItemService)getService(IRepositoryItemService.class);
                
        
        // find all EPMIDGenerator items with a non-zero id and delete them
        BaseEPMIDGeneratorQueryModel.EPMIDGeneratorQueryModel epmIdModel = BaseEPMIDGeneratorQueryModel.EPMIDGeneratorQueryModel.ROOT;
        itemQuery = (IItemQuery)IItemQuery.FACTORY.newInstance(epmIdModel);
        // The predicate holds a placeholder integer argument; its value, 0, comes from the
        // parameters array passed to queryItems.
        predicate = epmIdModel.id()._notEq(itemQuery.newIntegerArg());
        itemQuery.filter(predicate);
        ipge = queryService.queryItems(itemQuery, new Object[] {0}, 512);
        
        // Copied into a new ArrayList so that handles from later pages can be appended with
        // addAll.
        handles = new ArrayList<IItemHandle>(ipge.getItemHandles());
        while (ipge.hasNext()) {
            // Each fetch resumes from the previous page's token and next start position. With a
            // page size of 512, for instance, 1100 matches would arrive as three pages, so this
            // loop would run twice.
            ipge = (IItemQueryPage) queryService.fetchPage(ipge.getToken(), ipge.getNextStartPosition(), 512);
            handles.addAll(ipge.getItemHandles());
        }
        
        // keep the highest id of the deleted items as the latest id for epmID
        int lastId = 0;
        // handles is always a new ArrayList here, so this check only skips the loop when nothing
        // matched.
        if(handles != null && handles.size() > 0)
        {
            iter = handles.iterator();
            while(iter.hasNext())
            {
                IItemHandle itemHandle = iter.next();
                // Handles of any other type are skipped, so they are neither counted toward lastId
                // nor deleted.
                if(itemHandle instanceof EPMIDGeneratorHandle)
                {
                    EPMIDGeneratorHandle epmIdHandle = (EPMIDGeneratorHandle)itemHandle;
                    IItem iItem = repositoryItemService.fetchItem(epmIdHandle, null);
                    EPMIDGenerator epmItem = (EPMIDGenerator)iItem;
                    
                    if (epmItem == null)
                    {
                        // this should never happen
                        throw new TeamRepositoryException("Null value for EPMIDGenerator item."); //$NON-NLS-1$
                    }

                    // The maximum id is kept, whatever the iteration order. When
                    // nothing matched, lastId stays 0.
                    lastId = Math.max(lastId, epmItem.getId());
                    
                    // The id is read before the item is deleted, so it still counts. For example,
                    // ids 3, 7 and 5 leave lastId at 7.
                    repositoryItemService.deleteItem(epmIdHandle);                    
                }
            }
        }    
        
        // now find the root id and update its last id
        itemQuery = (IItemQuery)IItemQuery.FACTORY.newInstance(epmIdModel);
        // The same model with _eq instead of _notEq, bound to 0, matches only the generators the
        // deletion pass left in place.
        predicate = epmIdModel.id()._eq(itemQuery.newIntegerArg());
        itemQuery.filter(predicate);
        ipge = queryService.queryItems(itemQuery, new Object[] {0}, 512);
        // Only the first page of up to 512 handles is read here; no further pages are fetched.
        handles = ipge.getItemHandles();
        if(handles != null && handles.size() > 0)
        {
            iter = handles.iterator();
            while(iter.hasNext())
            {
                IItemHandle itemHandle = iter.next();
                if(itemHandle instanceof EPMIDGeneratorHandle)
                {
                    EPMIDGeneratorHandle epmIdHandle = (EPMIDGeneratorHandle)itemHandle;
                    IItem iItem = repositoryItemService.fetchItem(epmIdHandle, null);
                    // setId is applied to a working copy of the fetched item, and saveItem then
                    // persists that copy.
                    EPMIDGenerator epmItem = (EPMIDGenerator)iItem.getWorkingCopy();
                    // If the first pass matched nothing, lastId is still 0 and is written as 0.
                    epmItem.setId(lastId);
                    epmItem = (EPMIDGenerator)repositoryItemService.saveItem(epmItem);                   
                }
            }
        }
        return createOKStatus();
    }
}
