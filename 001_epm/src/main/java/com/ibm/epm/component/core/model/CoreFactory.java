package com.ibm.epm.component.core.model;

import com.ibm.epm.component.core.model.impl.CoreFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 *
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.epm.component.core.model.CorePackage
 * @generated
 */
public interface CoreFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    CoreFactory eINSTANCE = CoreFactoryImpl.init();

    /**
     * Returns a new object of class '<em>EPMID Generator</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>EPMID Generator</em>'.
     * @generated
     */
    EPMIDGenerator createEPMIDGenerator();

    /**
     * Returns a new object of class '<em>EPMID Generator Handle</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>EPMID Generator Handle</em>'.
     * @generated
     */
    EPMIDGeneratorHandle createEPMIDGeneratorHandle();

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    CorePackage getCorePackage();

}
