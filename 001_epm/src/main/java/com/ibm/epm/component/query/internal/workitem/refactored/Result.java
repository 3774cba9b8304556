package com.ibm.epm.component.query.internal.workitem.refactored;

import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.workitem.common.query.IResult;

// Extends IResult with two setters
public interface Result extends IResult {

	/**
	 * Sets the value of the '{@link com.ibm.team.workitem.common.internal.query.rcp.dto.Result#getItem() <em>Item</em>}' reference.
	 * @param value the new value of the '<em>Item</em>' reference.
	 * @see #getItem()
	 */
	public void setItem(IItemHandle value);
	
	/**
	 * Sets the value of the '{@link com.ibm.team.workitem.common.internal.query.rcp.dto.Result#getScore() <em>Score</em>}' attribute.
	 * @param value the new value of the '<em>Score</em>' attribute.
	 * @see #getScore()
	 */
	public void setScore(Double value);

}
