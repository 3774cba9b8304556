/*
 * Extends AbstractProcessMigrationHelper, adding only two private static String constants and no
 * methods of its own.
 */
package com.ibm.epm.process.internal.migration;

import com.ibm.team.process.internal.service.migration.AbstractProcessMigrationHelper;

public class ProcessSpecMigrationHandler_old extends AbstractProcessMigrationHelper {

    private static String PROJECT_OPERATION = "project-operation"; //$NON-NLS-1$
    private static String TYPE = "type"; //$NON-NLS-1$
     
}
