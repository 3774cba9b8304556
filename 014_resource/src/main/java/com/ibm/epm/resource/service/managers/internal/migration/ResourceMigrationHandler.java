/*
 * Runs after a repository import: when the exported data's version string is "7", it queries for
 * profiles named "Default" and deletes the first match through the EPM server if no
 * profile-instance link points to it. postImport looks up the EPM server and stores it in a field,
 * so the helper methods depend on postImport having set it first. EPMExceptions from the query or
 * the deletion are wrapped in TeamRepositoryException.
 */
package com.ibm.epm.resource.service.managers.internal.migration;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.epmresource.component.model.query.BaseEPMProfileQueryModel;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.migration.AbstractMigrationHandler;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.List;

import org.eclipse.core.runtime.IStatus;

public class ResourceMigrationHandler extends AbstractMigrationHandler {

  private static final String EPM_ASSIGNMENT_PROFILE_INSTANCE_PROFILE_LINK = "com.ibm.epm.assignment.profile.instance.profileLink";

  private static final String       PROFILE_DEFAULT                  = "Default";     //$NON-NLS-1$

  private IEPMServer epmServer = null;
  private static final String       RELEASE_1O         = "7";

  @Override
  protected void initializeMapping() {

  }
  
  
  @Override
  public IStatus postImport() throws TeamRepositoryException {
    IStatus status = null;
    epmServer = getEPMServer();
    
    // For any other exported version no work is done and postImport returns null rather than a
    // status.
    if (isMigratingFrom(RELEASE_1O)) {
      status = removeDefaultProfile();
    }
    
    return status;
  }

  /**
   * Deletes the default profile if no profile instance links to it.
   */
  private IStatus removeDefaultProfile() throws TeamRepositoryException {
      List<IEPMResourceHandle> profileH = loadDefaultProfile();
      try {
        // Only the first query result is checked, and a null link array is the only case that
        // leads to deletion; an OK status is returned whether or not a profile was deleted.
        if (profileH != null && profileH.size() > 0) {
          IEPMResourceHandle profile = profileH.get(0);
          IItemHandle[] profileLinks = epmServer.getLinkedObjects(profile.getHandle(), EPM_ASSIGNMENT_PROFILE_INSTANCE_PROFILE_LINK);
          if (profileLinks == null){
           epmServer.deleteResource(profile,(IRepositoryItemService)getService(IRepositoryItemService.class));
          }
        }
      }
      catch (EPMException epmEx) {
        throw new TeamRepositoryException(epmEx);
      } 
    return createOKStatus();
  }

  private List<IEPMResourceHandle> loadDefaultProfile() throws TeamRepositoryException {
    List<IEPMResourceHandle> profileHandle = null;
    try {

      BaseEPMProfileQueryModel.EPMProfileQueryModel profileQModel = BaseEPMProfileQueryModel.EPMProfileQueryModel.ROOT;
      IItemQuery itemQuery = IItemQuery.FACTORY.newInstance(profileQModel);
      // Filters on exact equality of the name field with "Default".
      IPredicate eqPred = profileQModel.name()._eq(PROFILE_DEFAULT);
      itemQuery.filter(eqPred);

      profileHandle = epmServer.runQueryForResources(itemQuery, new Object[0], -1);

    
    }
    catch (EPMException epmEx) {
      throw new TeamRepositoryException(epmEx);
    }
    
    return profileHandle;
  }
  
  /**
   * Exact string comparison with the exported version, so version must not be null; a null
   * exported version gives false.
   */
  public boolean isMigratingFrom(String version) {
    String exportedVersion = getVersionOfExportedData();
    if (version.equals(exportedVersion)) {
      return true;
    }
    else {
      return false;
    }
  }
  

  private IEPMServer getEPMServer() {
    return (IEPMServer)getService(IEPMServer.class);
  }

}
