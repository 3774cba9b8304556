package com.ibm.epm.epmwork.common.model.impl;

import com.ibm.epm.epmcalendar.common.model.EpmcalendarPackage;
import com.ibm.epm.epmresource.component.model.EpmresourcePackage;
import com.ibm.epm.epmwork.common.model.EPMProgram;
import com.ibm.epm.epmwork.common.model.EPMProgramHandle;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferencesHandle;
import com.ibm.epm.epmwork.common.model.EpmworkFactory;
import com.ibm.epm.epmwork.common.model.EpmworkPackage;
import com.ibm.epm.epmwork.common.model.ProjectAreaReferenceType;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.team.process.internal.common.ProcessPackage;
import com.ibm.team.repository.common.model.RepositoryPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 *  @generated
 */
public class EpmworkPackageImpl extends EPackageImpl implements EpmworkPackage
{
	/* model classes */
	private EClass epmProgramEClass = null;
	
	private EClass epmProgramHandleEClass = null;
	
	private EClass epmProjectAreaReferencesEClass = null;
	
	private EClass epmProjectAreaReferencesHandleEClass = null;
	
	private EEnum projectAreaReferenceTypeEEnum = null;
	
	/**
	 *  @generated
	 */
	private EpmworkPackageImpl()
	{
		super(
			"com.ibm.epm.work.component",
			EpmworkFactory.eINSTANCE
		);
	}
	
	private static boolean isInited = false;
	
	/**
	 *  @generated
	 */
	public static EpmworkPackage init()
	{
		if ( isInited ) return (EpmworkPackage) EPackage.Registry.INSTANCE.getEPackage( "com.ibm.epm.work.component" );
		
		EpmworkPackageImpl theEpmworkPackage =
			(EpmworkPackageImpl) ( EPackage.Registry.INSTANCE.getEPackage( "com.ibm.epm.work.component" ) instanceof EpmworkPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage( "com.ibm.epm.work.component" )
				: new EpmworkPackageImpl() );
		
		isInited = true;
		
		// Initialize other referenced packages
		
		RepositoryPackage.eINSTANCE.eClass();
		ResourceassignmentPackage.eINSTANCE.eClass();
		ProcessPackage.eINSTANCE.eClass();
		EpmcalendarPackage.eINSTANCE.eClass();
		EpmresourcePackage.eINSTANCE.eClass();

		theEpmworkPackage.createPackageContents();
		
		theEpmworkPackage.initializePackageContents();
		
		theEpmworkPackage.freeze();
		
		return theEpmworkPackage;
	}
	
	/**
	 *  @generated
	 */
	public EClass getEPMProgram()
	{
		return epmProgramEClass;
	}
	
	/**
	 *  @generated
	 */
	public EAttribute getEPMProgram_SelfURI()
	{
		return (EAttribute) epmProgramEClass.getEStructuralFeatures().get( 0 );
	}
	
	/**
	 *  @generated
	 */
	public EAttribute getEPMProgram_Id()
	{
		return (EAttribute) epmProgramEClass.getEStructuralFeatures().get( 1 );
	}
	
	/**
	 *  @generated
	 */
	public EAttribute getEPMProgram_Name()
	{
		return (EAttribute) epmProgramEClass.getEStructuralFeatures().get( 2 );
	}
	
	/**
	 *  @generated
	 */
	public EAttribute getEPMProgram_ProjectArea()
	{
		return (EAttribute) epmProgramEClass.getEStructuralFeatures().get( 3 );
	}
	
	/**
	 *  @generated
	 */
	public EReference getEPMProgram_ProposedSchedule()
	{
		return (EReference) epmProgramEClass.getEStructuralFeatures().get( 4 );
	}
	
	/**
	 *  @generated
	 */
	public EReference getEPMProgram_PlannedSchedule()
	{
		return (EReference) epmProgramEClass.getEStructuralFeatures().get( 5 );
	}
	
	/**
	 *  @generated
	 */
	public EReference getEPMProgram_ActualSchedule()
	{
		return (EReference) epmProgramEClass.getEStructuralFeatures().get( 6 );
	}
	
	/**
	 *  @generated
	 */
	public EClass getEPMProgramHandle()
	{
		return epmProgramHandleEClass;
	}
	
	/**
	 *  @generated
	 */
	public EClass getEPMProjectAreaReferences()
	{
		return epmProjectAreaReferencesEClass;
	}
	
	/**
	 *  @generated
	 */
	public EReference getEPMProjectAreaReferences_ReferencedProjectArea()
	{
		return (EReference) epmProjectAreaReferencesEClass.getEStructuralFeatures().get( 0 );
	}
	
	/**
	 *  @generated
	 */
	public EReference getEPMProjectAreaReferences_ReferencedItem()
	{
		return (EReference) epmProjectAreaReferencesEClass.getEStructuralFeatures().get( 1 );
	}
	
	/**
	 *  @generated
	 */
	public EAttribute getEPMProjectAreaReferences_ReferenceType()
	{
		return (EAttribute) epmProjectAreaReferencesEClass.getEStructuralFeatures().get( 2 );
	}
	
	/**
	 *  @generated
	 */
	public EReference getEPMProjectAreaReferences_Parent()
	{
		return (EReference) epmProjectAreaReferencesEClass.getEStructuralFeatures().get( 3 );
	}
	
	/**
	 *  @generated
	 */
	public EClass getEPMProjectAreaReferencesHandle()
	{
		return epmProjectAreaReferencesHandleEClass;
	}
	
	/**
	 *  @generated
	 */
	public EEnum getProjectAreaReferenceType()
	{
		return projectAreaReferenceTypeEEnum;
	}
	
	/**
	 *  @generated
	 */
	public EpmworkFactory getEpmworkFactory()
	{
		return (EpmworkFactory) getEFactoryInstance();
	}
	
	private boolean isCreated = false;
	
	/**
	 *  @generated
	 */
	public void createPackageContents()
	{
		if ( isCreated ) return;
		isCreated = true;
		
		// Create classes and their features; feature ids follow the inherited Auditable features
		epmProgramEClass = createEClass( 0 );
		createEAttribute( epmProgramEClass, 20 );
		createEAttribute( epmProgramEClass, 21 );
		createEAttribute( epmProgramEClass, 22 );
		createEAttribute( epmProgramEClass, 23 );
		createEReference( epmProgramEClass, 24 );
		createEReference( epmProgramEClass, 25 );
		createEReference( epmProgramEClass, 26 );
		
		epmProgramHandleEClass = createEClass( 1 );
		
		epmProjectAreaReferencesEClass = createEClass( 2 );
		createEReference( epmProjectAreaReferencesEClass, 20 );
		createEReference( epmProjectAreaReferencesEClass, 21 );
		createEAttribute( epmProjectAreaReferencesEClass, 22 );
		createEReference( epmProjectAreaReferencesEClass, 23 );
		
		epmProjectAreaReferencesHandleEClass = createEClass( 3 );
		
		// Create enums
		projectAreaReferenceTypeEEnum = createEEnum( 4 );
	}
	
	private boolean isInitialized = false;
	
	/**
	 *  @generated
	 */
	public void initializePackageContents()
	{
		if ( isInitialized ) return;
		isInitialized = true;
		
		// Initialize package
		setName( "epmwork" );
		setNsPrefix( "epmwork" );
		setNsURI( "com.ibm.epm.work.component" );
		
		// Obtain other dependent packages
		RepositoryPackage theRepositoryPackage = (RepositoryPackage) EPackage.Registry.INSTANCE.getEPackage(
			"com.ibm.team.repository"
		);
		ResourceassignmentPackage theResourceassignmentPackage = (ResourceassignmentPackage) EPackage.Registry.INSTANCE
			.getEPackage( "com.ibm.epm.resource.assignment.common" );
		ProcessPackage theProcessPackage = (ProcessPackage) EPackage.Registry.INSTANCE.getEPackage(
			"com.ibm.team.process"
		);
		
		// Add supertypes to classes
		epmProgramEClass.getESuperTypes().add( theRepositoryPackage.getAuditable() );
		epmProgramEClass.getESuperTypes().add( this.getEPMProgramHandle() );
		epmProgramHandleEClass.getESuperTypes().add( theRepositoryPackage.getAuditableHandle() );
		epmProjectAreaReferencesEClass.getESuperTypes().add( theRepositoryPackage.getAuditable() );
		epmProjectAreaReferencesEClass.getESuperTypes().add( this.getEPMProjectAreaReferencesHandle() );
		epmProjectAreaReferencesHandleEClass.getESuperTypes().add( theRepositoryPackage.getAuditableHandle() );
		
		// Initialize classes and features; add operations and parameters
		initEClass(
			epmProgramEClass,
			EPMProgram.class,
			"EPMProgram",
			!IS_ABSTRACT,
			!IS_INTERFACE,
			IS_GENERATED_INSTANCE_CLASS
		);
		initEAttribute(
			getEPMProgram_SelfURI(),
			ecorePackage.getEString(),
			"selfURI",
			null,
			1,
			1,
			EPMProgram.class,
			!IS_TRANSIENT,
			!IS_VOLATILE,
			IS_CHANGEABLE,
			IS_UNSETTABLE,
			!IS_ID,
			IS_UNIQUE,
			!IS_DERIVED,
			IS_ORDERED
		);
		initEAttribute(
			getEPMProgram_Id(),
			ecorePackage.getEInt(),
			"id",
			null,
			0,
			1,
			EPMProgram.class,
			!IS_TRANSIENT,
			!IS_VOLATILE,
			IS_CHANGEABLE,
			IS_UNSETTABLE,
			!IS_ID,
			IS_UNIQUE,
			!IS_DERIVED,
			IS_ORDERED
		);
		initEAttribute(
			getEPMProgram_Name(),
			ecorePackage.getEString(),
			"name",
			null,
			1,
			1,
			EPMProgram.class,
			!IS_TRANSIENT,
			!IS_VOLATILE,
			IS_CHANGEABLE,
			IS_UNSETTABLE,
			!IS_ID,
			!IS_UNIQUE,
			!IS_DERIVED,
			IS_ORDERED
		);
		initEAttribute(
			getEPMProgram_ProjectArea(),
			ecorePackage.getEString(),
			"projectArea",
			null,
			1,
			1,
			EPMProgram.class,
			!IS_TRANSIENT,
			!IS_VOLATILE,
			IS_CHANGEABLE,
			IS_UNSETTABLE,
			!IS_ID,
			!IS_UNIQUE,
			!IS_DERIVED,
			IS_ORDERED
		);
		initEReference(
			getEPMProgram_ProposedSchedule(),
			theResourceassignmentPackage.getEPMScheduleHandle(),
			null,
			"proposedSchedule",
			null,
			1,
			1,
			EPMProgram.class,
			!IS_TRANSIENT,
			!IS_VOLATILE,
			IS_CHANGEABLE,
			!IS_COMPOSITE,
			IS_RESOLVE_PROXIES,
			IS_UNSETTABLE,
			IS_UNIQUE,
			!IS_DERIVED,
			IS_ORDERED
		);
		initEReference(
			getEPMProgram_PlannedSchedule(),
			theResourceassignmentPackage.getEPMScheduleHandle(),
			null,
			"plannedSchedule",
			null,
			0,
			1,
			EPMProgram.class,
			!IS_TRANSIENT,
			!IS_VOLATILE,
			IS_CHANGEABLE,
			!IS_COMPOSITE,
			IS_RESOLVE_PROXIES,
			IS_UNSETTABLE,
			IS_UNIQUE,
			!IS_DERIVED,
			IS_ORDERED
		);
		initEReference(
			getEPMProgram_ActualSchedule(),
			theResourceassignmentPackage.getEPMScheduleHandle(),
			null,
			"actualSchedule",
			null,
			0,
			1,
			EPMProgram.class,
			!IS_TRANSIENT,
			!IS_VOLATILE,
			IS_CHANGEABLE,
			!IS_COMPOSITE,
			IS_RESOLVE_PROXIES,
			IS_UNSETTABLE,
			IS_UNIQUE,
			!IS_DERIVED,
			IS_ORDERED
		);
		
		initEClass(
			epmProgramHandleEClass,
			EPMProgramHandle.class,
			"EPMProgramHandle",
			!IS_ABSTRACT,
			!IS_INTERFACE,
			IS_GENERATED_INSTANCE_CLASS
		);
		
		initEClass(
			epmProjectAreaReferencesEClass,
			com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences.class,
			"EPMProjectAreaReferences",
			!IS_ABSTRACT,
			!IS_INTERFACE,
			IS_GENERATED_INSTANCE_CLASS
		);
		initEReference(
			getEPMProjectAreaReferences_ReferencedProjectArea(),
			theProcessPackage.getProjectAreaHandleFacade(),
			null,
			"referencedProjectArea",
			null,
			1,
			1,
			com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences.class,
			!IS_TRANSIENT,
			!IS_VOLATILE,
			IS_CHANGEABLE,
			!IS_COMPOSITE,
			IS_RESOLVE_PROXIES,
			IS_UNSETTABLE,
			IS_UNIQUE,
			!IS_DERIVED,
			IS_ORDERED
		);
		initEReference(
			getEPMProjectAreaReferences_ReferencedItem(),
			theRepositoryPackage.getItemHandleFacade(),
			null,
			"referencedItem",
			null,
			0,
			1,
			com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences.class,
			!IS_TRANSIENT,
			!IS_VOLATILE,
			IS_CHANGEABLE,
			!IS_COMPOSITE,
			IS_RESOLVE_PROXIES,
			IS_UNSETTABLE,
			IS_UNIQUE,
			!IS_DERIVED,
			IS_ORDERED
		);
		initEAttribute(
			getEPMProjectAreaReferences_ReferenceType(),
			this.getProjectAreaReferenceType(),
			"referenceType",
			null,
			0,
			1,
			com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences.class,
			!IS_TRANSIENT,
			!IS_VOLATILE,
			IS_CHANGEABLE,
			IS_UNSETTABLE,
			!IS_ID,
			IS_UNIQUE,
			!IS_DERIVED,
			IS_ORDERED
		);
		initEReference(
			getEPMProjectAreaReferences_Parent(),
			this.getEPMProjectAreaReferencesHandle(),
			null,
			"parent",
			null,
			0,
			1,
			com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences.class,
			!IS_TRANSIENT,
			!IS_VOLATILE,
			IS_CHANGEABLE,
			!IS_COMPOSITE,
			IS_RESOLVE_PROXIES,
			IS_UNSETTABLE,
			IS_UNIQUE,
			!IS_DERIVED,
			IS_ORDERED
		);
		
		initEClass(
			epmProjectAreaReferencesHandleEClass,
			EPMProjectAreaReferencesHandle.class,
			"EPMProjectAreaReferencesHandle",
			!IS_ABSTRACT,
			!IS_INTERFACE,
			IS_GENERATED_INSTANCE_CLASS
		);
		
		// Initialize enums and add enum literals
		initEEnum( projectAreaReferenceTypeEEnum, ProjectAreaReferenceType.class, "ProjectAreaReferenceType" );
		addEEnumLiteral(
			projectAreaReferenceTypeEEnum,
			ProjectAreaReferenceType.PROJECT_LITERAL
		);
		addEEnumLiteral(
			projectAreaReferenceTypeEEnum,
			ProjectAreaReferenceType.SUB_PROJECT_LITERAL
		);
		addEEnumLiteral(
			projectAreaReferenceTypeEEnum,
			ProjectAreaReferenceType.PROGRAM_LITERAL
		);
		addEEnumLiteral(
			projectAreaReferenceTypeEEnum,
			ProjectAreaReferenceType.ADMIN_LITERAL
		);
		
		// Create resource
		createResource( "com.ibm.epm.work.component" );
		
		// Create annotations
		// teamPackage
		createTeamPackageAnnotations();
		// GenModel
		createGenModelAnnotations();
		// queryableProperty
		createQueryablePropertyAnnotations();
		// teamAttribute
		createTeamAttributeAnnotations();
	}
	
	/**
	 *  @generated
	 */
	protected void createTeamPackageAnnotations()
	{
		String source = "teamPackage";	
		addAnnotation(
			this,
			source,
			new String[] {
				"clientBasePackage", "com.ibm.epm",
				"clientPackageSuffix", "common.model"			}
		);
	}
	
	/**
	 *  @generated
	 */
	protected void createGenModelAnnotations()
	{
		String source = "GenModel";			
		
		addAnnotation(
		   epmProgramEClass, 
		   source, 
		   new String[] {
			   	"documentation", "Definition of the Program resource"
	         }
		);			
		addAnnotation(
		   getEPMProgram_SelfURI(), 
		   source, 
			new String[] {
			   	"documentation", "Program's relatedHref"
         }
		);
		addAnnotation(
		   getEPMProgram_Id(), 
		   source, 
			new String[] {
			   	"documentation", "Program ID (integer value)"
         }
		);		
		addAnnotation(
		   getEPMProgram_Name(), 
		   source, 
			new String[] {
			   	"documentation", "Name of the Program"
         }
		);
		addAnnotation(
		   getEPMProgram_ProjectArea(), 
		   source, 
			new String[] {
			   	"documentation", "Project Area the Program resource is mapped to"
         }
		);
		addAnnotation(
		   getEPMProgram_ProposedSchedule(), 
		   source, 
			new String[] {
			   	"documentation", "Reference to proposedSchedule"
         }
		);
		addAnnotation(
			getEPMProgram_PlannedSchedule(), 
			source, 
			new String[] {
				"documentation", "Reference to plannedSchedule"
			});
		addAnnotation(
			getEPMProgram_ActualSchedule(), 
			source, 
			new String[] {
				"documentation", "Reference to actualSchedule"
		});			
		addAnnotation(
		   epmProgramHandleEClass, 
		   source, 
		   new String[] {
			   	"documentation", "Definition of the Program resource"
	         }
		);
		
		// Project area references
		addAnnotation(
		   epmProjectAreaReferencesEClass, 
		   source, 
		   new String[] {
			   	"documentation", "The master table to keep track of the Project areas"
	         }
		);
		
		addAnnotation(
		   getEPMProjectAreaReferences_ReferencedProjectArea(), 
		   source, 
		   new String[] {
			   	"documentation", "The Project Area to which the Program, Project or Sub Project referes to."
	         }
		);
		
		addAnnotation(
		   getEPMProjectAreaReferences_ReferencedItem(), 
		   source, 
		   new String[] {
			   	"documentation", "If the referencedItem is\r\n" +
			   					 "a. Program then the item will be EPMProgram\r\n" +
			   					 "b. Project or Sub Project then the item will be WorkItem\r\n" +
			   					 "c. Admin then this will be null"
	         }
		);
		
		addAnnotation(
		   getEPMProjectAreaReferences_ReferenceType(), 
		   source, 
		   new String[] {
			   	"documentation", "The type of the referenced Item"
	         }
		);
		
		addAnnotation(
		   getEPMProjectAreaReferences_Parent(), 
		   source, 
		   new String[] {
			   	"documentation", "The parent of the current referenced Project Area"
	         }
		);
		
		addAnnotation(
		   epmProjectAreaReferencesHandleEClass, 
		   source, 
		   new String[] {
			   	"documentation", "The master table to keep track of the Project areas"
	         }
		);
	}
	
	/**
	 *  @generated
	 */
	protected void createQueryablePropertyAnnotations()
	{
		String source = "queryableProperty";	
		addAnnotation
		  (getEPMProgram_SelfURI(), 
		   source, 
		   new String[] 
		         {
			   			"unique", "false"
		         }
		  );
		addAnnotation
		  (getEPMProgram_Id(), 
		   source, 
		   new String[] 
		         {
			   			"unique", "false"					
		         }
		  );
		addAnnotation
		  (getEPMProgram_Name(), 
		   source, 
		   new String[] 
		         {
			   			"unique", "false"
		         }
		  );
		addAnnotation
		  (getEPMProgram_ProjectArea(), 
		   source, 
		   new String[] 
		         {
			   			"unique", "false"
		         }
		  );
		addAnnotation
		  (getEPMProgram_ProposedSchedule(), 
		   source, 
		   new String[] 
		         {
			   			"unique", "false"
		         }
		  );
		addAnnotation
		  (getEPMProgram_PlannedSchedule(), 
		   source, 
		   new String[] 
		         {
			   			"unique", "false"
		         }
		  );				
		addAnnotation
		  (getEPMProgram_ActualSchedule(), 
		   source, 
		   new String[] 
		         {
			   			"unique", "false"
		         }
		  );
		
		addAnnotation
		  (getEPMProjectAreaReferences_ReferencedProjectArea(), 
		   source, 
		   new String[] 
		         {
			   			"unique", "false"
		         }
		  );
		
		addAnnotation
		  (getEPMProjectAreaReferences_ReferencedItem(), 
		   source, 
		   new String[] 
		         {
			   			"unique", "false"
		         }
		  );
		addAnnotation
		  (getEPMProjectAreaReferences_ReferenceType(), 
		   source, 
		   new String[] 
		         {
			   			"unique", "false"
		         }
		  );
		addAnnotation
		  (getEPMProjectAreaReferences_Parent(), 
		   source, 
		   new String[] 
		         {
			   			"unique", "false"
		         }
		  );
	}
	
	/**
	 *  @generated
	 */
	protected void createTeamAttributeAnnotations()
	{
		String source = "teamAttribute";
		addAnnotation
		  (getEPMProgram_Name(), 
		   source, 
		   new String[] 
		         {
			   			"dbStringSize", "SMALL"
		         }
		  );
	}

}
