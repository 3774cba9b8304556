/*
 * Builds the runtime query model for timesheet items, bound to the item type "EPMTimesheet" in the
 * com.ibm.epm.timesheet.component namespace. initProperties creates the plain fields eagerly and
 * registers them by name, but it only names the workTime reference. The hours model behind
 * workTime is built on first use by workTime(), and getReference also goes through that method.
 * Accessors hand back the stored field objects, and one class serves both the single-item and the
 * many-item interfaces.
 */
package com.ibm.epm.timesheet.component.model.query.impl;

public class EPMTimesheetQueryModelImpl
    extends com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl

    implements com.ibm.epm.timesheet.component.model.query.BaseEPMTimesheetQueryModel.ManyEPMTimesheetQueryModel,
        com.ibm.epm.timesheet.component.model.query.BaseEPMTimesheetQueryModel.EPMTimesheetQueryModel

{

    private com.ibm.team.repository.common.internal.querypath.NumericField id;
    private com.ibm.team.repository.common.internal.querypath.StringField selfURI;
    /**
     * Unlike the other fields, workTime is not set by initProperties; it stays null until the
     * first workTime() call and is reused after that.
     */
    private com.ibm.epm.timesheet.component.model.query.impl.EPMTimesheetHoursQueryModelImpl workTime;
    private com.ibm.team.repository.common.internal.querypath.StringField lastApprovedBy;
    private com.ibm.team.repository.common.internal.querypath.StringField approvalNotes;
    private com.ibm.team.repository.common.internal.querypath.NumericField percentageComplete;
    private com.ibm.team.repository.common.internal.querypath.NumericField totalBillableHours;
    private com.ibm.team.repository.common.internal.querypath.NumericField totalNonBillableHours;
    private com.ibm.team.repository.common.internal.querypath.DateTimeField lastApprovalDate;
    private com.ibm.team.repository.common.internal.querypath.EnumField billable;
    private com.ibm.team.repository.common.internal.querypath.StringField summaryNotes;
    private com.ibm.team.repository.common.internal.querypath.DateTimeField weekOf;
    private com.ibm.team.repository.common.internal.querypath.EnumField timesheetApprovalState;
    private com.ibm.team.repository.common.internal.querypath.NumericField additionalEffort;

    /**
     * anExtent and aField name the parent path and the property; ROOT passes null for both, which
     * makes it a top-level timesheet model.
     */
    public EPMTimesheetQueryModelImpl(com.ibm.team.repository.common.internal.querypath.IQueryPath anExtent,String aField)
    {
        super(anExtent,aField);
        _implementation.setItemType("EPMTimesheet", "com.ibm.epm.timesheet.component");
    }

    /**
     * Returns the field built in initProperties, or null if that method has not run; the same
     * holds for every accessor except workTime().
     */
    @Override

    public com.ibm.team.repository.common.internal.querypath.NumericField id()
    {
        return id;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.StringField selfURI()
    {
        return selfURI;
    }

    /**
     * Creates the nested hours model lazily under a lock on this, so concurrent first calls share
     * one instance instead of each building its own. The child receives this model's
     * _implementation as its extent and "workTime" as its field name, which places its fields
     * under the timesheet's path. The child's constructor then tags it as an EPMTimesheetHours
     * item.
     */
    @Override

    public com.ibm.epm.timesheet.component.model.query.impl.EPMTimesheetHoursQueryModelImpl workTime()
    {
        synchronized (this)
        {
            // The null check sits inside the lock because testing before taking it could let two
            // threads both see null and create two models, with the second replacing the first.
            if(workTime == null)
            {
                workTime =
                    new com.ibm.epm.timesheet.component.model.query.impl.EPMTimesheetHoursQueryModelImpl(_implementation, "workTime");
            }
            return workTime;
        }
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.StringField lastApprovedBy()
    {
        return lastApprovedBy;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.StringField approvalNotes()
    {
        return approvalNotes;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.NumericField percentageComplete()
    {
        return percentageComplete;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.NumericField totalBillableHours()
    {
        return totalBillableHours;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.NumericField totalNonBillableHours()
    {
        return totalNonBillableHours;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.DateTimeField lastApprovalDate()
    {
        return lastApprovalDate;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.EnumField billable()
    {
        return billable;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.StringField summaryNotes()
    {
        return summaryNotes;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.DateTimeField weekOf()
    {
        return weekOf;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.EnumField timesheetApprovalState()
    {
        return timesheetApprovalState;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.NumericField additionalEffort()
    {
        return additionalEffort;
    }

    /**
     * Registers properties on top of the inherited auditable ones: each plain field is created
     * bound to _implementation, its name is added to allFieldNames, and the name is mapped to the
     * field in allFields.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void initProperties(java.util.List allFieldNames,java.util.List allReferenceNames,java.util.Map allFields)
    {
        super.initProperties(allFieldNames,allReferenceNames,allFields);
        this.id = new com.ibm.team.repository.common.internal.querypath.NumericField(_implementation, "id", java.lang.Integer.class.getName());
        allFieldNames.add("id");
        allFields.put("id", id);
        this.selfURI = new com.ibm.team.repository.common.internal.querypath.StringField(_implementation, "selfURI");
        allFieldNames.add("selfURI");
        allFields.put("selfURI", selfURI);
        // workTime goes into allReferenceNames only, not into allFieldNames or allFields, because
        // it is resolved through getReference as a nested model; no object is created here.
        allReferenceNames.add("workTime");
        this.lastApprovedBy = new com.ibm.team.repository.common.internal.querypath.StringField(_implementation, "lastApprovedBy");
        allFieldNames.add("lastApprovedBy");
        allFields.put("lastApprovedBy", lastApprovedBy);
        this.approvalNotes = new com.ibm.team.repository.common.internal.querypath.StringField(_implementation, "approvalNotes");
        allFieldNames.add("approvalNotes");
        allFields.put("approvalNotes", approvalNotes);
        // percentageComplete is the one numeric property typed as java.math.BigDecimal, while the
        // other numeric fields here use java.lang.Integer, so a value like 37.5 fits only this
        // field's type.
        this.percentageComplete = new com.ibm.team.repository.common.internal.querypath.NumericField(_implementation, "percentageComplete", java.math.BigDecimal.class.getName());
        allFieldNames.add("percentageComplete");
        allFields.put("percentageComplete", percentageComplete);
        this.totalBillableHours = new com.ibm.team.repository.common.internal.querypath.NumericField(_implementation, "totalBillableHours", java.lang.Integer.class.getName());
        allFieldNames.add("totalBillableHours");
        allFields.put("totalBillableHours", totalBillableHours);
        this.totalNonBillableHours = new com.ibm.team.repository.common.internal.querypath.NumericField(_implementation, "totalNonBillableHours", java.lang.Integer.class.getName());
        allFieldNames.add("totalNonBillableHours");
        allFields.put("totalNonBillableHours", totalNonBillableHours);
        // Date-time, enum and string fields take only the path and the name, with no value-type
        // argument, unlike the numeric fields.
        this.lastApprovalDate = new com.ibm.team.repository.common.internal.querypath.DateTimeField(_implementation, "lastApprovalDate");
        allFieldNames.add("lastApprovalDate");
        allFields.put("lastApprovalDate", lastApprovalDate);
        this.billable = new com.ibm.team.repository.common.internal.querypath.EnumField(_implementation, "billable");
        allFieldNames.add("billable");
        allFields.put("billable", billable);
        this.summaryNotes = new com.ibm.team.repository.common.internal.querypath.StringField(_implementation, "summaryNotes");
        allFieldNames.add("summaryNotes");
        allFields.put("summaryNotes", summaryNotes);
        this.weekOf = new com.ibm.team.repository.common.internal.querypath.DateTimeField(_implementation, "weekOf");
        allFieldNames.add("weekOf");
        allFields.put("weekOf", weekOf);
        this.timesheetApprovalState = new com.ibm.team.repository.common.internal.querypath.EnumField(_implementation, "timesheetApprovalState");
        allFieldNames.add("timesheetApprovalState");
        allFields.put("timesheetApprovalState", timesheetApprovalState);
        this.additionalEffort = new com.ibm.team.repository.common.internal.querypath.NumericField(_implementation, "additionalEffort", java.lang.Integer.class.getName());
        allFieldNames.add("additionalEffort");
        allFields.put("additionalEffort", additionalEffort);
    }

    /**
     * Resolves a reference name to its nested model. "workTime" returns the lazily built hours
     * model, so two lookups of it return the same instance; every other name, including null,
     * falls through to the superclass.
     */
    @Override
    protected com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel getReference(String name)
    {
        if("workTime".equals(name))
        {
            return workTime();
        }

        return super.getReference(name);
    }

}
