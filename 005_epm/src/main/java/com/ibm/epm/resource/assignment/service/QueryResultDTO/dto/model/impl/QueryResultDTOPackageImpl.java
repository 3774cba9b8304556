package com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.impl;

import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTO;
import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOFactory;
import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResultDTOPackage;
import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.QueryResults;
import com.ibm.epm.resource.assignment.service.QueryResultDTO.dto.model.calculatedValue;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class QueryResultDTOPackageImpl
	extends EPackageImpl
	implements QueryResultDTOPackage
{
	private EClass									queryResultDTOEClass;

	private EClass									queryResultsEClass;

	private EClass									calculatedValueEClass;

	/**
	 * <!-- begin-user-doc -->
	 * Creates the package with its namespace URI and factory instance.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private QueryResultDTOPackageImpl()
	{
		super("http://schema.ibm.com/tara/2008/QueryResultDTO", QueryResultDTOFactory.eINSTANCE);
		queryResultDTOEClass = null;
		queryResultsEClass = null;
		calculatedValueEClass = null;
	}

	private static boolean	isInited			=	false;

	/**
	 * <!-- begin-user-doc -->
	 * Initializes the package on first use: creates its contents, initializes them and freezes the package.
	 * Later calls return the package from the registry.
	 * <!-- end-user-doc -->
	 * @return the instance of the model <b>Package</b> representing this model <b>Package</b>.
	 * @generated
	 */
	public static QueryResultDTOPackage init()
	{
		if (isInited)
			return (QueryResultDTOPackage)EPackage.Registry.INSTANCE.getEPackage("http://schema.ibm.com/tara/2008/QueryResultDTO");

		QueryResultDTOPackageImpl theQueryResultDTOPackage =
			(QueryResultDTOPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://schema.ibm.com/tara/2008/QueryResultDTO") instanceof QueryResultDTOPackageImpl
					? EPackage.Registry.INSTANCE.getEPackage("http://schema.ibm.com/tara/2008/QueryResultDTO")
					: new QueryResultDTOPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theQueryResultDTOPackage.createPackageContents();

		// Initialize created meta-data
		theQueryResultDTOPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theQueryResultDTOPackage.freeze();

		return theQueryResultDTOPackage;
	}

	public EClass getQueryResultDTO()
	{
		return queryResultDTOEClass;
	}

	public EAttribute getQueryResultDTO_Name()
	{
		return (EAttribute)queryResultDTOEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getQueryResultDTO_AvailableTime()
	{
		return (EAttribute)queryResultDTOEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getQueryResultDTO_UserId()
	{
		return (EAttribute)queryResultDTOEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getQueryResultDTO_Skill()
	{
		return (EAttribute)queryResultDTOEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getQueryResultDTO_Competency()
	{
		return (EAttribute)queryResultDTOEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getQueryResultDTO_StartDateInterval()
	{
		return (EAttribute)queryResultDTOEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getQueryResultDTO_FinishDateInterval()
	{
		return (EAttribute)queryResultDTOEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getQueryResultDTO_AvailableEffortInterval()
	{
		return (EAttribute)queryResultDTOEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getQueryResultDTO_AvailableEffort()
	{
		return (EAttribute)queryResultDTOEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getQueryResultDTO_AvailableDuration()
	{
		return (EAttribute)queryResultDTOEClass.getEStructuralFeatures().get(9);
	}

	public EClass getQueryResults()
	{
		return queryResultsEClass;
	}

	public EReference getQueryResults_QueryResultDTO()
	{
		return (EReference)queryResultsEClass.getEStructuralFeatures().get(0);
	}

	public EClass getcalculatedValue()
	{
		return calculatedValueEClass;
	}

	public EAttribute getcalculatedValue_Value()
	{
		return (EAttribute)calculatedValueEClass.getEStructuralFeatures().get(0);
	}

	public QueryResultDTOFactory getQueryResultDTOFactory()
	{
		return (QueryResultDTOFactory)getEFactoryInstance();
	}

	private boolean	isCreated	=	false;

	/**
	 * <!-- begin-user-doc -->
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents()
	{
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		queryResultDTOEClass = createEClass(0);
		createEAttribute(queryResultDTOEClass, 0);
		createEAttribute(queryResultDTOEClass, 1);
		createEAttribute(queryResultDTOEClass, 2);
		createEAttribute(queryResultDTOEClass, 3);
		createEAttribute(queryResultDTOEClass, 4);
		createEAttribute(queryResultDTOEClass, 5);
		createEAttribute(queryResultDTOEClass, 6);
		createEAttribute(queryResultDTOEClass, 7);
		createEAttribute(queryResultDTOEClass, 8);
		createEAttribute(queryResultDTOEClass, 9);

		queryResultsEClass = createEClass(1);
		createEReference(queryResultsEClass, 0);

		calculatedValueEClass = createEClass(2);
		createEAttribute(calculatedValueEClass, 0);
	}

	private boolean	isInitialized	=	false;

	/**
	 * <!-- begin-user-doc -->
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents()
	{
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("QueryResultDTO");
		setNsPrefix("QueryResultDTO");
		setNsURI("http://schema.ibm.com/tara/2008/QueryResultDTO");

		// Initialize classes and features; add operations and parameters
		initEClass(queryResultDTOEClass, QueryResultDTO.class, "QueryResultDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEAttribute(
				getQueryResultDTO_Name(),
				ecorePackage.getEString(),
				"name",
				null,
				0,
				1,
				QueryResultDTO.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getQueryResultDTO_AvailableTime(),
				ecorePackage.getEString(),
				"availableTime",
				null,
				0,
				1,
				QueryResultDTO.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getQueryResultDTO_UserId(),
				ecorePackage.getEString(),
				"userId",
				null,
				0,
				1,
				QueryResultDTO.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getQueryResultDTO_Skill(),
				ecorePackage.getEString(),
				"skill",
				null,
				0,
				1,
				QueryResultDTO.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getQueryResultDTO_Competency(),
				ecorePackage.getEString(),
				"competency",
				null,
				0,
				1,
				QueryResultDTO.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getQueryResultDTO_StartDateInterval(),
				ecorePackage.getEString(),
				"startDateInterval",
				null,
				0,
				1,
				QueryResultDTO.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getQueryResultDTO_FinishDateInterval(),
				ecorePackage.getEString(),
				"finishDateInterval",
				null,
				0,
				1,
				QueryResultDTO.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getQueryResultDTO_AvailableEffortInterval(),
				ecorePackage.getEString(),
				"availableEffortInterval",
				null,
				0,
				1,
				QueryResultDTO.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getQueryResultDTO_AvailableEffort(),
				ecorePackage.getEString(),
				"availableEffort",
				null,
				0,
				1,
				QueryResultDTO.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getQueryResultDTO_AvailableDuration(),
				ecorePackage.getEString(),
				"availableDuration",
				null,
				0,
				1,
				QueryResultDTO.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(queryResultsEClass, QueryResults.class, "QueryResults", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEReference(
				getQueryResults_QueryResultDTO(),
				getQueryResultDTO(),
				null,
				"QueryResultDTO",
				null,
				0,
				-1,
				QueryResults.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(calculatedValueEClass, calculatedValue.class, "calculatedValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEAttribute(
				getcalculatedValue_Value(),
				ecorePackage.getEString(),
				"value",
				null,
				0,
				1,
				calculatedValue.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		// Create resource
		createResource("http://schema.ibm.com/tara/2008/QueryResultDTO");

		// Create annotations
		// teamModel
		createTeamModelAnnotations();

		// teamPackage
		createTeamPackageAnnotations();

		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>teamModel</b>.
	 * @generated
	 */
	protected void createTeamModelAnnotations()
	{
		String			source	=	"teamModel"; //$NON-NLS-1$
		addAnnotation(this,
				source,
				new String[]
				{
						"clientProject", "com.ibm.epm.resource.assignment.service",
						"clientSrcFolder", "src"
				});
	}

	/**
	 * Initializes the annotations for <b>teamPackage</b>.
	 * @generated
	 */
	protected void createTeamPackageAnnotations()
	{
		String			source	=	"teamPackage"; //$NON-NLS-1$
		addAnnotation(this,
				source,
				new String[]
				{
						"clientBasePackage", "com.ibm.epm.resource.assignment.service",
						"clientPackageSuffix", "dto.model"
				});
	}

	/**
	 * <!-- begin-user-doc -->
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createExtendedMetaDataAnnotations()
	{
		String			source	=	"http:///org/eclipse/emf/ecore/util/ExtendedMetaData"; //$NON-NLS-1$	
		addAnnotation(getQueryResultDTO_Name(), source, new String[]
		{
				"kind", "element",
				"name", "name"
		});
		addAnnotation(getQueryResultDTO_AvailableTime(), source, new String[]
		{
				"kind", "element",
				"name", "availableTime"
		});
		addAnnotation(getQueryResultDTO_UserId(), source, new String[]
		{
				"kind", "element",
				"name", "userId"
		});
		addAnnotation(getQueryResultDTO_Skill(), source, new String[]
		{
				"kind", "element",
				"name", "skill"
		});
		addAnnotation(getQueryResultDTO_Competency(), source, new String[]
		{
				"kind", "element",
				"name", "competency"
		});
		addAnnotation(getQueryResultDTO_StartDateInterval(), source, new String[]
		{
				"kind", "element",
				"name", "startDateInterval"
		});
		addAnnotation(getQueryResultDTO_FinishDateInterval(), source, new String[]
		{
				"kind", "element",
				"name", "finishDateInterval"
		});
		addAnnotation(getQueryResultDTO_AvailableEffortInterval(), source, new String[]
		{
				"kind", "element",
				"name", "availableEffortInterval"
		});
		addAnnotation(getQueryResultDTO_AvailableEffort(), source, new String[]
		{
				"kind", "element",
				"name", "availableEffort"
		});
		addAnnotation(getQueryResultDTO_AvailableDuration(), source, new String[]
		{
				"kind", "element",
				"name", "availableDuration"
		});
	}

}
