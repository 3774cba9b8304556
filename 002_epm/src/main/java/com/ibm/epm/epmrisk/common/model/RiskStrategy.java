/*
 * Declares an auditable risk strategy with a summary, description, action list and active flag,
 * each of which can be unset and checked for being set.
 */
package com.ibm.epm.epmrisk.common.model;

import com.ibm.team.repository.common.model.Auditable;

import java.util.List;

public interface RiskStrategy extends Auditable, RiskStrategyHandle {

	String getSummary();
	
	void setSummary(String newSummary);

	void unsetSummary();

	boolean isSetSummary();

	String getDescription();
	
	void setDescription(String newDescription);

	void unsetDescription();

	boolean isSetDescription();

	/**
	 * With no setter, the actions change only in place through this raw List or by unsetActions.
	 */
	List getActions();

	void unsetActions();

	boolean isSetActions();

	boolean isActive();

	void setActive(boolean newActive);

	void unsetActive();

	boolean isSetActive();

}
