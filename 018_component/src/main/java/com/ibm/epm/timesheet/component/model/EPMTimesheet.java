package com.ibm.epm.timesheet.component.model;

import com.ibm.team.repository.common.model.Auditable;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * Involves work items with users and hours spent
 * working on them 
 */
public interface EPMTimesheet extends Auditable, EPMTimesheetHandle 
{
	/**
     * Returns the value of the '<em><b>Id</b></em>' attribute.
     */
	int getId();

	/**
	 * Sets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getId <em>Id</em>}' attribute.
	 */
	void setId(int value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getId <em>Id</em>}' attribute.
	 */
	void unsetId();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getId <em>Id</em>}' attribute is set.
	 */
	boolean isSetId();

	/**
	 * Returns the value of the '<em><b>SelfURI</b></em>' attribute.
	 */
	String getSelfURI();

	/**
	 * Sets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getSelfURI <em>SelfURI</em>}' attribute.
	 */
	void setSelfURI(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getSelfURI <em>SelfURI</em>}' attribute.
	 */
	void unsetSelfURI();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getSelfURI <em>SelfURI</em>}' attribute is set.
	 */
	boolean isSetSelfURI();

	/**
	 * Returns the value of the '<em><b>WorkTime</b></em>' reference.
	 */
	EPMTimesheetHoursHandle getWorkTime();

	/**
	 * Sets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getWorkTime <em>WorkTime</em>}' reference.
	 */
	void setWorkTime(EPMTimesheetHoursHandle value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getWorkTime <em>WorkTime</em>}' reference.
	 */
	void unsetWorkTime();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getWorkTime <em>WorkTime</em>}' reference is set.
	 */
	boolean isSetWorkTime();

	/**
	 * Returns the value of the '<em><b>LastApprovedBy</b></em>' attribute.
	 */
	String getLastApprovedBy();

	/**
	 * Sets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getLastApprovedBy <em>LastApprovedBy</em>}' attribute.
	 */
	void setLastApprovedBy(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getLastApprovedBy <em>LastApprovedBy</em>}' attribute.
	 */
	void unsetLastApprovedBy();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getLastApprovedBy <em>LastApprovedBy</em>}' attribute is set.
	 */
	boolean isSetLastApprovedBy();

	/**
	 * Returns the value of the '<em><b>Approvalnotes</b></em>' attribute.
	 */
	String getApprovalNotes();

	/**
	 * Sets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getApprovalNotes <em>Approvalnotes</em>}' attribute.
	 */
	void setApprovalNotes(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getApprovalNotes <em>Approvalnotes</em>}' attribute.
	 */
	void unsetApprovalNotes();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getApprovalNotes <em>Approvalnotes</em>}' attribute is set.
	 */
	boolean isSetApprovalNotes();

	/**
	 * Returns the value of the '<em><b>PercentageComplete</b></em>' attribute.
	 */
	BigDecimal getPercentageComplete();

	/**
	 * Sets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getPercentageComplete <em>PercentageComplete</em>}' attribute.
	 */
	void setPercentageComplete(BigDecimal value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getPercentageComplete <em>PercentageComplete</em>}' attribute.
	 */
	void unsetPercentageComplete();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getPercentageComplete <em>PercentageComplete</em>}' attribute is set.
	 */
	boolean isSetPercentageComplete();

	/**
	 * Returns the value of the '<em><b>TotalBillableHours</b></em>' attribute.
	 */
	int getTotalBillableHours();

	/**
	 * Sets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getTotalBillableHours <em>TotalBillableHours</em>}' attribute.
	 */
	void setTotalBillableHours(int value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getTotalBillableHours <em>TotalBillableHours</em>}' attribute.
	 */
	void unsetTotalBillableHours();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getTotalBillableHours <em>TotalBillableHours</em>}' attribute is set.
	 */
	boolean isSetTotalBillableHours();

	/**
	 * Returns the value of the '<em><b>TotalNonBillableHours</b></em>' attribute.
	 */
	int getTotalNonBillableHours();

	/**
	 * Sets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getTotalNonBillableHours <em>TotalNonBillableHours</em>}' attribute.
	 */
	void setTotalNonBillableHours(int value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getTotalNonBillableHours <em>TotalNonBillableHours</em>}' attribute.
	 */
	void unsetTotalNonBillableHours();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getTotalNonBillableHours <em>TotalNonBillableHours</em>}' attribute is set.
	 */
	boolean isSetTotalNonBillableHours();

	/**
	 * Returns the value of the '<em><b>LastApprovalDate</b></em>' attribute.
	 */
	Timestamp getLastApprovalDate();

	/**
	 * Sets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getLastApprovalDate <em>LastApprovalDate</em>}' attribute.
	 */
	void setLastApprovalDate(Timestamp value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getLastApprovalDate <em>LastApprovalDate</em>}' attribute.
	 */
	void unsetLastApprovalDate();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getLastApprovalDate <em>LastApprovalDate</em>}' attribute is set.
	 */
	boolean isSetLastApprovalDate();

	/**
	 * Returns the value of the '<em><b>Billable</b></em>' attribute.
	 */
	BillableEnum getBillable();

	/**
	 * Sets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getBillable <em>Billable</em>}' attribute.
	 */
	void setBillable(BillableEnum value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getBillable <em>Billable</em>}' attribute.
	 */
	void unsetBillable();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getBillable <em>Billable</em>}' attribute is set.
	 */
	boolean isSetBillable();

	/**
	 * Returns the value of the '<em><b>SummaryNotes</b></em>' attribute.
	 */
	String getSummaryNotes();

	/**
	 * Sets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getSummaryNotes <em>SummaryNotes</em>}' attribute.
	 */
	void setSummaryNotes(String value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getSummaryNotes <em>SummaryNotes</em>}' attribute.
	 */
	void unsetSummaryNotes();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getSummaryNotes <em>SummaryNotes</em>}' attribute is set.
	 */
	boolean isSetSummaryNotes();

	/**
	 * Returns the value of the '<em><b>WeekOf</b></em>' attribute.
	 */
	Timestamp getWeekOf();

	/**
	 * Sets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getWeekOf <em>WeekOf</em>}' attribute.
	 */
	void setWeekOf(Timestamp value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getWeekOf <em>WeekOf</em>}' attribute.
	 */
	void unsetWeekOf();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getWeekOf <em>WeekOf</em>}' attribute is set.
	 */
	boolean isSetWeekOf();

	/**
	 * Returns the value of the '<em><b>TimesheetApprovalState</b></em>' attribute.
	 */
	TimesheetApprovalEnum getTimesheetApprovalState();

	/**
	 * Sets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getTimesheetApprovalState <em>TimesheetApprovalState</em>}' attribute.
	 */
	void setTimesheetApprovalState(TimesheetApprovalEnum value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getTimesheetApprovalState <em>TimesheetApprovalState</em>}' attribute.
	 */
	void unsetTimesheetApprovalState();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getTimesheetApprovalState <em>TimesheetApprovalState</em>}' attribute is set.
	 */
	boolean isSetTimesheetApprovalState();

	/**
	 * Returns the value of the '<em><b>AdditionalEffort</b></em>' attribute.
	 */
	int getAdditionalEffort();

	/**
	 * Sets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getAdditionalEffort <em>AdditionalEffort</em>}' attribute.
	 */
	void setAdditionalEffort(int value);

	/**
	 * Unsets the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getAdditionalEffort <em>AdditionalEffort</em>}' attribute.
	 */
	void unsetAdditionalEffort();

	/**
	 * Returns whether the value of the '{@link com.ibm.epm.timesheet.component.model.EPMTimesheet#getAdditionalEffort <em>AdditionalEffort</em>}' attribute is set.
	 */
	boolean isSetAdditionalEffort();
}
