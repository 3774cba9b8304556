/*
 * Plugs the timesheet component into repository setup through the framework's
 * component-initializer base class, and adds no setup of its own.
 */
package com.ibm.epm.timesheet.component.internal;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractRepositoryComponentInitializer;
import com.ibm.team.repository.service.IRepositoryInitializerContext;

public class EPMTimesheetInitializer extends AbstractRepositoryComponentInitializer 
{
    /**
     * The empty body means this hook puts no component-specific data into a new repository.
     */
    public void initializeNewRepository(IRepositoryInitializerContext initializerContext) throws TeamRepositoryException 
    {
    }
}
