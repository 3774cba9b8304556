package com.ibm.epm.component.core.model;

import com.ibm.epm.component.core.model.impl.CorePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 *
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.ibm.epm.component.core.model.CoreFactory
 * @generated
 */
public interface CorePackage extends EPackage {
    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "core";

    /**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "com.ibm.epm.component";

    /**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "core";

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    CorePackage eINSTANCE = CorePackageImpl.init();

    /**
     * The meta object id for the '{@link com.ibm.epm.component.core.model.impl.EPMIDGeneratorImpl <em>EPMID Generator</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.ibm.epm.component.core.model.impl.EPMIDGeneratorImpl
     * @see com.ibm.epm.component.core.model.impl.CorePackageImpl#getEPMIDGenerator()
     * @generated
     */
    int EPMID_GENERATOR = 0;

    /**
     * The feature id for the '<em><b>State Id</b></em>' container reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR__STATE_ID = 0;

    /**
     * The feature id for the '<em><b>Item Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR__ITEM_ID = 1;

    /**
     * The feature id for the '<em><b>Origin</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR__ORIGIN = 2;

    /**
     * The feature id for the '<em><b>Immutable</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR__IMMUTABLE = 3;

    /**
     * The feature id for the '<em><b>Context Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR__CONTEXT_ID = 4;

    /**
     * The feature id for the '<em><b>Modified</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR__MODIFIED = 5;

    /**
     * The feature id for the '<em><b>Modified By</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR__MODIFIED_BY = 6;

    /**
     * The feature id for the '<em><b>Working Copy</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR__WORKING_COPY = 7;

    /**
     * The feature id for the '<em><b>String Extensions</b></em>' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR__STRING_EXTENSIONS = 8;

    /**
     * The feature id for the '<em><b>Int Extensions</b></em>' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR__INT_EXTENSIONS = 9;

    /**
     * The feature id for the '<em><b>Boolean Extensions</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR__BOOLEAN_EXTENSIONS = 10;

    /**
     * The feature id for the '<em><b>Timestamp Extensions</b></em>' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR__TIMESTAMP_EXTENSIONS = 11;

    /**
     * The feature id for the '<em><b>Long Extensions</b></em>' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR__LONG_EXTENSIONS = 12;

    /**
     * The feature id for the '<em><b>Large String Extensions</b></em>' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR__LARGE_STRING_EXTENSIONS = 13;

    /**
     * The feature id for the '<em><b>Medium String Extensions</b></em>' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR__MEDIUM_STRING_EXTENSIONS = 14;

    /**
     * The feature id for the '<em><b>Big Decimal Extensions</b></em>' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR__BIG_DECIMAL_EXTENSIONS = 15;

    /**
     * The feature id for the '<em><b>Predecessor</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR__PREDECESSOR = 16;

    /**
     * The feature id for the '<em><b>Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR__ID = 17;

    /**
     * The number of structural features of the '<em>EPMID Generator</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR_FEATURE_COUNT = 18;

    /**
     * The meta object id for the '{@link com.ibm.epm.component.core.model.impl.EPMIDGeneratorHandleImpl <em>EPMID Generator Handle</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.ibm.epm.component.core.model.impl.EPMIDGeneratorHandleImpl
     * @see com.ibm.epm.component.core.model.impl.CorePackageImpl#getEPMIDGeneratorHandle()
     * @generated
     */
    int EPMID_GENERATOR_HANDLE = 1;

    /**
     * The feature id for the '<em><b>State Id</b></em>' container reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR_HANDLE__STATE_ID = 0;

    /**
     * The feature id for the '<em><b>Item Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR_HANDLE__ITEM_ID = 1;

    /**
     * The feature id for the '<em><b>Origin</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR_HANDLE__ORIGIN = 2;

    /**
     * The feature id for the '<em><b>Immutable</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR_HANDLE__IMMUTABLE = 3;

    /**
     * The number of structural features of the '<em>EPMID Generator Handle</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EPMID_GENERATOR_HANDLE_FEATURE_COUNT = 4;

    /**
     * Returns the meta object for class '{@link com.ibm.epm.component.core.model.EPMIDGenerator <em>EPMID Generator</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>EPMID Generator</em>'.
     * @see com.ibm.epm.component.core.model.EPMIDGenerator
     * @generated
     */
    EClass getEPMIDGenerator();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.epm.component.core.model.EPMIDGenerator#getId <em>Id</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Id</em>'.
     * @see com.ibm.epm.component.core.model.EPMIDGenerator#getId()
     * @see #getEPMIDGenerator()
     * @generated
     */
    EAttribute getEPMIDGenerator_Id();

    /**
     * Returns the meta object for class '{@link com.ibm.epm.component.core.model.EPMIDGeneratorHandle <em>EPMID Generator Handle</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>EPMID Generator Handle</em>'.
     * @see com.ibm.epm.component.core.model.EPMIDGeneratorHandle
     * @generated
     */
    EClass getEPMIDGeneratorHandle();

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    CoreFactory getCoreFactory();

    /**
     * <!-- begin-user-doc -->
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each enum,</li>
     *   <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     * @generated
     */
    interface Literals {
        /**
         * The meta object literal for the '{@link com.ibm.epm.component.core.model.impl.EPMIDGeneratorImpl <em>EPMID Generator</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.ibm.epm.component.core.model.impl.EPMIDGeneratorImpl
         * @see com.ibm.epm.component.core.model.impl.CorePackageImpl#getEPMIDGenerator()
         * @generated
         */
        EClass EPMID_GENERATOR = eINSTANCE.getEPMIDGenerator();

        /**
         * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute EPMID_GENERATOR__ID = eINSTANCE.getEPMIDGenerator_Id();

        /**
         * The meta object literal for the '{@link com.ibm.epm.component.core.model.impl.EPMIDGeneratorHandleImpl <em>EPMID Generator Handle</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.ibm.epm.component.core.model.impl.EPMIDGeneratorHandleImpl
         * @see com.ibm.epm.component.core.model.impl.CorePackageImpl#getEPMIDGeneratorHandle()
         * @generated
         */
        EClass EPMID_GENERATOR_HANDLE = eINSTANCE.getEPMIDGeneratorHandle();

    }

}
