package com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model;

import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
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
 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOFactory
 * @model kind="package"
 * @generated
 */
public interface QueryResultDTOPackage extends EPackage{
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "QueryResultDTO";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://schema.ibm.com/tara/2008/QueryResultDTO";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "QueryResultDTO";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	QueryResultDTOPackage eINSTANCE = QueryResultDTOPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOImpl <em>Query Result DTO</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOImpl
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOPackageImpl#getQueryResultDTO()
	 * @generated
	 */
	int QUERY_RESULT_DTO = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int QUERY_RESULT_DTO__NAME = 0;

	/**
	 * The feature id for the '<em><b>Available Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int QUERY_RESULT_DTO__AVAILABLE_TIME = 1;

	/**
	 * The feature id for the '<em><b>User Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int QUERY_RESULT_DTO__USER_ID = 2;

	/**
	 * The feature id for the '<em><b>Skill</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int QUERY_RESULT_DTO__SKILL = 3;

	/**
	 * The feature id for the '<em><b>Competency</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int QUERY_RESULT_DTO__COMPETENCY = 4;

	/**
	 * The feature id for the '<em><b>Start Date Interval</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int QUERY_RESULT_DTO__START_DATE_INTERVAL = 5;

	/**
	 * The feature id for the '<em><b>Finish Date Interval</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int QUERY_RESULT_DTO__FINISH_DATE_INTERVAL = 6;

	/**
	 * The feature id for the '<em><b>Available Effort Interval</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int QUERY_RESULT_DTO__AVAILABLE_EFFORT_INTERVAL = 7;

	/**
	 * The feature id for the '<em><b>Available Effort</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int QUERY_RESULT_DTO__AVAILABLE_EFFORT = 8;

	/**
	 * The feature id for the '<em><b>Available Duration</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int QUERY_RESULT_DTO__AVAILABLE_DURATION = 9;

	/**
	 * The number of structural features of the '<em>Query Result DTO</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int QUERY_RESULT_DTO_FEATURE_COUNT = 10;

	/**
	 * The meta object id for the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultsImpl <em>Query Results</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultsImpl
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOPackageImpl#getQueryResults()
	 * @generated
	 */
	int QUERY_RESULTS = 1;

	/**
	 * The feature id for the '<em><b>Query Result DTO</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int QUERY_RESULTS__QUERY_RESULT_DTO = 0;

	/**
	 * The number of structural features of the '<em>Query Results</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int QUERY_RESULTS_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.calculatedValueImpl <em> calculated Value</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.calculatedValueImpl
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOPackageImpl#getcalculatedValue()
	 * @generated
	 */
	int CALCULATED_VALUE = 2;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CALCULATED_VALUE__VALUE = 0;

	/**
	 * The number of structural features of the '<em> calculated Value</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CALCULATED_VALUE_FEATURE_COUNT = 1;


	/**
	 * Returns the meta object for class '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO <em>Query Result DTO</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Query Result DTO</em>'.
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO
	 * @generated
	 */
	EClass getQueryResultDTO();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getName()
	 * @see #getQueryResultDTO()
	 * @generated
	 */
	EAttribute getQueryResultDTO_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableTime <em>Available Time</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Available Time</em>'.
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableTime()
	 * @see #getQueryResultDTO()
	 * @generated
	 */
	EAttribute getQueryResultDTO_AvailableTime();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getUserId <em>User Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>User Id</em>'.
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getUserId()
	 * @see #getQueryResultDTO()
	 * @generated
	 */
	EAttribute getQueryResultDTO_UserId();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getSkill <em>Skill</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Skill</em>'.
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getSkill()
	 * @see #getQueryResultDTO()
	 * @generated
	 */
	EAttribute getQueryResultDTO_Skill();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getCompetency <em>Competency</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Competency</em>'.
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getCompetency()
	 * @see #getQueryResultDTO()
	 * @generated
	 */
	EAttribute getQueryResultDTO_Competency();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getStartDateInterval <em>Start Date Interval</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Start Date Interval</em>'.
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getStartDateInterval()
	 * @see #getQueryResultDTO()
	 * @generated
	 */
	EAttribute getQueryResultDTO_StartDateInterval();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getFinishDateInterval <em>Finish Date Interval</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Finish Date Interval</em>'.
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getFinishDateInterval()
	 * @see #getQueryResultDTO()
	 * @generated
	 */
	EAttribute getQueryResultDTO_FinishDateInterval();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableEffortInterval <em>Available Effort Interval</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Available Effort Interval</em>'.
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableEffortInterval()
	 * @see #getQueryResultDTO()
	 * @generated
	 */
	EAttribute getQueryResultDTO_AvailableEffortInterval();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableEffort <em>Available Effort</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Available Effort</em>'.
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableEffort()
	 * @see #getQueryResultDTO()
	 * @generated
	 */
	EAttribute getQueryResultDTO_AvailableEffort();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableDuration <em>Available Duration</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Available Duration</em>'.
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO#getAvailableDuration()
	 * @see #getQueryResultDTO()
	 * @generated
	 */
	EAttribute getQueryResultDTO_AvailableDuration();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResults <em>Query Results</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Query Results</em>'.
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResults
	 * @generated
	 */
	EClass getQueryResults();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResults#getQueryResultDTO <em>Query Result DTO</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Query Result DTO</em>'.
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResults#getQueryResultDTO()
	 * @see #getQueryResults()
	 * @generated
	 */
	EReference getQueryResults_QueryResultDTO();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.calculatedValue <em> calculated Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em> calculated Value</em>'.
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.calculatedValue
	 * @generated
	 */
	EClass getcalculatedValue();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.calculatedValue#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.calculatedValue#getValue()
	 * @see #getcalculatedValue()
	 * @generated
	 */
	EAttribute getcalculatedValue_Value();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	QueryResultDTOFactory getQueryResultDTOFactory();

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
	public interface Literals {
		/**
		 * The meta object literal for the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOImpl <em>Query Result DTO</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOImpl
		 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOPackageImpl#getQueryResultDTO()
		 * @generated
		 */
		EClass QUERY_RESULT_DTO = eINSTANCE.getQueryResultDTO();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute QUERY_RESULT_DTO__NAME = eINSTANCE.getQueryResultDTO_Name();

		/**
		 * The meta object literal for the '<em><b>Available Time</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute QUERY_RESULT_DTO__AVAILABLE_TIME = eINSTANCE.getQueryResultDTO_AvailableTime();

		/**
		 * The meta object literal for the '<em><b>User Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute QUERY_RESULT_DTO__USER_ID = eINSTANCE.getQueryResultDTO_UserId();

		/**
		 * The meta object literal for the '<em><b>Skill</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute QUERY_RESULT_DTO__SKILL = eINSTANCE.getQueryResultDTO_Skill();

		/**
		 * The meta object literal for the '<em><b>Competency</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute QUERY_RESULT_DTO__COMPETENCY = eINSTANCE.getQueryResultDTO_Competency();

		/**
		 * The meta object literal for the '<em><b>Start Date Interval</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute QUERY_RESULT_DTO__START_DATE_INTERVAL = eINSTANCE.getQueryResultDTO_StartDateInterval();

		/**
		 * The meta object literal for the '<em><b>Finish Date Interval</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute QUERY_RESULT_DTO__FINISH_DATE_INTERVAL = eINSTANCE.getQueryResultDTO_FinishDateInterval();

		/**
		 * The meta object literal for the '<em><b>Available Effort Interval</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute QUERY_RESULT_DTO__AVAILABLE_EFFORT_INTERVAL = eINSTANCE.getQueryResultDTO_AvailableEffortInterval();

		/**
		 * The meta object literal for the '<em><b>Available Effort</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute QUERY_RESULT_DTO__AVAILABLE_EFFORT = eINSTANCE.getQueryResultDTO_AvailableEffort();

		/**
		 * The meta object literal for the '<em><b>Available Duration</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute QUERY_RESULT_DTO__AVAILABLE_DURATION = eINSTANCE.getQueryResultDTO_AvailableDuration();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultsImpl <em>Query Results</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultsImpl
		 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOPackageImpl#getQueryResults()
		 * @generated
		 */
		EClass QUERY_RESULTS = eINSTANCE.getQueryResults();

		/**
		 * The meta object literal for the '<em><b>Query Result DTO</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference QUERY_RESULTS__QUERY_RESULT_DTO = eINSTANCE.getQueryResults_QueryResultDTO();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.calculatedValueImpl <em> calculated Value</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.calculatedValueImpl
		 * @see com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl.QueryResultDTOPackageImpl#getcalculatedValue()
		 * @generated
		 */
		EClass CALCULATED_VALUE = eINSTANCE.getcalculatedValue();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CALCULATED_VALUE__VALUE = eINSTANCE.getcalculatedValue_Value();

	}

} //QueryResultDTOPackage
