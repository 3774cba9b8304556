// Stand-in for the host team server: a node of a query path (the parent handed to fields and nested query models).
package com.ibm.team.repository.common.internal.querypath;

public interface IQueryPath {
}
