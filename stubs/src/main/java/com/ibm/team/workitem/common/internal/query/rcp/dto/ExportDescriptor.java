// Stand-in for the host team server: DTO describing an export of query results.
package com.ibm.team.workitem.common.internal.query.rcp.dto;

import org.eclipse.emf.ecore.EObject;

public interface ExportDescriptor extends EObject {
}
