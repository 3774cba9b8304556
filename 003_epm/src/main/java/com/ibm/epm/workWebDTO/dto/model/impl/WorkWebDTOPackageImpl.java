/*
 * Builds the Ecore metamodel for five data-transfer classes: five EClasses with their attributes,
 * plus one reference from WIConfigs to WorkItemTypeConfiguration. The static init() obtains the
 * package instance, calls createPackageContents() and then initializePackageContents(), and
 * freezes it so the metadata can no longer change. That order matters because initialization
 * fetches each feature through getters that index into the feature lists filled during creation.
 * Those positions also serve as the feature IDs that the model implementation classes switch on.
 */
package com.ibm.epm.workWebDTO.dto.model.impl;

import com.ibm.epm.workWebDTO.dto.model.LeafLevelWorkItem;
import com.ibm.epm.workWebDTO.dto.model.ProcessDefinition;
import com.ibm.epm.workWebDTO.dto.model.WIConfigs;
import com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration;
import com.ibm.epm.workWebDTO.dto.model.WorkWebDTOFactory;
import com.ibm.epm.workWebDTO.dto.model.WorkWebDTOPackage;
import com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class WorkWebDTOPackageImpl extends EPackageImpl  implements WorkWebDTOPackage {
	/**
	 * Each EClass field stays null until createPackageContents() runs, so the class and feature
	 * getters below return null or throw before then.
	 */
	private EClass processDefinitionEClass = null;

	private EClass proposedFromCalendarEClass = null;

	private EClass leafLevelWorkItemEClass = null;

	private EClass workItemTypeConfigurationEClass = null;

	private EClass wiConfigsEClass = null;

	/**
	 * Private, so instances come only through init(); it passes the namespace URI and the factory
	 * singleton that getWorkWebDTOFactory() later hands back.
	 */
	private WorkWebDTOPackageImpl() {
		super("http://schema.ibm.com/tara/2008/Work", WorkWebDTOFactory.eINSTANCE);
	}

	/**
	 * One static guard for the whole class, so the create, initialize and freeze sequence in
	 * init() runs once per class loader.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the package, creating and initializing it on the first call.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static WorkWebDTOPackage init() {
		// On repeat calls the package is looked up in the global registry by namespace URI instead
		// of being held in a static field.
		if (isInited) return (WorkWebDTOPackage)EPackage.Registry.INSTANCE.getEPackage("http://schema.ibm.com/tara/2008/Work");

		// Obtain or create package
		WorkWebDTOPackageImpl theWorkWebDTOPackage = (WorkWebDTOPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://schema.ibm.com/tara/2008/Work") instanceof WorkWebDTOPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://schema.ibm.com/tara/2008/Work") : new WorkWebDTOPackageImpl());

		// Set before the contents are built, so any nested call to init() during creation takes
		// the early-return path instead of starting a second build.
		isInited = true;

		// Create package meta-data objects
		theWorkWebDTOPackage.createPackageContents();

		// Initialize created meta-data
		theWorkWebDTOPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theWorkWebDTOPackage.freeze();
		// The package returned here is already frozen, so callers cannot add or alter its classes
		// or features.
		return theWorkWebDTOPackage;
	}


	public EClass getProcessDefinition() {
		
		return processDefinitionEClass;
	}

	public EAttribute getProcessDefinition_Name() {
		// Index 0 relies on the order of the createEAttribute calls for ProcessDefinition: 0 name,
		// 1 id, 2 supportedLocales, 3 displayableLocales, 4 translatedNames. Reordering those
		// calls silently changes what each getter returns.
		return (EAttribute)processDefinitionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getProcessDefinition_Id() {
		return (EAttribute)processDefinitionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getProcessDefinition_SupportedLocales() {
		return (EAttribute)processDefinitionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getProcessDefinition_DisplayableLocales() {
		return (EAttribute)processDefinitionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getProcessDefinition_TranslatedNames() {
		return (EAttribute)processDefinitionEClass.getEStructuralFeatures().get(4);
	}

	public EClass getproposedFromCalendar() {
		
		return proposedFromCalendarEClass;
	}

	public EAttribute getproposedFromCalendar_Duration() {
		// Positions 0 duration, 1 startDate, 2 finishDate, 3 effort are the same feature IDs that
		// proposedFromCalendarImpl uses in its eGet/eSet switch and in its change notifications.
		return (EAttribute)proposedFromCalendarEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getproposedFromCalendar_StartDate() {
		return (EAttribute)proposedFromCalendarEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getproposedFromCalendar_FinishDate() {
		return (EAttribute)proposedFromCalendarEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getproposedFromCalendar_Effort() {
		return (EAttribute)proposedFromCalendarEClass.getEStructuralFeatures().get(3);
	}

	public EClass getLeafLevelWorkItem() {
		
		return leafLevelWorkItemEClass;
	}

	public EAttribute getLeafLevelWorkItem_WorkitemType() {
		// LeafLevelWorkItem has a single feature, so its only valid index is 0.
		return (EAttribute)leafLevelWorkItemEClass.getEStructuralFeatures().get(0);
	}

	public EClass getWorkItemTypeConfiguration() {
		
		return workItemTypeConfigurationEClass;
	}

	public EAttribute getWorkItemTypeConfiguration_Label() {
		// Order is 0 label, 1 iconUrl, 2 id, 3 isLeafElement, 4 hasMandatoryFields, matching the
		// createEAttribute calls for this class.
		return (EAttribute)workItemTypeConfigurationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getWorkItemTypeConfiguration_IconUrl() {
		return (EAttribute)workItemTypeConfigurationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getWorkItemTypeConfiguration_Id() {
		return (EAttribute)workItemTypeConfigurationEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getWorkItemTypeConfiguration_IsLeafElement() {
		return (EAttribute)workItemTypeConfigurationEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getWorkItemTypeConfiguration_HasMandatoryFields() {
		return (EAttribute)workItemTypeConfigurationEClass.getEStructuralFeatures().get(4);
	}

	public EClass getWIConfigs() {
		
		return wiConfigsEClass;
	}

	public EAttribute getWIConfigs_NumberOfChildren() {
		// WIConfigs mixes kinds: index 0 holds an attribute and index 1 holds a reference, so each
		// getter casts to the kind created at that position.
		return (EAttribute)wiConfigsEClass.getEStructuralFeatures().get(0);
	}

	public EReference getWIConfigs_WorkItemTypeConfigurations() {
		return (EReference)wiConfigsEClass.getEStructuralFeatures().get(1);
	}

	public WorkWebDTOFactory getWorkWebDTOFactory() {
		// Returns the factory given to the constructor, cast back from the generic EFactory type.
		return (WorkWebDTOFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance guard that keeps a second call from adding a duplicate set of classes and
	 * features.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		processDefinitionEClass = createEClass(0);
		// The number passed in is the feature ID within the class, and features are appended in
		// call order, so the IDs must run 0, 1, 2 and so on to match the get(index) lookups.
		createEAttribute(processDefinitionEClass, 0);
		createEAttribute(processDefinitionEClass, 1);
		createEAttribute(processDefinitionEClass, 2);
		createEAttribute(processDefinitionEClass, 3);
		createEAttribute(processDefinitionEClass, 4);

		// Classifier IDs run 0 to 4 in the order the classes are created here.
		proposedFromCalendarEClass = createEClass(1);
		createEAttribute(proposedFromCalendarEClass, 0);
		createEAttribute(proposedFromCalendarEClass, 1);
		createEAttribute(proposedFromCalendarEClass, 2);
		createEAttribute(proposedFromCalendarEClass, 3);

		leafLevelWorkItemEClass = createEClass(2);
		createEAttribute(leafLevelWorkItemEClass, 0);

		workItemTypeConfigurationEClass = createEClass(3);
		createEAttribute(workItemTypeConfigurationEClass, 0);
		createEAttribute(workItemTypeConfigurationEClass, 1);
		createEAttribute(workItemTypeConfigurationEClass, 2);
		createEAttribute(workItemTypeConfigurationEClass, 3);
		createEAttribute(workItemTypeConfigurationEClass, 4);

		wiConfigsEClass = createEClass(4);
		createEAttribute(wiConfigsEClass, 0);
		// Created as a reference rather than an attribute;
		// getWIConfigs_WorkItemTypeConfigurations() depends on this kind when it casts to
		// EReference.
		createEReference(wiConfigsEClass, 1);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		// Guards against a second pass, which would call setName and the initEClass/initEAttribute
		// calls again on the same objects.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("workWebDTO");
		// Namespace prefix used when instances are serialized as XML.
		setNsPrefix("wbs");
		setNsURI("http://schema.ibm.com/tara/2008/Work");

		// Initialize classes and features; add operations and parameters
		initEClass(processDefinitionEClass, ProcessDefinition.class, "ProcessDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 1..1 make name a required single value. Unsettable means the implementation
		// tracks whether the value was explicitly set, apart from the value itself.
		initEAttribute(getProcessDefinition_Name(), ecorePackage.getEString(), "name", null, 1, 1, ProcessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProcessDefinition_Id(), ecorePackage.getEString(), "id", null, 1, 1, ProcessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -1 means unbounded, so supportedLocales is a list of strings. The
		// empty-string literal is its declared default.
		initEAttribute(getProcessDefinition_SupportedLocales(), ecorePackage.getEString(), "supportedLocales", "", 0, -1, ProcessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProcessDefinition_DisplayableLocales(), ecorePackage.getEString(), "displayableLocales", null, 0, -1, ProcessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProcessDefinition_TranslatedNames(), ecorePackage.getEString(), "translatedNames", null, 0, -1, ProcessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(proposedFromCalendarEClass, proposedFromCalendar.class, "proposedFromCalendar", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An int attribute with a null default literal; the implementation class uses 0 as its
		// default (DURATION_EDEFAULT) and a set flag of 1.
		initEAttribute(getproposedFromCalendar_Duration(), ecorePackage.getEInt(), "duration", null, 0, 1, proposedFromCalendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Default literal "" matches START_DATE_EDEFAULT in proposedFromCalendarImpl. finishDate
		// on the next line has a null default, and FINISH_DATE_EDEFAULT is null too.
		initEAttribute(getproposedFromCalendar_StartDate(), ecorePackage.getEString(), "startDate", "", 0, 1, proposedFromCalendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getproposedFromCalendar_FinishDate(), ecorePackage.getEString(), "finishDate", null, 0, 1, proposedFromCalendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getproposedFromCalendar_Effort(), ecorePackage.getEInt(), "effort", null, 0, 1, proposedFromCalendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(leafLevelWorkItemEClass, LeafLevelWorkItem.class, "LeafLevelWorkItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLeafLevelWorkItem_WorkitemType(), ecorePackage.getEString(), "workitemType", null, 0, 1, LeafLevelWorkItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(workItemTypeConfigurationEClass, WorkItemTypeConfiguration.class, "WorkItemTypeConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getWorkItemTypeConfiguration_Label(), ecorePackage.getEString(), "label", null, 0, 1, WorkItemTypeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWorkItemTypeConfiguration_IconUrl(), ecorePackage.getEString(), "iconUrl", null, 0, 1, WorkItemTypeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWorkItemTypeConfiguration_Id(), ecorePackage.getEString(), "id", null, 0, 1, WorkItemTypeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Boolean attributes, both optional (0..1) and unsettable like the others in this class.
		initEAttribute(getWorkItemTypeConfiguration_IsLeafElement(), ecorePackage.getEBoolean(), "isLeafElement", null, 0, 1, WorkItemTypeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWorkItemTypeConfiguration_HasMandatoryFields(), ecorePackage.getEBoolean(), "hasMandatoryFields", null, 0, 1, WorkItemTypeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(wiConfigsEClass, WIConfigs.class, "WIConfigs", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getWIConfigs_NumberOfChildren(), ecorePackage.getEInt(), "numberOfChildren", null, 0, 1, WIConfigs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Zero-to-many reference to WorkItemTypeConfiguration with no opposite, so it is
		// one-directional. It is non-composite, so WIConfigs does not contain the referenced
		// objects, and proxies are resolved on access.
		initEReference(getWIConfigs_WorkItemTypeConfigurations(), this.getWorkItemTypeConfiguration(), null, "workItemTypeConfigurations", null, 0, -1, WIConfigs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http://schema.ibm.com/tara/2008/Work");

		// Create annotations
		// teamModel
		createTeamModelAnnotations();
		// teamPackage
		createTeamPackageAnnotations();
	}

	/**
	 * Initializes the annotations for <b>teamModel</b>.
	 */
	protected void createTeamModelAnnotations() {
		// The annotation details array alternates key and value, giving here the pairs
		// clientProject and clientSrcFolder.
		String source = "teamModel";
		addAnnotation
		  (this,
		   source,
		   new String[] {
			 "clientProject", "com.ibm.epm.work.component",
			 "clientSrcFolder", "src"
		   });
	}

	/**
	 * Initializes the annotations for <b>teamPackage</b>.
	 */
	protected void createTeamPackageAnnotations() {
		// Same key/value layout as the teamModel annotation, attached under the teamPackage source
		// with clientBasePackage and clientPackageSuffix.
		String source = "teamPackage";
		addAnnotation
		  (this,
		   source,
		   new String[] {
			 "clientBasePackage", "com.ibm.epm",
			 "clientPackageSuffix", "dto.model"
		   });
	}

} //WorkWebDTOPackageImpl
