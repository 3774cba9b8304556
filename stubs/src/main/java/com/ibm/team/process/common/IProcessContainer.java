// Stand-in for the host team server: an item that holds process data (the process specification and
// the other contents of a process), keyed by name.
package com.ibm.team.process.common;

import com.ibm.team.repository.common.IContent;

import java.util.Map;

public interface IProcessContainer {
	/** Key of the process specification XML. */
	String PROCESS_SPECIFICATION_KEY = "com.ibm.team.internal.process.compiled.xml";

	/** Live view of the process data; changes on a working copy are saved with the item. */
	Map<String, IContent> getProcessData();
}
