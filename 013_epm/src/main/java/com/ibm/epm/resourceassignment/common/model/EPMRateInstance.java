package com.ibm.epm.resourceassignment.common.model;

import com.ibm.team.repository.common.model.Auditable;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * A representation of the model object '<em><b>EPM Rate Instance</b></em>'.
 */
public interface EPMRateInstance extends Auditable, EPMRateInstanceHandle {
	/**
	 * Returns the value of the '<em><b>From Date</b></em>' attribute.
	 */
	Timestamp getFromDate();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstance#getFromDate <em>From Date</em>}' attribute.
	 */
	void setFromDate(Timestamp value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstance#getFromDate <em>From Date</em>}' attribute.
	 */
	void unsetFromDate();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstance#getFromDate <em>From Date</em>}' attribute is set.
	 */
	boolean isSetFromDate();

	/**
	 * Returns the value of the '<em><b>To Date</b></em>' attribute.
	 */
	Timestamp getToDate();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstance#getToDate <em>To Date</em>}' attribute.
	 */
	void setToDate(Timestamp value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstance#getToDate <em>To Date</em>}' attribute.
	 */
	void unsetToDate();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstance#getToDate <em>To Date</em>}' attribute is set.
	 */
	boolean isSetToDate();

	/**
	 * Returns the value of the '<em><b>Cost Rate</b></em>' attribute.
	 */
	BigDecimal getCostRate();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstance#getCostRate <em>Cost Rate</em>}' attribute.
	 */
	void setCostRate(BigDecimal value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstance#getCostRate <em>Cost Rate</em>}' attribute.
	 */
	void unsetCostRate();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstance#getCostRate <em>Cost Rate</em>}' attribute is set.
	 */
	boolean isSetCostRate();

	/**
	 * Returns the value of the '<em><b>Selling Rate</b></em>' attribute.
	 */
	BigDecimal getSellingRate();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstance#getSellingRate <em>Selling Rate</em>}' attribute.
	 */
	void setSellingRate(BigDecimal value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstance#getSellingRate <em>Selling Rate</em>}' attribute.
	 */
	void unsetSellingRate();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMRateInstance#getSellingRate <em>Selling Rate</em>}' attribute is set.
	 */
	boolean isSetSellingRate();
}
