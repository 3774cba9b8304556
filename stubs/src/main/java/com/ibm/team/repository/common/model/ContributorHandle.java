// Stand-in for the host team server: model interface of the ContributorHandle EClass.
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.IContributorHandle;

public interface ContributorHandle extends IContributorHandle, AuditableHandle {
}
