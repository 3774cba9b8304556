// Stand-in for the host team server: the repository's EPackage (items, handles, contributors, baselines).
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.model.impl.RepositoryPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;

public interface RepositoryPackage extends EPackage {
    String eNAME = "repository";

    String eNS_URI = "com.ibm.team.repository";

    String eNS_PREFIX = "repository";

    RepositoryPackage eINSTANCE = RepositoryPackageImpl.init();
    int ITEM_HANDLE_FACADE = 0;

    int ITEM_FACADE = 1;

    int MANAGED_ITEM_HANDLE_FACADE = 2;

    int MANAGED_ITEM_FACADE = 3;

    int AUDITABLE_HANDLE_FACADE = 4;

    int AUDITABLE_FACADE = 5;

    int SIMPLE_ITEM_HANDLE_FACADE = 6;

    int SIMPLE_ITEM_FACADE = 7;

    int CONTRIBUTOR_HANDLE_FACADE = 8;

    int CONTRIBUTOR_FACADE = 9;

    int AUDITABLE_BASELINE_HANDLE_FACADE = 10;

    int AUDITABLE_BASELINE_FACADE = 11;

    int ITEM_HANDLE = 12;
    int ITEM_HANDLE__STATE_ID = 0;
    int ITEM_HANDLE__ITEM_ID = 1;
    int ITEM_HANDLE__ORIGIN = 2;
    int ITEM_HANDLE__IMMUTABLE = 3;

    int ITEM = 13;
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

    int MANAGED_ITEM_HANDLE = 14;

    int MANAGED_ITEM = 15;

    int AUDITABLE_HANDLE = 16;

    int AUDITABLE = 17;
    int AUDITABLE__MERGE_PREDECESSOR = 16;
    int AUDITABLE__WORKING_COPY_PREDECESSOR = 17;
    int AUDITABLE__WORKING_COPY_MERGE_PREDECESSOR = 18;
    int AUDITABLE__PREDECESSOR = 19;
    int AUDITABLE_FEATURE_COUNT = 20;

    int SIMPLE_ITEM_HANDLE = 18;

    int SIMPLE_ITEM = 19;
    int SIMPLE_ITEM__PREDECESSOR = 16;

    int CONTRIBUTOR_HANDLE = 20;

    int CONTRIBUTOR = 21;
    int CONTRIBUTOR__USER_ID = 20;
    int CONTRIBUTOR__NAME = 21;
    int CONTRIBUTOR__EMAIL_ADDRESS = 22;
    int CONTRIBUTOR__ARCHIVED = 23;

    int AUDITABLE_BASELINE_HANDLE = 22;

    int AUDITABLE_BASELINE = 23;
    int AUDITABLE_BASELINE__NAME = 20;
    int AUDITABLE_BASELINE__MEMBER_STATES = 21;

    int TIMESTAMP = 24;

    int UUID = 25;

    EClass getItemHandleFacade();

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

    EAttribute getItem_WorkingCopy();

    EDataType getTimestamp();

    EDataType getUUID();

    interface Literals {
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

        EAttribute ITEM__WORKING_COPY = eINSTANCE.getItem_WorkingCopy();
    }
}
