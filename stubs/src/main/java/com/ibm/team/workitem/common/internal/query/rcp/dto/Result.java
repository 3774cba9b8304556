// Stand-in for the host team server: DTO of one query result (item and full text score).
package com.ibm.team.workitem.common.internal.query.rcp.dto;

import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.workitem.common.query.IResult;

import org.eclipse.emf.ecore.EObject;

public interface Result extends IResult, EObject {
	void setItem(IItemHandle value);

	void setScore(double value);
}
