/*
 * Implements the EPMProgram query model: initProperties creates and registers four scalar fields,
 * while three schedule references are registered by name only and built on first access.
 * getReference looks up a reference's model by its name. The name strings in initProperties, the
 * lazy accessors and getReference must agree for a name to resolve.
 */
package com.ibm.epm.epmwork.common.model.query.impl;

import com.ibm.epm.epmwork.common.model.query.BaseEPMProgramQueryModel;
import com.ibm.epm.resourceassignment.common.model.query.impl.EPMScheduleQueryModelImpl;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.util.List;
import java.util.Map;

public class EPMProgramQueryModelImpl
extends AuditableQueryModelImpl
implements BaseEPMProgramQueryModel.ManyEPMProgramQueryModel, BaseEPMProgramQueryModel.EPMProgramQueryModel{
    
    /**
     * These four stay null until initProperties assigns them; their accessors return the field as
     * is, with no lazy creation.
     */
    private StringField selfURI;
    private NumericField id;
    private StringField name;
    private StringField projectArea;
    private EPMScheduleQueryModelImpl proposedSchedule;
    private EPMScheduleQueryModelImpl plannedSchedule;
    private EPMScheduleQueryModelImpl actualSchedule;
    
    public EPMProgramQueryModelImpl( IQueryPath anExtent, String aField)
    {
        super(anExtent, aField);
         // Tags the path with the EPMProgram item type so queries built from it select that type.
         _implementation.setItemType("EPMProgram", "com.ibm.epm.work.component");
    }
    
    public StringField selfURI(){ return selfURI;}
    
    public NumericField id(){ return id;}
    
    public StringField name(){ return name;}
    
    public StringField projectArea(){ return projectArea;}
    
    /**
     * Created on first call while holding this object's lock, so concurrent callers share one
     * child; the child hangs off _implementation under "proposedSchedule". The other two schedule
     * accessors follow the same pattern.
     */
    public EPMScheduleQueryModelImpl proposedSchedule ()
    {
        synchronized (this) {
            if (this.proposedSchedule == null) {
                this.proposedSchedule = new EPMScheduleQueryModelImpl(_implementation, "proposedSchedule");
            }
            return this.proposedSchedule;
        }
    }
    
    public EPMScheduleQueryModelImpl plannedSchedule ()
    {
        synchronized (this) {
            if (this.plannedSchedule == null) {
                this.plannedSchedule = new EPMScheduleQueryModelImpl(_implementation, "plannedSchedule");
            }
            return this.plannedSchedule;
        }
    }
    
    public EPMScheduleQueryModelImpl actualSchedule ()
    {
        synchronized (this) {
            if (this.actualSchedule == null) {
                this.actualSchedule = new EPMScheduleQueryModelImpl(_implementation, "actualSchedule");
            }
            return this.actualSchedule;
        }
    }
    
    protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
        super.initProperties(allFieldNames, allReferenceNames, allFields);
        selfURI = new StringField(_implementation, "selfURI");
        allFieldNames.add("selfURI");
        allFields.put("selfURI", selfURI);
        // The numeric field is given Integer's class name as its value type.
        id = new NumericField(_implementation, "id", Integer.class.getName());
        allFieldNames.add("id");
        allFields.put("id", id);
        name = new StringField(_implementation, "name");
        allFieldNames.add("name");
        allFields.put("name", name);
        projectArea = new StringField(_implementation, "projectArea");
        allFieldNames.add("projectArea");
        allFields.put("projectArea", projectArea);
        // References go only into allReferenceNames; their models are built on demand through
        // getReference rather than here.
        allReferenceNames.add("proposedSchedule");
        allReferenceNames.add("plannedSchedule");
        allReferenceNames.add("actualSchedule");
    }
    
    /**
     * For example, getReference("actualSchedule") calls actualSchedule(), which creates the model
     * on first use and returns the cached one after that; unmatched names fall through to the
     * superclass.
     */
    protected AbstractQueryPathModel getReference(String name) {
        if ("proposedSchedule".equals(name)) {
            return proposedSchedule();
        }
        if ("plannedSchedule".equals(name)) {
            return plannedSchedule();
        }
        if ("actualSchedule".equals(name)) {
            return actualSchedule();
        }
        return super.getReference(name);
    }
    
}
