package com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.util;

import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.xmi.util.XMLProcessor;

/**
 * <!-- begin-user-doc -->
 * This class contains helper methods to serialize and deserialize XML documents
 * <!-- end-user-doc -->
 * @generated
 */
public class QueryResultDTOXMLProcessor extends XMLProcessor
{
	/**
	 * Public constructor to instantiate the helper.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public QueryResultDTOXMLProcessor() {
		super((EPackage.Registry.INSTANCE));
		QueryResultDTOPackage.eINSTANCE.eClass();
	}
	
	/**
	 * Register for "*" and "xml" file extensions the QueryResultDTOResourceFactoryImpl factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected Map getRegistrations() {
		if (registrations == null) {
			super.getRegistrations();
			registrations.put(XML_EXTENSION, new QueryResultDTOResourceFactoryImpl());
			registrations.put(STAR_EXTENSION, new QueryResultDTOResourceFactoryImpl());
		}
		return registrations;
	}

} //QueryResultDTOXMLProcessor
