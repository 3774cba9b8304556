/*
 * Serves risk category resources for create, update, delete, listing and lookup by URI, saving and
 * deleting through the EPM server with the repository item service. Create and update both run
 * validateRisk first, which checks admin rights and the license for the resource type and requires
 * a non-blank name only when the name attribute was modified. A save failure whose message
 * contains 23505 is reported as a duplicate category; any other save failure is rethrown. Delete
 * runs the same rights and license checks and refuses a category that any resource links to
 * through "com.ibm.epm.risk.category".
 */
package com.ibm.epm.risk.service.internal;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.transport.AbstractEPMResourceService;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.epmrisk.common.model.RiskCategory;
import com.ibm.epm.epmrisk.common.model.query.BaseRiskCategoryQueryModel;
import com.ibm.epm.epmrisk.common.model.query.BaseRiskCategoryQueryModel.RiskCategoryQueryModel;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.epm.resource.dto.model.ResourceFactory;
import com.ibm.epm.risk.serviceability.Messages;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.Set;

public class EPMRiskCategoryResourceService extends AbstractEPMResourceService {

    /**
     * Create a new Risk Category. Creates a new RiskCategory resource.
     */
    @Override
    public IEPMResourceHandle createResource1(IEPMResource resource, EPMRequest request,
        MessageContext context) throws EPMException {
        validateRisk(resource);
        // handle stays null unless saveResource returns normally; a failed save goes to
        // checkSaveException instead.
        IEPMResourceHandle handle = null;

        try {
            handle = getEPMServer().saveResource(resource, getRepositoryItemService(), context);
        }
        catch (EPMException e) {
            // The resource is passed along so a duplicate error can quote the rejected name.
            checkSaveException(resource, e);
        }
        return handle;
    }

    /**
     * Update risk category information.
     */
    @Override
    public void updateResource1(IEPMResource resource, EPMRequest request, MessageContext context)
        throws EPMException {
        validateRisk(resource);
        try {
            getEPMServer().saveResource(resource, getRepositoryItemService(), context);
        }
        catch (EPMException e) {
            checkSaveException(resource, e);
        }

    }

    /**
     * Get RepositoryItemService
     * 
     * @return IRepositoryItemService
     */
    private IRepositoryItemService getRepositoryItemService() {
        return (IRepositoryItemService) getService(IRepositoryItemService.class);
    }

    /**
     * Delete risk category
     */
    @Override
    public void deleteResource1(IEPMResourceHandle handle, MessageContext context)
        throws EPMException {
        // Rights and license are checked before the link query, so a caller without rights fails
        // before any repository lookup.
        String type = handle.getResourceDefinition().getName();
        getEPMServer().validateAdminRights(type);
        getEPMServer().validateLicenseForAdminResourcesOperation(type);

        // A category still referenced by risks is kept; deleteResource is only reached when no
        // linked risks were found.
        if (hasLinkedRisks(handle)) {
            ExceptionUtil
                .throwEPMException(Messages.INSTANCE, "CATEGORY_HAS_RISK_CANNOT_DELETE");
        }
        getEPMServer().deleteResource(handle, getRepositoryItemService());
    }

    /**
     * Get all risk categories
     */
    @Override
    public IEPMResourceHandle[] getAllResources1(EPMRequest request, MessageContext messageContext)
        throws EPMException {

        RiskCategoryQueryModel model = BaseRiskCategoryQueryModel.RiskCategoryQueryModel.ROOT;
        IItemQuery query = IItemQuery.FACTORY.newInstance(model);
        // The root query model has no parameters, so an empty argument array is supplied.
        return this.getEPMServer().queryForResources(query, new Object[] {}, -1);
    }

    /**
     * Get risk category based on ID
     */
    @Override
    public IEPMResourceHandle getResource1(EPMRequest request, MessageContext messageContext)
        throws EPMException {
        // The request's relative URI is matched against the model's selfURI attribute to find the
        // single category.
        return getEPMServer().getResourceByUri(request.getRelativeUri(),
            ((RiskCategoryQueryModel) getQueryModel()).selfURI(), getQueryModel());
    }

    public IItemQueryModel getQueryModel() {
        return RiskCategoryQueryModel.ROOT;
    }

    public Link getSelfLink(IItemHandle handle, MessageContext messageContext) throws EPMException {
        // A full profile is resolved so that both the name and the item ID are available for the
        // link.
        RiskCategory riskCategory = (RiskCategory) this.getEPMServer().resolveIItemHandle(
            handle, ResourceProfile.createFullProfile(handle.getItemType()));

        Link link = ResourceFactory.eINSTANCE.createLink();
        link.setTitle(riskCategory.getName());
        // An item whose UUID value is abc yields the related href "riskcategory/abc".
        link.setRelatedHref("riskcategory/" + riskCategory.getItemId().getUuidValue());
        return link;
    }

    /**
     * Check to see if category has risks linked to it.
     * 
     * @param handle
     *            risk category handle.
     */
    private boolean hasLinkedRisks(IEPMResourceHandle handle) throws EPMException {
        // A null handle reports no linked risks, so deleteResource1 goes on to the delete call.
        if (handle != null) {
            IEPMResourceHandle[] riskHandles = getEPMServer().getLinkedResourcesForTarget(handle,
                "com.ibm.epm.risk.category");
            // A null array and an empty array both count as no linked risks.
            if (riskHandles != null && riskHandles.length > 0) {
                return true;
            }
            return false;
        }

        return false;
    }

    /**
     * Check to see if the exception to be thrown is a specific one
     * 
     * @param resource
     *            risk category resource
     * @param e
     *            exception raised while saving
     * @throws EPMException
     */
    private void checkSaveException(IEPMResource resource, EPMException e) throws EPMException {
        // The code is searched as a substring anywhere in the message, so a message such as "error
        // 23505 on insert" matches, while a null message never does.
        if (containsErrorCode(e.getMessage(), 23505)) {
            ExceptionUtil.throwEPMException(Messages.INSTANCE, "DUPLICATE_RISK_CATEGORY", resource
                .getValue("name"));
        }
        else {
            // The original exception is rethrown unchanged, keeping its message and cause for the
            // caller.
            throw e;
        }
    }

    /**
     * Validate if given risk category is valid
     * 
     * @param resource
     */
    private void validateRisk(IEPMResource resource) throws EPMException {
        String type = resource.getResourceDefinition().getName();
        getEPMServer().validateAdminRights(type);
        getEPMServer().validateLicenseForAdminResourcesOperation(type);

        Set<String> modifiedAttributes = resource.getModifiedAttributes();
        // Only a modified name is validated, so an update touching other attributes skips the name
        // check.
        if (modifiedAttributes.contains("name")) {
            validateName(resource);
        }
    }

    /**
     * Validate if given risk category has mandatory attribute: name
     */
    private void validateName(IEPMResource resource) throws EPMException {
        String riskName = (String) resource.getValue("name");
        // Trimming first means a name of only spaces, such as "   ", is rejected the same way as
        // null or "".
        if (riskName == null || riskName.trim().equals(""))
            ExceptionUtil.throwEPMException(Messages.INSTANCE, "NAME_MANDATORY");
    }

    /**
     * Returns true if the error message contains the input error code, else false.
     * 
     * @param errorMessage
     * @param errorCode
     * @return boolean value
     */
    private boolean containsErrorCode(String errorMessage, int errorCode) {
        if (errorMessage != null) {
            // String.valueOf turns 23505 into the text "23505" for the substring test.
            return errorMessage.contains(String.valueOf(errorCode));
        }
        else {
            return false;
        }
    }

}
