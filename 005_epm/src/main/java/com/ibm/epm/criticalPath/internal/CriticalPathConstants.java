/*
 * Shared string constants for critical path code: resource and label words, the resolveDependency
 * request parameter with its expected value, and the identifiers of the dependency resolution
 * operation.
 */
package com.ibm.epm.criticalPath.internal;

/**
 * Critical Path Constants
 */
public interface CriticalPathConstants
{
    public static final String WORKITEM = "WorkItem";
    public static final String WORKITEMS = "workitems";
    public static final String ITERATION_RESOURCE_URI = "iteration";
    public static final String ITERATION = "Iteration";
    public static final String STARTS_ON = "Starts on";
    public static final String AND = "and";
    public static final String ENDS_ON = "Ends on";
    public static final String WITH = "with";
    public static final String PARAM_RESOLVE_DEPENDENCY_KEY = "resolveDependency";
    public static final String PARAM_RESOLVE_DEPENDENCY_VALUE = "true";
    public static final String FORCE_PROJECT_ASSIGNMENT_EXTENSION = "forceProjectAssignmentExtension";
    
    /**
     * Nested holder that keeps the dependency operation identifier together with its action name.
     */
    public static interface Operations
    {
    	public static final String resolveDependecnyOperationID = "com.ibm.epm.resolveDependencyOperation";
    	public static final String resolve_action = "resolve";
    }
}
