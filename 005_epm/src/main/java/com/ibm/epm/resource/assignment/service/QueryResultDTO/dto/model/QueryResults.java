package com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model;

import java.util.List;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Query Results</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 *   <ul>
 *     <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResults#getQueryResultDTO <em>Query Result DTO</em>}</li>
 *   </ul>
 * </p>
 *
 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage#getQueryResults()
 * @model
 * @generated
 */
public interface QueryResults extends org.eclipse.emf.ecore.EObject {
	/**
	 * Returns the value of the '<em><b>Query Result DTO</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Query Result DTO</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Query Result DTO</em>' containment reference list.
	 * @see #isSetQueryResultDTO()
	 * @see #unsetQueryResultDTO()
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage#getQueryResults_QueryResultDTO()
	 * @model type="com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO" containment="true" resolveProxies="true" unsettable="true" required="true"
	 * @generated
	 */
	List getQueryResultDTO();

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResults#getQueryResultDTO <em>Query Result DTO</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetQueryResultDTO()
	 * @see #getQueryResultDTO()
	 * @generated
	 */
	void unsetQueryResultDTO();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResults#getQueryResultDTO <em>Query Result DTO</em>}' containment reference list is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Query Result DTO</em>' containment reference list is set.
	 * @see #unsetQueryResultDTO()
	 * @see #getQueryResultDTO()
	 * @generated
	 */
	boolean isSetQueryResultDTO();

} // QueryResults
