package com.ibm.epm.component.core.model;

import com.ibm.team.repository.common.model.SimpleItemHandle;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>EPMID Generator Handle</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.ibm.epm.component.core.model.CorePackage#getEPMIDGeneratorHandle()
 * @model
 * @extends com.ibm.team.repository.common.model.SimpleItemHandle
 * @generated
 */
public interface EPMIDGeneratorHandle extends SimpleItemHandle {
} // EPMIDGeneratorHandle
