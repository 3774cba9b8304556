package com.ibm.epm.schedule.util;

/**
 *This class contains the scheduling specific final static strings to be used
 */
public class EPMScheduleConstants
{
    
    /**
     * Keys and identifiers used for schedules in contexts and in the UI.
     */
    public interface SCHEDULE_CONSTANTS
    {
        // The context key for the proposed schedule
        public static final String PROPOSED_SCHEDULE = "com.ibm.epm.proposedSchedule"; //$NON-NLS-1$
        
        // The identifier for schedule
        public static final String SCHEDULE = "schedule"; //$NON-NLS-1$
        
        /**
         * Display title, distinct from the lower-case identifier above.
         */
        public static final String SCHEDULE_TITLE ="Schedule"; //$NON-NLS-1$
        
        // The identifier for resource assignments
        public static final String RESOURCES ="resources"; //$NON-NLS-1$
    }
    
    public interface WBS_CONSTRAINT_FIELD_IDENTIFIERS
    {
        // The identifier to distinguish contraint type key
        public static final String CONSTRAINT_TYPE_KEY ="constraintType"; //$NON-NLS-1$
        // The identifier to distinguish contraint date key
        public static final String CONSTRAINT_DATE_KEY ="constraintDate"; //$NON-NLS-1$
        
        public static final String CONSTRAINT_URI = "constraint"; //$NON-NLS-1$
        
        /**
         * Link type id for attaching a constraint to a WBS element, with its display name below.
         */
        public static final String CONSTRAINT_WBS_LINK_ID = "com.ibm.epm.schedule.constraint"; //$NON-NLS-1$
        public static final String CONSTRAINT_LINK_NAME = "Constraint";
    }
    
    /**
     * @ui-hide
     */
    public interface WBS_CONSTRAINT_TYPES
    {
        /**
         * The trailing digit in each name orders the types from 0 to 7. The first five values
         * start in lower case and the last three in upper case, exactly as stored.
         */
        public static final String CONSTRAINT_AS_SOON_AS_POSSIBLE_0 = "asSoonAsPossible"; //$NON-NLS-1$
        public static final String CONSTRAINT_AS_LATE_AS_POSSIBLE_1 = "asLateAsPossible"; //$NON-NLS-1$
        public static final String CONSTRAINT_FINISH_NO_EARLIER_THAN_2 = "finishNoEarlierThan"; //$NON-NLS-1$
        public static final String CONSTRAINT_FINISH_NO_LATER_THAN_3 = "finishNoLaterThan"; //$NON-NLS-1$
        public static final String CONSTRAINT_MUST_FINISH_ON_4 = "mustFinishOn"; //$NON-NLS-1$
        public static final String CONSTRAINT_MUST_START_ON_5 = "MustStartOn"; //$NON-NLS-1$
        public static final String CONSTRAINT_START_NO_EARLIER_THAN_6 = "StartNoEarlierThan"; //$NON-NLS-1$
        public static final String CONSTRAINT_START_NO_LATER_THAN_7 = "StartNoLaterThan"; //$NON-NLS-1$
        // label for the asSoonAsPossible constraint
        public static final String AS_SOON_AS_POSSIBLE = "As Soon As Possible"; //$NON-NLS-1$
    }
    
    /**
     * @ui-hide
     */
    public interface EPM_LINK_ID
    {
        // The link id to distinguish WBS element
        public static final String WORK_LINK_TYPE_PARENT ="com.ibm.epm.work.linktype.parent"; //$NON-NLS-1$
    }  
       
}
