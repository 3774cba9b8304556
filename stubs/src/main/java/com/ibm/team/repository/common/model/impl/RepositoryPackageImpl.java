// Stand-in for the host team server: the repository EPackage, built like a generated PackageImpl.
package com.ibm.team.repository.common.model.impl;

import com.ibm.team.repository.common.*;
import com.ibm.team.repository.common.model.*;

import java.sql.Timestamp;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class RepositoryPackageImpl extends EPackageImpl implements RepositoryPackage {
    private EClass itemHandleFacadeEClass = null;
    private EClass itemFacadeEClass = null;
    private EClass managedItemHandleFacadeEClass = null;
    private EClass managedItemFacadeEClass = null;
    private EClass auditableHandleFacadeEClass = null;
    private EClass auditableFacadeEClass = null;
    private EClass simpleItemHandleFacadeEClass = null;
    private EClass simpleItemFacadeEClass = null;
    private EClass contributorHandleFacadeEClass = null;
    private EClass contributorFacadeEClass = null;
    private EClass auditableBaselineHandleFacadeEClass = null;
    private EClass auditableBaselineFacadeEClass = null;
    private EClass itemHandleEClass = null;
    private EClass itemEClass = null;
    private EClass managedItemHandleEClass = null;
    private EClass managedItemEClass = null;
    private EClass auditableHandleEClass = null;
    private EClass auditableEClass = null;
    private EClass simpleItemHandleEClass = null;
    private EClass simpleItemEClass = null;
    private EClass contributorHandleEClass = null;
    private EClass contributorEClass = null;
    private EClass auditableBaselineHandleEClass = null;
    private EClass auditableBaselineEClass = null;
    private EDataType timestampEDataType = null;
    private EDataType uuidEDataType = null;

    private RepositoryPackageImpl() {
        super(eNS_URI, RepositoryFactory.eINSTANCE);
    }

    private static boolean isInited = false;

    public static RepositoryPackage init() {
        if (isInited)
            return (RepositoryPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
        RepositoryPackageImpl thePackage = (RepositoryPackageImpl) (EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof RepositoryPackageImpl
                ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new RepositoryPackageImpl());
        isInited = true;
        thePackage.createPackageContents();
        thePackage.initializePackageContents();
        thePackage.freeze();
        EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
        return thePackage;
    }

    public EClass getItemHandleFacade() {
        return itemHandleFacadeEClass;
    }

    public EClass getItemFacade() {
        return itemFacadeEClass;
    }

    public EClass getManagedItemHandleFacade() {
        return managedItemHandleFacadeEClass;
    }

    public EClass getManagedItemFacade() {
        return managedItemFacadeEClass;
    }

    public EClass getAuditableHandleFacade() {
        return auditableHandleFacadeEClass;
    }

    public EClass getAuditableFacade() {
        return auditableFacadeEClass;
    }

    public EClass getSimpleItemHandleFacade() {
        return simpleItemHandleFacadeEClass;
    }

    public EClass getSimpleItemFacade() {
        return simpleItemFacadeEClass;
    }

    public EClass getContributorHandleFacade() {
        return contributorHandleFacadeEClass;
    }

    public EClass getContributorFacade() {
        return contributorFacadeEClass;
    }

    public EClass getAuditableBaselineHandleFacade() {
        return auditableBaselineHandleFacadeEClass;
    }

    public EClass getAuditableBaselineFacade() {
        return auditableBaselineFacadeEClass;
    }

    public EClass getItemHandle() {
        return itemHandleEClass;
    }

    public EClass getItem() {
        return itemEClass;
    }

    public EClass getManagedItemHandle() {
        return managedItemHandleEClass;
    }

    public EClass getManagedItem() {
        return managedItemEClass;
    }

    public EClass getAuditableHandle() {
        return auditableHandleEClass;
    }

    public EClass getAuditable() {
        return auditableEClass;
    }

    public EClass getSimpleItemHandle() {
        return simpleItemHandleEClass;
    }

    public EClass getSimpleItem() {
        return simpleItemEClass;
    }

    public EClass getContributorHandle() {
        return contributorHandleEClass;
    }

    public EClass getContributor() {
        return contributorEClass;
    }

    public EClass getAuditableBaselineHandle() {
        return auditableBaselineHandleEClass;
    }

    public EClass getAuditableBaseline() {
        return auditableBaselineEClass;
    }

    public EAttribute getItemHandle_StateId() {
        return (EAttribute) itemHandleEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getItemHandle_ItemId() {
        return (EAttribute) itemHandleEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getItemHandle_Origin() {
        return (EAttribute) itemHandleEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getItemHandle_Immutable() {
        return (EAttribute) itemHandleEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getItem_ContextId() {
        return (EAttribute) itemEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getItem_Modified() {
        return (EAttribute) itemEClass.getEStructuralFeatures().get(1);
    }

    public EReference getItem_ModifiedBy() {
        return (EReference) itemEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getItem_WorkingCopy() {
        return (EAttribute) itemEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getItem_StringExtensions() {
        return (EAttribute) itemEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getItem_IntExtensions() {
        return (EAttribute) itemEClass.getEStructuralFeatures().get(5);
    }

    public EAttribute getItem_BooleanExtensions() {
        return (EAttribute) itemEClass.getEStructuralFeatures().get(6);
    }

    public EAttribute getItem_TimestampExtensions() {
        return (EAttribute) itemEClass.getEStructuralFeatures().get(7);
    }

    public EAttribute getItem_LongExtensions() {
        return (EAttribute) itemEClass.getEStructuralFeatures().get(8);
    }

    public EAttribute getItem_LargeStringExtensions() {
        return (EAttribute) itemEClass.getEStructuralFeatures().get(9);
    }

    public EAttribute getItem_MediumStringExtensions() {
        return (EAttribute) itemEClass.getEStructuralFeatures().get(10);
    }

    public EAttribute getItem_BigDecimalExtensions() {
        return (EAttribute) itemEClass.getEStructuralFeatures().get(11);
    }

    public EReference getAuditable_MergePredecessor() {
        return (EReference) auditableEClass.getEStructuralFeatures().get(0);
    }

    public EReference getAuditable_WorkingCopyPredecessor() {
        return (EReference) auditableEClass.getEStructuralFeatures().get(1);
    }

    public EReference getAuditable_WorkingCopyMergePredecessor() {
        return (EReference) auditableEClass.getEStructuralFeatures().get(2);
    }

    public EReference getAuditable_Predecessor() {
        return (EReference) auditableEClass.getEStructuralFeatures().get(3);
    }

    public EReference getSimpleItem_Predecessor() {
        return (EReference) simpleItemEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getContributor_UserId() {
        return (EAttribute) contributorEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getContributor_Name() {
        return (EAttribute) contributorEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getContributor_EmailAddress() {
        return (EAttribute) contributorEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getContributor_Archived() {
        return (EAttribute) contributorEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getAuditableBaseline_Name() {
        return (EAttribute) auditableBaselineEClass.getEStructuralFeatures().get(0);
    }

    public EReference getAuditableBaseline_MemberStates() {
        return (EReference) auditableBaselineEClass.getEStructuralFeatures().get(1);
    }

    public EDataType getTimestamp() {
        return timestampEDataType;
    }

    public EDataType getUUID() {
        return uuidEDataType;
    }

    private boolean isCreated = false;

    public void createPackageContents() {
        if (isCreated)
            return;
        isCreated = true;
        itemHandleFacadeEClass = createEClass(ITEM_HANDLE_FACADE);
        itemFacadeEClass = createEClass(ITEM_FACADE);
        managedItemHandleFacadeEClass = createEClass(MANAGED_ITEM_HANDLE_FACADE);
        managedItemFacadeEClass = createEClass(MANAGED_ITEM_FACADE);
        auditableHandleFacadeEClass = createEClass(AUDITABLE_HANDLE_FACADE);
        auditableFacadeEClass = createEClass(AUDITABLE_FACADE);
        simpleItemHandleFacadeEClass = createEClass(SIMPLE_ITEM_HANDLE_FACADE);
        simpleItemFacadeEClass = createEClass(SIMPLE_ITEM_FACADE);
        contributorHandleFacadeEClass = createEClass(CONTRIBUTOR_HANDLE_FACADE);
        contributorFacadeEClass = createEClass(CONTRIBUTOR_FACADE);
        auditableBaselineHandleFacadeEClass = createEClass(AUDITABLE_BASELINE_HANDLE_FACADE);
        auditableBaselineFacadeEClass = createEClass(AUDITABLE_BASELINE_FACADE);
        itemHandleEClass = createEClass(ITEM_HANDLE);
        createEAttribute(itemHandleEClass, ITEM_HANDLE__STATE_ID);
        createEAttribute(itemHandleEClass, ITEM_HANDLE__ITEM_ID);
        createEAttribute(itemHandleEClass, ITEM_HANDLE__ORIGIN);
        createEAttribute(itemHandleEClass, ITEM_HANDLE__IMMUTABLE);
        itemEClass = createEClass(ITEM);
        createEAttribute(itemEClass, ITEM__CONTEXT_ID);
        createEAttribute(itemEClass, ITEM__MODIFIED);
        createEReference(itemEClass, ITEM__MODIFIED_BY);
        createEAttribute(itemEClass, ITEM__WORKING_COPY);
        createEAttribute(itemEClass, ITEM__STRING_EXTENSIONS);
        createEAttribute(itemEClass, ITEM__INT_EXTENSIONS);
        createEAttribute(itemEClass, ITEM__BOOLEAN_EXTENSIONS);
        createEAttribute(itemEClass, ITEM__TIMESTAMP_EXTENSIONS);
        createEAttribute(itemEClass, ITEM__LONG_EXTENSIONS);
        createEAttribute(itemEClass, ITEM__LARGE_STRING_EXTENSIONS);
        createEAttribute(itemEClass, ITEM__MEDIUM_STRING_EXTENSIONS);
        createEAttribute(itemEClass, ITEM__BIG_DECIMAL_EXTENSIONS);
        managedItemHandleEClass = createEClass(MANAGED_ITEM_HANDLE);
        managedItemEClass = createEClass(MANAGED_ITEM);
        auditableHandleEClass = createEClass(AUDITABLE_HANDLE);
        auditableEClass = createEClass(AUDITABLE);
        createEReference(auditableEClass, AUDITABLE__MERGE_PREDECESSOR);
        createEReference(auditableEClass, AUDITABLE__WORKING_COPY_PREDECESSOR);
        createEReference(auditableEClass, AUDITABLE__WORKING_COPY_MERGE_PREDECESSOR);
        createEReference(auditableEClass, AUDITABLE__PREDECESSOR);
        simpleItemHandleEClass = createEClass(SIMPLE_ITEM_HANDLE);
        simpleItemEClass = createEClass(SIMPLE_ITEM);
        createEReference(simpleItemEClass, SIMPLE_ITEM__PREDECESSOR);
        contributorHandleEClass = createEClass(CONTRIBUTOR_HANDLE);
        contributorEClass = createEClass(CONTRIBUTOR);
        createEAttribute(contributorEClass, CONTRIBUTOR__USER_ID);
        createEAttribute(contributorEClass, CONTRIBUTOR__NAME);
        createEAttribute(contributorEClass, CONTRIBUTOR__EMAIL_ADDRESS);
        createEAttribute(contributorEClass, CONTRIBUTOR__ARCHIVED);
        auditableBaselineHandleEClass = createEClass(AUDITABLE_BASELINE_HANDLE);
        auditableBaselineEClass = createEClass(AUDITABLE_BASELINE);
        createEAttribute(auditableBaselineEClass, AUDITABLE_BASELINE__NAME);
        createEReference(auditableBaselineEClass, AUDITABLE_BASELINE__MEMBER_STATES);
        timestampEDataType = createEDataType(TIMESTAMP);
        uuidEDataType = createEDataType(UUID);
    }

    private boolean isInitialized = false;

    public void initializePackageContents() {
        if (isInitialized)
            return;
        isInitialized = true;
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);

        itemHandleEClass.getESuperTypes().add(this.getItemHandleFacade());
        itemEClass.getESuperTypes().add(this.getItemHandle());
        itemEClass.getESuperTypes().add(this.getItemFacade());
        managedItemHandleEClass.getESuperTypes().add(this.getItemHandle());
        managedItemHandleEClass.getESuperTypes().add(this.getManagedItemHandleFacade());
        managedItemEClass.getESuperTypes().add(this.getItem());
        managedItemEClass.getESuperTypes().add(this.getManagedItemHandle());
        managedItemEClass.getESuperTypes().add(this.getManagedItemFacade());
        auditableHandleEClass.getESuperTypes().add(this.getManagedItemHandle());
        auditableHandleEClass.getESuperTypes().add(this.getAuditableHandleFacade());
        auditableEClass.getESuperTypes().add(this.getManagedItem());
        auditableEClass.getESuperTypes().add(this.getAuditableHandle());
        auditableEClass.getESuperTypes().add(this.getAuditableFacade());
        simpleItemHandleEClass.getESuperTypes().add(this.getManagedItemHandle());
        simpleItemHandleEClass.getESuperTypes().add(this.getSimpleItemHandleFacade());
        simpleItemEClass.getESuperTypes().add(this.getManagedItem());
        simpleItemEClass.getESuperTypes().add(this.getSimpleItemHandle());
        simpleItemEClass.getESuperTypes().add(this.getSimpleItemFacade());
        contributorHandleEClass.getESuperTypes().add(this.getAuditableHandle());
        contributorHandleEClass.getESuperTypes().add(this.getContributorHandleFacade());
        contributorEClass.getESuperTypes().add(this.getAuditable());
        contributorEClass.getESuperTypes().add(this.getContributorHandle());
        contributorEClass.getESuperTypes().add(this.getContributorFacade());
        auditableBaselineHandleEClass.getESuperTypes().add(this.getAuditableHandle());
        auditableBaselineHandleEClass.getESuperTypes().add(this.getAuditableBaselineHandleFacade());
        auditableBaselineEClass.getESuperTypes().add(this.getAuditable());
        auditableBaselineEClass.getESuperTypes().add(this.getAuditableBaselineHandle());
        auditableBaselineEClass.getESuperTypes().add(this.getAuditableBaselineFacade());

        initEClass(itemHandleFacadeEClass, IItemHandle.class, "ItemHandleFacade", true, true, false);
        initEClass(itemFacadeEClass, IItem.class, "ItemFacade", true, true, false);
        initEClass(managedItemHandleFacadeEClass, IManagedItemHandle.class, "ManagedItemHandleFacade", true, true, false);
        initEClass(managedItemFacadeEClass, IManagedItem.class, "ManagedItemFacade", true, true, false);
        initEClass(auditableHandleFacadeEClass, IAuditableHandle.class, "AuditableHandleFacade", true, true, false);
        initEClass(auditableFacadeEClass, IAuditable.class, "AuditableFacade", true, true, false);
        initEClass(simpleItemHandleFacadeEClass, ISimpleItemHandle.class, "SimpleItemHandleFacade", true, true, false);
        initEClass(simpleItemFacadeEClass, ISimpleItem.class, "SimpleItemFacade", true, true, false);
        initEClass(contributorHandleFacadeEClass, IContributorHandle.class, "ContributorHandleFacade", true, true, false);
        initEClass(contributorFacadeEClass, IContributor.class, "ContributorFacade", true, true, false);
        initEClass(auditableBaselineHandleFacadeEClass, IAuditableBaselineHandle.class, "AuditableBaselineHandleFacade", true, true, false);
        initEClass(auditableBaselineFacadeEClass, IAuditableBaseline.class, "AuditableBaselineFacade", true, true, false);
        initEClass(itemHandleEClass, ItemHandle.class, "ItemHandle", true, false, true);
        initEAttribute(getItemHandle_StateId(), this.getUUID(), "stateId", null, 0, 1, ItemHandle.class, false, false, true, false, false, true, false, true);
        initEAttribute(getItemHandle_ItemId(), this.getUUID(), "itemId", null, 0, 1, ItemHandle.class, false, false, true, false, false, true, false, true);
        initEAttribute(getItemHandle_Origin(), ecorePackage.getEJavaObject(), "origin", null, 0, 1, ItemHandle.class, true, false, true, false, false, true, false, true);
        initEAttribute(getItemHandle_Immutable(), ecorePackage.getEBoolean(), "immutable", null, 0, 1, ItemHandle.class, true, false, true, false, false, true, true, true);
        initEClass(itemEClass, Item.class, "Item", true, false, true);
        initEAttribute(getItem_ContextId(), this.getUUID(), "contextId", null, 0, 1, Item.class, false, false, true, false, false, true, false, true);
        initEAttribute(getItem_Modified(), this.getTimestamp(), "modified", null, 0, 1, Item.class, false, false, true, false, false, true, false, true);
        initEReference(getItem_ModifiedBy(), this.getContributorHandle(), null, "modifiedBy", null, 0, 1, Item.class, false, false, true, false, false, false, true, false, true);
        initEAttribute(getItem_WorkingCopy(), ecorePackage.getEBoolean(), "workingCopy", null, 0, 1, Item.class, true, false, true, false, false, true, false, true);
        initEAttribute(getItem_StringExtensions(), ecorePackage.getEJavaObject(), "stringExtensions", null, 0, -1, Item.class, true, false, true, false, false, false, false, true);
        initEAttribute(getItem_IntExtensions(), ecorePackage.getEJavaObject(), "intExtensions", null, 0, -1, Item.class, true, false, true, false, false, false, false, true);
        initEAttribute(getItem_BooleanExtensions(), ecorePackage.getEJavaObject(), "booleanExtensions", null, 0, -1, Item.class, true, false, true, false, false, false, false, true);
        initEAttribute(getItem_TimestampExtensions(), ecorePackage.getEJavaObject(), "timestampExtensions", null, 0, -1, Item.class, true, false, true, false, false, false, false, true);
        initEAttribute(getItem_LongExtensions(), ecorePackage.getEJavaObject(), "longExtensions", null, 0, -1, Item.class, true, false, true, false, false, false, false, true);
        initEAttribute(getItem_LargeStringExtensions(), ecorePackage.getEJavaObject(), "largeStringExtensions", null, 0, -1, Item.class, true, false, true, false, false, false, false, true);
        initEAttribute(getItem_MediumStringExtensions(), ecorePackage.getEJavaObject(), "mediumStringExtensions", null, 0, -1, Item.class, true, false, true, false, false, false, false, true);
        initEAttribute(getItem_BigDecimalExtensions(), ecorePackage.getEJavaObject(), "bigDecimalExtensions", null, 0, -1, Item.class, true, false, true, false, false, false, false, true);
        initEClass(managedItemHandleEClass, ManagedItemHandle.class, "ManagedItemHandle", true, false, true);
        initEClass(managedItemEClass, ManagedItem.class, "ManagedItem", true, false, true);
        initEClass(auditableHandleEClass, AuditableHandle.class, "AuditableHandle", true, false, true);
        initEClass(auditableEClass, Auditable.class, "Auditable", true, false, true);
        initEReference(getAuditable_MergePredecessor(), this.getAuditableHandle(), null, "mergePredecessor", null, 0, 1, Auditable.class, false, false, true, false, false, false, true, false, true);
        initEReference(getAuditable_WorkingCopyPredecessor(), this.getAuditableHandle(), null, "workingCopyPredecessor", null, 0, 1, Auditable.class, false, false, true, false, false, false, true, false, true);
        initEReference(getAuditable_WorkingCopyMergePredecessor(), this.getAuditableHandle(), null, "workingCopyMergePredecessor", null, 0, 1, Auditable.class, false, false, true, false, false, false, true, false, true);
        initEReference(getAuditable_Predecessor(), this.getAuditableHandle(), null, "predecessor", null, 0, 1, Auditable.class, false, false, true, false, false, false, true, false, true);
        initEClass(simpleItemHandleEClass, SimpleItemHandle.class, "SimpleItemHandle", true, false, true);
        initEClass(simpleItemEClass, SimpleItem.class, "SimpleItem", true, false, true);
        initEReference(getSimpleItem_Predecessor(), this.getSimpleItemHandle(), null, "predecessor", null, 0, 1, SimpleItem.class, false, false, true, false, false, false, true, false, true);
        initEClass(contributorHandleEClass, ContributorHandle.class, "ContributorHandle", false, false, true);
        initEClass(contributorEClass, Contributor.class, "Contributor", false, false, true);
        initEAttribute(getContributor_UserId(), ecorePackage.getEString(), "userId", null, 0, 1, Contributor.class, false, false, true, false, false, true, false, true);
        initEAttribute(getContributor_Name(), ecorePackage.getEString(), "name", null, 0, 1, Contributor.class, false, false, true, false, false, true, false, true);
        initEAttribute(getContributor_EmailAddress(), ecorePackage.getEString(), "emailAddress", null, 0, 1, Contributor.class, false, false, true, false, false, true, false, true);
        initEAttribute(getContributor_Archived(), ecorePackage.getEBoolean(), "archived", null, 0, 1, Contributor.class, false, false, true, false, false, true, false, true);
        initEClass(auditableBaselineHandleEClass, AuditableBaselineHandle.class, "AuditableBaselineHandle", false, false, true);
        initEClass(auditableBaselineEClass, AuditableBaseline.class, "AuditableBaseline", false, false, true);
        initEAttribute(getAuditableBaseline_Name(), ecorePackage.getEString(), "name", null, 0, 1, AuditableBaseline.class, false, false, true, false, false, true, false, true);
        initEReference(getAuditableBaseline_MemberStates(), this.getAuditableHandle(), null, "memberStates", null, 0, -1, AuditableBaseline.class, false, false, true, false, false, false, true, false, true);

        initEDataType(timestampEDataType, Timestamp.class, "Timestamp", true, false);
        initEDataType(uuidEDataType, com.ibm.team.repository.common.UUID.class, "UUID", true, false);

        createResource(eNS_URI);
    }
}
