package com.ibm.epm.component.core.model;

import com.ibm.team.repository.common.model.SimpleItem;

/**
 * <!-- begin-user-doc --> A representation of the model object ' <em><b>EPMID Generator</b></em>'. <!--
 * end-user-doc --> <!-- begin-model-doc --> This item holds the current internal id number.
 * <!-- end-model-doc -->
 *
 * <p> The following features are supported:
 * <ul>
 * <li>{@link com.ibm.epm.component.core.model.EPMIDGenerator#getId <em>Id</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.epm.component.core.model.CorePackage#getEPMIDGenerator()
 *
 * @model
 * @extends com.ibm.team.repository.common.model.SimpleItem
 * @extends com.ibm.epm.component.core.model.EPMIDGeneratorHandle
 * @generated
 */
public interface EPMIDGenerator extends SimpleItem, EPMIDGeneratorHandle {

    /**
     * Returns the value of the '<em><b>Id</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Id</em>' attribute.
     *
     * @see #isSetId()
     * @see #unsetId()
     * @see #setId(int)
     * @see com.ibm.epm.component.core.model.CorePackage#getEPMIDGenerator_Id()
     *
     * @model default="0" unique="true" unsettable="true"
     */
    int getId();

    /**
     * Sets the value of the '{@link com.ibm.epm.component.core.model.EPMIDGenerator#getId <em>Id</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value
     * the new value of the '<em>Id</em>' attribute.
     *
     * @see #isSetId()
     * @see #unsetId()
     * @see #getId()
     *
     * @generated
     */
    void setId(int value);

    /**
     * Unsets the value of the '{@link com.ibm.epm.component.core.model.EPMIDGenerator#getId <em>Id</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #isSetId()
     * @see #getId()
     * @see #setId(int)
     *
     * @generated
     */
    void unsetId();

    /**
     * Returns whether the value of the '{@link com.ibm.epm.component.core.model.EPMIDGenerator#getId <em>Id</em>}' attribute is
     * set. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return whether the value of the '<em>Id</em>' attribute is set.
     *
     * @see #unsetId()
     * @see #getId()
     * @see #setId(int)
     *
     * @generated
     */
    boolean isSetId();

} // EPMIDGenerator
