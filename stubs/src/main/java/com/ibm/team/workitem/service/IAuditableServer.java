// Stand-in for the host team server: the server side of IAuditableCommon.
package com.ibm.team.workitem.service;

import com.ibm.team.workitem.common.IAuditableCommon;

public interface IAuditableServer extends IAuditableCommon {
}
