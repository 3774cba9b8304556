package com.ibm.epm.component.core.model.impl;

import com.ibm.epm.component.core.model.CorePackage;
import com.ibm.epm.component.core.model.EPMIDGeneratorHandle;
import com.ibm.team.repository.common.model.impl.SimpleItemHandleImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model
 * object '<em><b>EPMID Generator Handle</b></em>'. <!-- end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public class EPMIDGeneratorHandleImpl extends SimpleItemHandleImpl
        implements EPMIDGeneratorHandle {
    /**
     * Bit flags recording which attributes have been set. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected int ALL_FLAGS = 0;

    /**
     * Constructs a new EPMID Generator Handle object.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected EPMIDGeneratorHandleImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected EClass eStaticClass() {
        return CorePackage.Literals.EPMID_GENERATOR_HANDLE;
    }

} // EPMIDGeneratorHandleImpl
