package com.ibm.epm.resourceassignment.common.model;

import com.ibm.team.repository.common.model.SimpleItem;

import java.sql.Timestamp;

/**
 * A representation of the model object '<em><b>EPM Critical Path</b></em>'.
 */
public interface EPMCriticalPath extends SimpleItem, EPMCriticalPathHandle {
	/**
	 * Returns the value of the '<em><b>Self URI</b></em>' attribute.
	 */
	String getSelfURI();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getSelfURI <em>Self URI</em>}' attribute.
	 */
	void setSelfURI(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getSelfURI <em>Self URI</em>}' attribute.
	 */
	void unsetSelfURI();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getSelfURI <em>Self URI</em>}' attribute is set.
	 */
	boolean isSetSelfURI();

	/**
	 * Returns the value of the '<em><b>Slack</b></em>' attribute.
	 */
	int getSlack();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getSlack <em>Slack</em>}' attribute.
	 */
	void setSlack(int value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getSlack <em>Slack</em>}' attribute.
	 */
	void unsetSlack();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getSlack <em>Slack</em>}' attribute is set.
	 */
	boolean isSetSlack();

	/**
	 * Returns the value of the '<em><b>Early Start Date</b></em>' attribute.
	 */
	Timestamp getEarlyStartDate();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getEarlyStartDate <em>Early Start Date</em>}' attribute.
	 */
	void setEarlyStartDate(Timestamp value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getEarlyStartDate <em>Early Start Date</em>}' attribute.
	 */
	void unsetEarlyStartDate();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getEarlyStartDate <em>Early Start Date</em>}' attribute is set.
	 */
	boolean isSetEarlyStartDate();

	/**
	 * Returns the value of the '<em><b>Early Finish Date</b></em>' attribute.
	 */
	Timestamp getEarlyFinishDate();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getEarlyFinishDate <em>Early Finish Date</em>}' attribute.
	 */
	void setEarlyFinishDate(Timestamp value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getEarlyFinishDate <em>Early Finish Date</em>}' attribute.
	 */
	void unsetEarlyFinishDate();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getEarlyFinishDate <em>Early Finish Date</em>}' attribute is set.
	 */
	boolean isSetEarlyFinishDate();

	/**
	 * Returns the value of the '<em><b>Late Start Date</b></em>' attribute.
	 */
	Timestamp getLateStartDate();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getLateStartDate <em>Late Start Date</em>}' attribute.
	 */
	void setLateStartDate(Timestamp value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getLateStartDate <em>Late Start Date</em>}' attribute.
	 */
	void unsetLateStartDate();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getLateStartDate <em>Late Start Date</em>}' attribute is set.
	 */
	boolean isSetLateStartDate();

	/**
	 * Returns the value of the '<em><b>Late Finish Date</b></em>' attribute.
	 */
	Timestamp getLateFinishDate();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getLateFinishDate <em>Late Finish Date</em>}' attribute.
	 */
	void setLateFinishDate(Timestamp value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getLateFinishDate <em>Late Finish Date</em>}' attribute.
	 */
	void unsetLateFinishDate();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getLateFinishDate <em>Late Finish Date</em>}' attribute is set.
	 */
	boolean isSetLateFinishDate();

	/**
	 * Returns the value of the '<em><b>Project ID</b></em>' attribute.
	 */
	String getProjectID();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getProjectID <em>Project ID</em>}' attribute.
	 */
	void setProjectID(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getProjectID <em>Project ID</em>}' attribute.
	 */
	void unsetProjectID();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getProjectID <em>Project ID</em>}' attribute is set.
	 */
	boolean isSetProjectID();

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 */
	int getId();

	/**
	 * Sets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getId <em>Id</em>}' attribute.
	 */
	void setId(int value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getId <em>Id</em>}' attribute.
	 */
	void unsetId();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.resourceassignment.common.model.EPMCriticalPath#getId <em>Id</em>}' attribute is set.
	 */
	boolean isSetId();
}
