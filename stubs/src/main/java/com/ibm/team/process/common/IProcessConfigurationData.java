// Stand-in for the host team server: a configuration data entry of a process specification
// (<configuration-data id="...">).
package com.ibm.team.process.common;

public interface IProcessConfigurationData {
	IProcessConfigurationElement[] getElements();
}
