package com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.util.QueryResultDTOResourceFactoryImpl
 * @generated
 */
public class QueryResultDTOResourceImpl extends XMLResourceImpl
{
	/**
	 * Creates an instance of the resource.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param uri the URI of the new resource.
	 * @generated
	 */
	public QueryResultDTOResourceImpl(URI uri) {
		super(uri);
	}

} //QueryResultDTOResourceImpl
