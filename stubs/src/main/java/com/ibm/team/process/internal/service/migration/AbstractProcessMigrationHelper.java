// Stand-in for the host team server: base of the helpers that migrate process specifications
// (subclasses add their own steps).
package com.ibm.team.process.internal.service.migration;

public abstract class AbstractProcessMigrationHelper {
}
