package com.ibm.epm.epmresource.component.internal;

import com.ibm.epm.epmresource.component.model.EPMProfile;
import com.ibm.epm.epmresource.component.model.EpmresourcePackage;
import com.ibm.team.repository.common.IContext;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.AbstractRepositoryComponentInitializer;
import com.ibm.team.repository.service.IRepositoryInitializerContext;

/**
 * Repository component initializer that seeds the default system profile when a repository is
 * first created.
 */
public class EPMResourceIntializer extends AbstractRepositoryComponentInitializer {

	/**
	 * Name given to the default system profile.
	 */
	public static final String DEFAULT = "Default";
	/**
	 * Description stored on the default system profile.
	 */
	public static final String DEFAULT_PROFILE_DESCRIPTION = "This is a default system profile";

	/**
	 * Initializer is invoked to create the default system profile in a new repository.
	 */
	public void initializeNewRepository(IRepositoryInitializerContext initializerContext) throws TeamRepositoryException {
		// This hook handles only new repositories, so the profile is added once, at creation.
		createDefaultSystemProfile(initializerContext);
	}

	/**
     * Creates the default system profile with a fixed itemId.
     * @param initializerContext The initializer context.
     * @throws TeamRepositoryException
     */
    private void createDefaultSystemProfile(IRepositoryInitializerContext initializerContext) throws TeamRepositoryException {
        // The item type is looked up by the EMF class name of EPMProfile. The cast holds only
        // while that registered type creates EPMProfile items.
        EPMProfile rootProfile = (EPMProfile) createItem(EpmresourcePackage.eINSTANCE.getEPMProfile().getName());
        rootProfile.setName(DEFAULT);
        rootProfile.setDescription(DEFAULT_PROFILE_DESCRIPTION);
        // Zero is set explicitly, so the attribute counts as set rather than left unset.
        rootProfile.setExperienceInYears(0);
        rootProfile.setSelfURI("profile/default");
        // A fixed id, so the default profile has the same item id in every new repository.
        // Changing this string gives new repositories a different id than existing ones.
        UUID itemId = UUID.valueOf("_epmPro_default_zzzzzzw");
        rootProfile.setItemId(itemId);
        // The profile is placed in the public context. The int Id property is left unset; the
        // profile is identified by its itemId.
        rootProfile.setContextId(IContext.PUBLIC);
        // The same itemId set on the item is passed here; keep the two in step.
        initializerContext.addNewAuditable(rootProfile, itemId);
    }

    /*
     * Create a helper method that will create our item and return it to our caller.
     */
    private IItem createItem(String name) {
        // Get the item type from the IItemType interface registry.
        IItemType itemType = IItemType.IRegistry.INSTANCE.getItemType(name, "com.ibm.epm.resource.component");
         
        // Create the item from the item type.
        return itemType.createItem();
    }
}
