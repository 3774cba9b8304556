package com.ibm.epm.resourceassignment.common.model.query;

import com.ibm.epm.epmresource.component.model.query.BaseEPMCompetencyAssignmentQueryModel;
import com.ibm.epm.epmresource.component.model.query.BaseEPMSkillAssignmentQueryModel;
import com.ibm.epm.resourceassignment.common.model.query.impl.EPMProfileInstanceQueryModelImpl;

/**
 * Base query model interface for accessing queryable model properties for EPMProfileInstance items. This base
 * interface is also used as a super interface when walking query paths.
 */
public abstract interface BaseEPMProfileInstanceQueryModel
    extends com.ibm.team.repository.common.model.query.BaseAuditableQueryModel
{
    /**
     * Numeric field, so it supports numeric comparisons in predicates.
     */
    com.ibm.team.repository.common.query.ast.INumericField experienceInYears();

    com.ibm.team.repository.common.query.ast.IStringField description();

    com.ibm.team.repository.common.query.ast.IStringField name();

    /**
     * Returns the query model to walk a profile's skill assignments
     */
    BaseEPMSkillAssignmentQueryModel.ManyEPMSkillAssignmentQueryModel skillassignment();

    /**
     * Returns the query model to walk a profile's competency assignments
     */
    BaseEPMCompetencyAssignmentQueryModel.ManyEPMCompetencyAssignmentQueryModel competencyassignment();

    /**
     * Variant for paths that reach several profile instances. The single-item form is
     * EPMProfileInstanceQueryModel below.
     */
    public static abstract interface ManyEPMProfileInstanceQueryModel
        extends BaseEPMProfileInstanceQueryModel, com.ibm.team.repository.common.query.ast.IManyItemQueryModel
    {}

    public static abstract interface EPMProfileInstanceQueryModel
        extends BaseEPMProfileInstanceQueryModel, com.ibm.team.repository.common.query.ast.ISingleItemQueryModel
    {
        /**
         * Shared instance built with both constructor arguments null. Every caller gets the same
         * object.
         */
        EPMProfileInstanceQueryModel ROOT = new EPMProfileInstanceQueryModelImpl(null, null);
    }

}
