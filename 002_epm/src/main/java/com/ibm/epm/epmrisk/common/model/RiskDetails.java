/*
 * Declares the details of a risk: probability and impact on the RiskMatrixEnum scale, precision on
 * the RiskPrecisionEnum scale, a category handle, identified and occurred timestamps, a
 * consequence cost, and two lists of related items. Each single-valued field has get, set, unset
 * and is-set methods.
 */
package com.ibm.epm.epmrisk.common.model;

import com.ibm.team.repository.common.model.Auditable;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

/**
 * 
 * @model
 */
public interface RiskDetails extends Auditable, RiskDetailsHandle {

	RiskMatrixEnum getProbability();

	void setProbability(RiskMatrixEnum probability);

	void unsetProbability();

	boolean isSetProbability();

	RiskMatrixEnum getImpact();

	void setImpact(RiskMatrixEnum impact);

	void unsetImpact();

	boolean isSetImpact();

	RiskPrecisionEnum getPrecision();

	void setPrecision(RiskPrecisionEnum precision);

	void unsetPrecision();

	boolean isSetPrecision();

	RiskCategoryHandle getCategory();

	void setCategory(RiskCategoryHandle category);

	void unsetCategory();

	boolean isSetCategory();

	Timestamp getIdentifiedDate();

	void setIdentifiedDate(Timestamp identifiedDate);

	void unsetIdentifiedDate();

	boolean isSetIdentifiedDate();

	Timestamp getOccurredDate();

	void setOccurredDate(Timestamp occurredDate);

	void unsetOccurredDate();

	boolean isSetOccurredDate();

	BigDecimal getConsequenceCost();

	void setConsequenceCost(BigDecimal consequenceCost);

	void unsetConsequenceCost();

	boolean isSetConsequenceCost();

	/**
	 * The raw List type declares no element type here. EpmriskPackage describes this field and
	 * ContingencyPlans as references, and only unset and is-set act on each list as a whole.
	 */
	List getMitigationStrategies();

	void unsetMitigationStrategies();

	boolean isSetMitigationStrategies();

	List getContingencyPlans();

	void unsetContingencyPlans();

	boolean isSetContingencyPlans();

}
