package com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl;

import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO;
import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage;
import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResults;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Results</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultsImpl#getQueryResultDTO <em>Query Result DTO</em>}</li>
 * </ul>
 *
 * @generated
 */
public class QueryResultsImpl
	extends EObjectImpl
	implements QueryResults
{
	/**
	 * The bitflags field for all the feature settings.
	 * @generated
	 * @ordered
	 */
	protected int									ALL_FLAGS			=	0;

	/**
	 * The cached value of the '{@link #getQueryResultDTO() <em>Query Result DTO</em>}' reference list.
	 * @see #getQueryResultDTO()
	 * @generated
	 * @ordered
	 */
	protected EList									queryResultDTO;

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new instance.
	 * <!-- end-user-doc -->
     * @generated
	 */
	protected QueryResultsImpl()
	{
		super();
	}

	protected EClass eStaticClass()
	{
		return QueryResultDTOPackage.Literals.QUERY_RESULTS;
	}

	public List getQueryResultDTO()
	{
		if (queryResultDTO == null)
		{
			queryResultDTO = new EObjectResolvingEList.Unsettable(QueryResultDTO.class, this, 0);
		}
		return queryResultDTO;
	}

    /**
     * UnSets the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultsImpl#getQueryResultDTO() <em>QueryResultDTO</em>}' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void unsetQueryResultDTO()
	{
		if (queryResultDTO != null) ((InternalEList.Unsettable)queryResultDTO).unset();
	}

	/**
     * Returns whether the value of the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultsImpl#getQueryResultDTO() <em>QueryResultDTO</em>}' reference list is set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public boolean isSetQueryResultDTO()
	{
		return queryResultDTO != null && ((InternalEList.Unsettable)queryResultDTO).isSet();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 0:
				return getQueryResultDTO();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 0:
				getQueryResultDTO().clear();
				getQueryResultDTO().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 0:
				unsetQueryResultDTO();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 0:
				return isSetQueryResultDTO();
		}
		return super.eIsSet(featureID);
	}

}
