/*
 * Builds and registers the Ecore metadata for the calendar model: two auditable classes, their
 * handle classes and three enums. init() is the entry point. It finds or creates the one package
 * object, then runs createPackageContents, which allocates the classes and their features in a
 * fixed order. It then runs initializePackageContents, which names them, sets types, bounds,
 * defaults and supertypes from the repository package, and adds annotations. The getters read
 * features back by list position, so they depend on that creation order, and the package is frozen
 * once init finishes.
 */
package com.ibm.epm.epmcalendar.common.model.impl;

import com.ibm.epm.epmcalendar.common.model.CalendarTypeEnum;
import com.ibm.epm.epmcalendar.common.model.EPMCalendar;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarException;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarExceptionHandle;
import com.ibm.epm.epmcalendar.common.model.EPMCalendarHandle;
import com.ibm.epm.epmcalendar.common.model.EpmcalendarFactory;
import com.ibm.epm.epmcalendar.common.model.EpmcalendarPackage;
import com.ibm.epm.epmcalendar.common.model.ExceptionTypeEnum;
import com.ibm.epm.epmcalendar.common.model.WeekDayEnum;
import com.ibm.team.repository.common.model.RepositoryPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <p>
 * Package Singleton Pattern used throughout to return the same package instance.
 * 
 * @see com.ibm.epm.epmcalendar.common.model.EpmcalendarFactory
 */
public class EpmcalendarPackageImpl extends EPackageImpl implements EpmcalendarPackage {
	/**
	 * The classifier fields stay null until createPackageContents runs, so every getter below
	 * returns null, or fails on a null list lookup, if it is used before init().
	 */
	private EClass epmCalendarEClass = null;
	private EClass epmCalendarHandleEClass = null;
	private EClass epmCalendarExceptionEClass = null;
	private EClass epmCalendarExceptionHandleEClass = null;
	private EEnum exceptionTypeEnumEEnum = null;
	private EEnum weekDayEnumEEnum = null;
	private EEnum calendarTypeEnumEEnum = null;

	/**
	 * Private so that init() is the only way to get an instance; it binds the namespace URI
	 * "com.ibm.epm.calendar.common" and the factory singleton that getEpmcalendarFactory later
	 * casts back.
	 */
	private EpmcalendarPackageImpl() {
		super("com.ibm.epm.calendar.common", EpmcalendarFactory.eINSTANCE);
	}
	/**
	 * Static guard shared by all callers, so the build steps in init() run at most once per class
	 * loader.
	 */
	private static boolean isInited = false;
	public static EpmcalendarPackage init() {
		// On later calls the package is fetched from the global EMF registry by namespace URI
		// instead of being kept in a field.
		if (isInited) return (EpmcalendarPackage) EPackage.Registry.INSTANCE.getEPackage("com.ibm.epm.calendar.common");
		// Reuses an instance already in the registry under this URI if it is of this class;
		// otherwise a new one is constructed.
		EpmcalendarPackageImpl theEpmcalendarPackage = (EpmcalendarPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("com.ibm.epm.calendar.common") instanceof EpmcalendarPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("com.ibm.epm.calendar.common") : new EpmcalendarPackageImpl());
		// Set before the contents are built, so a re-entrant call to init() during the steps below
		// takes the early return instead of building a second copy.
		isInited = true;
		// Touching the repository package forces it to initialize, because
		// initializePackageContents fetches it from the registry by URI and uses its Auditable
		// types as supertypes.
		RepositoryPackage.eINSTANCE.eClass();
		theEpmcalendarPackage.createPackageContents();
		theEpmcalendarPackage.initializePackageContents();
		// Freezing comes last, after creation, initialization and annotations, so none of those
		// steps runs against a frozen package.
		theEpmcalendarPackage.freeze();
		return theEpmcalendarPackage;
	}
	public EClass getEPMCalendar() {
		return epmCalendarEClass;
	}
	public EAttribute getEPMCalendar_Name() {
		// Indexes 0 to 4 of this class's own feature list follow the call order in
		// createPackageContents: name, hrsPerDay, calendarType, calendarAdoptedFrom, selfURI.
		// Reordering those calls silently changes what each getter returns.
		return (EAttribute) epmCalendarEClass.getEStructuralFeatures().get(0);
	}
	public EAttribute getEPMCalendar_HrsPerDay() {
		return (EAttribute) epmCalendarEClass.getEStructuralFeatures().get(1);
	}
	public EAttribute getEPMCalendar_CalendarType() {
		return (EAttribute) epmCalendarEClass.getEStructuralFeatures().get(2);
	}
	public EReference getEPMCalendar_CalendarAdoptedFrom() {
		// The cast to EReference matches the single createEReference call for this class, the
		// fourth creation with ID 23.
		return (EReference) epmCalendarEClass.getEStructuralFeatures().get(3);
	}
	public EAttribute getEPMCalendar_SelfURI() {
		return (EAttribute) epmCalendarEClass.getEStructuralFeatures().get(4);
	}
	public EClass getEPMCalendarHandle() {
		return epmCalendarHandleEClass;
	}
	public EClass getEPMCalendarException() {
		return epmCalendarExceptionEClass;
	}
	public EAttribute getEPMCalendarException_FromDate() {
		// Positions 0 to 12 mirror the thirteen creation calls for the exception class, IDs 20 to
		// 32. For example, index 4 is ID 24, the only reference, and index 12 is ID 32, active.
		return (EAttribute) epmCalendarExceptionEClass.getEStructuralFeatures().get(0);
	}
	public EAttribute getEPMCalendarException_ToDate() {
		return (EAttribute) epmCalendarExceptionEClass.getEStructuralFeatures().get(1);
	}
	public EAttribute getEPMCalendarException_Comment() {
		return (EAttribute) epmCalendarExceptionEClass.getEStructuralFeatures().get(2);
	}
	public EAttribute getEPMCalendarException_HoursBlocked() {
		return (EAttribute) epmCalendarExceptionEClass.getEStructuralFeatures().get(3);
	}
	public EReference getEPMCalendarException_Calendar() {
		return (EReference) epmCalendarExceptionEClass.getEStructuralFeatures().get(4);
	}
	public EAttribute getEPMCalendarException_ExceptionType() {
		return (EAttribute) epmCalendarExceptionEClass.getEStructuralFeatures().get(5);
	}
	public EAttribute getEPMCalendarException_DayOfWeek() {
		return (EAttribute) epmCalendarExceptionEClass.getEStructuralFeatures().get(6);
	}
	public EAttribute getEPMCalendarException_DayOfMonth() {
		return (EAttribute) epmCalendarExceptionEClass.getEStructuralFeatures().get(7);
	}
	public EAttribute getEPMCalendarException_MonthOfYear() {
		return (EAttribute) epmCalendarExceptionEClass.getEStructuralFeatures().get(8);
	}
	public EAttribute getEPMCalendarException_SelfURI() {
		return (EAttribute) epmCalendarExceptionEClass.getEStructuralFeatures().get(9);
	}
	public EAttribute getEPMCalendarException_Duration() {
		return (EAttribute) epmCalendarExceptionEClass.getEStructuralFeatures().get(10);
	}
	public EAttribute getEPMCalendarException_Effort() {
		return (EAttribute) epmCalendarExceptionEClass.getEStructuralFeatures().get(11);
	}
	public EAttribute getEPMCalendarException_Active() {
		return (EAttribute) epmCalendarExceptionEClass.getEStructuralFeatures().get(12);
	}
	public EClass getEPMCalendarExceptionHandle() {
		return epmCalendarExceptionHandleEClass;
	}
	public EEnum getExceptionTypeEnum() {
		return exceptionTypeEnumEEnum;
	}
	public EEnum getWeekDayEnum() {
		return weekDayEnumEEnum;
	}
	public EEnum getCalendarTypeEnum() {
		return calendarTypeEnumEEnum;
	}
	public EpmcalendarFactory getEpmcalendarFactory() {
		// The factory stored by the constructor is EpmcalendarFactory.eINSTANCE, so this cast
		// holds as long as the constructor is unchanged.
		return (EpmcalendarFactory)getEFactoryInstance();
	}
	/**
	 * Per-instance guard that makes createPackageContents idempotent; a second call leaves the
	 * existing classifiers untouched.
	 */
	private boolean isCreated = false;
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;
		// Classifier IDs 0 to 3 are the classes and 4 to 6 the enums, assigned in this exact
		// order. Each feature call that follows attaches to the class most recently created in its
		// group.
		epmCalendarEClass = createEClass(0);
		createEAttribute(epmCalendarEClass, 20);
		createEAttribute(epmCalendarEClass, 21);
		createEAttribute(epmCalendarEClass, 22);
		createEReference(epmCalendarEClass, 23);
		createEAttribute(epmCalendarEClass, 24);
		epmCalendarHandleEClass = createEClass(1);
		epmCalendarExceptionEClass = createEClass(2);
		createEAttribute(epmCalendarExceptionEClass, 20);
		createEAttribute(epmCalendarExceptionEClass, 21);
		createEAttribute(epmCalendarExceptionEClass, 22);
		createEAttribute(epmCalendarExceptionEClass, 23);
		createEReference(epmCalendarExceptionEClass, 24);
		createEAttribute(epmCalendarExceptionEClass, 25);
		createEAttribute(epmCalendarExceptionEClass, 26);
		createEAttribute(epmCalendarExceptionEClass, 27);
		createEAttribute(epmCalendarExceptionEClass, 28);
		createEAttribute(epmCalendarExceptionEClass, 29);
		createEAttribute(epmCalendarExceptionEClass, 30);
		createEAttribute(epmCalendarExceptionEClass, 31);
		createEAttribute(epmCalendarExceptionEClass, 32);
		epmCalendarExceptionHandleEClass = createEClass(3);
		exceptionTypeEnumEEnum = createEEnum(4);
		weekDayEnumEEnum = createEEnum(5);
		calendarTypeEnumEEnum = createEEnum(6);
	}
	private boolean isInitialized = false;
	/**
	 * Must run after createPackageContents, since every getter it uses reads the feature lists
	 * built there. A per-instance flag lets it run only once.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;
		setName("epmcalendar");
		setNsPrefix("epmcalendar");
		setNsURI("com.ibm.epm.calendar.common");
		// The cast assumes the registry holds a RepositoryPackage under this URI, which the
		// eClass() call in init() arranges beforehand.
		RepositoryPackage theRepositoryPackage = (RepositoryPackage)EPackage.Registry.INSTANCE.getEPackage("com.ibm.team.repository");
		// Each data class takes two supertypes, Auditable and its own handle class, while each
		// handle class extends AuditableHandle only. Every EPMCalendar is therefore also usable as
		// an EPMCalendarHandle.
		epmCalendarEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		epmCalendarEClass.getESuperTypes().add(this.getEPMCalendarHandle());
		epmCalendarHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());
		epmCalendarExceptionEClass.getESuperTypes().add(theRepositoryPackage.getAuditable());
		epmCalendarExceptionEClass.getESuperTypes().add(this.getEPMCalendarExceptionHandle());
		epmCalendarExceptionHandleEClass.getESuperTypes().add(theRepositoryPackage.getAuditableHandle());
		initEClass(epmCalendarEClass, EPMCalendar.class, "EPMCalendar", false, false, true);
		// In EMF's argument order this declares a required single value (bounds 1 and 1),
		// changeable and unsettable, not an ID, unique, not derived and ordered.
		initEAttribute(getEPMCalendar_Name(), ecorePackage.getEString(), "name", null, 1, 1, EPMCalendar.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMCalendar_HrsPerDay(), ecorePackage.getEBigDecimal(), "hrsPerDay", null, 1, 1, EPMCalendar.class, false, false, true, true, false, true, false, true);
		// calendarType has an empty-string default literal, unlike the other required calendar
		// attributes, which have a null default.
		initEAttribute(getEPMCalendar_CalendarType(), this.getCalendarTypeEnum(), "calendarType", "", 1, 1, EPMCalendar.class, false, false, true, true, false, true, false, true);
		// Optional link (bounds 0 and 1) to another calendar's handle, with no opposite end and no
		// containment. Proxy resolution is enabled, so the target is referenced rather than owned.
		initEReference(getEPMCalendar_CalendarAdoptedFrom(), this.getEPMCalendarHandle(), null, "calendarAdoptedFrom", null, 0, 1, EPMCalendar.class, false, false, true, false, true, true, true, false, true);
		initEAttribute(getEPMCalendar_SelfURI(), ecorePackage.getEString(), "selfURI", null, 1, 1, EPMCalendar.class, false, false, true, true, false, true, false, true);
		initEClass(epmCalendarHandleEClass, EPMCalendarHandle.class, "EPMCalendarHandle", false, false, true);
		initEClass(epmCalendarExceptionEClass, EPMCalendarException.class, "EPMCalendarException", false, false, true);
		initEAttribute(getEPMCalendarException_FromDate(), theRepositoryPackage.getTimestamp(), "fromDate", null, 1, 1, EPMCalendarException.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMCalendarException_ToDate(), theRepositoryPackage.getTimestamp(), "toDate", null, 1, 1, EPMCalendarException.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMCalendarException_Comment(), ecorePackage.getEString(), "comment", null, 1, 1, EPMCalendarException.class, false, false, true, true, false, true, false, true);
		initEAttribute(getEPMCalendarException_HoursBlocked(), ecorePackage.getEBigDecimal(), "hoursBlocked", null, 1, 1, EPMCalendarException.class, false, false, true, true, false, true, false, true);
		// Unlike calendarAdoptedFrom, this handle link is required (bounds 1 and 1) and is not
		// marked unique.
		initEReference(getEPMCalendarException_Calendar(), this.getEPMCalendarHandle(), null, "calendar", null, 1, 1, EPMCalendarException.class, false, false, true, false, true, true, false, false, true);
		initEAttribute(getEPMCalendarException_ExceptionType(), this.getExceptionTypeEnum(), "exceptionType", null, 1, 1, EPMCalendarException.class, false, false, true, true, false, false, false, true);
		// dayOfWeek, dayOfMonth and monthOfYear are optional. The two numeric ones use the boxed
		// Integer type, so an unset value can be null rather than 0.
		initEAttribute(getEPMCalendarException_DayOfWeek(), this.getWeekDayEnum(), "dayOfWeek", null, 0, 1, EPMCalendarException.class, false, false, true, true, false, false, false, true);
		initEAttribute(getEPMCalendarException_DayOfMonth(), ecorePackage.getEIntegerObject(), "dayOfMonth", null, 0, 1, EPMCalendarException.class, false, false, true, true, false, false, false, true);
		initEAttribute(getEPMCalendarException_MonthOfYear(), ecorePackage.getEIntegerObject(), "monthOfYear", null, 0, 1, EPMCalendarException.class, false, false, true, true, false, false, false, true);
		initEAttribute(getEPMCalendarException_SelfURI(), ecorePackage.getEString(), "selfURI", "", 0, 1, EPMCalendarException.class, false, false, true, true, false, true, false, true);
		// Default literals are kept as strings and converted by Ecore to the attribute type: "0"
		// for the int fields duration and effort, and "true" for the boolean active.
		initEAttribute(getEPMCalendarException_Duration(), ecorePackage.getEInt(), "duration", "0", 0, 1, EPMCalendarException.class, false, false, true, true, false, false, false, true);
		initEAttribute(getEPMCalendarException_Effort(), ecorePackage.getEInt(), "effort", "0", 0, 1, EPMCalendarException.class, false, false, true, true, false, false, false, true);
		initEAttribute(getEPMCalendarException_Active(), ecorePackage.getEBoolean(), "active", "true", 0, 1, EPMCalendarException.class, false, false, true, true, false, false, false, true);
		initEClass(epmCalendarExceptionHandleEClass, EPMCalendarExceptionHandle.class, "EPMCalendarExceptionHandle", false, false, true);
		initEEnum(exceptionTypeEnumEEnum, ExceptionTypeEnum.class, "ExceptionTypeEnum");
		// Literals are added in declaration order, so iteration over each enum follows this order,
		// for example SUNDAY first and SATURDAY last in WeekDayEnum.
		addEEnumLiteral(exceptionTypeEnumEEnum, ExceptionTypeEnum.SIMPLE_LITERAL);
		addEEnumLiteral(exceptionTypeEnumEEnum, ExceptionTypeEnum.WEEKLY_LITERAL);
		addEEnumLiteral(exceptionTypeEnumEEnum, ExceptionTypeEnum.YEARLY_LITERAL);
		addEEnumLiteral(exceptionTypeEnumEEnum, ExceptionTypeEnum.ASSIGNMENT_LITERAL);
		initEEnum(weekDayEnumEEnum, WeekDayEnum.class, "WeekDayEnum");
		addEEnumLiteral(weekDayEnumEEnum, WeekDayEnum.SUNDAY_LITERAL);
		addEEnumLiteral(weekDayEnumEEnum, WeekDayEnum.MONDAY_LITERAL);
		addEEnumLiteral(weekDayEnumEEnum, WeekDayEnum.TUESDAY_LITERAL);
		addEEnumLiteral(weekDayEnumEEnum, WeekDayEnum.WEDNESDAY_LITERAL);
		addEEnumLiteral(weekDayEnumEEnum, WeekDayEnum.THURSDAY_LITERAL);
		addEEnumLiteral(weekDayEnumEEnum, WeekDayEnum.FRIDAY_LITERAL);
		addEEnumLiteral(weekDayEnumEEnum, WeekDayEnum.SATURDAY_LITERAL);
		initEEnum(calendarTypeEnumEEnum, CalendarTypeEnum.class, "CalendarTypeEnum");
		addEEnumLiteral(calendarTypeEnumEEnum, CalendarTypeEnum.SYSTEM_LITERAL);
		addEEnumLiteral(calendarTypeEnumEEnum, CalendarTypeEnum.ASSIGNED_LITERAL);
		// The resource and all three annotation groups are added after every classifier is
		// complete, because the annotations target the feature objects returned by the getters.
		createResource("com.ibm.epm.calendar.common");
		createTeamPackageAnnotations();
		createQueryablePropertyAnnotations();
		createTeamAttributeAnnotations();
	}
	/**
	 * Package-level annotation holding two key/value pairs, passed as one flat array of
	 * alternating keys and values.
	 */
	protected void createTeamPackageAnnotations() {
		String source = "teamPackage";		
		addAnnotation
		  (this, 
		   source, 
		   new String[] {
			 "clientBasePackage", "com.ibm.epm",
			 "clientPackageSuffix", "common.model"
		   });
	}
	/**
	 * Each of the eighteen features, five on EPMCalendar and thirteen on EPMCalendarException, is
	 * marked queryable with unique set to "false". A new feature needs its own entry here to be
	 * covered.
	 */
	protected void createQueryablePropertyAnnotations() {
		String source = "queryableProperty";		
		addAnnotation
		  (getEPMCalendar_Name(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMCalendar_HrsPerDay(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMCalendar_CalendarType(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMCalendar_CalendarAdoptedFrom(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMCalendar_SelfURI(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMCalendarException_FromDate(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMCalendarException_ToDate(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMCalendarException_Comment(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMCalendarException_HoursBlocked(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMCalendarException_Calendar(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMCalendarException_ExceptionType(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMCalendarException_DayOfWeek(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMCalendarException_DayOfMonth(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMCalendarException_MonthOfYear(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMCalendarException_SelfURI(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMCalendarException_Duration(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMCalendarException_Effort(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });		
		addAnnotation
		  (getEPMCalendarException_Active(), 
		   source, 
		   new String[] {
			 "unique", "false"
		   });
	}
	/**
	 * Only EPMCalendar.name gets a teamAttribute annotation, setting its dbStringSize to "SMALL".
	 */
	protected void createTeamAttributeAnnotations() {
		String source = "teamAttribute";		
		addAnnotation
		  (getEPMCalendar_Name(), 
		   source, 
		   new String[] {
			 "dbStringSize", "SMALL"
		   });
	}
}
