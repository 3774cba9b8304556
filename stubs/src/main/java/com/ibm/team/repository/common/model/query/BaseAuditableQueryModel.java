// Stand-in for the host team server: the query model part of auditable items.
package com.ibm.team.repository.common.model.query;

public interface BaseAuditableQueryModel extends BaseItemQueryModel {
}
