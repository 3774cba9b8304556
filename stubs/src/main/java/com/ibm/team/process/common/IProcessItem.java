// Stand-in for the host team server: process item (project/team area, iteration, development line, process definition).
package com.ibm.team.process.common;

import com.ibm.team.repository.common.IAuditable;

public interface IProcessItem extends IAuditable {
}
