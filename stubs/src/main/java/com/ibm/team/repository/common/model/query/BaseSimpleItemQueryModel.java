// Stand-in for the host team server: the query model part of simple items.
package com.ibm.team.repository.common.model.query;

public interface BaseSimpleItemQueryModel extends BaseItemQueryModel {
}
