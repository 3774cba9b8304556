// Stand-in for the host team server: the repository's EPackage (items, handles, contributors, baselines).
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.model.impl.RepositoryPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface RepositoryPackage extends EPackage {
    String eNAME = "repository";

    String eNS_URI = "com.ibm.team.repository";

    String eNS_PREFIX = "repository";

    RepositoryPackage eINSTANCE = RepositoryPackageImpl.init();
    int ITEM_HANDLE_FACADE = 0;
    int ITEM_HANDLE_FACADE_FEATURE_COUNT = 0;

    int ITEM_FACADE = 1;
    int ITEM_FACADE_FEATURE_COUNT = 0;

    int MANAGED_ITEM_HANDLE_FACADE = 2;
    int MANAGED_ITEM_HANDLE_FACADE_FEATURE_COUNT = 0;

    int MANAGED_ITEM_FACADE = 3;
    int MANAGED_ITEM_FACADE_FEATURE_COUNT = 0;

    int AUDITABLE_HANDLE_FACADE = 4;
    int AUDITABLE_HANDLE_FACADE_FEATURE_COUNT = 0;

    int AUDITABLE_FACADE = 5;
    int AUDITABLE_FACADE_FEATURE_COUNT = 0;

    int SIMPLE_ITEM_HANDLE_FACADE = 6;
    int SIMPLE_ITEM_HANDLE_FACADE_FEATURE_COUNT = 0;

    int SIMPLE_ITEM_FACADE = 7;
    int SIMPLE_ITEM_FACADE_FEATURE_COUNT = 0;

    int CONTRIBUTOR_HANDLE_FACADE = 8;
    int CONTRIBUTOR_HANDLE_FACADE_FEATURE_COUNT = 0;

    int CONTRIBUTOR_FACADE = 9;
    int CONTRIBUTOR_FACADE_FEATURE_COUNT = 0;

    int AUDITABLE_BASELINE_HANDLE_FACADE = 10;
    int AUDITABLE_BASELINE_HANDLE_FACADE_FEATURE_COUNT = 0;

    int AUDITABLE_BASELINE_FACADE = 11;
    int AUDITABLE_BASELINE_FACADE_FEATURE_COUNT = 0;

    int ITEM_HANDLE = 12;
    int ITEM_HANDLE__STATE_ID = 0;
    int ITEM_HANDLE__ITEM_ID = 1;
    int ITEM_HANDLE__ORIGIN = 2;
    int ITEM_HANDLE__IMMUTABLE = 3;
    int ITEM_HANDLE_FEATURE_COUNT = 4;

    int ITEM = 13;
    int ITEM__STATE_ID = 0;
    int ITEM__ITEM_ID = 1;
    int ITEM__ORIGIN = 2;
    int ITEM__IMMUTABLE = 3;
    int ITEM__CONTEXT_ID = 4;
    int ITEM__MODIFIED = 5;
    int ITEM__MODIFIED_BY = 6;
    int ITEM__WORKING_COPY = 7;
    int ITEM__STRING_EXTENSIONS = 8;
    int ITEM__INT_EXTENSIONS = 9;
    int ITEM__BOOLEAN_EXTENSIONS = 10;
    int ITEM__TIMESTAMP_EXTENSIONS = 11;
    int ITEM__LONG_EXTENSIONS = 12;
    int ITEM__LARGE_STRING_EXTENSIONS = 13;
    int ITEM__MEDIUM_STRING_EXTENSIONS = 14;
    int ITEM__BIG_DECIMAL_EXTENSIONS = 15;
    int ITEM_FEATURE_COUNT = 16;

    int MANAGED_ITEM_HANDLE = 14;
    int MANAGED_ITEM_HANDLE__STATE_ID = 0;
    int MANAGED_ITEM_HANDLE__ITEM_ID = 1;
    int MANAGED_ITEM_HANDLE__ORIGIN = 2;
    int MANAGED_ITEM_HANDLE__IMMUTABLE = 3;
    int MANAGED_ITEM_HANDLE_FEATURE_COUNT = 4;

    int MANAGED_ITEM = 15;
    int MANAGED_ITEM__STATE_ID = 0;
    int MANAGED_ITEM__ITEM_ID = 1;
    int MANAGED_ITEM__ORIGIN = 2;
    int MANAGED_ITEM__IMMUTABLE = 3;
    int MANAGED_ITEM__CONTEXT_ID = 4;
    int MANAGED_ITEM__MODIFIED = 5;
    int MANAGED_ITEM__MODIFIED_BY = 6;
    int MANAGED_ITEM__WORKING_COPY = 7;
    int MANAGED_ITEM__STRING_EXTENSIONS = 8;
    int MANAGED_ITEM__INT_EXTENSIONS = 9;
    int MANAGED_ITEM__BOOLEAN_EXTENSIONS = 10;
    int MANAGED_ITEM__TIMESTAMP_EXTENSIONS = 11;
    int MANAGED_ITEM__LONG_EXTENSIONS = 12;
    int MANAGED_ITEM__LARGE_STRING_EXTENSIONS = 13;
    int MANAGED_ITEM__MEDIUM_STRING_EXTENSIONS = 14;
    int MANAGED_ITEM__BIG_DECIMAL_EXTENSIONS = 15;
    int MANAGED_ITEM_FEATURE_COUNT = 16;

    int AUDITABLE_HANDLE = 16;
    int AUDITABLE_HANDLE__STATE_ID = 0;
    int AUDITABLE_HANDLE__ITEM_ID = 1;
    int AUDITABLE_HANDLE__ORIGIN = 2;
    int AUDITABLE_HANDLE__IMMUTABLE = 3;
    int AUDITABLE_HANDLE_FEATURE_COUNT = 4;

    int AUDITABLE = 17;
    int AUDITABLE__STATE_ID = 0;
    int AUDITABLE__ITEM_ID = 1;
    int AUDITABLE__ORIGIN = 2;
    int AUDITABLE__IMMUTABLE = 3;
    int AUDITABLE__CONTEXT_ID = 4;
    int AUDITABLE__MODIFIED = 5;
    int AUDITABLE__MODIFIED_BY = 6;
    int AUDITABLE__WORKING_COPY = 7;
    int AUDITABLE__STRING_EXTENSIONS = 8;
    int AUDITABLE__INT_EXTENSIONS = 9;
    int AUDITABLE__BOOLEAN_EXTENSIONS = 10;
    int AUDITABLE__TIMESTAMP_EXTENSIONS = 11;
    int AUDITABLE__LONG_EXTENSIONS = 12;
    int AUDITABLE__LARGE_STRING_EXTENSIONS = 13;
    int AUDITABLE__MEDIUM_STRING_EXTENSIONS = 14;
    int AUDITABLE__BIG_DECIMAL_EXTENSIONS = 15;
    int AUDITABLE__MERGE_PREDECESSOR = 16;
    int AUDITABLE__WORKING_COPY_PREDECESSOR = 17;
    int AUDITABLE__WORKING_COPY_MERGE_PREDECESSOR = 18;
    int AUDITABLE__PREDECESSOR = 19;
    int AUDITABLE_FEATURE_COUNT = 20;

    int SIMPLE_ITEM_HANDLE = 18;
    int SIMPLE_ITEM_HANDLE__STATE_ID = 0;
    int SIMPLE_ITEM_HANDLE__ITEM_ID = 1;
    int SIMPLE_ITEM_HANDLE__ORIGIN = 2;
    int SIMPLE_ITEM_HANDLE__IMMUTABLE = 3;
    int SIMPLE_ITEM_HANDLE_FEATURE_COUNT = 4;

    int SIMPLE_ITEM = 19;
    int SIMPLE_ITEM__STATE_ID = 0;
    int SIMPLE_ITEM__ITEM_ID = 1;
    int SIMPLE_ITEM__ORIGIN = 2;
    int SIMPLE_ITEM__IMMUTABLE = 3;
    int SIMPLE_ITEM__CONTEXT_ID = 4;
    int SIMPLE_ITEM__MODIFIED = 5;
    int SIMPLE_ITEM__MODIFIED_BY = 6;
    int SIMPLE_ITEM__WORKING_COPY = 7;
    int SIMPLE_ITEM__STRING_EXTENSIONS = 8;
    int SIMPLE_ITEM__INT_EXTENSIONS = 9;
    int SIMPLE_ITEM__BOOLEAN_EXTENSIONS = 10;
    int SIMPLE_ITEM__TIMESTAMP_EXTENSIONS = 11;
    int SIMPLE_ITEM__LONG_EXTENSIONS = 12;
    int SIMPLE_ITEM__LARGE_STRING_EXTENSIONS = 13;
    int SIMPLE_ITEM__MEDIUM_STRING_EXTENSIONS = 14;
    int SIMPLE_ITEM__BIG_DECIMAL_EXTENSIONS = 15;
    int SIMPLE_ITEM__PREDECESSOR = 16;
    int SIMPLE_ITEM_FEATURE_COUNT = 17;

    int CONTRIBUTOR_HANDLE = 20;
    int CONTRIBUTOR_HANDLE__STATE_ID = 0;
    int CONTRIBUTOR_HANDLE__ITEM_ID = 1;
    int CONTRIBUTOR_HANDLE__ORIGIN = 2;
    int CONTRIBUTOR_HANDLE__IMMUTABLE = 3;
    int CONTRIBUTOR_HANDLE_FEATURE_COUNT = 4;

    int CONTRIBUTOR = 21;
    int CONTRIBUTOR__STATE_ID = 0;
    int CONTRIBUTOR__ITEM_ID = 1;
    int CONTRIBUTOR__ORIGIN = 2;
    int CONTRIBUTOR__IMMUTABLE = 3;
    int CONTRIBUTOR__CONTEXT_ID = 4;
    int CONTRIBUTOR__MODIFIED = 5;
    int CONTRIBUTOR__MODIFIED_BY = 6;
    int CONTRIBUTOR__WORKING_COPY = 7;
    int CONTRIBUTOR__STRING_EXTENSIONS = 8;
    int CONTRIBUTOR__INT_EXTENSIONS = 9;
    int CONTRIBUTOR__BOOLEAN_EXTENSIONS = 10;
    int CONTRIBUTOR__TIMESTAMP_EXTENSIONS = 11;
    int CONTRIBUTOR__LONG_EXTENSIONS = 12;
    int CONTRIBUTOR__LARGE_STRING_EXTENSIONS = 13;
    int CONTRIBUTOR__MEDIUM_STRING_EXTENSIONS = 14;
    int CONTRIBUTOR__BIG_DECIMAL_EXTENSIONS = 15;
    int CONTRIBUTOR__MERGE_PREDECESSOR = 16;
    int CONTRIBUTOR__WORKING_COPY_PREDECESSOR = 17;
    int CONTRIBUTOR__WORKING_COPY_MERGE_PREDECESSOR = 18;
    int CONTRIBUTOR__PREDECESSOR = 19;
    int CONTRIBUTOR__USER_ID = 20;
    int CONTRIBUTOR__NAME = 21;
    int CONTRIBUTOR__EMAIL_ADDRESS = 22;
    int CONTRIBUTOR__ARCHIVED = 23;
    int CONTRIBUTOR_FEATURE_COUNT = 24;

    int AUDITABLE_BASELINE_HANDLE = 22;
    int AUDITABLE_BASELINE_HANDLE__STATE_ID = 0;
    int AUDITABLE_BASELINE_HANDLE__ITEM_ID = 1;
    int AUDITABLE_BASELINE_HANDLE__ORIGIN = 2;
    int AUDITABLE_BASELINE_HANDLE__IMMUTABLE = 3;
    int AUDITABLE_BASELINE_HANDLE_FEATURE_COUNT = 4;

    int AUDITABLE_BASELINE = 23;
    int AUDITABLE_BASELINE__STATE_ID = 0;
    int AUDITABLE_BASELINE__ITEM_ID = 1;
    int AUDITABLE_BASELINE__ORIGIN = 2;
    int AUDITABLE_BASELINE__IMMUTABLE = 3;
    int AUDITABLE_BASELINE__CONTEXT_ID = 4;
    int AUDITABLE_BASELINE__MODIFIED = 5;
    int AUDITABLE_BASELINE__MODIFIED_BY = 6;
    int AUDITABLE_BASELINE__WORKING_COPY = 7;
    int AUDITABLE_BASELINE__STRING_EXTENSIONS = 8;
    int AUDITABLE_BASELINE__INT_EXTENSIONS = 9;
    int AUDITABLE_BASELINE__BOOLEAN_EXTENSIONS = 10;
    int AUDITABLE_BASELINE__TIMESTAMP_EXTENSIONS = 11;
    int AUDITABLE_BASELINE__LONG_EXTENSIONS = 12;
    int AUDITABLE_BASELINE__LARGE_STRING_EXTENSIONS = 13;
    int AUDITABLE_BASELINE__MEDIUM_STRING_EXTENSIONS = 14;
    int AUDITABLE_BASELINE__BIG_DECIMAL_EXTENSIONS = 15;
    int AUDITABLE_BASELINE__MERGE_PREDECESSOR = 16;
    int AUDITABLE_BASELINE__WORKING_COPY_PREDECESSOR = 17;
    int AUDITABLE_BASELINE__WORKING_COPY_MERGE_PREDECESSOR = 18;
    int AUDITABLE_BASELINE__PREDECESSOR = 19;
    int AUDITABLE_BASELINE__NAME = 20;
    int AUDITABLE_BASELINE__MEMBER_STATES = 21;
    int AUDITABLE_BASELINE_FEATURE_COUNT = 22;

    int TIMESTAMP = 24;

    int UUID = 25;

    EClass getItemHandleFacade();

    EClass getItemFacade();

    EClass getManagedItemHandleFacade();

    EClass getManagedItemFacade();

    EClass getAuditableHandleFacade();

    EClass getAuditableFacade();

    EClass getSimpleItemHandleFacade();

    EClass getSimpleItemFacade();

    EClass getContributorHandleFacade();

    EClass getContributorFacade();

    EClass getAuditableBaselineHandleFacade();

    EClass getAuditableBaselineFacade();

    EClass getItemHandle();

    EClass getItem();

    EClass getManagedItemHandle();

    EClass getManagedItem();

    EClass getAuditableHandle();

    EClass getAuditable();

    EClass getSimpleItemHandle();

    EClass getSimpleItem();

    EClass getContributorHandle();

    EClass getContributor();

    EClass getAuditableBaselineHandle();

    EClass getAuditableBaseline();

    EAttribute getItemHandle_StateId();

    EAttribute getItemHandle_ItemId();

    EAttribute getItemHandle_Origin();

    EAttribute getItemHandle_Immutable();

    EAttribute getItem_ContextId();

    EAttribute getItem_Modified();

    EReference getItem_ModifiedBy();

    EAttribute getItem_WorkingCopy();

    EAttribute getItem_StringExtensions();

    EAttribute getItem_IntExtensions();

    EAttribute getItem_BooleanExtensions();

    EAttribute getItem_TimestampExtensions();

    EAttribute getItem_LongExtensions();

    EAttribute getItem_LargeStringExtensions();

    EAttribute getItem_MediumStringExtensions();

    EAttribute getItem_BigDecimalExtensions();

    EReference getAuditable_MergePredecessor();

    EReference getAuditable_WorkingCopyPredecessor();

    EReference getAuditable_WorkingCopyMergePredecessor();

    EReference getAuditable_Predecessor();

    EReference getSimpleItem_Predecessor();

    EAttribute getContributor_UserId();

    EAttribute getContributor_Name();

    EAttribute getContributor_EmailAddress();

    EAttribute getContributor_Archived();

    EAttribute getAuditableBaseline_Name();

    EReference getAuditableBaseline_MemberStates();

    EDataType getTimestamp();

    EDataType getUUID();

    RepositoryFactory getRepositoryFactory();

    interface Literals {
        EClass ITEM_HANDLE_FACADE = eINSTANCE.getItemHandleFacade();

        EClass ITEM_FACADE = eINSTANCE.getItemFacade();

        EClass MANAGED_ITEM_HANDLE_FACADE = eINSTANCE.getManagedItemHandleFacade();

        EClass MANAGED_ITEM_FACADE = eINSTANCE.getManagedItemFacade();

        EClass AUDITABLE_HANDLE_FACADE = eINSTANCE.getAuditableHandleFacade();

        EClass AUDITABLE_FACADE = eINSTANCE.getAuditableFacade();

        EClass SIMPLE_ITEM_HANDLE_FACADE = eINSTANCE.getSimpleItemHandleFacade();

        EClass SIMPLE_ITEM_FACADE = eINSTANCE.getSimpleItemFacade();

        EClass CONTRIBUTOR_HANDLE_FACADE = eINSTANCE.getContributorHandleFacade();

        EClass CONTRIBUTOR_FACADE = eINSTANCE.getContributorFacade();

        EClass AUDITABLE_BASELINE_HANDLE_FACADE = eINSTANCE.getAuditableBaselineHandleFacade();

        EClass AUDITABLE_BASELINE_FACADE = eINSTANCE.getAuditableBaselineFacade();

        EClass ITEM_HANDLE = eINSTANCE.getItemHandle();

        EClass ITEM = eINSTANCE.getItem();

        EClass MANAGED_ITEM_HANDLE = eINSTANCE.getManagedItemHandle();

        EClass MANAGED_ITEM = eINSTANCE.getManagedItem();

        EClass AUDITABLE_HANDLE = eINSTANCE.getAuditableHandle();

        EClass AUDITABLE = eINSTANCE.getAuditable();

        EClass SIMPLE_ITEM_HANDLE = eINSTANCE.getSimpleItemHandle();

        EClass SIMPLE_ITEM = eINSTANCE.getSimpleItem();

        EClass CONTRIBUTOR_HANDLE = eINSTANCE.getContributorHandle();

        EClass CONTRIBUTOR = eINSTANCE.getContributor();

        EClass AUDITABLE_BASELINE_HANDLE = eINSTANCE.getAuditableBaselineHandle();

        EClass AUDITABLE_BASELINE = eINSTANCE.getAuditableBaseline();

        EAttribute ITEM_HANDLE__STATE_ID = eINSTANCE.getItemHandle_StateId();

        EAttribute ITEM_HANDLE__ITEM_ID = eINSTANCE.getItemHandle_ItemId();

        EAttribute ITEM_HANDLE__ORIGIN = eINSTANCE.getItemHandle_Origin();

        EAttribute ITEM_HANDLE__IMMUTABLE = eINSTANCE.getItemHandle_Immutable();

        EAttribute ITEM__CONTEXT_ID = eINSTANCE.getItem_ContextId();

        EAttribute ITEM__MODIFIED = eINSTANCE.getItem_Modified();

        EReference ITEM__MODIFIED_BY = eINSTANCE.getItem_ModifiedBy();

        EAttribute ITEM__WORKING_COPY = eINSTANCE.getItem_WorkingCopy();

        EAttribute ITEM__STRING_EXTENSIONS = eINSTANCE.getItem_StringExtensions();

        EAttribute ITEM__INT_EXTENSIONS = eINSTANCE.getItem_IntExtensions();

        EAttribute ITEM__BOOLEAN_EXTENSIONS = eINSTANCE.getItem_BooleanExtensions();

        EAttribute ITEM__TIMESTAMP_EXTENSIONS = eINSTANCE.getItem_TimestampExtensions();

        EAttribute ITEM__LONG_EXTENSIONS = eINSTANCE.getItem_LongExtensions();

        EAttribute ITEM__LARGE_STRING_EXTENSIONS = eINSTANCE.getItem_LargeStringExtensions();

        EAttribute ITEM__MEDIUM_STRING_EXTENSIONS = eINSTANCE.getItem_MediumStringExtensions();

        EAttribute ITEM__BIG_DECIMAL_EXTENSIONS = eINSTANCE.getItem_BigDecimalExtensions();

        EReference AUDITABLE__MERGE_PREDECESSOR = eINSTANCE.getAuditable_MergePredecessor();

        EReference AUDITABLE__WORKING_COPY_PREDECESSOR = eINSTANCE.getAuditable_WorkingCopyPredecessor();

        EReference AUDITABLE__WORKING_COPY_MERGE_PREDECESSOR = eINSTANCE.getAuditable_WorkingCopyMergePredecessor();

        EReference AUDITABLE__PREDECESSOR = eINSTANCE.getAuditable_Predecessor();

        EReference SIMPLE_ITEM__PREDECESSOR = eINSTANCE.getSimpleItem_Predecessor();

        EAttribute CONTRIBUTOR__USER_ID = eINSTANCE.getContributor_UserId();

        EAttribute CONTRIBUTOR__NAME = eINSTANCE.getContributor_Name();

        EAttribute CONTRIBUTOR__EMAIL_ADDRESS = eINSTANCE.getContributor_EmailAddress();

        EAttribute CONTRIBUTOR__ARCHIVED = eINSTANCE.getContributor_Archived();

        EAttribute AUDITABLE_BASELINE__NAME = eINSTANCE.getAuditableBaseline_Name();

        EReference AUDITABLE_BASELINE__MEMBER_STATES = eINSTANCE.getAuditableBaseline_MemberStates();

        EDataType TIMESTAMP = eINSTANCE.getTimestamp();

        EDataType UUID = eINSTANCE.getUUID();
    }
}
