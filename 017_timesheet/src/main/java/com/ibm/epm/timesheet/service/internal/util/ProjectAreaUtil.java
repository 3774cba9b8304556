/*
 * Fetches the first project area and the first team area returned by unfiltered item queries on an
 * auditable server. Each method builds an item query from the item type's query model with no
 * conditions and takes only the first result from an iterator. Because no ordering is applied,
 * which item comes first is decided by the query. Both pass a NullProgressMonitor, so there is no
 * progress reporting or cancellation.
 */
package com.ibm.epm.timesheet.service.internal.util;

import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.ITeamArea;
import com.ibm.team.process.common.ITeamAreaHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IDynamicItemQueryModel;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.workitem.common.internal.util.ItemQueryIterator;
import com.ibm.team.workitem.common.model.ItemProfile;
import com.ibm.team.workitem.service.IAuditableServer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

public class ProjectAreaUtil
{
	public static IProjectAreaHandle getProjectArea(IAuditableServer auditableservice) throws TeamRepositoryException
	{
		IProgressMonitor monitor = new NullProgressMonitor();
		IItemType itemType = IProjectArea.ITEM_TYPE;

		IDynamicItemQueryModel queryModel = (IDynamicItemQueryModel)itemType.getQueryModel();

		IItemQuery query = (IItemQuery)IItemQuery.FACTORY.newInstance((IItemQueryModel)queryModel);

		ItemQueryIterator<IProjectAreaHandle> iterator = 
			new ItemQueryIterator<IProjectAreaHandle>(auditableservice, query);
		// The handle is returned unresolved. Callers must fetch the project area themselves.
		return iterator.next(monitor);
	}

    /**
     * Returns the first team area found by the query.
     * @param auditableservice
     * @return the team area
     * @throws TeamRepositoryException
     */
	public static ITeamArea getTeamArea(IAuditableServer auditableservice) throws TeamRepositoryException
    {
    	IProgressMonitor monitor = new NullProgressMonitor();
        IItemType itemType = ITeamArea.ITEM_TYPE;
        
        IDynamicItemQueryModel queryModel = (IDynamicItemQueryModel)itemType.getQueryModel();
        
        IItemQuery query = (IItemQuery)IItemQuery.FACTORY.newInstance((IItemQueryModel)queryModel);
         
        ItemQueryIterator<ITeamAreaHandle> iterator = 
        		new ItemQueryIterator<ITeamAreaHandle>(auditableservice, query);
        ITeamAreaHandle handle = iterator.next(monitor);
        // When the iterator yields no handle, the method returns null without contacting the
        // server to resolve.
        if (handle == null)
        	return null;
        // The handle is resolved with the default team-area profile, so only that profile's
        // properties are loaded.
        return auditableservice.resolveAuditable(handle, ItemProfile.TEAM_AREA_DEFAULT, monitor);
    }
}
