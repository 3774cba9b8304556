// Stand-in for the host team server: a query model for a many-valued reference; conditions on it hold for some element.
package com.ibm.team.repository.common.query.ast;

public interface IManyItemQueryModel extends IItemQueryModel {
}
