package com.ibm.epm.component.query.internal.workitem.refactored;

import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.query.IResult;

import java.util.List;

/**
 * Allows query implementations to provide their own custom Result implementation for inclusion in a result page.
 * 
 * @see com.ibm.team.workitem.common.internal.query.rcp.dto.ResultPage
 */
public interface ResultPage {
	/**
	 * This is the token that fetchMore takes to continue the same query.
	 */
	public UUID getToken();
	
	public void setToken(UUID token);

	/** 
	 * @return Number of results returned in this page. May be less than the total and will be less than or equal
	 * to the size requested.
	 */
	public int getSize();
	
	public void setSize(int size);

	/**
	 * @return Total number of this query model item. May be less than the estimatedTotal based on the number 
	 * of underlying items returned to produce the page.
	 */
	public int getTotal();
	
	public void setTotal(int total);

	/** 
	 * @return The maximum total possible results that could be returned by executing the query. This value is used to 
	 * make estimates for paging support prior to all results being produced by the query.  
	 */
	public int getTotalAvailable();

	public void setTotalAvailable(int totalAvailable);

	/**
	 * @return Estimated total number of this query.
	 */
	public int getEstimatedTotal();

	public void setEstimatedTotal(int estimatedTotal);

	/**
	 * Pair with getTotalAvailable and getEstimatedTotal to page before the full result set is
	 * produced.
	 */
	public int getNextStartIndex();
	
	public void setNextStartIndex(int nextStartIndex);

	/** 
	 * @return list of results.
	 */
	public List<IResult> getResults();
}
