// Stand-in for the host team server: free-form properties kept on the migration blackboard.
package com.ibm.team.repository.migration.blackboard;

public interface IArbitraryProperties {
}
