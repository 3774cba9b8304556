package com.ibm.epm.resourceassignment.common.model.query;

import com.ibm.epm.resourceassignment.common.model.query.impl.EPMRateInstanceQueryModelImpl;

/**
 * Base query model interface for accessing queryable model properties for EPMRateInstance items. This base interface
 * is also used as a super interface when walking query paths.
 */
public abstract interface BaseEPMRateInstanceQueryModel
    extends com.ibm.team.repository.common.model.query.BaseAuditableQueryModel
{
    /**
     * The from and to dates are separate date-time fields, so each is compared on its own.
     */
    com.ibm.team.repository.common.query.ast.IDateTimeField fromDate();

    com.ibm.team.repository.common.query.ast.IDateTimeField toDate();

    com.ibm.team.repository.common.query.ast.INumericField costRate();

    com.ibm.team.repository.common.query.ast.INumericField sellingRate();

    public static abstract interface ManyEPMRateInstanceQueryModel
        extends BaseEPMRateInstanceQueryModel, com.ibm.team.repository.common.query.ast.IManyItemQueryModel
    {}

    public static abstract interface EPMRateInstanceQueryModel
        extends BaseEPMRateInstanceQueryModel, com.ibm.team.repository.common.query.ast.ISingleItemQueryModel
    {
        /**
         * Shared instance built with both constructor arguments null. Interface fields are
         * implicitly static final.
         */
        EPMRateInstanceQueryModel ROOT = new EPMRateInstanceQueryModelImpl(null, null);
    }

}
