/*
 * Helpers that test repository item types by name and namespace URI, build string keys and
 * reference identifiers, map EMF references to item types, wrap item handles in resource handles,
 * and validate resources before they are saved. validateResource is the entry point. A new
 * resource is checked for its mandatory attributes, references and links, while a modified one is
 * checked for changes to immutable attributes and references. Every added and updated referenced
 * resource is then validated recursively, and the resource is marked validated so later calls
 * return at once. Any failed check throws the EPMException built by EPMServerExceptionUtil.
 */
package com.ibm.epm.component.transport.resource.internal;

import com.ibm.epm.component.resource.definition.IAttributeDefinition;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IReferenceDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.resource.EPMBaselineResourceHandle;
import com.ibm.epm.component.transport.resource.EPMIterationResourceHandle;
import com.ibm.epm.component.transport.resource.EPMWorkItemResourceHandle;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.team.process.common.IIteration;
import com.ibm.team.process.common.IIterationHandle;
import com.ibm.team.repository.common.IAuditableBaseline;
import com.ibm.team.repository.common.IAuditableBaselineHandle;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EReference;

public class EPMResourceUtil {

    /**
     * Type-name suffixes that getReferenceType strips to turn a handle class name into its item
     * type name.
     */
    private static String HANDLE_STRING = "Handle";
    private static String HANDLE_FACADE_STRING = "HandleFacade";

    /**
     * True only when both the name and the namespace URI equal those of IWorkItem.ITEM_TYPE; a
     * null name throws NullPointerException because equals is called on it.
     */
    public static final boolean isWorkItemType(String name, String nsUri) {
        if (name.equals(IWorkItem.ITEM_TYPE.getName()) &&
            nsUri.equals(IWorkItem.ITEM_TYPE.getNamespaceURI())) {
            return true;
        }
        return false;
    }

    /**
     * Same two-part test as isWorkItemType, against IIteration.ITEM_TYPE.
     */
    public static final boolean isIterationType(String name, String nsUri) {
        if (name.equals(IIteration.ITEM_TYPE.getName()) &&
            nsUri.equals(IIteration.ITEM_TYPE.getNamespaceURI())) {
            return true;
        }
        return false;
    }

    /**
     * Same two-part test, against IContributor.ITEM_TYPE.
     */
    public static final boolean isContributorItemType(String name, String nsUri) {
        if (name.equals(IContributor.ITEM_TYPE.getName()) &&
            nsUri.equals(IContributor.ITEM_TYPE.getNamespaceURI())) {
            return true;
        }
        return false;
    }

    /**
     * Same two-part test, against IAuditableBaseline.ITEM_TYPE.
     */
    public static final boolean isBaselineType(String name, String nsUri) {
        if (name.equals(IAuditableBaseline.ITEM_TYPE.getName()) &&
            nsUri.equals(IAuditableBaseline.ITEM_TYPE.getNamespaceURI())) {
            return true;
        }
        return false;
    }

    /**
     * Joins a reference name to an attribute name in buildAttributeIdentifier and is searched for
     * by isReferenceAttribute; createKey writes the same colon as a literal instead of calling
     * this.
     */
    public static final String getReferenceSeparator() {
        return ":";
    }

    /**
     * Gives the same key as createKey for the type's own name and namespace URI, so keys built
     * from an IItemType and from raw strings match.
     */
    public static final String getResourceTypeKey(IItemType itemType) {
        return createKey(itemType.getName(), itemType.getNamespaceURI());
    }

    /**
     * The namespace comes first, for example namespace "ns" and type "WorkItem" give
     * "ns:WorkItem"; String.format writes a null argument as "null" instead of throwing.
     */
    public static final String createKey(String typeName, String nsUri) {
        return String.format("%s:%s", nsUri, typeName);
    }

    /**
     * For example ("owner", "name") gives "owner:name"; a null on either side becomes the text
     * "null" rather than an exception.
     */
    public static final String buildAttributeIdentifier(String referenceName, String attributeName) {
        return new StringBuilder(String.valueOf(referenceName)).append(EPMResourceUtil.getReferenceSeparator())
                                               .append(attributeName)
                                               .toString();
    }

    /**
     * Any identifier containing the separator counts as a reference attribute, so plain attribute
     * names must not contain a colon; a null identifier throws NullPointerException.
     */
    public static final boolean isReferenceAttribute(String attributeIdentifier) {
        return attributeIdentifier.contains(EPMResourceUtil.getReferenceSeparator());
    }

    public static final IItemType getIItemType(String itemTypeName, String itemTypeNSUri) {
        return IItemType.IRegistry.INSTANCE.getItemType(itemTypeName, itemTypeNSUri);
    }

    /**
     * Derives the item type from the target class of an EMF reference: a class "WorkItemHandle"
     * becomes "WorkItem", and the namespace URI is taken from that class's package.
     */
    public static final IItemType getReferenceType(EReference reference) {
        String referenceName = reference.getEType().getName();
        // "HandleFacade" does not end with "Handle", so the two branches never both match and the
        // second is still reachable.
        if (referenceName.endsWith(HANDLE_STRING)) {
            // Because endsWith matched, lastIndexOf returns the start of that trailing suffix, so
            // only the suffix is cut off.
            int index = referenceName.lastIndexOf(HANDLE_STRING);
            referenceName = referenceName.substring(0, index);
        } else if (referenceName.endsWith(HANDLE_FACADE_STRING)) {
            int index = referenceName.lastIndexOf(HANDLE_FACADE_STRING);
            referenceName = referenceName.substring(0, index);
        }
        String nsUri = reference.getEType().getEPackage().getNsURI();
        return getIItemType(referenceName, nsUri);
    }

    /**
     * The first matching instanceof test picks the handle class; any other handle type, such as a
     * contributor handle, falls through to the generic EPMResourceHandle.
     */
    public static final IEPMResourceHandle createResourceHandle(IItemHandle itemHandle)
            throws EPMException {
        IEPMResourceHandle resourceHandle;
        if (itemHandle instanceof IWorkItemHandle) {
            resourceHandle = new EPMWorkItemResourceHandle((IWorkItemHandle)itemHandle);
        } else if (itemHandle instanceof IIterationHandle) {
            resourceHandle = new EPMIterationResourceHandle((IIterationHandle)itemHandle);
        } else if (itemHandle instanceof IAuditableBaselineHandle) {
            resourceHandle = new EPMBaselineResourceHandle((IAuditableBaselineHandle)itemHandle);
        } else {
            resourceHandle = new EPMResourceHandle(itemHandle);
        }
        return resourceHandle;
    }

    /**
     * The resource must implement IEPMInternalResource; otherwise the casts here throw
     * ClassCastException.
     */
    public static final void validateResource(IEPMResource resource) throws EPMException {

        // Skips a resource that already passed, so a resource reachable through several references
        // is checked only once.
        if (((IEPMInternalResource) resource).isValidated()) {
            return;
        }

        // The branches are exclusive: a new resource is checked only for mandatory content, never
        // for mutability, even if it also reports changes.
        if (resource.isNew()) {
            validateMandatoryAttributes(resource);

            validateMandatoryReferences(resource);

            validateMandatoryLinks(resource);
        } else if (resource.isModified()) {
            validateAttributesMutability(resource);

            validateReferencesMutability(resource);
        }

        // Runs for every resource that is not yet validated, new, modified or unchanged, so nested
        // resources are validated before this one is marked.
        validateReferences(resource.getAddedReferences());

        validateReferences(resource.getUpdatedReferences());

        ((IEPMInternalResource) resource).setValidated();
    }

    /**
     * Throws MISSING_MANDATORY_RESOURCE_ATTRIBUTE, naming the attribute and the resource
     * definition, for the first attribute that is mandatory for create but for which delta(name)
     * is false; map order decides which missing attribute is reported.
     */
    private static final void validateMandatoryAttributes(IEPMResource epmResource)
            throws EPMException {
        IResourceDefinition resourceDefinition = epmResource.getResourceDefinition();

        // validate all attributes
        Map<String, IAttributeDefinition> attributeDefinitions = resourceDefinition.getAllAttributeDefinitions();
        // A definition with no attributes has nothing to require.
        if (attributeDefinitions == null || attributeDefinitions.isEmpty()) {
            return;
        }

        for (Iterator<Map.Entry<String, IAttributeDefinition>> iterator = attributeDefinitions.entrySet()
                                                                                            .iterator(); iterator
                .hasNext();) {

            IAttributeDefinition attributeDefinition = iterator.next()
                                                               .getValue();

            if (attributeDefinition.isMandatoryForCreate()) {
                if (!epmResource.delta(attributeDefinition.getName())) {
                    EPMException e = EPMServerExceptionUtil.returnEPMException("MISSING_MANDATORY_RESOURCE_ATTRIBUTE",
                                                                        attributeDefinition.getName(),
                                                                        resourceDefinition.getName());
                    throw e;
                }
            }
        }
    }

    /**
     * Link definitions are looked up in the created links by the definition object itself, not by
     * name as references are.
     */
    private static final void validateMandatoryLinks(IEPMResource epmResource) throws EPMException {
        IResourceDefinition resourceDefinition = epmResource.getResourceDefinition();

        // validate all links
        Map<String, ILinkDefinition> linkDefinitions = resourceDefinition.getAllLinkDefinitions();
        if (linkDefinitions == null || linkDefinitions.isEmpty()) {
            return;
        }

        Map<ILinkDefinition, List<IEPMResourceHandle>> createdLinks = epmResource.getCreatedLinks();
        for (Iterator<Map.Entry<String, ILinkDefinition>> iterator = linkDefinitions.entrySet()
                                                                                       .iterator(); iterator
                .hasNext();) {

            ILinkDefinition linkDefinition = iterator.next()
                                                     .getValue();

            if (linkDefinition.isMandatoryForCreate()) {
                // A null created-links map is treated as no links created, so any mandatory link
                // then fails.
                if (!(createdLinks != null && createdLinks.containsKey(linkDefinition))) {
                    EPMException e = EPMServerExceptionUtil.returnEPMException("MISSING_MANDATORY_LINK",
                                                                        linkDefinition.getName(),
                                                                        resourceDefinition.getName());
                    throw e;
                }
            }
        }
    }

    /**
     * A mandatory reference is satisfied only when the added references map has an entry under the
     * reference's name; a null map counts as none added.
     */
    private static final void validateMandatoryReferences(IEPMResource epmResource)
            throws EPMException {
        IResourceDefinition resourceDefinition = epmResource.getResourceDefinition();

        // validate all references
        Map<String, IReferenceDefinition> referenceDefinitions = resourceDefinition.getAllReferenceDefinitions();
        if (referenceDefinitions == null || referenceDefinitions.isEmpty()) {
            return;
        }

        Map<String, List<IEPMResource>> addedReferences = epmResource.getAddedReferences();
        for (Iterator<Map.Entry<String, IReferenceDefinition>> iterator = referenceDefinitions.entrySet()
                                                                                            .iterator(); iterator
                .hasNext();) {

            IReferenceDefinition referenceDefinition = iterator.next()
                                                               .getValue();

            if (referenceDefinition.isMandatoryForCreate()) {
                if (!(addedReferences != null && addedReferences.containsKey(referenceDefinition.getName()))) {
                    EPMException e = EPMServerExceptionUtil.returnEPMException("MISSING_MANDATORY_RESOURCE_REFERENCE",
                                                                        referenceDefinition.getName(),
                                                                        resourceDefinition.getName());
                    throw e;
                }
            }
        }
    }

    /**
     * Walks every list in the map and validates each referenced resource recursively through
     * validateResource.
     */
    private static final void validateReferences(Map<String, List<IEPMResource>> references)
            throws EPMException {
        for (String attribute : references.keySet()) {
            for (IEPMResource resource : references.get(attribute)) {
                validateResource(resource);
            }
        }
    }

    /**
     * Throws READONLY_ATTRIBUTE_CHANGED with the attribute key when any immutable attribute
     * appears among the modified attributes or among the keys of the modified derived attributes.
     */
    private static final void validateAttributesMutability(IEPMResource epmResource)
            throws EPMException {
        IResourceDefinition resourceDefinition = epmResource.getResourceDefinition();

        // validate all attributes
        Map<String, IAttributeDefinition> attributeDefinitions = resourceDefinition.getAllAttributeDefinitions();
        if (attributeDefinitions == null || attributeDefinitions.isEmpty()) {
            return;
        }

        Set<String> modifiedAttributes = epmResource.getModifiedAttributes();
        // Only the keys of the derived-attribute map are compared; their values play no part here.
        Set<String> modifiedDerivedAttributes = epmResource.getModifiedDerivedAttributes()
                                                           .keySet();

        // Returns early when neither set holds a change, so nothing can have been violated.
        if ((modifiedAttributes == null || modifiedAttributes.isEmpty())
            && (modifiedDerivedAttributes == null || modifiedDerivedAttributes.isEmpty())) {
            return;
        }

        for (String attribute : attributeDefinitions.keySet()) {
            IAttributeDefinition attributeDefinition = attributeDefinitions.get(attribute);

            if (attributeDefinition.isMutable()) {
                continue;
            }

            if ((modifiedAttributes != null && modifiedAttributes.contains(attribute))
                || (modifiedDerivedAttributes != null && modifiedDerivedAttributes.contains(attribute))) {
                EPMException e = EPMServerExceptionUtil.returnEPMException("READONLY_ATTRIBUTE_CHANGED",
                                                                    attribute);
                throw e;
            }
        }
    }

    /**
     * Only updated references are checked against mutability; added and removed references are not
     * examined here.
     */
    private static final void validateReferencesMutability(IEPMResource epmResource)
            throws EPMException {
        IResourceDefinition resourceDefinition = epmResource.getResourceDefinition();

        // validate all references
        Map<String, IReferenceDefinition> referenceDefinitions = resourceDefinition.getAllReferenceDefinitions();
        if (referenceDefinitions == null || referenceDefinitions.isEmpty()) {
            return;
        }

        Map<String, List<IEPMResource>> updatedReferences = epmResource.getUpdatedReferences();

        if (updatedReferences == null || updatedReferences.isEmpty()) {
            return;
        }

        for (String resourceName : referenceDefinitions.keySet()) {
            IReferenceDefinition referenceDefinition = referenceDefinitions.get(resourceName);

            if (!referenceDefinition.isMutable()) {
                if (updatedReferences.containsKey(resourceName)) {
                    // The error names the referenced resource definition, not the reference key
                    // that matched.
                    EPMException e = EPMServerExceptionUtil.returnEPMException("READONLY_RESOURCE_CHANGED",
                                                                   referenceDefinition.getResourceDefinition()
                                                                                      .getName());
                    throw e;
                }
            }
        }
    }

    /**
     * Returns true only when the link definition's id is null or empty; any other id makes it
     * false.
     */
    public static boolean isReferenceToEObject(ILinkDefinition linkDefinition) {
        if (linkDefinition.getId() != null && !"".equals(linkDefinition.getId())) {
            return false;
        }
        return true;
    }
}
