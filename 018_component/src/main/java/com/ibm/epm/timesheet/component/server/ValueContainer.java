/*
 * Mutable holder for three effort counters, each starting at zero.
 */
package com.ibm.epm.timesheet.component.server;

public class ValueContainer {
	public int additionalEffort = 0;
	public int expDuration = 0;
	public int expWork = 0;
}
