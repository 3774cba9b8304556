/*
 * Mutable set of five public flags, all false until callers set them.
 */
package com.ibm.epm.timesheet.component.server;

public class BooleanHolder {
    
	public boolean isNextStateApproved = false;
	public boolean isNextStateRejected = false;
	public boolean submitTimesheet = false;
	public boolean isCurrentTimesheet = false;
	public boolean isAdditionalEffortNotZero = false;
}
