/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.ibm.epm.process.internal.migration;

public class ProcessSpecMigrationHandler {}
