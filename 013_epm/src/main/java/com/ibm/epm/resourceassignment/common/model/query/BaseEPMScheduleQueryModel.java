package com.ibm.epm.resourceassignment.common.model.query;

import com.ibm.epm.resourceassignment.common.model.query.impl.EPMScheduleQueryModelImpl;

/**
 * Base query model interface for accessing queryable model properties for EPMSchedule items. This base interface is
 * also used as a super interface when walking query paths.
 */
public abstract interface BaseEPMScheduleQueryModel
    extends com.ibm.team.repository.common.model.query.BaseAuditableQueryModel
{
    com.ibm.team.repository.common.query.ast.IDateTimeField startDate();

    com.ibm.team.repository.common.query.ast.IDateTimeField finishDate();

    com.ibm.team.repository.common.query.ast.INumericField duration();

    com.ibm.team.repository.common.query.ast.INumericField effort();

    /**
     * Enum field, unlike the date and numeric fields above.
     */
    com.ibm.team.repository.common.query.ast.IEnumField scheduleType();

    public static abstract interface ManyEPMScheduleQueryModel
        extends BaseEPMScheduleQueryModel, com.ibm.team.repository.common.query.ast.IManyItemQueryModel
    {}

    public static abstract interface EPMScheduleQueryModel
        extends BaseEPMScheduleQueryModel, com.ibm.team.repository.common.query.ast.ISingleItemQueryModel
    {
        /**
         * Shared instance built with both constructor arguments null. Every caller gets the same
         * object.
         */
        EPMScheduleQueryModel ROOT = new EPMScheduleQueryModelImpl(null, null);
    }

}
