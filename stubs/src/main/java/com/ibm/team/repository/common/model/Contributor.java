// Stand-in for the host team server: model interface of the Contributor EClass.
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.IContributor;

public interface Contributor extends IContributor, Auditable, ContributorHandle {
}
