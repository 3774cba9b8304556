/*
 * When an advisable operation runs, this reads the operation data as a project area handle,
 * registers that area with AttributeUtil and then caches the work item attributes the work item
 * server finds for it; a null handle does nothing.
 */
package com.ibm.epm.component.initializers.internal;

import com.ibm.epm.component.util.internal.AttributeUtil;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.runtime.IOperationParticipant;
import com.ibm.team.process.common.advice.runtime.IParticipantInfoCollector;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.workitem.common.model.IAttribute;
import com.ibm.team.workitem.service.IWorkItemServer;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class ProjectAreaInitializationParticipant extends AbstractService implements
    IOperationParticipant {

  @Override
  public void run(AdvisableOperation operationId, IProcessConfigurationElement configElement,
      IParticipantInfoCollector infoCollector, IProgressMonitor monitor)
      throws TeamRepositoryException {

    // The cast assumes the operation data is a project area handle, so any other non-null type
    // throws ClassCastException.
    IProjectAreaHandle iProjectArea = (IProjectAreaHandle) operationId.getOperationData();

    if (iProjectArea != null) {
      // register the project area, then cache its work item attributes
      AttributeUtil.addProjectArea(iProjectArea);

      IWorkItemServer workItemServer = (IWorkItemServer) getService(IWorkItemServer.class);

      // The attributes are stored only after the area itself has been registered, and both calls
      // use the same handle.
      List<IAttribute> attributes = workItemServer.findAttributes(iProjectArea, null);
      AttributeUtil.addAttributes(iProjectArea, attributes);
    }
  }
}
