package com.ibm.epm.resourceassignment.common.model;

import com.ibm.epm.resourceassignment.common.model.impl.ResourceassignmentPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 */
public interface ResourceassignmentPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "resourceassignment";

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "com.ibm.epm.resource.assignment.common";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "resourceassignment";

	/**
	 * The singleton instance of the package.
	 */
	ResourceassignmentPackage eINSTANCE = ResourceassignmentPackageImpl.init();

	/**
	 * The meta object id for the '<em>EPM Assignment</em>' class.
	 * @see com.ibm.epm.resourceassignment.common.model.impl.ResourceassignmentPackageImpl#getEPMAssignment()
	 */
	int EPM_ASSIGNMENT = 0;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_ASSIGNMENT__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_ASSIGNMENT__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_ASSIGNMENT__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_ASSIGNMENT__IMMUTABLE = 3;

	/**
	 * The feature id for the '<em><b>Context Id</b></em>' reference.
	 */
	int EPM_ASSIGNMENT__CONTEXT_ID = 4;

	/**
	 * The feature id for the '<em><b>Modified</b></em>' attribute.
	 */
	int EPM_ASSIGNMENT__MODIFIED = 5;

	/**
	 * The feature id for the '<em><b>Modified By</b></em>' reference.
	 */
	int EPM_ASSIGNMENT__MODIFIED_BY = 6;

	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' attribute.
	 */
	int EPM_ASSIGNMENT__WORKING_COPY = 7;

	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature map.
	 */
	int EPM_ASSIGNMENT__STRING_EXTENSIONS = 8;

	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature map.
	 */
	int EPM_ASSIGNMENT__INT_EXTENSIONS = 9;

	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature map.
	 */
	int EPM_ASSIGNMENT__BOOLEAN_EXTENSIONS = 10;

	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature map.
	 */
	int EPM_ASSIGNMENT__TIMESTAMP_EXTENSIONS = 11;

	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature map.
	 */
	int EPM_ASSIGNMENT__LONG_EXTENSIONS = 12;

	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature map.
	 */
	int EPM_ASSIGNMENT__LARGE_STRING_EXTENSIONS = 13;

	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature map.
	 */
	int EPM_ASSIGNMENT__MEDIUM_STRING_EXTENSIONS = 14;

	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature map.
	 */
	int EPM_ASSIGNMENT__BIG_DECIMAL_EXTENSIONS = 15;

	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' attribute.
	 */
	int EPM_ASSIGNMENT__MERGE_PREDECESSOR = 16;

	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' attribute.
	 */
	int EPM_ASSIGNMENT__WORKING_COPY_PREDECESSOR = 17;

	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' attribute.
	 */
	int EPM_ASSIGNMENT__WORKING_COPY_MERGE_PREDECESSOR = 18;

	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' attribute.
	 */
	int EPM_ASSIGNMENT__PREDECESSOR = 19;

	/**
	 * The feature id for the '<em><b>Profile</b></em>' reference.
	 */
	int EPM_ASSIGNMENT__PROFILE = 20;

	/**
	 * The feature id for the '<em><b>Rate</b></em>' reference.
	 */
	int EPM_ASSIGNMENT__RATE = 21;

	/**
	 * The feature id for the '<em><b>Self URI</b></em>' attribute.
	 */
	int EPM_ASSIGNMENT__SELF_URI = 22;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 */
	int EPM_ASSIGNMENT__ID = 23;

	/**
	 * The feature id for the '<em><b>Assigned Effort</b></em>' attribute.
	 */
	int EPM_ASSIGNMENT__ASSIGNED_EFFORT = 24;

	/**
	 * The feature id for the '<em><b>Active</b></em>' attribute.
	 */
	int EPM_ASSIGNMENT__ACTIVE = 25;

	/**
	 * The feature id for the '<em><b>Planned Schedule</b></em>' reference.
	 */
	int EPM_ASSIGNMENT__PLANNED_SCHEDULE = 26;

	/**
	 * The number of structural features of the '<em>EPM Assignment</em>' class.
	 */
	int EPM_ASSIGNMENT_FEATURE_COUNT = 27;

	/**
	 * The meta object id for the '<em>EPM Assignment Handle</em>' class.
	 * @see com.ibm.epm.resourceassignment.common.model.impl.ResourceassignmentPackageImpl#getEPMAssignmentHandle()
	 */
	int EPM_ASSIGNMENT_HANDLE = 1;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_ASSIGNMENT_HANDLE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_ASSIGNMENT_HANDLE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_ASSIGNMENT_HANDLE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_ASSIGNMENT_HANDLE__IMMUTABLE = 3;

	/**
	 * The number of structural features of the '<em>EPM Assignment Handle</em>' class.
	 */
	int EPM_ASSIGNMENT_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '<em>EPM Task Assignment</em>' class.
	 * @see com.ibm.epm.resourceassignment.common.model.impl.ResourceassignmentPackageImpl#getEPMTaskAssignment()
	 */
	int EPM_TASK_ASSIGNMENT = 2;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT__IMMUTABLE = 3;

	/**
	 * The feature id for the '<em><b>Context Id</b></em>' reference.
	 */
	int EPM_TASK_ASSIGNMENT__CONTEXT_ID = 4;

	/**
	 * The feature id for the '<em><b>Modified</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT__MODIFIED = 5;

	/**
	 * The feature id for the '<em><b>Modified By</b></em>' reference.
	 */
	int EPM_TASK_ASSIGNMENT__MODIFIED_BY = 6;

	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT__WORKING_COPY = 7;

	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature map.
	 */
	int EPM_TASK_ASSIGNMENT__STRING_EXTENSIONS = 8;

	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature map.
	 */
	int EPM_TASK_ASSIGNMENT__INT_EXTENSIONS = 9;

	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature map.
	 */
	int EPM_TASK_ASSIGNMENT__BOOLEAN_EXTENSIONS = 10;

	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature map.
	 */
	int EPM_TASK_ASSIGNMENT__TIMESTAMP_EXTENSIONS = 11;

	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature map.
	 */
	int EPM_TASK_ASSIGNMENT__LONG_EXTENSIONS = 12;

	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature map.
	 */
	int EPM_TASK_ASSIGNMENT__LARGE_STRING_EXTENSIONS = 13;

	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature map.
	 */
	int EPM_TASK_ASSIGNMENT__MEDIUM_STRING_EXTENSIONS = 14;

	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature map.
	 */
	int EPM_TASK_ASSIGNMENT__BIG_DECIMAL_EXTENSIONS = 15;

	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT__MERGE_PREDECESSOR = 16;

	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT__WORKING_COPY_PREDECESSOR = 17;

	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT__WORKING_COPY_MERGE_PREDECESSOR = 18;

	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT__PREDECESSOR = 19;

	/**
	 * The feature id for the '<em><b>Actual Schedule</b></em>' reference.
	 */
	int EPM_TASK_ASSIGNMENT__ACTUAL_SCHEDULE = 20;

	/**
	 * The feature id for the '<em><b>Forecast Schedule</b></em>' reference.
	 */
	int EPM_TASK_ASSIGNMENT__FORECAST_SCHEDULE = 21;

	/**
	 * The feature id for the '<em><b>Remaining Work</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT__REMAINING_WORK = 22;

	/**
	 * The feature id for the '<em><b>Percentage Complete</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT__PERCENTAGE_COMPLETE = 23;

	/**
	 * The feature id for the '<em><b>Percentage Progress</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT__PERCENTAGE_PROGRESS = 24;

	/**
	 * The feature id for the '<em><b>Percentage DC</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT__PERCENTAGE_DC = 25;

	/**
	 * The feature id for the '<em><b>Additional Effort</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT__ADDITIONAL_EFFORT = 26;

	/**
	 * The feature id for the '<em><b>Contour Type</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT__CONTOUR_TYPE = 27;

	/**
	 * The feature id for the '<em><b>Contour Value</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT__CONTOUR_VALUE = 28;

	/**
	 * The feature id for the '<em><b>Planned Schedule</b></em>' reference.
	 */
	int EPM_TASK_ASSIGNMENT__PLANNED_SCHEDULE = 29;

	/**
	 * The feature id for the '<em><b>Profile</b></em>' reference.
	 */
	int EPM_TASK_ASSIGNMENT__PROFILE = 30;

	/**
	 * The feature id for the '<em><b>Self URI</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT__SELF_URI = 31;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT__ID = 32;

	/**
	 * The feature id for the '<em><b>Active</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT__ACTIVE = 33;

	/**
	 * The feature id for the '<em><b>Allocation</b></em>' reference.
	 */
	int EPM_TASK_ASSIGNMENT__ALLOCATION = 34;

	/**
	 * The number of structural features of the '<em>EPM Task Assignment</em>' class.
	 */
	int EPM_TASK_ASSIGNMENT_FEATURE_COUNT = 35;

	/**
	 * The meta object id for the '<em>EPM Task Assignment Handle</em>' class.
	 * @see com.ibm.epm.resourceassignment.common.model.impl.ResourceassignmentPackageImpl#getEPMTaskAssignmentHandle()
	 */
	int EPM_TASK_ASSIGNMENT_HANDLE = 3;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT_HANDLE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT_HANDLE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT_HANDLE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_TASK_ASSIGNMENT_HANDLE__IMMUTABLE = 3;

	/**
	 * The number of structural features of the '<em>EPM Task Assignment Handle</em>' class.
	 */
	int EPM_TASK_ASSIGNMENT_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '<em>EPM Schedule</em>' class.
	 * @see com.ibm.epm.resourceassignment.common.model.impl.ResourceassignmentPackageImpl#getEPMSchedule()
	 */
	int EPM_SCHEDULE = 4;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_SCHEDULE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_SCHEDULE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_SCHEDULE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_SCHEDULE__IMMUTABLE = 3;

	/**
	 * The feature id for the '<em><b>Context Id</b></em>' reference.
	 */
	int EPM_SCHEDULE__CONTEXT_ID = 4;

	/**
	 * The feature id for the '<em><b>Modified</b></em>' attribute.
	 */
	int EPM_SCHEDULE__MODIFIED = 5;

	/**
	 * The feature id for the '<em><b>Modified By</b></em>' reference.
	 */
	int EPM_SCHEDULE__MODIFIED_BY = 6;

	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' attribute.
	 */
	int EPM_SCHEDULE__WORKING_COPY = 7;

	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature map.
	 */
	int EPM_SCHEDULE__STRING_EXTENSIONS = 8;

	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature map.
	 */
	int EPM_SCHEDULE__INT_EXTENSIONS = 9;

	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature map.
	 */
	int EPM_SCHEDULE__BOOLEAN_EXTENSIONS = 10;

	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature map.
	 */
	int EPM_SCHEDULE__TIMESTAMP_EXTENSIONS = 11;

	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature map.
	 */
	int EPM_SCHEDULE__LONG_EXTENSIONS = 12;

	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature map.
	 */
	int EPM_SCHEDULE__LARGE_STRING_EXTENSIONS = 13;

	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature map.
	 */
	int EPM_SCHEDULE__MEDIUM_STRING_EXTENSIONS = 14;

	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature map.
	 */
	int EPM_SCHEDULE__BIG_DECIMAL_EXTENSIONS = 15;

	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' attribute.
	 */
	int EPM_SCHEDULE__MERGE_PREDECESSOR = 16;

	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' attribute.
	 */
	int EPM_SCHEDULE__WORKING_COPY_PREDECESSOR = 17;

	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' attribute.
	 */
	int EPM_SCHEDULE__WORKING_COPY_MERGE_PREDECESSOR = 18;

	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' attribute.
	 */
	int EPM_SCHEDULE__PREDECESSOR = 19;

	/**
	 * The feature id for the '<em><b>Start Date</b></em>' attribute.
	 */
	int EPM_SCHEDULE__START_DATE = 20;

	/**
	 * The feature id for the '<em><b>Finish Date</b></em>' attribute.
	 */
	int EPM_SCHEDULE__FINISH_DATE = 21;

	/**
	 * The feature id for the '<em><b>Duration</b></em>' attribute.
	 */
	int EPM_SCHEDULE__DURATION = 22;

	/**
	 * The feature id for the '<em><b>Effort</b></em>' attribute.
	 */
	int EPM_SCHEDULE__EFFORT = 23;

	/**
	 * The feature id for the '<em><b>Schedule Type</b></em>' attribute.
	 */
	int EPM_SCHEDULE__SCHEDULE_TYPE = 24;

	/**
	 * The number of structural features of the '<em>EPM Schedule</em>' class.
	 */
	int EPM_SCHEDULE_FEATURE_COUNT = 25;

	/**
	 * The meta object id for the '<em>EPM Schedule Handle</em>' class.
	 * @see com.ibm.epm.resourceassignment.common.model.impl.ResourceassignmentPackageImpl#getEPMScheduleHandle()
	 */
	int EPM_SCHEDULE_HANDLE = 5;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_SCHEDULE_HANDLE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_SCHEDULE_HANDLE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_SCHEDULE_HANDLE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_SCHEDULE_HANDLE__IMMUTABLE = 3;

	/**
	 * The number of structural features of the '<em>EPM Schedule Handle</em>' class.
	 */
	int EPM_SCHEDULE_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '<em>WBS Constraint</em>' class.
	 * @see com.ibm.epm.resourceassignment.common.model.impl.ResourceassignmentPackageImpl#getWBSConstraint()
	 */
	int WBS_CONSTRAINT = 6;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int WBS_CONSTRAINT__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int WBS_CONSTRAINT__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int WBS_CONSTRAINT__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int WBS_CONSTRAINT__IMMUTABLE = 3;

	/**
	 * The feature id for the '<em><b>Context Id</b></em>' reference.
	 */
	int WBS_CONSTRAINT__CONTEXT_ID = 4;

	/**
	 * The feature id for the '<em><b>Modified</b></em>' attribute.
	 */
	int WBS_CONSTRAINT__MODIFIED = 5;

	/**
	 * The feature id for the '<em><b>Modified By</b></em>' reference.
	 */
	int WBS_CONSTRAINT__MODIFIED_BY = 6;

	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' attribute.
	 */
	int WBS_CONSTRAINT__WORKING_COPY = 7;

	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature map.
	 */
	int WBS_CONSTRAINT__STRING_EXTENSIONS = 8;

	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature map.
	 */
	int WBS_CONSTRAINT__INT_EXTENSIONS = 9;

	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature map.
	 */
	int WBS_CONSTRAINT__BOOLEAN_EXTENSIONS = 10;

	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature map.
	 */
	int WBS_CONSTRAINT__TIMESTAMP_EXTENSIONS = 11;

	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature map.
	 */
	int WBS_CONSTRAINT__LONG_EXTENSIONS = 12;

	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature map.
	 */
	int WBS_CONSTRAINT__LARGE_STRING_EXTENSIONS = 13;

	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature map.
	 */
	int WBS_CONSTRAINT__MEDIUM_STRING_EXTENSIONS = 14;

	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature map.
	 */
	int WBS_CONSTRAINT__BIG_DECIMAL_EXTENSIONS = 15;

	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' attribute.
	 */
	int WBS_CONSTRAINT__MERGE_PREDECESSOR = 16;

	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' attribute.
	 */
	int WBS_CONSTRAINT__WORKING_COPY_PREDECESSOR = 17;

	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' attribute.
	 */
	int WBS_CONSTRAINT__WORKING_COPY_MERGE_PREDECESSOR = 18;

	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' attribute.
	 */
	int WBS_CONSTRAINT__PREDECESSOR = 19;

	/**
	 * The feature id for the '<em><b>Constraint Type</b></em>' attribute.
	 */
	int WBS_CONSTRAINT__CONSTRAINT_TYPE = 20;

	/**
	 * The feature id for the '<em><b>Constraint Date</b></em>' attribute.
	 */
	int WBS_CONSTRAINT__CONSTRAINT_DATE = 21;

	/**
	 * The feature id for the '<em><b>Assignment Type</b></em>' attribute.
	 */
	int WBS_CONSTRAINT__ASSIGNMENT_TYPE = 22;

	/**
	 * The number of structural features of the '<em>WBS Constraint</em>' class.
	 */
	int WBS_CONSTRAINT_FEATURE_COUNT = 23;

	/**
	 * The meta object id for the '<em>WBS Constraint Handle</em>' class.
	 * @see com.ibm.epm.resourceassignment.common.model.impl.ResourceassignmentPackageImpl#getWBSConstraintHandle()
	 */
	int WBS_CONSTRAINT_HANDLE = 7;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int WBS_CONSTRAINT_HANDLE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int WBS_CONSTRAINT_HANDLE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int WBS_CONSTRAINT_HANDLE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int WBS_CONSTRAINT_HANDLE__IMMUTABLE = 3;

	/**
	 * The number of structural features of the '<em>WBS Constraint Handle</em>' class.
	 */
	int WBS_CONSTRAINT_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '<em>EPM Critical Path</em>' class.
	 * @see com.ibm.epm.resourceassignment.common.model.impl.ResourceassignmentPackageImpl#getEPMCriticalPath()
	 */
	int EPM_CRITICAL_PATH = 8;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_CRITICAL_PATH__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_CRITICAL_PATH__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_CRITICAL_PATH__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_CRITICAL_PATH__IMMUTABLE = 3;

	/**
	 * The feature id for the '<em><b>Context Id</b></em>' reference.
	 */
	int EPM_CRITICAL_PATH__CONTEXT_ID = 4;

	/**
	 * The feature id for the '<em><b>Modified</b></em>' attribute.
	 */
	int EPM_CRITICAL_PATH__MODIFIED = 5;

	/**
	 * The feature id for the '<em><b>Modified By</b></em>' reference.
	 */
	int EPM_CRITICAL_PATH__MODIFIED_BY = 6;

	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' attribute.
	 */
	int EPM_CRITICAL_PATH__WORKING_COPY = 7;

	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature map.
	 */
	int EPM_CRITICAL_PATH__STRING_EXTENSIONS = 8;

	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature map.
	 */
	int EPM_CRITICAL_PATH__INT_EXTENSIONS = 9;

	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature map.
	 */
	int EPM_CRITICAL_PATH__BOOLEAN_EXTENSIONS = 10;

	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature map.
	 */
	int EPM_CRITICAL_PATH__TIMESTAMP_EXTENSIONS = 11;

	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature map.
	 */
	int EPM_CRITICAL_PATH__LONG_EXTENSIONS = 12;

	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature map.
	 */
	int EPM_CRITICAL_PATH__LARGE_STRING_EXTENSIONS = 13;

	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature map.
	 */
	int EPM_CRITICAL_PATH__MEDIUM_STRING_EXTENSIONS = 14;

	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature map.
	 */
	int EPM_CRITICAL_PATH__BIG_DECIMAL_EXTENSIONS = 15;

	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' reference.
	 */
	int EPM_CRITICAL_PATH__PREDECESSOR = 16;

	/**
	 * The feature id for the '<em><b>Self URI</b></em>' attribute.
	 */
	int EPM_CRITICAL_PATH__SELF_URI = 17;

	/**
	 * The feature id for the '<em><b>Slack</b></em>' attribute.
	 */
	int EPM_CRITICAL_PATH__SLACK = 18;

	/**
	 * The feature id for the '<em><b>Early Start Date</b></em>' attribute.
	 */
	int EPM_CRITICAL_PATH__EARLY_START_DATE = 19;

	/**
	 * The feature id for the '<em><b>Early Finish Date</b></em>' attribute.
	 */
	int EPM_CRITICAL_PATH__EARLY_FINISH_DATE = 20;

	/**
	 * The feature id for the '<em><b>Late Start Date</b></em>' attribute.
	 */
	int EPM_CRITICAL_PATH__LATE_START_DATE = 21;

	/**
	 * The feature id for the '<em><b>Late Finish Date</b></em>' attribute.
	 */
	int EPM_CRITICAL_PATH__LATE_FINISH_DATE = 22;

	/**
	 * The feature id for the '<em><b>Project ID</b></em>' attribute.
	 */
	int EPM_CRITICAL_PATH__PROJECT_ID = 23;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 */
	int EPM_CRITICAL_PATH__ID = 24;

	/**
	 * The number of structural features of the '<em>EPM Critical Path</em>' class.
	 */
	int EPM_CRITICAL_PATH_FEATURE_COUNT = 25;

	/**
	 * The meta object id for the '<em>EPM Critical Path Handle</em>' class.
	 * @see com.ibm.epm.resourceassignment.common.model.impl.ResourceassignmentPackageImpl#getEPMCriticalPathHandle()
	 */
	int EPM_CRITICAL_PATH_HANDLE = 9;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_CRITICAL_PATH_HANDLE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_CRITICAL_PATH_HANDLE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_CRITICAL_PATH_HANDLE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_CRITICAL_PATH_HANDLE__IMMUTABLE = 3;

	/**
	 * The number of structural features of the '<em>EPM Critical Path Handle</em>' class.
	 */
	int EPM_CRITICAL_PATH_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '<em>EPM Rate Instance</em>' class.
	 * @see com.ibm.epm.resourceassignment.common.model.impl.ResourceassignmentPackageImpl#getEPMRateInstance()
	 */
	int EPM_RATE_INSTANCE = 10;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_RATE_INSTANCE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_RATE_INSTANCE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_RATE_INSTANCE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_RATE_INSTANCE__IMMUTABLE = 3;

	/**
	 * The feature id for the '<em><b>Context Id</b></em>' reference.
	 */
	int EPM_RATE_INSTANCE__CONTEXT_ID = 4;

	/**
	 * The feature id for the '<em><b>Modified</b></em>' attribute.
	 */
	int EPM_RATE_INSTANCE__MODIFIED = 5;

	/**
	 * The feature id for the '<em><b>Modified By</b></em>' reference.
	 */
	int EPM_RATE_INSTANCE__MODIFIED_BY = 6;

	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' attribute.
	 */
	int EPM_RATE_INSTANCE__WORKING_COPY = 7;

	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature map.
	 */
	int EPM_RATE_INSTANCE__STRING_EXTENSIONS = 8;

	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature map.
	 */
	int EPM_RATE_INSTANCE__INT_EXTENSIONS = 9;

	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature map.
	 */
	int EPM_RATE_INSTANCE__BOOLEAN_EXTENSIONS = 10;

	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature map.
	 */
	int EPM_RATE_INSTANCE__TIMESTAMP_EXTENSIONS = 11;

	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature map.
	 */
	int EPM_RATE_INSTANCE__LONG_EXTENSIONS = 12;

	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature map.
	 */
	int EPM_RATE_INSTANCE__LARGE_STRING_EXTENSIONS = 13;

	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature map.
	 */
	int EPM_RATE_INSTANCE__MEDIUM_STRING_EXTENSIONS = 14;

	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature map.
	 */
	int EPM_RATE_INSTANCE__BIG_DECIMAL_EXTENSIONS = 15;

	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' attribute.
	 */
	int EPM_RATE_INSTANCE__MERGE_PREDECESSOR = 16;

	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' attribute.
	 */
	int EPM_RATE_INSTANCE__WORKING_COPY_PREDECESSOR = 17;

	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' attribute.
	 */
	int EPM_RATE_INSTANCE__WORKING_COPY_MERGE_PREDECESSOR = 18;

	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' attribute.
	 */
	int EPM_RATE_INSTANCE__PREDECESSOR = 19;

	/**
	 * The feature id for the '<em><b>From Date</b></em>' attribute.
	 */
	int EPM_RATE_INSTANCE__FROM_DATE = 20;

	/**
	 * The feature id for the '<em><b>To Date</b></em>' attribute.
	 */
	int EPM_RATE_INSTANCE__TO_DATE = 21;

	/**
	 * The feature id for the '<em><b>Cost Rate</b></em>' attribute.
	 */
	int EPM_RATE_INSTANCE__COST_RATE = 22;

	/**
	 * The feature id for the '<em><b>Selling Rate</b></em>' attribute.
	 */
	int EPM_RATE_INSTANCE__SELLING_RATE = 23;

	/**
	 * The number of structural features of the '<em>EPM Rate Instance</em>' class.
	 */
	int EPM_RATE_INSTANCE_FEATURE_COUNT = 24;

	/**
	 * The meta object id for the '<em>EPM Rate Instance Handle</em>' class.
	 * @see com.ibm.epm.resourceassignment.common.model.impl.ResourceassignmentPackageImpl#getEPMRateInstanceHandle()
	 */
	int EPM_RATE_INSTANCE_HANDLE = 11;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_RATE_INSTANCE_HANDLE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_RATE_INSTANCE_HANDLE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_RATE_INSTANCE_HANDLE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_RATE_INSTANCE_HANDLE__IMMUTABLE = 3;

	/**
	 * The number of structural features of the '<em>EPM Rate Instance Handle</em>' class.
	 */
	int EPM_RATE_INSTANCE_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '<em>EPM Profile Instance</em>' class.
	 * @see com.ibm.epm.resourceassignment.common.model.impl.ResourceassignmentPackageImpl#getEPMProfileInstance()
	 */
	int EPM_PROFILE_INSTANCE = 12;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_PROFILE_INSTANCE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_PROFILE_INSTANCE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_PROFILE_INSTANCE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_PROFILE_INSTANCE__IMMUTABLE = 3;

	/**
	 * The feature id for the '<em><b>Context Id</b></em>' reference.
	 */
	int EPM_PROFILE_INSTANCE__CONTEXT_ID = 4;

	/**
	 * The feature id for the '<em><b>Modified</b></em>' attribute.
	 */
	int EPM_PROFILE_INSTANCE__MODIFIED = 5;

	/**
	 * The feature id for the '<em><b>Modified By</b></em>' reference.
	 */
	int EPM_PROFILE_INSTANCE__MODIFIED_BY = 6;

	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' attribute.
	 */
	int EPM_PROFILE_INSTANCE__WORKING_COPY = 7;

	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature map.
	 */
	int EPM_PROFILE_INSTANCE__STRING_EXTENSIONS = 8;

	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature map.
	 */
	int EPM_PROFILE_INSTANCE__INT_EXTENSIONS = 9;

	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature map.
	 */
	int EPM_PROFILE_INSTANCE__BOOLEAN_EXTENSIONS = 10;

	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature map.
	 */
	int EPM_PROFILE_INSTANCE__TIMESTAMP_EXTENSIONS = 11;

	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature map.
	 */
	int EPM_PROFILE_INSTANCE__LONG_EXTENSIONS = 12;

	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature map.
	 */
	int EPM_PROFILE_INSTANCE__LARGE_STRING_EXTENSIONS = 13;

	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature map.
	 */
	int EPM_PROFILE_INSTANCE__MEDIUM_STRING_EXTENSIONS = 14;

	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature map.
	 */
	int EPM_PROFILE_INSTANCE__BIG_DECIMAL_EXTENSIONS = 15;

	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' attribute.
	 */
	int EPM_PROFILE_INSTANCE__MERGE_PREDECESSOR = 16;

	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' attribute.
	 */
	int EPM_PROFILE_INSTANCE__WORKING_COPY_PREDECESSOR = 17;

	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' attribute.
	 */
	int EPM_PROFILE_INSTANCE__WORKING_COPY_MERGE_PREDECESSOR = 18;

	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' attribute.
	 */
	int EPM_PROFILE_INSTANCE__PREDECESSOR = 19;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int EPM_PROFILE_INSTANCE__NAME = 20;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 */
	int EPM_PROFILE_INSTANCE__DESCRIPTION = 21;

	/**
	 * The feature id for the '<em><b>Experience In Years</b></em>' attribute.
	 */
	int EPM_PROFILE_INSTANCE__EXPERIENCE_IN_YEARS = 22;

	/**
	 * The feature id for the '<em><b>Skillassignment</b></em>' reference.
	 */
	int EPM_PROFILE_INSTANCE__SKILLASSIGNMENT = 23;

	/**
	 * The feature id for the '<em><b>Competencyassignment</b></em>' reference.
	 */
	int EPM_PROFILE_INSTANCE__COMPETENCYASSIGNMENT = 24;

	/**
	 * The number of structural features of the '<em>EPM Profile Instance</em>' class.
	 */
	int EPM_PROFILE_INSTANCE_FEATURE_COUNT = 25;

	/**
	 * The meta object id for the '<em>EPM Profile Instance Handle</em>' class.
	 * @see com.ibm.epm.resourceassignment.common.model.impl.ResourceassignmentPackageImpl#getEPMProfileInstanceHandle()
	 */
	int EPM_PROFILE_INSTANCE_HANDLE = 13;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_PROFILE_INSTANCE_HANDLE__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_PROFILE_INSTANCE_HANDLE__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_PROFILE_INSTANCE_HANDLE__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_PROFILE_INSTANCE_HANDLE__IMMUTABLE = 3;

	/**
	 * The number of structural features of the '<em>EPM Profile Instance Handle</em>' class.
	 */
	int EPM_PROFILE_INSTANCE_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.ibm.epm.resourceassignment.common.model.EPMConstraintType <em>EPM Constraint Type</em>}' enum.
	 * @see com.ibm.epm.resourceassignment.common.model.EPMConstraintType
	 * @see com.ibm.epm.resourceassignment.common.model.impl.ResourceassignmentPackageImpl#getEPMConstraintType()
	 */
	int EPM_CONSTRAINT_TYPE = 14;

	/**
	 * The meta object id for the '{@link com.ibm.epm.resourceassignment.common.model.EPMScheduleType <em>EPM Schedule Type</em>}' enum.
	 * @see com.ibm.epm.resourceassignment.common.model.EPMScheduleType
	 * @see com.ibm.epm.resourceassignment.common.model.impl.ResourceassignmentPackageImpl#getEPMScheduleType()
	 */
	int EPM_SCHEDULE_TYPE = 15;

	/**
	 * The meta object id for the '{@link com.ibm.epm.resourceassignment.common.model.AssignmentTypeEnum <em>Assignment Type Enum</em>}' enum.
	 * @see com.ibm.epm.resourceassignment.common.model.AssignmentTypeEnum
	 * @see com.ibm.epm.resourceassignment.common.model.impl.ResourceassignmentPackageImpl#getAssignmentTypeEnum()
	 */
	int ASSIGNMENT_TYPE_ENUM = 16;

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment <em>EPMAssignment</em>}'.
	 */
	EClass getEPMAssignment();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getProfile <em>Profile</em>}'.
	 */
	EReference getEPMAssignment_Profile();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getRate <em>Rate</em>}'.
	 */
	EReference getEPMAssignment_Rate();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getSelfURI <em>Self URI</em>}'.
	 */
	EAttribute getEPMAssignment_SelfURI();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getId <em>Id</em>}'.
	 */
	EAttribute getEPMAssignment_Id();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getAssignedEffort <em>Assigned Effort</em>}'.
	 */
	EAttribute getEPMAssignment_AssignedEffort();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getActive <em>Active</em>}'.
	 */
	EAttribute getEPMAssignment_Active();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment#getPlannedSchedule <em>Planned Schedule</em>}'.
	 */
	EReference getEPMAssignment_PlannedSchedule();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignmentHandle <em>EPMAssignmentHandle</em>}'.
	 */
	EClass getEPMAssignmentHandle();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment <em>EPMTaskAssignment</em>}'.
	 */
	EClass getEPMTaskAssignment();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getActualSchedule <em>Actual Schedule</em>}'.
	 */
	EReference getEPMTaskAssignment_ActualSchedule();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getForecastSchedule <em>Forecast Schedule</em>}'.
	 */
	EReference getEPMTaskAssignment_ForecastSchedule();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getRemainingWork <em>Remaining Work</em>}'.
	 */
	EAttribute getEPMTaskAssignment_RemainingWork();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getPercentageComplete <em>Percentage Complete</em>}'.
	 */
	EAttribute getEPMTaskAssignment_PercentageComplete();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getPercentageProgress <em>Percentage Progress</em>}'.
	 */
	EAttribute getEPMTaskAssignment_PercentageProgress();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getPercentageDC <em>Percentage DC</em>}'.
	 */
	EAttribute getEPMTaskAssignment_PercentageDC();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getAdditionalEffort <em>Additional Effort</em>}'.
	 */
	EAttribute getEPMTaskAssignment_AdditionalEffort();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getContourType <em>Contour Type</em>}'.
	 */
	EAttribute getEPMTaskAssignment_ContourType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getContourValue <em>Contour Value</em>}'.
	 */
	EAttribute getEPMTaskAssignment_ContourValue();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getPlannedSchedule <em>Planned Schedule</em>}'.
	 */
	EReference getEPMTaskAssignment_PlannedSchedule();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getProfile <em>Profile</em>}'.
	 */
	EReference getEPMTaskAssignment_Profile();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getSelfURI <em>Self URI</em>}'.
	 */
	EAttribute getEPMTaskAssignment_SelfURI();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getId <em>Id</em>}'.
	 */
	EAttribute getEPMTaskAssignment_Id();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getActive <em>Active</em>}'.
	 */
	EAttribute getEPMTaskAssignment_Active();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment#getAllocation <em>Allocation</em>}'.
	 */
	EReference getEPMTaskAssignment_Allocation();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignmentHandle <em>EPMTaskAssignmentHandle</em>}'.
	 */
	EClass getEPMTaskAssignmentHandle();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule <em>EPMSchedule</em>}'.
	 */
	EClass getEPMSchedule();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule#getStartDate <em>Start Date</em>}'.
	 */
	EAttribute getEPMSchedule_StartDate();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule#getFinishDate <em>Finish Date</em>}'.
	 */
	EAttribute getEPMSchedule_FinishDate();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule#getDuration <em>Duration</em>}'.
	 */
	EAttribute getEPMSchedule_Duration();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule#getEffort <em>Effort</em>}'.
	 */
	EAttribute getEPMSchedule_Effort();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule#getScheduleType <em>Schedule Type</em>}'.
	 */
	EAttribute getEPMSchedule_ScheduleType();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.resourceassignment.common.model.EPMScheduleHandle <em>EPMScheduleHandle</em>}'.
	 */
	EClass getEPMScheduleHandle();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.resourceassignment.common.model.WBSConstraint <em>WBSConstraint</em>}'.
	 */
	EClass getWBSConstraint();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.WBSConstraint#getConstraintType <em>Constraint Type</em>}'.
	 */
	EAttribute getWBSConstraint_ConstraintType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.WBSConstraint#getConstraintDate <em>Constraint Date</em>}'.
	 */
	EAttribute getWBSConstraint_ConstraintDate();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.WBSConstraint#getAssignmentType <em>Assignment Type</em>}'.
	 */
	EAttribute getWBSConstraint_AssignmentType();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.resourceassignment.common.model.WBSConstraintHandle <em>WBSConstraintHandle</em>}'.
	 */
	EClass getWBSConstraintHandle();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath <em>EPMCriticalPath</em>}'.
	 */
	EClass getEPMCriticalPath();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getSelfURI <em>Self URI</em>}'.
	 */
	EAttribute getEPMCriticalPath_SelfURI();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getSlack <em>Slack</em>}'.
	 */
	EAttribute getEPMCriticalPath_Slack();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getEarlyStartDate <em>Early Start Date</em>}'.
	 */
	EAttribute getEPMCriticalPath_EarlyStartDate();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getEarlyFinishDate <em>Early Finish Date</em>}'.
	 */
	EAttribute getEPMCriticalPath_EarlyFinishDate();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getLateStartDate <em>Late Start Date</em>}'.
	 */
	EAttribute getEPMCriticalPath_LateStartDate();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getLateFinishDate <em>Late Finish Date</em>}'.
	 */
	EAttribute getEPMCriticalPath_LateFinishDate();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getProjectID <em>Project ID</em>}'.
	 */
	EAttribute getEPMCriticalPath_ProjectID();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getId <em>Id</em>}'.
	 */
	EAttribute getEPMCriticalPath_Id();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPathHandle <em>EPMCriticalPathHandle</em>}'.
	 */
	EClass getEPMCriticalPathHandle();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstance <em>EPMRateInstance</em>}'.
	 */
	EClass getEPMRateInstance();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstance#getFromDate <em>From Date</em>}'.
	 */
	EAttribute getEPMRateInstance_FromDate();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstance#getToDate <em>To Date</em>}'.
	 */
	EAttribute getEPMRateInstance_ToDate();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstance#getCostRate <em>Cost Rate</em>}'.
	 */
	EAttribute getEPMRateInstance_CostRate();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstance#getSellingRate <em>Selling Rate</em>}'.
	 */
	EAttribute getEPMRateInstance_SellingRate();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstanceHandle <em>EPMRateInstanceHandle</em>}'.
	 */
	EClass getEPMRateInstanceHandle();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstance <em>EPMProfileInstance</em>}'.
	 */
	EClass getEPMProfileInstance();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstance#getName <em>Name</em>}'.
	 */
	EAttribute getEPMProfileInstance_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstance#getDescription <em>Description</em>}'.
	 */
	EAttribute getEPMProfileInstance_Description();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstance#getExperienceInYears <em>Experience In Years</em>}'.
	 */
	EAttribute getEPMProfileInstance_ExperienceInYears();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstance#getSkillassignment <em>Skillassignment</em>}'.
	 */
	EReference getEPMProfileInstance_Skillassignment();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstance#getCompetencyassignment <em>Competencyassignment</em>}'.
	 */
	EReference getEPMProfileInstance_Competencyassignment();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstanceHandle <em>EPMProfileInstanceHandle</em>}'.
	 */
	EClass getEPMProfileInstanceHandle();

	/**
	 * Returns the meta object for enum '{@link com.ibm.epm.resourceassignment.common.model.EPMConstraintType <em>EPM Constraint Type</em>}'.
	 */
	EEnum getEPMConstraintType();

	/**
	 * Returns the meta object for enum '{@link com.ibm.epm.resourceassignment.common.model.EPMScheduleType <em>EPM Schedule Type</em>}'.
	 */
	EEnum getEPMScheduleType();

	/**
	 * Returns the meta object for enum '{@link com.ibm.epm.resourceassignment.common.model.AssignmentTypeEnum <em>Assignment Type Enum</em>}'.
	 */
	EEnum getAssignmentTypeEnum();

	/**
	 * Returns the factory that creates the instances of the model.
	 */
	ResourceassignmentFactory getResourceassignmentFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignment <em>EPMAssignment</em>}' class.
		 */
		EClass EPM_ASSIGNMENT = ResourceassignmentPackage.eINSTANCE.getEPMAssignment();

		/**
		 * The meta object literal for the '<em><b>Profile</b></em>' reference feature.
		 */
		EReference EPM_ASSIGNMENT__PROFILE = ResourceassignmentPackage.eINSTANCE.getEPMAssignment_Profile();

		/**
		 * The meta object literal for the '<em><b>Rate</b></em>' reference feature.
		 */
		EReference EPM_ASSIGNMENT__RATE = ResourceassignmentPackage.eINSTANCE.getEPMAssignment_Rate();

		/**
		 * The meta object literal for the '<em><b>Self URI</b></em>' attribute feature.
		 */
		EAttribute EPM_ASSIGNMENT__SELF_URI = ResourceassignmentPackage.eINSTANCE.getEPMAssignment_SelfURI();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 */
		EAttribute EPM_ASSIGNMENT__ID = ResourceassignmentPackage.eINSTANCE.getEPMAssignment_Id();

		/**
		 * The meta object literal for the '<em><b>Assigned Effort</b></em>' attribute feature.
		 */
		EAttribute EPM_ASSIGNMENT__ASSIGNED_EFFORT = ResourceassignmentPackage.eINSTANCE.getEPMAssignment_AssignedEffort();

		/**
		 * The meta object literal for the '<em><b>Active</b></em>' attribute feature.
		 */
		EAttribute EPM_ASSIGNMENT__ACTIVE = ResourceassignmentPackage.eINSTANCE.getEPMAssignment_Active();

		/**
		 * The meta object literal for the '<em><b>Planned Schedule</b></em>' reference feature.
		 */
		EReference EPM_ASSIGNMENT__PLANNED_SCHEDULE = ResourceassignmentPackage.eINSTANCE.getEPMAssignment_PlannedSchedule();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.resourceassignment.common.model.EPMAssignmentHandle <em>EPMAssignmentHandle</em>}' class.
		 */
		EClass EPM_ASSIGNMENT_HANDLE = ResourceassignmentPackage.eINSTANCE.getEPMAssignmentHandle();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignment <em>EPMTaskAssignment</em>}' class.
		 */
		EClass EPM_TASK_ASSIGNMENT = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment();

		/**
		 * The meta object literal for the '<em><b>Actual Schedule</b></em>' reference feature.
		 */
		EReference EPM_TASK_ASSIGNMENT__ACTUAL_SCHEDULE = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment_ActualSchedule();

		/**
		 * The meta object literal for the '<em><b>Forecast Schedule</b></em>' reference feature.
		 */
		EReference EPM_TASK_ASSIGNMENT__FORECAST_SCHEDULE = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment_ForecastSchedule();

		/**
		 * The meta object literal for the '<em><b>Remaining Work</b></em>' attribute feature.
		 */
		EAttribute EPM_TASK_ASSIGNMENT__REMAINING_WORK = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment_RemainingWork();

		/**
		 * The meta object literal for the '<em><b>Percentage Complete</b></em>' attribute feature.
		 */
		EAttribute EPM_TASK_ASSIGNMENT__PERCENTAGE_COMPLETE = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment_PercentageComplete();

		/**
		 * The meta object literal for the '<em><b>Percentage Progress</b></em>' attribute feature.
		 */
		EAttribute EPM_TASK_ASSIGNMENT__PERCENTAGE_PROGRESS = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment_PercentageProgress();

		/**
		 * The meta object literal for the '<em><b>Percentage DC</b></em>' attribute feature.
		 */
		EAttribute EPM_TASK_ASSIGNMENT__PERCENTAGE_DC = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment_PercentageDC();

		/**
		 * The meta object literal for the '<em><b>Additional Effort</b></em>' attribute feature.
		 */
		EAttribute EPM_TASK_ASSIGNMENT__ADDITIONAL_EFFORT = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment_AdditionalEffort();

		/**
		 * The meta object literal for the '<em><b>Contour Type</b></em>' attribute feature.
		 */
		EAttribute EPM_TASK_ASSIGNMENT__CONTOUR_TYPE = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment_ContourType();

		/**
		 * The meta object literal for the '<em><b>Contour Value</b></em>' attribute feature.
		 */
		EAttribute EPM_TASK_ASSIGNMENT__CONTOUR_VALUE = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment_ContourValue();

		/**
		 * The meta object literal for the '<em><b>Planned Schedule</b></em>' reference feature.
		 */
		EReference EPM_TASK_ASSIGNMENT__PLANNED_SCHEDULE = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment_PlannedSchedule();

		/**
		 * The meta object literal for the '<em><b>Profile</b></em>' reference feature.
		 */
		EReference EPM_TASK_ASSIGNMENT__PROFILE = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment_Profile();

		/**
		 * The meta object literal for the '<em><b>Self URI</b></em>' attribute feature.
		 */
		EAttribute EPM_TASK_ASSIGNMENT__SELF_URI = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment_SelfURI();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 */
		EAttribute EPM_TASK_ASSIGNMENT__ID = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment_Id();

		/**
		 * The meta object literal for the '<em><b>Active</b></em>' attribute feature.
		 */
		EAttribute EPM_TASK_ASSIGNMENT__ACTIVE = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment_Active();

		/**
		 * The meta object literal for the '<em><b>Allocation</b></em>' reference feature.
		 */
		EReference EPM_TASK_ASSIGNMENT__ALLOCATION = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignment_Allocation();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.resourceassignment.common.model.EPMTaskAssignmentHandle <em>EPMTaskAssignmentHandle</em>}' class.
		 */
		EClass EPM_TASK_ASSIGNMENT_HANDLE = ResourceassignmentPackage.eINSTANCE.getEPMTaskAssignmentHandle();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.resourceassignment.common.model.EPMSchedule <em>EPMSchedule</em>}' class.
		 */
		EClass EPM_SCHEDULE = ResourceassignmentPackage.eINSTANCE.getEPMSchedule();

		/**
		 * The meta object literal for the '<em><b>Start Date</b></em>' attribute feature.
		 */
		EAttribute EPM_SCHEDULE__START_DATE = ResourceassignmentPackage.eINSTANCE.getEPMSchedule_StartDate();

		/**
		 * The meta object literal for the '<em><b>Finish Date</b></em>' attribute feature.
		 */
		EAttribute EPM_SCHEDULE__FINISH_DATE = ResourceassignmentPackage.eINSTANCE.getEPMSchedule_FinishDate();

		/**
		 * The meta object literal for the '<em><b>Duration</b></em>' attribute feature.
		 */
		EAttribute EPM_SCHEDULE__DURATION = ResourceassignmentPackage.eINSTANCE.getEPMSchedule_Duration();

		/**
		 * The meta object literal for the '<em><b>Effort</b></em>' attribute feature.
		 */
		EAttribute EPM_SCHEDULE__EFFORT = ResourceassignmentPackage.eINSTANCE.getEPMSchedule_Effort();

		/**
		 * The meta object literal for the '<em><b>Schedule Type</b></em>' attribute feature.
		 */
		EAttribute EPM_SCHEDULE__SCHEDULE_TYPE = ResourceassignmentPackage.eINSTANCE.getEPMSchedule_ScheduleType();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.resourceassignment.common.model.EPMScheduleHandle <em>EPMScheduleHandle</em>}' class.
		 */
		EClass EPM_SCHEDULE_HANDLE = ResourceassignmentPackage.eINSTANCE.getEPMScheduleHandle();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.resourceassignment.common.model.WBSConstraint <em>WBSConstraint</em>}' class.
		 */
		EClass WBS_CONSTRAINT = ResourceassignmentPackage.eINSTANCE.getWBSConstraint();

		/**
		 * The meta object literal for the '<em><b>Constraint Type</b></em>' attribute feature.
		 */
		EAttribute WBS_CONSTRAINT__CONSTRAINT_TYPE = ResourceassignmentPackage.eINSTANCE.getWBSConstraint_ConstraintType();

		/**
		 * The meta object literal for the '<em><b>Constraint Date</b></em>' attribute feature.
		 */
		EAttribute WBS_CONSTRAINT__CONSTRAINT_DATE = ResourceassignmentPackage.eINSTANCE.getWBSConstraint_ConstraintDate();

		/**
		 * The meta object literal for the '<em><b>Assignment Type</b></em>' attribute feature.
		 */
		EAttribute WBS_CONSTRAINT__ASSIGNMENT_TYPE = ResourceassignmentPackage.eINSTANCE.getWBSConstraint_AssignmentType();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.resourceassignment.common.model.WBSConstraintHandle <em>WBSConstraintHandle</em>}' class.
		 */
		EClass WBS_CONSTRAINT_HANDLE = ResourceassignmentPackage.eINSTANCE.getWBSConstraintHandle();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath <em>EPMCriticalPath</em>}' class.
		 */
		EClass EPM_CRITICAL_PATH = ResourceassignmentPackage.eINSTANCE.getEPMCriticalPath();

		/**
		 * The meta object literal for the '<em><b>Self URI</b></em>' attribute feature.
		 */
		EAttribute EPM_CRITICAL_PATH__SELF_URI = ResourceassignmentPackage.eINSTANCE.getEPMCriticalPath_SelfURI();

		/**
		 * The meta object literal for the '<em><b>Slack</b></em>' attribute feature.
		 */
		EAttribute EPM_CRITICAL_PATH__SLACK = ResourceassignmentPackage.eINSTANCE.getEPMCriticalPath_Slack();

		/**
		 * The meta object literal for the '<em><b>Early Start Date</b></em>' attribute feature.
		 */
		EAttribute EPM_CRITICAL_PATH__EARLY_START_DATE = ResourceassignmentPackage.eINSTANCE.getEPMCriticalPath_EarlyStartDate();

		/**
		 * The meta object literal for the '<em><b>Early Finish Date</b></em>' attribute feature.
		 */
		EAttribute EPM_CRITICAL_PATH__EARLY_FINISH_DATE = ResourceassignmentPackage.eINSTANCE.getEPMCriticalPath_EarlyFinishDate();

		/**
		 * The meta object literal for the '<em><b>Late Start Date</b></em>' attribute feature.
		 */
		EAttribute EPM_CRITICAL_PATH__LATE_START_DATE = ResourceassignmentPackage.eINSTANCE.getEPMCriticalPath_LateStartDate();

		/**
		 * The meta object literal for the '<em><b>Late Finish Date</b></em>' attribute feature.
		 */
		EAttribute EPM_CRITICAL_PATH__LATE_FINISH_DATE = ResourceassignmentPackage.eINSTANCE.getEPMCriticalPath_LateFinishDate();

		/**
		 * The meta object literal for the '<em><b>Project ID</b></em>' attribute feature.
		 */
		EAttribute EPM_CRITICAL_PATH__PROJECT_ID = ResourceassignmentPackage.eINSTANCE.getEPMCriticalPath_ProjectID();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 */
		EAttribute EPM_CRITICAL_PATH__ID = ResourceassignmentPackage.eINSTANCE.getEPMCriticalPath_Id();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPathHandle <em>EPMCriticalPathHandle</em>}' class.
		 */
		EClass EPM_CRITICAL_PATH_HANDLE = ResourceassignmentPackage.eINSTANCE.getEPMCriticalPathHandle();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstance <em>EPMRateInstance</em>}' class.
		 */
		EClass EPM_RATE_INSTANCE = ResourceassignmentPackage.eINSTANCE.getEPMRateInstance();

		/**
		 * The meta object literal for the '<em><b>From Date</b></em>' attribute feature.
		 */
		EAttribute EPM_RATE_INSTANCE__FROM_DATE = ResourceassignmentPackage.eINSTANCE.getEPMRateInstance_FromDate();

		/**
		 * The meta object literal for the '<em><b>To Date</b></em>' attribute feature.
		 */
		EAttribute EPM_RATE_INSTANCE__TO_DATE = ResourceassignmentPackage.eINSTANCE.getEPMRateInstance_ToDate();

		/**
		 * The meta object literal for the '<em><b>Cost Rate</b></em>' attribute feature.
		 */
		EAttribute EPM_RATE_INSTANCE__COST_RATE = ResourceassignmentPackage.eINSTANCE.getEPMRateInstance_CostRate();

		/**
		 * The meta object literal for the '<em><b>Selling Rate</b></em>' attribute feature.
		 */
		EAttribute EPM_RATE_INSTANCE__SELLING_RATE = ResourceassignmentPackage.eINSTANCE.getEPMRateInstance_SellingRate();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstanceHandle <em>EPMRateInstanceHandle</em>}' class.
		 */
		EClass EPM_RATE_INSTANCE_HANDLE = ResourceassignmentPackage.eINSTANCE.getEPMRateInstanceHandle();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstance <em>EPMProfileInstance</em>}' class.
		 */
		EClass EPM_PROFILE_INSTANCE = ResourceassignmentPackage.eINSTANCE.getEPMProfileInstance();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 */
		EAttribute EPM_PROFILE_INSTANCE__NAME = ResourceassignmentPackage.eINSTANCE.getEPMProfileInstance_Name();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 */
		EAttribute EPM_PROFILE_INSTANCE__DESCRIPTION = ResourceassignmentPackage.eINSTANCE.getEPMProfileInstance_Description();

		/**
		 * The meta object literal for the '<em><b>Experience In Years</b></em>' attribute feature.
		 */
		EAttribute EPM_PROFILE_INSTANCE__EXPERIENCE_IN_YEARS = ResourceassignmentPackage.eINSTANCE.getEPMProfileInstance_ExperienceInYears();

		/**
		 * The meta object literal for the '<em><b>Skillassignment</b></em>' reference feature.
		 */
		EReference EPM_PROFILE_INSTANCE__SKILLASSIGNMENT = ResourceassignmentPackage.eINSTANCE.getEPMProfileInstance_Skillassignment();

		/**
		 * The meta object literal for the '<em><b>Competencyassignment</b></em>' reference feature.
		 */
		EReference EPM_PROFILE_INSTANCE__COMPETENCYASSIGNMENT = ResourceassignmentPackage.eINSTANCE.getEPMProfileInstance_Competencyassignment();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.resourceassignment.common.model.EPMProfileInstanceHandle <em>EPMProfileInstanceHandle</em>}' class.
		 */
		EClass EPM_PROFILE_INSTANCE_HANDLE = ResourceassignmentPackage.eINSTANCE.getEPMProfileInstanceHandle();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.resourceassignment.common.model.EPMConstraintType <em>EPM Constraint Type</em>}' enum.
		 */
		EEnum EPM_CONSTRAINT_TYPE = ResourceassignmentPackage.eINSTANCE.getEPMConstraintType();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.resourceassignment.common.model.EPMScheduleType <em>EPM Schedule Type</em>}' enum.
		 */
		EEnum EPM_SCHEDULE_TYPE = ResourceassignmentPackage.eINSTANCE.getEPMScheduleType();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.resourceassignment.common.model.AssignmentTypeEnum <em>Assignment Type Enum</em>}' enum.
		 */
		EEnum ASSIGNMENT_TYPE_ENUM = ResourceassignmentPackage.eINSTANCE.getAssignmentTypeEnum();

	}

} //ResourceassignmentPackage
