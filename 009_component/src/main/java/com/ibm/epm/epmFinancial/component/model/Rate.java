/*
 * Declares a rate model whose name, description, cost rate, selling rate, self URI and id each
 * have get, set, unset and isSet methods. Callers can therefore tell a value that was explicitly
 * stored from one that was never set.
 */
package com.ibm.epm.epmFinancial.component.model;

import com.ibm.team.repository.common.model.Auditable;

import java.math.BigDecimal;

public interface Rate extends Auditable, RateHandle {
	String getName();

	void setName(String value);

	void unsetName();

	boolean isSetName();

	String getDescription();

	void setDescription(String value);

	void unsetDescription();

	boolean isSetDescription();

	BigDecimal getCostRate();

	void setCostRate(BigDecimal value);

	void unsetCostRate();

	boolean isSetCostRate();

	BigDecimal getSellingRate();

	void setSellingRate(BigDecimal value);

	void unsetSellingRate();

	boolean isSetSellingRate();

	String getSelfURI();

	void setSelfURI(String value);

	void unsetSelfURI();

	boolean isSetSelfURI();

	/**
	 * The id is a primitive int and cannot be null, so isSetId is the only way to tell a stored
	 * zero from an unset id.
	 */
	int getId();

	void setId(int value);

	void unsetId();

	boolean isSetId();
}
