/*
 * Mutable holder of a duration with optional start and finish dates.
 */
package com.ibm.epm.timesheet.component.server;

import java.util.Date;

public class ActualScheduleDetails {
    
	public int duration = 0;
	public Date startDate = null;
	public Date finishDate = null;
	
}
