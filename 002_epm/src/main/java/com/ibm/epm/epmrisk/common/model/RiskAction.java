/*
 * Declares the fields of a risk action: summary, cost and duration. Each field has get, set, unset
 * and is-set methods, so isSetDuration tells an unset duration from an explicit 0.
 */
package com.ibm.epm.epmrisk.common.model;

import com.ibm.team.repository.common.model.Auditable;

import java.math.BigDecimal;

/**
 * 
 * @model
 */
public interface RiskAction extends Auditable, RiskActionHandle {
	String getSummary();

	void setSummary(String summary);

	void unsetSummary();

	boolean isSetSummary();

	BigDecimal getCost();

	void setCost(BigDecimal cost);

	void unsetCost();

	boolean isSetCost();

	int getDuration();

	void setDuration(int duration);

	void unsetDuration();

	boolean isSetDuration();

}
