// Stand-in for the host team server: the factory of the repository EPackage.
package com.ibm.team.repository.common.model.impl;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.model.RepositoryFactory;
import com.ibm.team.repository.common.model.RepositoryPackage;

import java.sql.Timestamp;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class RepositoryFactoryImpl extends EFactoryImpl implements RepositoryFactory {
    public static RepositoryFactory init() {
        EPackage registered = EPackage.Registry.INSTANCE.getEPackage(RepositoryPackage.eNS_URI);
        if (registered != null && registered.getEFactoryInstance() instanceof RepositoryFactory)
            return (RepositoryFactory) registered.getEFactoryInstance();
        return new RepositoryFactoryImpl();
    }

    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
        case RepositoryPackage.CONTRIBUTOR:
            return new ContributorImpl();
        case RepositoryPackage.CONTRIBUTOR_HANDLE:
            return new ContributorHandleImpl();
        case RepositoryPackage.AUDITABLE_BASELINE:
            return new AuditableBaselineImpl();
        case RepositoryPackage.AUDITABLE_BASELINE_HANDLE:
            return new AuditableBaselineHandleImpl();
        default:
            throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    public Object createFromString(EDataType eDataType, String value) {
        switch (eDataType.getClassifierID()) {
        case RepositoryPackage.UUID:
            return value == null ? null : UUID.valueOf(value);
        case RepositoryPackage.TIMESTAMP:
            return value == null ? null : Timestamp.valueOf(value);
        default:
            return super.createFromString(eDataType, value);
        }
    }

    public String convertToString(EDataType eDataType, Object value) {
        switch (eDataType.getClassifierID()) {
        case RepositoryPackage.UUID:
        case RepositoryPackage.TIMESTAMP:
            return value == null ? null : value.toString();
        default:
            return super.convertToString(eDataType, value);
        }
    }
}
