// Stand-in for the host team server: the properties an exported item held that its current type does not have.
package com.ibm.team.repository.migration.blackboard;

public interface IUnknownProperties {
	String getString(String name);
}
