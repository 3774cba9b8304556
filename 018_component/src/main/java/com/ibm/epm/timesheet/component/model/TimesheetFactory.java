package com.ibm.epm.timesheet.component.model;

import com.ibm.epm.timesheet.component.model.impl.TimesheetFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc -->
 * @see com.ibm.epm.timesheet.component.model.TimesheetPackage
 */
public interface TimesheetFactory extends EFactory 
{

    /**
     * Created once by TimesheetFactoryImpl.init() when this interface is first loaded. Every
     * caller shares this single instance.
     */
    TimesheetFactory eINSTANCE = TimesheetFactoryImpl.init();

    EPMTimesheetHours createEPMTimesheetHours();

    EPMTimesheetHoursHandle createEPMTimesheetHoursHandle();

    EPMTimesheet createEPMTimesheet();

    EPMTimesheetHandle createEPMTimesheetHandle();

    /**
     * Returns the package supported by this factory.
     */
    TimesheetPackage getTimesheetPackage();
}
