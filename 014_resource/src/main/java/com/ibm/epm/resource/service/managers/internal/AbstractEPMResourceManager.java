/*
 * Base for resource managers that read the EPM server, repository item service and query model
 * from an AbstractEPMResourceItemService once, at construction. The values are kept in
 * package-visible fields that subclasses use for their server calls.
 */
package com.ibm.epm.resource.service.managers.internal;

import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.resource.IEPMResourceManager;
import com.ibm.epm.resource.service.internal.AbstractEPMResourceItemService;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.service.IRepositoryItemService;

public abstract class AbstractEPMResourceManager implements IEPMResourceManager {

  IEPMServer          fServer                 = null;
  IRepositoryItemService fRepositoryItemService = null;
  IItemQueryModel     fQueryModel             = null;
  
  AbstractEPMResourceManager(AbstractEPMResourceItemService resourceService){
    fServer                 = resourceService.getEPMServer();
    fRepositoryItemService = resourceService.getRepositoryItemService();
    fQueryModel             = resourceService.getQueryModel();
  }
  
}
