/*
 * Declares the query-side shape of a timesheet item: numeric, string, date-time and enum fields,
 * plus one nested reference, workTime, that leads into the hours query model.
 * EPMTimesheetQueryModelImpl implements both the single-item and the many-item nested interfaces,
 * and its ROOT instance is the starting point with no parent path.
 */
package com.ibm.epm.timesheet.component.model.query;

/**
 * Item EPMTimesheet
 * 
 */
public interface BaseEPMTimesheetQueryModel
    extends com.ibm.team.repository.common.model.query.BaseAuditableQueryModel
{

    public interface EPMTimesheetQueryModel
        extends BaseEPMTimesheetQueryModel, com.ibm.team.repository.common.query.ast.ISingleItemQueryModel
    {
        public static final EPMTimesheetQueryModel ROOT = new com.ibm.epm.timesheet.component.model.query.impl.EPMTimesheetQueryModelImpl(null, null);
    }

    public interface ManyEPMTimesheetQueryModel
        extends BaseEPMTimesheetQueryModel, com.ibm.team.repository.common.query.ast.IManyItemQueryModel
    {
    }

    /**
     * Property id
     */
    public com.ibm.team.repository.common.query.ast.INumericField id();
    public com.ibm.team.repository.common.query.ast.IStringField selfURI();
    /**
     * Returns a single-item hours model rather than a plain field, so conditions can be placed on
     * the per-day hours of the timesheet's work time.
     */
    public BaseEPMTimesheetHoursQueryModel.EPMTimesheetHoursQueryModel workTime();
    public com.ibm.team.repository.common.query.ast.IStringField lastApprovedBy();
    public com.ibm.team.repository.common.query.ast.IStringField approvalNotes();
    public com.ibm.team.repository.common.query.ast.INumericField percentageComplete();
    public com.ibm.team.repository.common.query.ast.INumericField totalBillableHours();
    public com.ibm.team.repository.common.query.ast.INumericField totalNonBillableHours();
    public com.ibm.team.repository.common.query.ast.IDateTimeField lastApprovalDate();
    /**
     * billable and timesheetApprovalState are typed as enum fields rather than as strings or
     * numbers.
     */
    public com.ibm.team.repository.common.query.ast.IEnumField billable();
    public com.ibm.team.repository.common.query.ast.IStringField summaryNotes();
    public com.ibm.team.repository.common.query.ast.IDateTimeField weekOf();
    public com.ibm.team.repository.common.query.ast.IEnumField timesheetApprovalState();
    public com.ibm.team.repository.common.query.ast.INumericField additionalEffort();
}
