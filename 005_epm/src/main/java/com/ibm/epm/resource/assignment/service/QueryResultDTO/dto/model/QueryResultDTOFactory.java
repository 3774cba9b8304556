package com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model;

import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage
 * @generated
 */
public interface QueryResultDTOFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	QueryResultDTOFactory eINSTANCE = QueryResultDTOFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Query Result DTO</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Query Result DTO</em>'.
	 * @generated
	 */
	QueryResultDTO createQueryResultDTO();

	/**
	 * Returns a new object of class '<em>Query Results</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Query Results</em>'.
	 * @generated
	 */
	QueryResults createQueryResults();

	/**
	 * Returns a new object of class '<em>calculated Value</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>calculated Value</em>'.
	 * @generated
	 */
	 calculatedValue createcalculatedValue();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	QueryResultDTOPackage getQueryResultDTOPackage();

} //QueryResultDTOFactory
