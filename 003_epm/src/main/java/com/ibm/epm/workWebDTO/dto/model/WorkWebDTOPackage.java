package com.ibm.epm.workWebDTO.dto.model;

import com.ibm.epm.workWebDTO.dto.model.impl.WorkWebDTOPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 * @see com.ibm.epm.workWebDTO.dto.model.WorkWebDTOFactory
 * @model kind="package"
 * @generated
 */
public interface WorkWebDTOPackage extends EPackage {
	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNAME = "workWebDTO";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_URI = "http://schema.ibm.com/tara/2008/Work";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_PREFIX = "wbs";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	WorkWebDTOPackage eINSTANCE = WorkWebDTOPackageImpl
			.init();

	/**
	 * The meta object id for the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.impl.ProcessDefinitionImpl
	 * <em>Process Definition</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.epm.workWebDTO.dto.model.impl.ProcessDefinitionImpl
	 * @see com.ibm.epm.workWebDTO.dto.model.impl.WorkWebDTOPackageImpl#getProcessDefinition()
	 * @generated
	 */
	int PROCESS_DEFINITION = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int PROCESS_DEFINITION__NAME = 0;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int PROCESS_DEFINITION__ID = 1;

	/**
	 * The feature id for the '<em><b>Supported Locales</b></em>' attribute list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int PROCESS_DEFINITION__SUPPORTED_LOCALES = 2;

	/**
	 * The feature id for the '<em><b>Displayable Locales</b></em>' attribute
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int PROCESS_DEFINITION__DISPLAYABLE_LOCALES = 3;

	/**
	 * The feature id for the '<em><b>Translated Names</b></em>' attribute list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int PROCESS_DEFINITION__TRANSLATED_NAMES = 4;

	/**
	 * The number of structural features of the '<em>Process Definition</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int PROCESS_DEFINITION_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.impl.proposedFromCalendarImpl
	 * <em>proposed From Calendar</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.epm.workWebDTO.dto.model.impl.proposedFromCalendarImpl
	 * @see com.ibm.epm.workWebDTO.dto.model.impl.WorkWebDTOPackageImpl#getproposedFromCalendar()
	 * @generated
	 */
	int PROPOSED_FROM_CALENDAR = 1;

	/**
	 * The feature id for the '<em><b>Duration</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int PROPOSED_FROM_CALENDAR__DURATION = 0;

	/**
	 * The feature id for the '<em><b>Start Date</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int PROPOSED_FROM_CALENDAR__START_DATE = 1;

	/**
	 * The feature id for the '<em><b>Finish Date</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int PROPOSED_FROM_CALENDAR__FINISH_DATE = 2;

	/**
	 * The feature id for the '<em><b>Effort</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int PROPOSED_FROM_CALENDAR__EFFORT = 3;

	/**
	 * The number of structural features of the '<em>proposed From Calendar</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int PROPOSED_FROM_CALENDAR_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.impl.LeafLevelWorkItemImpl
	 * <em>Leaf Level Work Item</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.epm.workWebDTO.dto.model.impl.LeafLevelWorkItemImpl
	 * @see com.ibm.epm.workWebDTO.dto.model.impl.WorkWebDTOPackageImpl#getLeafLevelWorkItem()
	 * @generated
	 */
	int LEAF_LEVEL_WORK_ITEM = 2;

	/**
	 * The feature id for the '<em><b>Workitem Type</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LEAF_LEVEL_WORK_ITEM__WORKITEM_TYPE = 0;

	/**
	 * The number of structural features of the '<em>Leaf Level Work Item</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LEAF_LEVEL_WORK_ITEM_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.impl.WorkItemTypeConfigurationImpl
	 * <em>Work Item Type Configuration</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.epm.workWebDTO.dto.model.impl.WorkItemTypeConfigurationImpl
	 * @see com.ibm.epm.workWebDTO.dto.model.impl.WorkWebDTOPackageImpl#getWorkItemTypeConfiguration()
	 * @generated
	 */
	int WORK_ITEM_TYPE_CONFIGURATION = 3;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int WORK_ITEM_TYPE_CONFIGURATION__LABEL = 0;

	/**
	 * The feature id for the '<em><b>Icon Url</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int WORK_ITEM_TYPE_CONFIGURATION__ICON_URL = 1;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int WORK_ITEM_TYPE_CONFIGURATION__ID = 2;

	/**
	 * The feature id for the '<em><b>Is Leaf Element</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int WORK_ITEM_TYPE_CONFIGURATION__IS_LEAF_ELEMENT = 3;

	/**
	 * The feature id for the '<em><b>Has Mandatory Fields</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int WORK_ITEM_TYPE_CONFIGURATION__HAS_MANDATORY_FIELDS = 4;

	/**
	 * The number of structural features of the '<em>Work Item Type Configuration</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int WORK_ITEM_TYPE_CONFIGURATION_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.epm.workWebDTO.dto.model.impl.WIConfigsImpl
	 * <em>WI Configs</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.ibm.epm.workWebDTO.dto.model.impl.WIConfigsImpl
	 * @see com.ibm.epm.workWebDTO.dto.model.impl.WorkWebDTOPackageImpl#getWIConfigs()
	 * @generated
	 */
	int WI_CONFIGS = 4;

	/**
	 * The feature id for the '<em><b>Number Of Children</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int WI_CONFIGS__NUMBER_OF_CHILDREN = 0;

	/**
	 * The feature id for the '<em><b>Work Item Type Configurations</b></em>'
	 * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int WI_CONFIGS__WORK_ITEM_TYPE_CONFIGURATIONS = 1;

	/**
	 * The number of structural features of the '<em>WI Configs</em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int WI_CONFIGS_FEATURE_COUNT = 2;

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition
	 * <em>Process Definition</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @return the meta object for class '<em>Process Definition</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.ProcessDefinition
	 * @generated
	 */
	EClass getProcessDefinition();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getName <em>Name</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getName()
	 * @see #getProcessDefinition()
	 * @generated
	 */
	EAttribute getProcessDefinition_Name();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getId <em>Id</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getId()
	 * @see #getProcessDefinition()
	 * @generated
	 */
	EAttribute getProcessDefinition_Id();

	/**
	 * Returns the meta object for the attribute list '
	 * {@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getSupportedLocales
	 * <em>Supported Locales</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @return the meta object for the attribute list '
	 *         <em>Supported Locales</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getSupportedLocales()
	 * @see #getProcessDefinition()
	 * @generated
	 */
	EAttribute getProcessDefinition_SupportedLocales();

	/**
	 * Returns the meta object for the attribute list '
	 * {@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getDisplayableLocales
	 * <em>Displayable Locales</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for the attribute list '
	 *         <em>Displayable Locales</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getDisplayableLocales()
	 * @see #getProcessDefinition()
	 * @generated
	 */
	EAttribute getProcessDefinition_DisplayableLocales();

	/**
	 * Returns the meta object for the attribute list '
	 * {@link com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getTranslatedNames
	 * <em>Translated Names</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @return the meta object for the attribute list '
	 *         <em>Translated Names</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.ProcessDefinition#getTranslatedNames()
	 * @see #getProcessDefinition()
	 * @generated
	 */
	EAttribute getProcessDefinition_TranslatedNames();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar
	 * <em>proposed From Calendar</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>proposed From Calendar</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar
	 * @generated
	 */
	EClass getproposedFromCalendar();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getDuration
	 * <em>Duration</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Duration</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getDuration()
	 * @see #getproposedFromCalendar()
	 * @generated
	 */
	EAttribute getproposedFromCalendar_Duration();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getStartDate
	 * <em>Start Date</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Start Date</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getStartDate()
	 * @see #getproposedFromCalendar()
	 * @generated
	 */
	EAttribute getproposedFromCalendar_StartDate();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getFinishDate
	 * <em>Finish Date</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Finish Date</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getFinishDate()
	 * @see #getproposedFromCalendar()
	 * @generated
	 */
	EAttribute getproposedFromCalendar_FinishDate();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getEffort
	 * <em>Effort</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Effort</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.proposedFromCalendar#getEffort()
	 * @see #getproposedFromCalendar()
	 * @generated
	 */
	EAttribute getproposedFromCalendar_Effort();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.epm.workWebDTO.dto.model.LeafLevelWorkItem
	 * <em>Leaf Level Work Item</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Leaf Level Work Item</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.LeafLevelWorkItem
	 * @generated
	 */
	EClass getLeafLevelWorkItem();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.epm.workWebDTO.dto.model.LeafLevelWorkItem#getWorkitemType
	 * <em>Workitem Type</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Workitem Type</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.LeafLevelWorkItem#getWorkitemType()
	 * @see #getLeafLevelWorkItem()
	 * @generated
	 */
	EAttribute getLeafLevelWorkItem_WorkitemType();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration
	 * <em>Work Item Type Configuration</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Work Item Type Configuration</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration
	 * @generated
	 */
	EClass getWorkItemTypeConfiguration();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#getLabel
	 * <em>Label</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Label</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#getLabel()
	 * @see #getWorkItemTypeConfiguration()
	 * @generated
	 */
	EAttribute getWorkItemTypeConfiguration_Label();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#getIconUrl
	 * <em>Icon Url</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Icon Url</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#getIconUrl()
	 * @see #getWorkItemTypeConfiguration()
	 * @generated
	 */
	EAttribute getWorkItemTypeConfiguration_IconUrl();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#getId
	 * <em>Id</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#getId()
	 * @see #getWorkItemTypeConfiguration()
	 * @generated
	 */
	EAttribute getWorkItemTypeConfiguration_Id();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#isIsLeafElement
	 * <em>Is Leaf Element</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Is Leaf Element</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#isIsLeafElement()
	 * @see #getWorkItemTypeConfiguration()
	 * @generated
	 */
	EAttribute getWorkItemTypeConfiguration_IsLeafElement();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#isHasMandatoryFields
	 * <em>Has Mandatory Fields</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Has Mandatory Fields</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.WorkItemTypeConfiguration#isHasMandatoryFields()
	 * @see #getWorkItemTypeConfiguration()
	 * @generated
	 */
	EAttribute getWorkItemTypeConfiguration_HasMandatoryFields();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WIConfigs <em>WI Configs</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>WI Configs</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.WIConfigs
	 * @generated
	 */
	EClass getWIConfigs();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WIConfigs#getNumberOfChildren
	 * <em>Number Of Children</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @return the meta object for the attribute '<em>Number Of Children</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.WIConfigs#getNumberOfChildren()
	 * @see #getWIConfigs()
	 * @generated
	 */
	EAttribute getWIConfigs_NumberOfChildren();

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.ibm.epm.workWebDTO.dto.model.WIConfigs#getWorkItemTypeConfigurations
	 * <em>Work Item Type Configurations</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for the containment reference list '
	 *         <em>Work Item Type Configurations</em>'.
	 * @see com.ibm.epm.workWebDTO.dto.model.WIConfigs#getWorkItemTypeConfigurations()
	 * @see #getWIConfigs()
	 * @generated
	 */
	EReference getWIConfigs_WorkItemTypeConfigurations();

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	WorkWebDTOFactory getWorkWebDTOFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that
	 * represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each operation of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '
		 * {@link com.ibm.epm.workWebDTO.dto.model.impl.ProcessDefinitionImpl
		 * <em>Process Definition</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * @see com.ibm.epm.workWebDTO.dto.model.impl.ProcessDefinitionImpl
		 * @see com.ibm.epm.workWebDTO.dto.model.impl.WorkWebDTOPackageImpl#getProcessDefinition()
		 * @generated
		 */
		EClass PROCESS_DEFINITION = eINSTANCE.getProcessDefinition();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute PROCESS_DEFINITION__NAME = eINSTANCE
				.getProcessDefinition_Name();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute PROCESS_DEFINITION__ID = eINSTANCE.getProcessDefinition_Id();

		/**
		 * The meta object literal for the '
		 * <em><b>Supported Locales</b></em>' attribute list feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute PROCESS_DEFINITION__SUPPORTED_LOCALES = eINSTANCE
				.getProcessDefinition_SupportedLocales();

		/**
		 * The meta object literal for the '
		 * <em><b>Displayable Locales</b></em>' attribute list feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute PROCESS_DEFINITION__DISPLAYABLE_LOCALES = eINSTANCE
				.getProcessDefinition_DisplayableLocales();

		/**
		 * The meta object literal for the '
		 * <em><b>Translated Names</b></em>' attribute list feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute PROCESS_DEFINITION__TRANSLATED_NAMES = eINSTANCE
				.getProcessDefinition_TranslatedNames();

		/**
		 * The meta object literal for the '
		 * {@link com.ibm.epm.workWebDTO.dto.model.impl.proposedFromCalendarImpl
		 * <em>proposed From Calendar</em>}' class. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * 
		 * @see com.ibm.epm.workWebDTO.dto.model.impl.proposedFromCalendarImpl
		 * @see com.ibm.epm.workWebDTO.dto.model.impl.WorkWebDTOPackageImpl#getproposedFromCalendar()
		 * @generated
		 */
		EClass PROPOSED_FROM_CALENDAR = eINSTANCE.getproposedFromCalendar();

		/**
		 * The meta object literal for the '<em><b>Duration</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute PROPOSED_FROM_CALENDAR__DURATION = eINSTANCE
				.getproposedFromCalendar_Duration();

		/**
		 * The meta object literal for the '<em><b>Start Date</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute PROPOSED_FROM_CALENDAR__START_DATE = eINSTANCE
				.getproposedFromCalendar_StartDate();

		/**
		 * The meta object literal for the '<em><b>Finish Date</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute PROPOSED_FROM_CALENDAR__FINISH_DATE = eINSTANCE
				.getproposedFromCalendar_FinishDate();

		/**
		 * The meta object literal for the '<em><b>Effort</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute PROPOSED_FROM_CALENDAR__EFFORT = eINSTANCE
				.getproposedFromCalendar_Effort();

		/**
		 * The meta object literal for the '
		 * {@link com.ibm.epm.workWebDTO.dto.model.impl.LeafLevelWorkItemImpl
		 * <em>Leaf Level Work Item</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * @see com.ibm.epm.workWebDTO.dto.model.impl.LeafLevelWorkItemImpl
		 * @see com.ibm.epm.workWebDTO.dto.model.impl.WorkWebDTOPackageImpl#getLeafLevelWorkItem()
		 * @generated
		 */
		EClass LEAF_LEVEL_WORK_ITEM = eINSTANCE.getLeafLevelWorkItem();

		/**
		 * The meta object literal for the '
		 * <em><b>Workitem Type</b></em>' attribute feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute LEAF_LEVEL_WORK_ITEM__WORKITEM_TYPE = eINSTANCE
				.getLeafLevelWorkItem_WorkitemType();

		/**
		 * The meta object literal for the '
		 * {@link com.ibm.epm.workWebDTO.dto.model.impl.WorkItemTypeConfigurationImpl
		 * <em>Work Item Type Configuration</em>}' class. <!-- begin-user-doc
		 * --> <!-- end-user-doc -->
		 * 
		 * @see com.ibm.epm.workWebDTO.dto.model.impl.WorkItemTypeConfigurationImpl
		 * @see com.ibm.epm.workWebDTO.dto.model.impl.WorkWebDTOPackageImpl#getWorkItemTypeConfiguration()
		 * @generated
		 */
		EClass WORK_ITEM_TYPE_CONFIGURATION = eINSTANCE
				.getWorkItemTypeConfiguration();

		/**
		 * The meta object literal for the '<em><b>Label</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute WORK_ITEM_TYPE_CONFIGURATION__LABEL = eINSTANCE
				.getWorkItemTypeConfiguration_Label();

		/**
		 * The meta object literal for the '<em><b>Icon Url</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute WORK_ITEM_TYPE_CONFIGURATION__ICON_URL = eINSTANCE
				.getWorkItemTypeConfiguration_IconUrl();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute WORK_ITEM_TYPE_CONFIGURATION__ID = eINSTANCE
				.getWorkItemTypeConfiguration_Id();

		/**
		 * The meta object literal for the '<em><b>Is Leaf Element</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute WORK_ITEM_TYPE_CONFIGURATION__IS_LEAF_ELEMENT = eINSTANCE
				.getWorkItemTypeConfiguration_IsLeafElement();

		/**
		 * The meta object literal for the '
		 * <em><b>Has Mandatory Fields</b></em>' attribute feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute WORK_ITEM_TYPE_CONFIGURATION__HAS_MANDATORY_FIELDS = eINSTANCE
				.getWorkItemTypeConfiguration_HasMandatoryFields();

		/**
		 * The meta object literal for the '
		 * {@link com.ibm.epm.workWebDTO.dto.model.impl.WIConfigsImpl
		 * <em>WI Configs</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * @see com.ibm.epm.workWebDTO.dto.model.impl.WIConfigsImpl
		 * @see com.ibm.epm.workWebDTO.dto.model.impl.WorkWebDTOPackageImpl#getWIConfigs()
		 * @generated
		 */
		EClass WI_CONFIGS = eINSTANCE.getWIConfigs();

		/**
		 * The meta object literal for the '
		 * <em><b>Number Of Children</b></em>' attribute feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute WI_CONFIGS__NUMBER_OF_CHILDREN = eINSTANCE
				.getWIConfigs_NumberOfChildren();

		/**
		 * The meta object literal for the '
		 * <em><b>Work Item Type Configurations</b></em>' containment reference
		 * list feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference WI_CONFIGS__WORK_ITEM_TYPE_CONFIGURATIONS = eINSTANCE
				.getWIConfigs_WorkItemTypeConfigurations();

	}

} // WorkWebDTOPackage
