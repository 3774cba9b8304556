// Stand-in for the host team server: the factory of the repository EPackage.
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.model.impl.RepositoryFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface RepositoryFactory extends EFactory {
    RepositoryFactory eINSTANCE = RepositoryFactoryImpl.init();
}
