// Stand-in for the host team server: DTO of one page of query results; the token continues the
// query on the server.
package com.ibm.team.workitem.common.internal.query.rcp.dto;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.query.IResult;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface ResultPage extends EObject {
	UUID getToken();

	void setToken(UUID token);

	int getSize();

	void setSize(int size);

	int getTotal();

	void setTotal(int total);

	int getTotalAvailable();

	void setTotalAvailable(int totalAvailable);

	int getEstimatedTotal();

	void setEstimatedTotal(int estimatedTotal);

	/** The start index of the next page, -1 when there is none. */
	int getNextStartIndex();

	void setNextStartIndex(int nextStartIndex);

	/** The live list of the page's results (any IResult EObjects). */
	List<IResult> getResults();
}
