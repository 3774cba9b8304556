// Stand-in for the host team server: DTO of the number of query results in one group.
package com.ibm.team.workitem.common.internal.query.rcp.dto;

import com.ibm.team.workitem.common.query.IGroupCount;

import org.eclipse.emf.ecore.EObject;

public interface GroupCount extends IGroupCount, EObject {
}
