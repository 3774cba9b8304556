/*
 * Declares the query model for EPMProgram items. A base interface holds the field and schedule
 * accessors, and it is extended by two forms: a single-item form that holds a ROOT entry point,
 * and a many-item form. EPMProgramQueryModelImpl implements both forms, so one class serves either
 * use.
 */
package com.ibm.epm.epmwork.common.model.query;

import com.ibm.epm.epmwork.common.model.query.impl.EPMProgramQueryModelImpl;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMScheduleQueryModel;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.INumericField;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;
import com.ibm.team.repository.common.query.ast.IStringField;

public interface BaseEPMProgramQueryModel extends BaseAuditableQueryModel {
    public interface EPMProgramQueryModel extends BaseEPMProgramQueryModel, ISingleItemQueryModel {
        /**
         * Built with a null extent and field, whereas nested models pass their parent's path, so
         * this is where a program query starts.
         */
        public static final EPMProgramQueryModel ROOT = new EPMProgramQueryModelImpl(null, null);
    }
    
    public interface ManyEPMProgramQueryModel extends BaseEPMProgramQueryModel, IManyItemQueryModel {
    }
    
     IStringField selfURI();
     INumericField id();
     IStringField name();
     IStringField projectArea();
     BaseEPMScheduleQueryModel.EPMScheduleQueryModel proposedSchedule();
     BaseEPMScheduleQueryModel.EPMScheduleQueryModel plannedSchedule();
     BaseEPMScheduleQueryModel.EPMScheduleQueryModel actualSchedule();
}
