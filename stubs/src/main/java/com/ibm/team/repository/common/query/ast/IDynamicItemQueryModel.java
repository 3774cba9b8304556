// Stand-in for the host team server: a by-name query model over items.
package com.ibm.team.repository.common.query.ast;

public interface IDynamicItemQueryModel extends IDynamicQueryModel, IItemQueryModel {
}
