/*
 * EPM resource for a Jazz auditable baseline, built from the baseline item or from a resource URI,
 * with caching and loading taken from AbstractEPMJazzResource. Its one addition caches a single
 * reference resource built from a given item handle.
 */
package com.ibm.epm.component.transport.resource;

import com.ibm.epm.component.resource.definition.IReferenceDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.internal.EPMReferenceResource;
import com.ibm.epm.component.transport.resource.internal.IEPMInternalResource;
import com.ibm.team.repository.common.IAuditableBaseline;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;

import java.util.HashMap;

public class EPMBaselineResource extends
        AbstractEPMJazzResource<IAuditableBaseline> implements
        IEPMResource, IEPMLoadedResource {

    public EPMBaselineResource(IAuditableBaseline baseline)
            throws EPMException {
        super(baseline);
    }

    public EPMBaselineResource(String resourceUri) throws EPMException {
        super(resourceUri);
    }

    /**
     * Unlike populateWithReferences, an unknown reference name or a null handle is ignored instead
     * of throwing. The handle is cast straight to IItem, so the object passed must also be a full
     * item; it is wrapped, loaded, and stored as a one-element array that replaces any earlier
     * entry for the definition.
     */
    public void populateReferenceWithSchedule(String referenceName,
            IItemHandle itemHandle, MessageContext messageContext) throws EPMException {

        IReferenceDefinition referenceDefinition = fResourceDefinition
                .getReferenceDefinition(referenceName);
        if (referenceDefinition != null) {
            if (itemHandle != null) {
                IEPMLoadedResource[] loadedReferences = new IEPMLoadedResource[1];
                loadedReferences[0] = new EPMReferenceResource(((IItem) itemHandle),
                        this, referenceDefinition);

                // load the reference with the minimal amount of data
                ((IEPMInternalResource) loadedReferences[0])
                        .load(messageContext);

                // add new reference array to cached references map
                if (fReferences == null) {
                    fReferences = new HashMap<IReferenceDefinition, IEPMLoadedResource[]>();
                }
                fReferences.put(referenceDefinition, loadedReferences);
            }
        }
    }

}
