// Stand-in for the host team server: a handle to a contributor (user).
package com.ibm.team.repository.common;

public interface IContributorHandle extends IAuditableHandle {
}
