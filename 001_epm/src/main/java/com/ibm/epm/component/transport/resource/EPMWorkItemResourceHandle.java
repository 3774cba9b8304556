/*
 * Work item handle that passes its IWorkItemHandle unchanged to the generic Jazz handle base
 * class.
 */
package com.ibm.epm.component.transport.resource;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

public class EPMWorkItemResourceHandle extends
		AbstractEPMJazzResourceHandle<IWorkItemHandle> {

	public EPMWorkItemResourceHandle( IWorkItemHandle workitemHandle ) throws EPMException {
		super( workitemHandle );
	}

}
