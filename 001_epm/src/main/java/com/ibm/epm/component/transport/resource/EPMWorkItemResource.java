/*
 * Wraps a work item as an EPM resource and lets callers attach derived references to it.
 * addDerivedReference looks up the named reference definition and requires it to be extended. It
 * then appends a new EPMReferenceResource, pointing back to this resource, to the array kept under
 * that definition in the fReferences map held by the base class.
 */
package com.ibm.epm.component.transport.resource;

import com.ibm.epm.component.resource.definition.IReferenceDefinition;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.resource.internal.EPMReferenceResource;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.util.HashMap;

/**
 * Implementation of {@link IEPMResource} for Work Item API
 *
 */
public class EPMWorkItemResource extends AbstractEPMJazzResource<IWorkItem> implements
		IEPMResource, IEPMLoadedResource {

	public EPMWorkItemResource( IWorkItem resource ) throws EPMException
	{
		super( resource );
	}

	public EPMWorkItemResource( String resourceUri ) throws EPMException {
		super( resourceUri );
	}

	public void addDerivedReference(String referenceName)
			throws EPMException {
		// An unknown name falls through to the REFERENCE_NOT_FOUND error at the end.
		IReferenceDefinition refDef = fResourceDefinition.getReferenceDefinition(referenceName);
		if (refDef != null) {
			if (!refDef.isExtended()) {
				throw EPMServerExceptionUtil.returnEPMException(
						"REFERENCE_NOT_IN_RESOURCE_DEFINITION", referenceName,
						fResourceDefinition.getName());
			}
			IEPMLoadedResource[] targets = null;
			// The map is created on first use; targets stays null then, so the first entry gets a
			// one-slot array.
			if (fReferences == null) {
				fReferences = new HashMap<IReferenceDefinition, IEPMLoadedResource[]>();
			} else {
				targets = fReferences.get(refDef);
			}
			if (targets != null) {
				// A unique reference accepts only one entry; a second call for it throws.
				if (refDef.isUnique()) {
					throw EPMServerExceptionUtil.returnEPMException(
							"REFERENCE_MUST_BE_UNIQUE", referenceName,
							refDef.getName());
				}
				// The array grows by one on each call; for example, 2 existing entries become a
				// length-3 array with the new entry at index 2.
				IEPMLoadedResource[] newTargets = new IEPMLoadedResource[targets.length + 1];
				for (int i = 0; i < targets.length; i++) {
					newTargets[i] = targets[i];
				}
				targets = newTargets;
			} else {
				targets = new IEPMLoadedResource[1];
			}
			EPMReferenceResource targetReference = new EPMReferenceResource(this,
				refDef);
			targets[targets.length - 1] = targetReference;
			// The grown copy must be put back, because the map still holds the old, shorter array.
			fReferences.put(refDef, targets);
		} else {
			throw EPMServerExceptionUtil.returnEPMException("REFERENCE_NOT_FOUND",
					referenceName);
		}
	}
	
}
