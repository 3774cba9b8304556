/*
 * A Result that keeps no data of its own: each getter and setter goes through to the wrapped work
 * item DTO. A change made through either object is therefore visible through the other.
 */
package com.ibm.epm.component.query.internal.workitem.refactored;

import com.ibm.team.repository.common.IItemHandle;

import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * {@link Result} implementation that delegates to a work item query result DTO.
 */
public class ResultImpl extends EObjectImpl implements Result {
	
	private com.ibm.team.workitem.common.internal.query.rcp.dto.Result fResult;
	
	protected ResultImpl(
			com.ibm.team.workitem.common.internal.query.rcp.dto.Result result) {
		fResult = result;
	}

	public void setItem(IItemHandle value) {
		fResult.setItem(value);		
	}

	public void setScore(Double value) {
		fResult.setScore(value);
	}

	public IItemHandle getItem() {
		return fResult.getItem();			
	}

	/**
	 * The DTO's score is returned as a primitive double, while setScore takes a Double.
	 */
	public double getScore() {
		return fResult.getScore();
	}
}
