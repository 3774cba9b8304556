package com.ibm.epm.component.resource.manager;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceCRUDService;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.service.AbstractService;

import java.util.Map;

/**
 * 
 * This Manager class is intended to be the base class for all resource manager classes to derive
 * from. It contains helper methods for managing resources within the Java Server thread as well as
 * managing resources across remote calls
 * 
 * 
 */
public abstract class AbstractEPMResourceManager extends AbstractService
{
    /**
     * creates a new resource of the given type below the given ancestors
     * 
     * @param resourceUri
     * @param ancestorsMap
     * @param attributePairs
     * @return the id of the newly created resource
     * @throws EPMException
     */
    protected String createEPMResource(String resourceUri, String[][] ancestorsMap, Map<String, String[]> attributePairs)
        throws EPMException
    {
        // A null entityId makes the URI end at the entity type, which addresses the collection the
        // new resource is created in.
        String uri = buildRelativeUri(resourceUri, null, ancestorsMap);

        IEPMResourceCRUDService crudService = this.getEPMResourceCRUDService();
        IItemHandle createdItemHandle =
            crudService.createEPMResource(uri, attributePairs, null);

        // The caller gets only the UUID string of the new item, not the handle.
        return createdItemHandle.getItemId().getUuidValue();
    }

    /**
     * Gets the predecessors of the given resourceUri from the EPM factory.
     * 
     * @param resourceUri
     * @return String array of the predecessors
     */
    protected String[] getPredecessors(String resourceUri) throws EPMException{

        return this.getEPMFactory().getPredecessors(resourceUri);
    }

    /**
     * Builds a relative uri for a collection. ex: resources/
     * [<ancestorType>/<ancestorId>/...]<entityType>[/<entityId>]
     * 
     * @param entityType
     * @param entityId
     * @param ancestorsIdentifierColumnMetadata
     * @return relative uri
     */
    private String buildRelativeUri(String entityType, String entityId, String[][] ancestorsIdentifierColumnMetadata)
    {
        String relativePath = "resources";
        relativePath =
            relativePath + "/";
        // Each ancestor row is read as [type, id], and only indexes 0 and 1 are used. A row
        // shorter than 2 throws ArrayIndexOutOfBoundsException, and a null array throws
        // NullPointerException. For example, {{"projects","p1"}} with type "tasks" and id "t9"
        // gives "resources/projects/p1/tasks/t9".
        for (int i = 0; i < ancestorsIdentifierColumnMetadata.length; i++)
        {
            relativePath =
                relativePath + ancestorsIdentifierColumnMetadata[i][0];
            relativePath =
                relativePath + "/";
            relativePath =
                relativePath + ancestorsIdentifierColumnMetadata[i][1];
            relativePath =
                relativePath + "/";
        }
        relativePath = relativePath + entityType;
        // An empty id is treated like null, so no trailing "/" is added.
        if (entityId != null && !"".equals(entityId))
        {
            relativePath =
                relativePath + "/";
            relativePath = relativePath + entityId;
        }

        return relativePath;
    }

    /**
     * @return IEPMResourceCRUDService
     */
    private IEPMResourceCRUDService getEPMResourceCRUDService()
        throws EPMException
    {
        return this.getEPMFactory().getService(IEPMResourceCRUDService.class);
    }

    private EPMFactory getEPMFactory()
    {
        return EPMFactory.getEPMFactory();
    }
}
