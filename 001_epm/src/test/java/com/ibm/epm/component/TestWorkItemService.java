package com.ibm.epm.component;

import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.epm.resource.dto.model.ResourceFactory;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.workitem.common.model.IWorkItem;

/** The resource service of resources/workitems in 001's tests: a work item is at workitems/{id}. */
public class TestWorkItemService extends AbstractEPMResourceService {
	@Override
	public Link getSelfLink(IItemHandle resource, MessageContext msgCtx) throws EPMException {
		IWorkItem workItem = (IWorkItem) getEPMServer().resolveIItemHandle(resource, ResourceProfile.createFullProfile(resource.getItemType()));
		Link link = ResourceFactory.eINSTANCE.createLink();
		link.setRelatedHref("workitems/" + workItem.getId());
		link.setTitle(workItem.getHTMLSummary().getPlainText());
		return link;
	}
}
