/*
 * Abstract base for timesheet services, adding no members to its parent.
 */
package com.ibm.epm.timesheet.service.internal;

import com.ibm.epm.component.transport.AbstractEPMResourceService;

public abstract class AbstractEPMTimesheetService extends AbstractEPMResourceService {

}
