package com.ibm.epm.work.service.util;

import com.ibm.team.process.internal.common.ProcessPackage;
import com.ibm.team.workitem.common.internal.model.ModelPackage;

/**
 * This interface contains constants are RTC specific and
 * are used in this tool.
 *
 */
public interface RTCConstants {

    /** WorkItem attributes  */
    public interface WorkItemFields {
        
        /** The id of a WorkItem */
        public static final String ID = ModelPackage.eINSTANCE.getWorkItem_Id().getName();
        
        /** The summary of a WorkItem */
        public static final String SUMMARY = ModelPackage.eINSTANCE.getWorkItem_Summary().getName();
        
        /** The type of a WorkItem */
        public static final String TYPE = ModelPackage.eINSTANCE.getWorkItem_WorkItemType().getName();
        
        /** The category of a WorkItem */
        public static final String CATEGORY = ModelPackage.eINSTANCE.getWorkItem_Category().getName();
        
        /** The project area of a WorkItem */
        public static final String PROJECT_AREA = ModelPackage.eINSTANCE.getWorkItem_ProjectArea().getName();
        
        /** The owner of a WorkItem */
        public static final String OWNER = ModelPackage.eINSTANCE.getWorkItem_Owner().getName();
        
        /** The comments of a WorkItem */
        public static final String COMMENTS = ModelPackage.eINSTANCE.getWorkItem_InternalComments().getName();
    }
    
    /** TeamAreaFields attributes */
    public interface TeamAreaFields {
        
        /** The contributors of a team area */
        public static final String CONTRIBUTORS = ProcessPackage.eINSTANCE.getProcessArea_Contributors().getName();
        
        /** The name of a team area */
        public static final String NAME = ProcessPackage.eINSTANCE.getProcessArea_Name().getName();
    }
    
    /** ProcessSpecFields attributes */
    public interface ProcessSpecFields {
        
        /** No of working hours per day */
        public static final String NO_OF_WORKING_HRS_PER_DAY = "workHours";
        
        /** No of working days */
        public static final String NO_OF_WORKING_DAYS = "workDays";
        
        /** Working resource specification attributes */
        public static final String WORK_RESOUSOURCE_SPECS = "workResourcesSpecification";
    }    
}
