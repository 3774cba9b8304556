/*
 * Binds a project operation to a project area under a fixed operation ID and collects action IDs
 * in order. run does no work and returns no report.
 */
package com.ibm.epm.impex.operations.internal;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.team.process.common.IBehaviorConfiguration;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.process.common.advice.ProjectOperation;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class EPMImportExportOperation extends ProjectOperation {

    private static final String ID = "com.ibm.epm.impex.export.operation";

    /**
     * Stays null until the first addAction call, so an operation with no actions holds no list.
     */
    private List<String> fActions = null;

    public EPMImportExportOperation(IProjectArea projectArea) throws EPMException {
        super(ID, null, projectArea);
    }

    public IOperationReport run(IBehaviorConfiguration configuration, IProgressMonitor monitor) throws TeamRepositoryException {
        return null;
    }

    public void addAction(String actionID) {
        if (fActions == null) {
            fActions = new ArrayList();
        }
        fActions.add(actionID);
    }

    /**
     * Copies the collected IDs, in the order they were added, into a new array; gives null rather
     * than an empty array when addAction was never called.
     */
    public String[] getActions() {
        String[] actions = null;
        if (fActions != null) {
            actions = fActions.toArray( new String[ fActions.size() ] );
        }
        return actions;
    }
}
