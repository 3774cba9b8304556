/*
 * Declares the query-side shape of an hours item. It has fourteen numeric fields, one per weekday
 * for regular hours and one per weekday for special hours, plus a numeric id, on top of the
 * auditable properties it inherits. Two nested interfaces give a single-item view and a many-item
 * view, and EPMTimesheetHoursQueryModelImpl implements both. The timesheet query model reaches
 * this model through its workTime() reference.
 */
package com.ibm.epm.timesheet.component.model.query;

/**
 * Item EPMTimesheetHours
 * 
 */
public interface BaseEPMTimesheetHoursQueryModel
    extends com.ibm.team.repository.common.model.query.BaseAuditableQueryModel
{

    public interface EPMTimesheetHoursQueryModel
        extends BaseEPMTimesheetHoursQueryModel, com.ibm.team.repository.common.query.ast.ISingleItemQueryModel
    {
        /**
         * Root model built with a null extent and a null field name, unlike the nested model that
         * the timesheet's workTime() builds with its own path and "workTime".
         */
        public static final EPMTimesheetHoursQueryModel ROOT = new com.ibm.epm.timesheet.component.model.query.impl.EPMTimesheetHoursQueryModelImpl(null, null);
    }

    public interface ManyEPMTimesheetHoursQueryModel
        extends BaseEPMTimesheetHoursQueryModel, com.ibm.team.repository.common.query.ast.IManyItemQueryModel
    {
    }

    /**
     * Property id
     */
    public com.ibm.team.repository.common.query.ast.INumericField id();
    /**
     * Regular and special hours are two parallel sets of seven weekday fields, Monday through
     * Sunday, and the Impl backs each with an Integer-typed numeric field.
     */
    public com.ibm.team.repository.common.query.ast.INumericField mondayRegular();
    public com.ibm.team.repository.common.query.ast.INumericField tuesdayRegular();
    public com.ibm.team.repository.common.query.ast.INumericField wednesdayRegular();
    public com.ibm.team.repository.common.query.ast.INumericField thursdayRegular();
    public com.ibm.team.repository.common.query.ast.INumericField fridayRegular();
    public com.ibm.team.repository.common.query.ast.INumericField saturdayRegular();
    public com.ibm.team.repository.common.query.ast.INumericField sundayRegular();
    public com.ibm.team.repository.common.query.ast.INumericField mondaySpecial();
    public com.ibm.team.repository.common.query.ast.INumericField tuesdaySpecial();
    public com.ibm.team.repository.common.query.ast.INumericField wednesdaySpecial();
    public com.ibm.team.repository.common.query.ast.INumericField thursdaySpecial();
    public com.ibm.team.repository.common.query.ast.INumericField fridaySpecial();
    public com.ibm.team.repository.common.query.ast.INumericField saturdaySpecial();
    public com.ibm.team.repository.common.query.ast.INumericField sundaySpecial();
}
