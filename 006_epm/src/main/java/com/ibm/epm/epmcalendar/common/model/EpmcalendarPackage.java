package com.ibm.epm.epmcalendar.common.model;

import com.ibm.epm.epmcalendar.common.model.impl.EpmcalendarPackageImpl;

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
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 */
public interface EpmcalendarPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "epmcalendar";

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "com.ibm.epm.calendar.common";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "epmcalendar";

	/**
	 * The singleton instance of the package.
	 */
	EpmcalendarPackage eINSTANCE = EpmcalendarPackageImpl.init();

	/**
	 * The meta object id for the '<em>EPM Calendar</em>' class.
	 */
	int EPM_CALENDAR = 0;

	/**
	 * The feature id for the '<em><b>State Id</b></em>' attribute.
	 */
	int EPM_CALENDAR__STATE_ID = 0;

	/**
	 * The feature id for the '<em><b>Item Id</b></em>' attribute.
	 */
	int EPM_CALENDAR__ITEM_ID = 1;

	/**
	 * The feature id for the '<em><b>Origin</b></em>' attribute.
	 */
	int EPM_CALENDAR__ORIGIN = 2;

	/**
	 * The feature id for the '<em><b>Immutable</b></em>' attribute.
	 */
	int EPM_CALENDAR__IMMUTABLE = 3;

	/**
	 * The feature id for the '<em><b>Context Id</b></em>' reference.
	 */
	int EPM_CALENDAR__CONTEXT_ID = 4;

	/**
	 * The feature id for the '<em><b>Modified</b></em>' attribute.
	 */
	int EPM_CALENDAR__MODIFIED = 5;

	/**
	 * The feature id for the '<em><b>Modified By</b></em>' reference.
	 */
	int EPM_CALENDAR__MODIFIED_BY = 6;

	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' attribute.
	 */
	int EPM_CALENDAR__WORKING_COPY = 7;

	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature map.
	 */
	int EPM_CALENDAR__STRING_EXTENSIONS = 8;

	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature map.
	 */
	int EPM_CALENDAR__INT_EXTENSIONS = 9;

	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature map.
	 */
	int EPM_CALENDAR__BOOLEAN_EXTENSIONS = 10;

	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature map.
	 */
	int EPM_CALENDAR__TIMESTAMP_EXTENSIONS = 11;

	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature map.
	 */
	int EPM_CALENDAR__LONG_EXTENSIONS = 12;

	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature map.
	 */
	int EPM_CALENDAR__LARGE_STRING_EXTENSIONS = 13;

	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature map.
	 */
	int EPM_CALENDAR__MEDIUM_STRING_EXTENSIONS = 14;

	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature map.
	 */
	int EPM_CALENDAR__BIG_DECIMAL_EXTENSIONS = 15;

	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' attribute.
	 */
	int EPM_CALENDAR__MERGE_PREDECESSOR = 16;

	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' attribute.
	 */
	int EPM_CALENDAR__WORKING_COPY_PREDECESSOR = 17;

	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' attribute.
	 */
	int EPM_CALENDAR__WORKING_COPY_MERGE_PREDECESSOR = 18;

	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' attribute.
	 */
	int EPM_CALENDAR__PREDECESSOR = 19;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int EPM_CALENDAR__NAME = 20;

	/**
	 * The feature id for the '<em><b>Hrs Per Day</b></em>' attribute.
	 */
	int EPM_CALENDAR__HRS_PER_DAY = 21;

	/**
	 * The feature id for the '<em><b>Calendar Type</b></em>' attribute.
	 */
	int EPM_CALENDAR__CALENDAR_TYPE = 22;

	/**
	 * The feature id for the '<em><b>Calendar adopted from</b></em>' reference.
	 */
	int EPM_CALENDAR__CALENDAR_ADOPTED_FROM = 23;

	/**
	 * The feature id for the '<em><b>Self URI</b></em>' attribute.
	 */
	int EPM_CALENDAR__SELF_URI = 24;

	/**
	 * The number of structural features of the '<em>EPM Calendar</em>' class.
	 */
	int EPM_CALENDAR_FEATURE_COUNT = 25;

	/**
	 * The meta object id for the '<em>EPM Calendar Handle</em>' class.
	 * @see com.ibm.epm.epmcalendar.common.model.impl.EpmcalendarPackageImpl#getEPMCalendarHandle()
	 */
	int EPM_CALENDAR_HANDLE = 1;

	/**
     * The feature id for the '<em><b>State Id</b></em>' attribute.
     */
	int EPM_CALENDAR_HANDLE__STATE_ID = 0;

	/**
     * The feature id for the '<em><b>Item Id</b></em>' attribute.
     */
	int EPM_CALENDAR_HANDLE__ITEM_ID = 1;

	/**
     * The feature id for the '<em><b>Origin</b></em>' attribute.
     */
	int EPM_CALENDAR_HANDLE__ORIGIN = 2;

	/**
     * The feature id for the '<em><b>Immutable</b></em>' attribute.
     */
	int EPM_CALENDAR_HANDLE__IMMUTABLE = 3;

	/**
     * The number of structural features of the '<em>EPM Calendar Handle</em>' class.
     */
	int EPM_CALENDAR_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '<em>EPM Calendar Exception</em>' class.
	 * @see com.ibm.epm.epmcalendar.common.model.impl.EpmcalendarPackageImpl#getEPMCalendarException()
	 */
	int EPM_CALENDAR_EXCEPTION = 2;

	/**
     * The feature id for the '<em><b>State Id</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__STATE_ID = 0;

	/**
     * The feature id for the '<em><b>Item Id</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__ITEM_ID = 1;

	/**
     * The feature id for the '<em><b>Origin</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__ORIGIN = 2;

	/**
     * The feature id for the '<em><b>Immutable</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__IMMUTABLE = 3;

	/**
     * The feature id for the '<em><b>Context Id</b></em>' reference.
     */
	int EPM_CALENDAR_EXCEPTION__CONTEXT_ID = 4;

	/**
     * The feature id for the '<em><b>Modified</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__MODIFIED = 5;

	/**
     * The feature id for the '<em><b>Modified By</b></em>' reference.
     */
	int EPM_CALENDAR_EXCEPTION__MODIFIED_BY = 6;

	/**
     * The feature id for the '<em><b>Working Copy</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__WORKING_COPY = 7;

	/**
     * The feature id for the '<em><b>String Extensions</b></em>' feature map.
     */
	int EPM_CALENDAR_EXCEPTION__STRING_EXTENSIONS = 8;

	/**
     * The feature id for the '<em><b>Int Extensions</b></em>' feature map.
     */
	int EPM_CALENDAR_EXCEPTION__INT_EXTENSIONS = 9;

	/**
     * The feature id for the '<em><b>Boolean Extensions</b></em>' feature map.
     */
	int EPM_CALENDAR_EXCEPTION__BOOLEAN_EXTENSIONS = 10;

	/**
     * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature map.
     */
	int EPM_CALENDAR_EXCEPTION__TIMESTAMP_EXTENSIONS = 11;

	/**
     * The feature id for the '<em><b>Long Extensions</b></em>' feature map.
     */
	int EPM_CALENDAR_EXCEPTION__LONG_EXTENSIONS = 12;

	/**
     * The feature id for the '<em><b>Large String Extensions</b></em>' feature map.
     */
	int EPM_CALENDAR_EXCEPTION__LARGE_STRING_EXTENSIONS = 13;

	/**
     * The feature id for the '<em><b>Medium String Extensions</b></em>' feature map.
     */
	int EPM_CALENDAR_EXCEPTION__MEDIUM_STRING_EXTENSIONS = 14;

	/**
     * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature map.
     */
	int EPM_CALENDAR_EXCEPTION__BIG_DECIMAL_EXTENSIONS = 15;

	/**
     * The feature id for the '<em><b>Merge Predecessor</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__MERGE_PREDECESSOR = 16;

	/**
     * The feature id for the '<em><b>Working Copy Predecessor</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__WORKING_COPY_PREDECESSOR = 17;

	/**
     * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__WORKING_COPY_MERGE_PREDECESSOR = 18;

	/**
     * The feature id for the '<em><b>Predecessor</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__PREDECESSOR = 19;

	/**
     * The feature id for the '<em><b>From Date</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__FROM_DATE = 20;

	/**
     * The feature id for the '<em><b>To Date</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__TO_DATE = 21;

	/**
     * The feature id for the '<em><b>Comment</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__COMMENT = 22;

	/**
     * The feature id for the '<em><b>Hours Blocked</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__HOURS_BLOCKED = 23;

	/**
     * The feature id for the '<em><b>Calendar</b></em>' reference.
     */
	int EPM_CALENDAR_EXCEPTION__CALENDAR = 24;

	/**
     * The feature id for the '<em><b>Exception Type</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__EXCEPTION_TYPE = 25;

	/**
     * The feature id for the '<em><b>Day Of Week</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__DAY_OF_WEEK = 26;

	/**
     * The feature id for the '<em><b>Day Of Month</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__DAY_OF_MONTH = 27;

	/**
     * The feature id for the '<em><b>Month Of Year</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__MONTH_OF_YEAR = 28;

	/**
     * The feature id for the '<em><b>Self URI</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__SELF_URI = 29;

	/**
     * The feature id for the '<em><b>Duration</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__DURATION = 30;

	/**
     * The feature id for the '<em><b>Effort</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__EFFORT = 31;

	/**
     * The feature id for the '<em><b>Active</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION__ACTIVE = 32;

	/**
	 * The number of structural features of the '<em>EPM Calendar Exception</em>' class.
	 */
	int EPM_CALENDAR_EXCEPTION_FEATURE_COUNT = 33;

	/**
	 * The meta object id for the '<em>EPM Calendar Exception Handle</em>' class.
	 * @see com.ibm.epm.epmcalendar.common.model.impl.EpmcalendarPackageImpl#getEPMCalendarExceptionHandle()
	 */
	int EPM_CALENDAR_EXCEPTION_HANDLE = 3;

	/**
     * The feature id for the '<em><b>State Id</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION_HANDLE__STATE_ID = 0;

	/**
     * The feature id for the '<em><b>Item Id</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION_HANDLE__ITEM_ID = 1;

	/**
     * The feature id for the '<em><b>Origin</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION_HANDLE__ORIGIN = 2;

	/**
     * The feature id for the '<em><b>Immutable</b></em>' attribute.
     */
	int EPM_CALENDAR_EXCEPTION_HANDLE__IMMUTABLE = 3;

	/**
     * The number of structural features of the '<em>EPM Calendar Exception Handle</em>' class.
     */
	int EPM_CALENDAR_EXCEPTION_HANDLE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.ibm.epm.epmcalendar.common.model.ExceptionTypeEnum <em>Exception Type Enum</em>}' enum.
	 * @see com.ibm.epm.epmcalendar.common.model.ExceptionTypeEnum
	 * @see com.ibm.epm.epmcalendar.common.model.impl.EpmcalendarPackageImpl#getExceptionTypeEnum()
	 */
	int EXCEPTION_TYPE_ENUM = 4;

	/**
	 * The meta object id for the '{@link com.ibm.epm.epmcalendar.common.model.WeekDayEnum <em>Week Day Enum</em>}' enum.
	 * @see com.ibm.epm.epmcalendar.common.model.WeekDayEnum
	 * @see com.ibm.epm.epmcalendar.common.model.impl.EpmcalendarPackageImpl#getWeekDayEnum()
	 */
	int WEEK_DAY_ENUM = 5;

	/**
	 * The meta object id for the '{@link com.ibm.epm.epmcalendar.common.model.CalendarTypeEnum <em>Calendar Type Enum</em>}' enum.
	 * @see com.ibm.epm.epmcalendar.common.model.CalendarTypeEnum
	 * @see com.ibm.epm.epmcalendar.common.model.impl.EpmcalendarPackageImpl#getCalendarTypeEnum()
	 */
	int CALENDAR_TYPE_ENUM = 6;

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendar <em>EPM Calendar</em>}'.
	 */
	EClass getEPMCalendar();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendar#getName <em>Name</em>}'.
	 */
	EAttribute getEPMCalendar_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendar#getHrsPerDay <em>HrsPerDay</em>}'.
	 */
	EAttribute getEPMCalendar_HrsPerDay();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendar#getCalendarType <em>Calendar Type</em>}'.
	 */
	EAttribute getEPMCalendar_CalendarType();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendar#getCalendarAdoptedFrom <em>Calendar adopted from</em>}'.
	 */
	EReference getEPMCalendar_CalendarAdoptedFrom();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendar#getSelfURI <em>Self URI</em>}'.
	 */
	EAttribute getEPMCalendar_SelfURI();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarHandle <em>EPM Calendar Handle</em>}'.
	 */
	EClass getEPMCalendarHandle();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException <em>EPM Calendar Exception</em>}'.
	 */
	EClass getEPMCalendarException();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getFromDate <em>From Date</em>}'.
	 */
	EAttribute getEPMCalendarException_FromDate();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getToDate <em>To Date</em>}'.
	 */
	EAttribute getEPMCalendarException_ToDate();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getComment <em>Comment</em>}'.
	 */
	EAttribute getEPMCalendarException_Comment();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getHoursBlocked <em>Hours Blocked</em>}'.
	 */
	EAttribute getEPMCalendarException_HoursBlocked();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getCalendar <em>Calendar</em>}'.
	 */
	EReference getEPMCalendarException_Calendar();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getExceptionType <em>Exception Type</em>}'.
	 */
	EAttribute getEPMCalendarException_ExceptionType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getDayOfWeek <em>Day Of Week</em>}'.
	 */
	EAttribute getEPMCalendarException_DayOfWeek();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getDayOfMonth <em>Day Of Month</em>}'.
	 */
	EAttribute getEPMCalendarException_DayOfMonth();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getMonthOfYear <em>Month Of Year</em>}'.
	 */
	EAttribute getEPMCalendarException_MonthOfYear();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getSelfURI <em>Self URI</em>}'.
	 */
	EAttribute getEPMCalendarException_SelfURI();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getDuration <em>Duration</em>}'.
	 */
	EAttribute getEPMCalendarException_Duration();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#getEffort <em>Effort</em>}'.
	 */
	EAttribute getEPMCalendarException_Effort();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarException#isActive <em>Active</em>}'.
	 */
	EAttribute getEPMCalendarException_Active();

	/**
	 * Returns the meta object for class '{@link com.ibm.epm.epmcalendar.common.model.EPMCalendarExceptionHandle <em>EPM Calendar Exception Handle</em>}'.
	 */
	EClass getEPMCalendarExceptionHandle();

	/**
	 * Returns the meta object for enum '{@link com.ibm.epm.epmcalendar.common.model.ExceptionTypeEnum <em>Exception Type Enum</em>}'.
	 */
	EEnum getExceptionTypeEnum();

	/**
	 * Returns the meta object for enum '{@link com.ibm.epm.epmcalendar.common.model.WeekDayEnum <em>Week Day Enum</em>}'.
	 */
	EEnum getWeekDayEnum();

	/**
	 * Returns the meta object for enum '{@link com.ibm.epm.epmcalendar.common.model.CalendarTypeEnum <em>Calendar Type Enum</em>}'.
	 * @return the meta object for enum '<em>Calendar Type Enum</em>'.
	 * @see com.ibm.epm.epmcalendar.common.model.impl.EpmcalendarPackageImpl#getCalendarTypeEnum()
	 */
	EEnum getCalendarTypeEnum();

	/**
	 * Returns the factory that creates the instances of the model.
	 */
	EpmcalendarFactory getEpmcalendarFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 */
	interface Literals {
		/**
		 * The meta object literal for the '<em>EPM Calendar</em>' class.
		 */
		EClass EPM_CALENDAR = EpmcalendarPackage.eINSTANCE.getEPMCalendar();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 */
		EAttribute EPM_CALENDAR__NAME = EpmcalendarPackage.eINSTANCE.getEPMCalendar_Name();

		/**
		 * The meta object literal for the '<em><b>HrsPerDay</b></em>' attribute feature.
		 */
		EAttribute EPM_CALENDAR__HRS_PER_DAY = EpmcalendarPackage.eINSTANCE.getEPMCalendar_HrsPerDay();

		/**
		 * The meta object literal for the '<em><b>Calendar Type</b></em>' attribute feature.
		 */
		EAttribute EPM_CALENDAR__CALENDAR_TYPE = EpmcalendarPackage.eINSTANCE.getEPMCalendar_CalendarType();

		/**
		 * The meta object literal for the '<em><b>Calendar adopted from</b></em>' reference feature.
		 */
		EReference EPM_CALENDAR__CALENDAR_ADOPTED_FROM = EpmcalendarPackage.eINSTANCE.getEPMCalendar_CalendarAdoptedFrom();

		/**
		 * The meta object literal for the '<em><b>Self URI</b></em>' attribute feature.
		 */
		EAttribute EPM_CALENDAR__SELF_URI = EpmcalendarPackage.eINSTANCE.getEPMCalendar_SelfURI();

		/**
	     * The meta object literal for the '<em>EPM Calendar Handle</em>' class.
	     * @see com.ibm.epm.epmcalendar.common.model.impl.EpmcalendarPackageImpl#getEPMCalendarHandle()
	     */
		EClass EPM_CALENDAR_HANDLE = EpmcalendarPackage.eINSTANCE.getEPMCalendarHandle();

		/**
		 * The meta object literal for the '<em>EPM Calendar Exception</em>' class.
		 */
		EClass EPM_CALENDAR_EXCEPTION = EpmcalendarPackage.eINSTANCE.getEPMCalendarException();

		/**
		 * The meta object literal for the '<em><b>From Date</b></em>' attribute feature.
		 */
		EAttribute EPM_CALENDAR_EXCEPTION__FROM_DATE = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_FromDate();

		/**
		 * The meta object literal for the '<em><b>To Date</b></em>' attribute feature.
		 */
		EAttribute EPM_CALENDAR_EXCEPTION__TO_DATE = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_ToDate();

		/**
		 * The meta object literal for the '<em><b>Comment</b></em>' attribute feature.
		 */
		EAttribute EPM_CALENDAR_EXCEPTION__COMMENT = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_Comment();

		/**
		 * The meta object literal for the '<em><b>Hours Blocked</b></em>' attribute feature.
		 */
		EAttribute EPM_CALENDAR_EXCEPTION__HOURS_BLOCKED = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_HoursBlocked();

		/**
		 * The meta object literal for the '<em><b>Calendar</b></em>' reference feature.
		 */
		EReference EPM_CALENDAR_EXCEPTION__CALENDAR = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_Calendar();

		/**
		 * The meta object literal for the '<em><b>Exception Type</b></em>' attribute feature.
		 */
		EAttribute EPM_CALENDAR_EXCEPTION__EXCEPTION_TYPE = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_ExceptionType();

		/**
		 * The meta object literal for the '<em><b>Day Of Week</b></em>' attribute feature.
		 */
		EAttribute EPM_CALENDAR_EXCEPTION__DAY_OF_WEEK = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_DayOfWeek();

		/**
		 * The meta object literal for the '<em><b>Day Of Month</b></em>' attribute feature.
		 */
		EAttribute EPM_CALENDAR_EXCEPTION__DAY_OF_MONTH = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_DayOfMonth();

		/**
		 * The meta object literal for the '<em><b>Month Of Year</b></em>' attribute feature.
		 */
		EAttribute EPM_CALENDAR_EXCEPTION__MONTH_OF_YEAR = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_MonthOfYear();

		/**
		 * The meta object literal for the '<em><b>Self URI</b></em>' attribute feature.
		 */
		EAttribute EPM_CALENDAR_EXCEPTION__SELF_URI = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_SelfURI();

		/**
		 * The meta object literal for the '<em><b>Duration</b></em>' attribute feature.
		 */
		EAttribute EPM_CALENDAR_EXCEPTION__DURATION = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_Duration();

		/**
		 * The meta object literal for the '<em><b>Effort</b></em>' attribute feature.
		 */
		EAttribute EPM_CALENDAR_EXCEPTION__EFFORT = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_Effort();

		/**
		 * The meta object literal for the '<em><b>Active</b></em>' attribute feature.
		 */
		EAttribute EPM_CALENDAR_EXCEPTION__ACTIVE = EpmcalendarPackage.eINSTANCE.getEPMCalendarException_Active();

		/**
		 * The meta object literal for the '<em>EPM Calendar Exception Handle</em>' class.
		 * @see com.ibm.epm.epmcalendar.common.model.impl.EpmcalendarPackageImpl#getEPMCalendarExceptionHandle()
		 */
		EClass EPM_CALENDAR_EXCEPTION_HANDLE = EpmcalendarPackage.eINSTANCE.getEPMCalendarExceptionHandle();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.epmcalendar.common.model.ExceptionTypeEnum <em>Exception Type Enum</em>}' enum.
		 * @see com.ibm.epm.epmcalendar.common.model.ExceptionTypeEnum
		 * @see com.ibm.epm.epmcalendar.common.model.impl.EpmcalendarPackageImpl#getExceptionTypeEnum()
		 */
		EEnum EXCEPTION_TYPE_ENUM = EpmcalendarPackage.eINSTANCE.getExceptionTypeEnum();

		/**
		 * The meta object literal for the '{@link com.ibm.epm.epmcalendar.common.model.WeekDayEnum <em>Week Day Enum</em>}' enum.
		 * @see com.ibm.epm.epmcalendar.common.model.WeekDayEnum
		 * @see com.ibm.epm.epmcalendar.common.model.impl.EpmcalendarPackageImpl#getWeekDayEnum()
		 */
		EEnum WEEK_DAY_ENUM = EpmcalendarPackage.eINSTANCE.getWeekDayEnum();

		/**
	     * The meta object literal for the '{@link com.ibm.epm.epmcalendar.common.model.CalendarTypeEnum <em>Calendar Type Enum</em>}' enum.
	     * @see com.ibm.epm.epmcalendar.common.model.CalendarTypeEnum
	     * @see com.ibm.epm.epmcalendar.common.model.impl.EpmcalendarPackageImpl#getCalendarTypeEnum()
	     */
		EEnum CALENDAR_TYPE_ENUM = EpmcalendarPackage.eINSTANCE.getCalendarTypeEnum();

	}

}
