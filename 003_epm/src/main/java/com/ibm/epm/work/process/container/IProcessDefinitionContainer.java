package com.ibm.epm.work.process.container;

/**
 * An interface for accessing process type ID and the display name of a process
 * type. It is used to query process definition in CLM.
 * 
 */
public interface IProcessDefinitionContainer {

    /**
     * Identifies the process type; getName only supplies the display label.
     */
    public String getID();

    public String getName();

}
