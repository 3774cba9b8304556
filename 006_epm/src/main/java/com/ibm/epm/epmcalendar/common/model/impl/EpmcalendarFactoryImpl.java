/*
 * Creates instances of the calendar model classes and converts its three enum data types to and
 * from strings for EMF's reflective code. init returns the factory registered for the package's
 * namespace URI and builds a new one only when none is registered or the lookup throws. create,
 * createFromString and convertToString choose a branch from the classifier ID. IDs 0 to 3 are the
 * four classes and 4 to 6 the three enums; any other ID throws IllegalArgumentException.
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class EpmcalendarFactoryImpl extends EFactoryImpl implements EpmcalendarFactory {
    /**
     * Prefers the registry's factory so that callers share one instance when the package is
     * registered.
     */
    public static EpmcalendarFactory init() {
        try {
            EpmcalendarFactory theEpmcalendarFactory = (EpmcalendarFactory) EPackage.Registry.INSTANCE.getEFactory("com.ibm.epm.calendar.common");
            if (theEpmcalendarFactory != null) {
                return theEpmcalendarFactory;
            }
        } catch (Exception exception) {
            // A failed lookup is logged and not rethrown, so init still returns a usable factory.
            EcorePlugin.INSTANCE.log(exception);
        }
        return new EpmcalendarFactoryImpl();
    }

    public EpmcalendarFactoryImpl() {
        super();
    }

    /**
     * The model classes have protected constructors, and this switch lets same-package code create
     * them by classifier ID. For example, an EClass with ID 2 yields a new
     * EPMCalendarExceptionImpl.
     */
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
        case 0:
            return (EObject) createEPMCalendar();
        case 1:
            return (EObject) createEPMCalendarHandle();
        case 2:
            return (EObject) createEPMCalendarException();
        case 3:
            return (EObject) createEPMCalendarExceptionHandle();
        default:
            throw new IllegalArgumentException("The class '" + eClass.getName()
                    + "' is not a valid classifier");
        }
    }

    /**
     * Only the enum data types with IDs 4 to 6 are handled; the string is parsed by the matching
     * enum-specific method below.
     */
    public Object createFromString(EDataType eDataType, String initialValue) {
        switch (eDataType.getClassifierID()) {
        case 4:
            return createExceptionTypeEnumFromString(eDataType, initialValue);
        case 5:
            return createWeekDayEnumFromString(eDataType, initialValue);
        case 6:
            return createCalendarTypeEnumFromString(eDataType, initialValue);
        default:
            throw new IllegalArgumentException("The datatype '" + eDataType.getName()
                    + "' is not a valid classifier");
        }
    }

    /**
     * The inverse of createFromString, dispatched on the same IDs 4 to 6.
     */
    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
        case 4:
            return convertExceptionTypeEnumToString(eDataType, instanceValue);
        case 5:
            return convertWeekDayEnumToString(eDataType, instanceValue);
        case 6:
            return convertCalendarTypeEnumToString(eDataType, instanceValue);
        default:
            throw new IllegalArgumentException("The datatype '" + eDataType.getName()
                    + "' is not a valid classifier");
        }
    }

    public EPMCalendar createEPMCalendar() {
        EPMCalendarImpl epmCalendar = new EPMCalendarImpl();
        return epmCalendar;
    }

    public EPMCalendarHandle createEPMCalendarHandle() {
        EPMCalendarHandleImpl epmCalendarHandle = new EPMCalendarHandleImpl();
        return epmCalendarHandle;
    }

    public EPMCalendarException createEPMCalendarException() {
        EPMCalendarExceptionImpl epmCalendarException = new EPMCalendarExceptionImpl();
        return epmCalendarException;
    }

    public EPMCalendarExceptionHandle createEPMCalendarExceptionHandle() {
        EPMCalendarExceptionHandleImpl epmCalendarExceptionHandle = new EPMCalendarExceptionHandleImpl();
        return epmCalendarExceptionHandle;
    }

    public ExceptionTypeEnum createExceptionTypeEnumFromString(EDataType eDataType,
            String initialValue) {
        // The enum's get returns null for a string that names no literal, and that case is turned
        // into IllegalArgumentException naming both the bad value and the data type.
        ExceptionTypeEnum result = ExceptionTypeEnum.get(initialValue);
        if (result == null)
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    public String convertExceptionTypeEnumToString(EDataType eDataType, Object instanceValue) {
        // A null value converts to null; any other value gives its toString text, which
        // createExceptionTypeEnumFromString is expected to accept back.
        return instanceValue == null ? null : instanceValue.toString();
    }

    public WeekDayEnum createWeekDayEnumFromString(EDataType eDataType, String initialValue) {
        // An unknown weekday string becomes IllegalArgumentException rather than a null result.
        WeekDayEnum result = WeekDayEnum.get(initialValue);
        if (result == null)
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    public String convertWeekDayEnumToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    public CalendarTypeEnum createCalendarTypeEnumFromString(EDataType eDataType, String initialValue) {
        // An unknown calendar type string becomes IllegalArgumentException rather than a null
        // result.
        CalendarTypeEnum result = CalendarTypeEnum.get(initialValue);
        if (result == null)
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    public String convertCalendarTypeEnumToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    public EpmcalendarPackage getEpmcalendarPackage() {
        // Casts the package this factory was attached to, so it depends on EMF having linked the
        // factory to its package.
        return (EpmcalendarPackage) getEPackage();
    }

    public static EpmcalendarPackage getPackage() {
        // Unlike getEpmcalendarPackage, this static accessor needs no instance and returns the
        // package singleton directly.
        return EpmcalendarPackage.eINSTANCE;
    }

} // EpmcalendarFactoryImpl
