package com.ibm.epm.component.core.model.impl;

import com.ibm.epm.component.core.model.CoreFactory;
import com.ibm.epm.component.core.model.CorePackage;
import com.ibm.epm.component.core.model.EPMIDGenerator;
import com.ibm.epm.component.core.model.EPMIDGeneratorHandle;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model
 * <b>Factory</b>. <!-- end-user-doc -->
 *
 * @generated
 */
public class CoreFactoryImpl extends EFactoryImpl implements
        CoreFactory {

    /**
     * Creates the default factory implementation. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public static CoreFactory init() {
        try {
            CoreFactory theCoreFactory = (CoreFactory) EPackage.Registry.INSTANCE
                    .getEFactory("com.ibm.epm.component");
            if (theCoreFactory != null) {
                return theCoreFactory;
            }
        } catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new CoreFactoryImpl();
    }

    /**
     * Creates an instance of the factory. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public CoreFactoryImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case CorePackage.EPMID_GENERATOR:
                return (EObject) createEPMIDGenerator();
            case CorePackage.EPMID_GENERATOR_HANDLE:
                return (EObject) createEPMIDGeneratorHandle();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName()
                        + "' is not a valid classifier");
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public EPMIDGenerator createEPMIDGenerator() {
        EPMIDGeneratorImpl epmidGenerator = new EPMIDGeneratorImpl();
        return epmidGenerator;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public EPMIDGeneratorHandle createEPMIDGeneratorHandle() {
        EPMIDGeneratorHandleImpl epmidGeneratorHandle = new EPMIDGeneratorHandleImpl();
        return epmidGeneratorHandle;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public CorePackage getCorePackage() {
        return (CorePackage) getEPackage();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public static CorePackage getPackage() {
        return CorePackage.eINSTANCE;
    }

} // CoreFactoryImpl
