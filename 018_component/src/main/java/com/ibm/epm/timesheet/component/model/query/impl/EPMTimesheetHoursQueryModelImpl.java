/*
 * Builds the runtime query model for hours items. The constructor binds the model to a parent path
 * and field name and tags it with the item type "EPMTimesheetHours" in the
 * com.ibm.epm.timesheet.component namespace. initProperties then creates one numeric field per
 * property and registers it by name, and the accessor methods hand those field objects back to
 * query builders. One class implements both the single-item and the many-item interfaces, so the
 * same code serves a lone hours item and a collection. Each accessor returns the instance created
 * in initProperties rather than a new object per call.
 */
package com.ibm.epm.timesheet.component.model.query.impl;

public class EPMTimesheetHoursQueryModelImpl
    extends com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl

    implements com.ibm.epm.timesheet.component.model.query.BaseEPMTimesheetHoursQueryModel.ManyEPMTimesheetHoursQueryModel,
        com.ibm.epm.timesheet.component.model.query.BaseEPMTimesheetHoursQueryModel.EPMTimesheetHoursQueryModel

{

    /**
     * Each field below stays null until initProperties runs, and the matching accessor returns it
     * unchanged, so calling an accessor before initialization yields null.
     */
    private com.ibm.team.repository.common.internal.querypath.NumericField id;
    private com.ibm.team.repository.common.internal.querypath.NumericField mondayRegular;
    private com.ibm.team.repository.common.internal.querypath.NumericField tuesdayRegular;
    private com.ibm.team.repository.common.internal.querypath.NumericField wednesdayRegular;
    private com.ibm.team.repository.common.internal.querypath.NumericField thursdayRegular;
    private com.ibm.team.repository.common.internal.querypath.NumericField fridayRegular;
    private com.ibm.team.repository.common.internal.querypath.NumericField saturdayRegular;
    private com.ibm.team.repository.common.internal.querypath.NumericField sundayRegular;
    private com.ibm.team.repository.common.internal.querypath.NumericField mondaySpecial;
    private com.ibm.team.repository.common.internal.querypath.NumericField tuesdaySpecial;
    private com.ibm.team.repository.common.internal.querypath.NumericField wednesdaySpecial;
    private com.ibm.team.repository.common.internal.querypath.NumericField thursdaySpecial;
    private com.ibm.team.repository.common.internal.querypath.NumericField fridaySpecial;
    private com.ibm.team.repository.common.internal.querypath.NumericField saturdaySpecial;
    private com.ibm.team.repository.common.internal.querypath.NumericField sundaySpecial;

    /**
     * anExtent is the path this model hangs off and aField is the property name under that path;
     * ROOT passes null for both, while the timesheet model passes its own path and "workTime".
     */
    public EPMTimesheetHoursQueryModelImpl(com.ibm.team.repository.common.internal.querypath.IQueryPath anExtent,String aField)
    {
        super(anExtent,aField);
        // Setting the item type right after super() ties this path to the EPMTimesheetHours type
        // of the component namespace, and every field object created later in initProperties
        // receives this same _implementation.
        _implementation.setItemType("EPMTimesheetHours", "com.ibm.epm.timesheet.component");
    }

    /**
     * Like every accessor here, this returns the stored field object without creating it, so
     * repeated calls give the same instance. The covariant NumericField return type satisfies the
     * INumericField declared in the interface.
     */
    @Override

    public com.ibm.team.repository.common.internal.querypath.NumericField id()
    {
        return id;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.NumericField mondayRegular()
    {
        return mondayRegular;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.NumericField tuesdayRegular()
    {
        return tuesdayRegular;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.NumericField wednesdayRegular()
    {
        return wednesdayRegular;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.NumericField thursdayRegular()
    {
        return thursdayRegular;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.NumericField fridayRegular()
    {
        return fridayRegular;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.NumericField saturdayRegular()
    {
        return saturdayRegular;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.NumericField sundayRegular()
    {
        return sundayRegular;
    }

    /**
     * The special-hours accessors mirror the regular-hours ones day by day, and each returns its
     * own field created in initProperties.
     */
    @Override

    public com.ibm.team.repository.common.internal.querypath.NumericField mondaySpecial()
    {
        return mondaySpecial;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.NumericField tuesdaySpecial()
    {
        return tuesdaySpecial;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.NumericField wednesdaySpecial()
    {
        return wednesdaySpecial;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.NumericField thursdaySpecial()
    {
        return thursdaySpecial;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.NumericField fridaySpecial()
    {
        return fridaySpecial;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.NumericField saturdaySpecial()
    {
        return saturdaySpecial;
    }

    @Override

    public com.ibm.team.repository.common.internal.querypath.NumericField sundaySpecial()
    {
        return sundaySpecial;
    }

    /**
     * Registers every hours property in three steps per field: create it bound to _implementation
     * with its name and value type, append the name to allFieldNames, and map the name to the
     * field in allFields. allReferenceNames is passed through to super but gets nothing here,
     * since hours items declare no nested references of their own.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void initProperties(java.util.List allFieldNames,java.util.List allReferenceNames,java.util.Map allFields)
    {
        // The inherited auditable properties are registered first, so they come ahead of the hours
        // fields in allFieldNames.
        super.initProperties(allFieldNames,allReferenceNames,allFields);
        // The value type is given as a class name string, here java.lang.Integer, so id and every
        // day field are integer-typed numbers. For example, mondayRegular ends up in allFieldNames
        // as "mondayRegular" and in allFields under that same key.
        this.id = new com.ibm.team.repository.common.internal.querypath.NumericField(_implementation, "id", java.lang.Integer.class.getName());
        allFieldNames.add("id");
        allFields.put("id", id);
        // For each property, the string passed to the field, the entry added to allFieldNames and
        // the allFields key are the same, which keeps the name list and the map aligned one to
        // one.
        this.mondayRegular = new com.ibm.team.repository.common.internal.querypath.NumericField(_implementation, "mondayRegular", java.lang.Integer.class.getName());
        allFieldNames.add("mondayRegular");
        allFields.put("mondayRegular", mondayRegular);
        this.tuesdayRegular = new com.ibm.team.repository.common.internal.querypath.NumericField(_implementation, "tuesdayRegular", java.lang.Integer.class.getName());
        allFieldNames.add("tuesdayRegular");
        allFields.put("tuesdayRegular", tuesdayRegular);
        this.wednesdayRegular = new com.ibm.team.repository.common.internal.querypath.NumericField(_implementation, "wednesdayRegular", java.lang.Integer.class.getName());
        allFieldNames.add("wednesdayRegular");
        allFields.put("wednesdayRegular", wednesdayRegular);
        this.thursdayRegular = new com.ibm.team.repository.common.internal.querypath.NumericField(_implementation, "thursdayRegular", java.lang.Integer.class.getName());
        allFieldNames.add("thursdayRegular");
        allFields.put("thursdayRegular", thursdayRegular);
        this.fridayRegular = new com.ibm.team.repository.common.internal.querypath.NumericField(_implementation, "fridayRegular", java.lang.Integer.class.getName());
        allFieldNames.add("fridayRegular");
        allFields.put("fridayRegular", fridayRegular);
        this.saturdayRegular = new com.ibm.team.repository.common.internal.querypath.NumericField(_implementation, "saturdayRegular", java.lang.Integer.class.getName());
        allFieldNames.add("saturdayRegular");
        allFields.put("saturdayRegular", saturdayRegular);
        this.sundayRegular = new com.ibm.team.repository.common.internal.querypath.NumericField(_implementation, "sundayRegular", java.lang.Integer.class.getName());
        allFieldNames.add("sundayRegular");
        allFields.put("sundayRegular", sundayRegular);
        // Special-hours fields follow the regular ones in the same Monday-to-Sunday order, so
        // allFieldNames ends with sundaySpecial.
        this.mondaySpecial = new com.ibm.team.repository.common.internal.querypath.NumericField(_implementation, "mondaySpecial", java.lang.Integer.class.getName());
        allFieldNames.add("mondaySpecial");
        allFields.put("mondaySpecial", mondaySpecial);
        this.tuesdaySpecial = new com.ibm.team.repository.common.internal.querypath.NumericField(_implementation, "tuesdaySpecial", java.lang.Integer.class.getName());
        allFieldNames.add("tuesdaySpecial");
        allFields.put("tuesdaySpecial", tuesdaySpecial);
        this.wednesdaySpecial = new com.ibm.team.repository.common.internal.querypath.NumericField(_implementation, "wednesdaySpecial", java.lang.Integer.class.getName());
        allFieldNames.add("wednesdaySpecial");
        allFields.put("wednesdaySpecial", wednesdaySpecial);
        this.thursdaySpecial = new com.ibm.team.repository.common.internal.querypath.NumericField(_implementation, "thursdaySpecial", java.lang.Integer.class.getName());
        allFieldNames.add("thursdaySpecial");
        allFields.put("thursdaySpecial", thursdaySpecial);
        this.fridaySpecial = new com.ibm.team.repository.common.internal.querypath.NumericField(_implementation, "fridaySpecial", java.lang.Integer.class.getName());
        allFieldNames.add("fridaySpecial");
        allFields.put("fridaySpecial", fridaySpecial);
        this.saturdaySpecial = new com.ibm.team.repository.common.internal.querypath.NumericField(_implementation, "saturdaySpecial", java.lang.Integer.class.getName());
        allFieldNames.add("saturdaySpecial");
        allFields.put("saturdaySpecial", saturdaySpecial);
        this.sundaySpecial = new com.ibm.team.repository.common.internal.querypath.NumericField(_implementation, "sundaySpecial", java.lang.Integer.class.getName());
        allFieldNames.add("sundaySpecial");
        allFields.put("sundaySpecial", sundaySpecial);
    }

}
