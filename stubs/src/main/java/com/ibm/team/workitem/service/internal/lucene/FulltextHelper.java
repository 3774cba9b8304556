// Stand-in for the host team server: names work items for the full text service (scopes, result
// URIs) and turns its results back into item handles.
package com.ibm.team.workitem.service.internal.lucene;

import com.ibm.team.foundation.common.URIReference;
import com.ibm.team.fulltext.common.service.FullTextService;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.service.IAuditableServer;

import java.net.URI;

public class FulltextHelper {
	/** The full text type (scope) of work items. */
	public static final String WORKITEM_TYPE = IWorkItem.ITEM_TYPE.getNamespaceURI() + "." + IWorkItem.ITEM_TYPE.getName(); //$NON-NLS-1$

	/** The full text type (scope) of work item attachments. */
	public static final String ATTACHMENT_TYPE = IWorkItem.ITEM_TYPE.getNamespaceURI() + ".Attachment"; //$NON-NLS-1$

	/** The full text reference of the work item (its result URI, of the work item type). */
	public static URIReference createPartialURIReference(IWorkItemHandle workItem, IAuditableServer auditableServer) {
		return new URIReference(URI.create(FullTextService.toResult(workItem)), WORKITEM_TYPE);
	}

	/** The handle of the item a full text result names. */
	public static IItemHandle createItemHandle(String result) {
		return FullTextService.toItemHandle(result);
	}
}
