/*
 * Describes WBSConstraint items for queries, exposing two enum fields and one date-time field. The
 * constructor ties the model to its query path and item type. initProperties builds each field on
 * the shared implementation and registers it in the caller's name list and name-to-field map. The
 * accessors return null until initProperties has run.
 */
package com.ibm.epm.resourceassignment.common.model.query.impl;

import com.ibm.epm.resourceassignment.common.model.query.BaseWBSConstraintQueryModel;
import com.ibm.team.repository.common.internal.querypath.DateTimeField;
import com.ibm.team.repository.common.internal.querypath.EnumField;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.util.List;
import java.util.Map;

/**
* application : com.ibm.epm.resource.assignment.common
*
* A Query model object to represent WBSConstraint.
*/
public class WBSConstraintQueryModelImpl extends AuditableQueryModelImpl implements BaseWBSConstraintQueryModel.ManyWBSConstraintQueryModel,
        BaseWBSConstraintQueryModel.WBSConstraintQueryModel {
    private EnumField constraintType;
    private DateTimeField constraintDate;
    private EnumField assignmentType;
    
    public WBSConstraintQueryModelImpl(IQueryPath anExtent, String aField)
    {
        super(anExtent, aField);
        // The type name and namespace identify the kind of stored item that this model's queries
        // address.
        _implementation.setItemType("WBSConstraint", 
            "com.ibm.epm.resource.assignment.common");
    }

    public EnumField constraintType()
    {
        return constraintType;
    }
            
    public DateTimeField constraintDate()
    {
        return constraintDate;
    }
            
    public EnumField assignmentType()
    {
        return assignmentType;
    }
            
    protected void initProperties(List allFieldNames, List allReferenceNames, 
                Map allFields) 
    {
        // Runs first, so these three names follow any names the superclass appends to
        // allFieldNames.
        super.initProperties(allFieldNames, allReferenceNames, allFields);
        constraintType = 
            new EnumField(_implementation, 
                "constraintType");
            // Each field goes into both collections under the same name string, and
            // allReferenceNames is left unchanged here.
            allFieldNames.add("constraintType");
            allFields.put("constraintType", constraintType);
        constraintDate = 
            new DateTimeField(_implementation, 
                "constraintDate");
            allFieldNames.add("constraintDate");
            allFields.put("constraintDate", constraintDate);
        assignmentType = 
            new EnumField(_implementation, 
                "assignmentType");
            allFieldNames.add("assignmentType");
            allFields.put("assignmentType", assignmentType);
    }            
}
