package com.ibm.epm.timesheet.component.model.impl;

import com.ibm.epm.timesheet.component.model.BillableEnum;
import com.ibm.epm.timesheet.component.model.EPMTimesheet;
import com.ibm.epm.timesheet.component.model.EPMTimesheetHandle;
import com.ibm.epm.timesheet.component.model.EPMTimesheetHoursHandle;
import com.ibm.epm.timesheet.component.model.TimesheetApprovalEnum;
import com.ibm.epm.timesheet.component.model.TimesheetPackage;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class EPMTimesheetImpl extends AuditableImpl implements EPMTimesheet
{
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final int ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected int id = ID_EDEFAULT;

	/**
	 * A flag indicating if the value of the '{@link #getId() <em>Id</em>}' attribute has been set.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final int ID_ESETFLAG = 1<<14;

	/**
	 * The default value of the '{@link #getSelfURI() <em>Self URI</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getSelfURI()
	 * @generated
	 * @ordered
	 */
	protected static final String SELF_URI_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getSelfURI() <em>Self URI</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getSelfURI()
	 * @generated
	 * @ordered
	 */
	protected String selfURI = SELF_URI_EDEFAULT;

	/**
	 * A flag indicating if the value of the '{@link #getSelfURI() <em>Self URI</em>}' attribute has
	 * been set.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getSelfURI()
	 * @generated
	 * @ordered
	 */
	protected static final int SELF_URI_ESETFLAG = 1<<15;

	/**
	 * The cached value of the '{@link #getWorkTime() <em>Work Time</em>}' reference.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getWorkTime()
	 * @generated
	 * @ordered
	 */
	protected EPMTimesheetHoursHandle workTime;

	/**
	 * A flag indicating if the value of the '{@link #getWorkTime() <em>Work Time</em>}' reference
	 * has been set.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getWorkTime()
	 * @generated
	 * @ordered
	 */
	protected static final int WORK_TIME_ESETFLAG = 1<<16;

	/**
	 * The default value of the '{@link #getLastApprovedBy() <em>Last Approved By</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getLastApprovedBy()
	 * @generated
	 * @ordered
	 */
	protected static final String LAST_APPROVED_BY_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getLastApprovedBy() <em>Last Approved By</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getLastApprovedBy()
	 * @generated
	 * @ordered
	 */
	protected String lastApprovedBy = LAST_APPROVED_BY_EDEFAULT;

	/**
	 * A flag indicating if the value of the '{@link #getLastApprovedBy() <em>Last Approved By</em>}
	 * ' attribute has been set.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getLastApprovedBy()
	 * @generated
	 * @ordered
	 */
	protected static final int LAST_APPROVED_BY_ESETFLAG = 1<<17;

	/**
	 * The default value of the '{@link #getApprovalNotes() <em>Approval Notes</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getApprovalNotes()
	 * @generated
	 * @ordered
	 */
	protected static final String APPROVAL_NOTES_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getApprovalNotes() <em>Approval Notes</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getApprovalNotes()
	 * @generated
	 * @ordered
	 */
	protected String approvalNotes = APPROVAL_NOTES_EDEFAULT;

	/**
	 * A flag indicating if the value of the '{@link #getApprovalNotes() <em>Approval Notes</em>}'
	 * attribute has been set.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getApprovalNotes()
	 * @generated
	 * @ordered
	 */
	protected static final int APPROVAL_NOTES_ESETFLAG = 1<<18;

	/**
	 * The default value of the '{@link #getPercentageComplete() <em>Percentage Complete</em>}'
	 * attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getPercentageComplete()
	 * @generated
	 * @ordered
	 */
	protected static final BigDecimal PERCENTAGE_COMPLETE_EDEFAULT = new BigDecimal("0");

	/**
	 * The cached value of the '{@link #getPercentageComplete() <em>Percentage Complete</em>}'
	 * attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getPercentageComplete()
	 * @generated
	 * @ordered
	 */
	protected BigDecimal percentageComplete = PERCENTAGE_COMPLETE_EDEFAULT;

	/**
	 * A flag indicating if the value of the '{@link #getPercentageComplete() <em>Percentage Complete</em>}'
	 * attribute has been set.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getPercentageComplete()
	 * @generated
	 * @ordered
	 */
	protected static final int PERCENTAGE_COMPLETE_ESETFLAG = 1<<19;

	/**
	 * The default value of the '{@link #getTotalBillableHours() <em>Total Billable Hours</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTotalBillableHours()
	 * @generated
	 * @ordered
	 */
	protected static final int TOTAL_BILLABLE_HOURS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTotalBillableHours() <em>Total Billable Hours</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTotalBillableHours()
	 * @generated
	 * @ordered
	 */
	protected int totalBillableHours = TOTAL_BILLABLE_HOURS_EDEFAULT;

	/**
	 * A flag indicating if the value of the '{@link #getTotalBillableHours() <em>Total Billable Hours</em>}'
	 * attribute has been set.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTotalBillableHours()
	 * @generated
	 * @ordered
	 */
	protected static final int TOTAL_BILLABLE_HOURS_ESETFLAG = 1<<20;

	/**
	 * The default value of the '{@link #getTotalNonBillableHours() <em>Total Non Billable Hours</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTotalNonBillableHours()
	 * @generated
	 * @ordered
	 */
	protected static final int TOTAL_NON_BILLABLE_HOURS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTotalNonBillableHours() <em>Total Non Billable Hours</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTotalNonBillableHours()
	 * @generated
	 * @ordered
	 */
	protected int totalNonBillableHours = TOTAL_NON_BILLABLE_HOURS_EDEFAULT;

	/**
	 * A flag indicating if the value of the '{@link #getTotalNonBillableHours() <em>Total Non Billable Hours</em>}'
	 * attribute has been set.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTotalNonBillableHours()
	 * @generated
	 * @ordered
	 */
	protected static final int TOTAL_NON_BILLABLE_HOURS_ESETFLAG = 1<<21;

	/**
	 * The default value of the '{@link #getLastApprovalDate() <em>Last Approval Date</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getLastApprovalDate()
	 * @generated
	 * @ordered
	 */
	protected static final Timestamp LAST_APPROVAL_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLastApprovalDate() <em>Last Approval Date</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getLastApprovalDate()
	 * @generated
	 * @ordered
	 */
	protected Timestamp lastApprovalDate = LAST_APPROVAL_DATE_EDEFAULT;

	/**
	 * A flag indicating if the value of the '{@link #getLastApprovalDate() <em>Last Approval Date</em>}'
	 * attribute has been set.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getLastApprovalDate()
	 * @generated
	 * @ordered
	 */
	protected static final int LAST_APPROVAL_DATE_ESETFLAG = 1<<22;

	/**
	 * The default value of the '{@link #getBillable() <em>Billable</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getBillable()
	 * @generated
	 * @ordered
	 */
	protected static final BillableEnum BILLABLE_EDEFAULT = BillableEnum.YES_LITERAL;

	/**
	 * The cached value of the '{@link #getBillable() <em>Billable</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getBillable()
	 * @generated
	 * @ordered
	 */
	protected BillableEnum billable = BILLABLE_EDEFAULT;

	/**
	 * A flag indicating if the value of the '{@link #getBillable() <em>Billable</em>}' attribute has
	 * been set.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getBillable()
	 * @generated
	 * @ordered
	 */
	protected static final int BILLABLE_ESETFLAG = 1<<23;

	/**
	 * The default value of the '{@link #getSummaryNotes() <em>Summary Notes</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getSummaryNotes()
	 * @generated
	 * @ordered
	 */
	protected static final String SUMMARY_NOTES_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getSummaryNotes() <em>Summary Notes</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getSummaryNotes()
	 * @generated
	 * @ordered
	 */
	protected String summaryNotes = SUMMARY_NOTES_EDEFAULT;

	/**
	 * A flag indicating if the value of the '{@link #getSummaryNotes() <em>Summary Notes</em>}'
	 * attribute has been set.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getSummaryNotes()
	 * @generated
	 * @ordered
	 */
	protected static final int SUMMARY_NOTES_ESETFLAG = 1<<24;

	/**
	 * The default value of the '{@link #getWeekOf() <em>Week Of</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getWeekOf()
	 * @generated
	 * @ordered
	 */
	protected static final Timestamp WEEK_OF_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWeekOf() <em>Week Of</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getWeekOf()
	 * @generated
	 * @ordered
	 */
	protected Timestamp weekOf = WEEK_OF_EDEFAULT;

	/**
	 * A flag indicating if the value of the '{@link #getWeekOf() <em>Week Of</em>}' attribute has
	 * been set.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getWeekOf()
	 * @generated
	 * @ordered
	 */
	protected static final int WEEK_OF_ESETFLAG = 1<<25;

	/**
	 * The default value of the '{@link #getTimesheetApprovalState() <em>Timesheet Approval State</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTimesheetApprovalState()
	 * @generated
	 * @ordered
	 */
	protected static final TimesheetApprovalEnum TIMESHEET_APPROVAL_STATE_EDEFAULT = TimesheetApprovalEnum.UNSUBMITTED_LITERAL;

	/**
	 * The cached value of the '{@link #getTimesheetApprovalState() <em>Timesheet Approval State</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTimesheetApprovalState()
	 * @generated
	 * @ordered
	 */
	protected TimesheetApprovalEnum timesheetApprovalState = TIMESHEET_APPROVAL_STATE_EDEFAULT;

	/**
	 * A flag indicating if the value of the '{@link #getTimesheetApprovalState() <em>Timesheet Approval State</em>}'
	 * attribute has been set.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTimesheetApprovalState()
	 * @generated
	 * @ordered
	 */
	protected static final int TIMESHEET_APPROVAL_STATE_ESETFLAG = 1<<26;

	/**
	 * The default value of the '{@link #getAdditionalEffort() <em>Additional Effort</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getAdditionalEffort()
	 * @generated
	 * @ordered
	 */
	protected static final int ADDITIONAL_EFFORT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getAdditionalEffort() <em>Additional Effort</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getAdditionalEffort()
	 * @generated
	 * @ordered
	 */
	protected int additionalEffort = ADDITIONAL_EFFORT_EDEFAULT;

	/**
	 * A flag indicating if the value of the '{@link #getAdditionalEffort() <em>Additional Effort</em>}'
	 * attribute has been set.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getAdditionalEffort()
	 * @generated
	 * @ordered
	 */
	protected static final int ADDITIONAL_EFFORT_ESETFLAG = 1<<27;

    /**
     * Local feature IDs 20 to 33 are this class's own features, in field order (id first,
     * additionalEffort last). This offset shifts them to the feature IDs of the registered EClass.
     */
    private static final int EOFFSET_CORRECTION = 
        TimesheetPackage.Literals.EPM_TIMESHEET
        .getFeatureID(TimesheetPackage.Literals.EPM_TIMESHEET__ID)
            - 20;

	protected EPMTimesheetImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
    protected EClass eStaticClass()
	{
		return TimesheetPackage.Literals.EPM_TIMESHEET;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getId()
	{
		return id;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public void setId(int newId)
	{
		 int oldId = id;
		 id = newId;
	    boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
	    ALL_FLAGS |= ID_ESETFLAG;
	    if (eNotificationRequired())
	      eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldId, id, !oldIdESet));
	  }

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void unsetId()
	{
		int oldId = id;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		id = ID_EDEFAULT;
		ALL_FLAGS &= ~ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION,
					oldId, ID_EDEFAULT, oldIdESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetId()
	{
        return (ALL_FLAGS & ID_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getSelfURI()
	{
		return selfURI;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setSelfURI(String newSelfURI)
	{
		String oldSelfURI = selfURI;
		selfURI = newSelfURI;
        boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
        ALL_FLAGS |= SELF_URI_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION,
					oldSelfURI, selfURI, !oldSelfURIESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void unsetSelfURI()
	{
		String oldSelfURI = selfURI;
		boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
		selfURI = SELF_URI_EDEFAULT;
		ALL_FLAGS &= ~SELF_URI_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION,
					oldSelfURI, SELF_URI_EDEFAULT, oldSelfURIESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetSelfURI()
	{
        return (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EPMTimesheetHoursHandle getWorkTime()
	{
        if (workTime != null && ((EObject)workTime).eIsProxy())
		{
            InternalEObject oldWorkTime = (InternalEObject)workTime;
             workTime = (EPMTimesheetHoursHandle)eResolveProxy(oldWorkTime);
             if (workTime != oldWorkTime)
            {
                 if (eNotificationRequired())
                	 eNotify(new ENotificationImpl(this, Notification.RESOLVE, 22 + EOFFSET_CORRECTION, oldWorkTime,  workTime));
            }
        }
         return  workTime;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EPMTimesheetHoursHandle basicGetWorkTime()
	{
		return workTime;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setWorkTime(EPMTimesheetHoursHandle newWorkTime)
	{
		EPMTimesheetHoursHandle oldWorkTime = workTime;
		workTime = newWorkTime;
        boolean oldWorkTimeESet = (ALL_FLAGS & WORK_TIME_ESETFLAG) != 0;
        ALL_FLAGS |= WORK_TIME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22 + EOFFSET_CORRECTION,
					oldWorkTime, workTime, !oldWorkTimeESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void unsetWorkTime()
	{
		EPMTimesheetHoursHandle oldWorkTime = workTime;
		boolean oldWorkTimeESet = (ALL_FLAGS & WORK_TIME_ESETFLAG) != 0;
		workTime = null;
		ALL_FLAGS &= ~WORK_TIME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 22 + EOFFSET_CORRECTION,
					oldWorkTime, null, oldWorkTimeESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetWorkTime()
	{
        return (ALL_FLAGS & WORK_TIME_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getLastApprovedBy()
	{
		return lastApprovedBy;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setLastApprovedBy(String newLastApprovedBy)
	{
		String oldLastApprovedBy = lastApprovedBy;
		lastApprovedBy = newLastApprovedBy;
        boolean oldLastApprovedByESet = (ALL_FLAGS & LAST_APPROVED_BY_ESETFLAG) != 0;
        ALL_FLAGS |= LAST_APPROVED_BY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23 + EOFFSET_CORRECTION,
					oldLastApprovedBy, lastApprovedBy, !oldLastApprovedByESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void unsetLastApprovedBy()
	{
		String oldLastApprovedBy = lastApprovedBy;
		boolean oldLastApprovedByESet = (ALL_FLAGS & LAST_APPROVED_BY_ESETFLAG) != 0;
		lastApprovedBy = LAST_APPROVED_BY_EDEFAULT;
		ALL_FLAGS &= ~LAST_APPROVED_BY_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					23 + EOFFSET_CORRECTION, oldLastApprovedBy,
					LAST_APPROVED_BY_EDEFAULT, oldLastApprovedByESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetLastApprovedBy()
	{
        return (ALL_FLAGS & LAST_APPROVED_BY_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getApprovalNotes()
	{
		return approvalNotes;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setApprovalNotes(String newApprovalNotes)
	{
		String oldApprovalNotes = approvalNotes;
		approvalNotes = newApprovalNotes;
        boolean oldApprovalNotesESet = (ALL_FLAGS & APPROVAL_NOTES_ESETFLAG) != 0;
        ALL_FLAGS |= APPROVAL_NOTES_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24 + EOFFSET_CORRECTION,
					oldApprovalNotes, approvalNotes, !oldApprovalNotesESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void unsetApprovalNotes()
	{
		String oldApprovalNotes = approvalNotes;
		boolean oldApprovalNotesESet = (ALL_FLAGS & APPROVAL_NOTES_ESETFLAG) != 0;
		approvalNotes = APPROVAL_NOTES_EDEFAULT;
		ALL_FLAGS &= ~APPROVAL_NOTES_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					24 + EOFFSET_CORRECTION, oldApprovalNotes,
					APPROVAL_NOTES_EDEFAULT, oldApprovalNotesESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetApprovalNotes()
	{
        return (ALL_FLAGS & APPROVAL_NOTES_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public BigDecimal getPercentageComplete()
	{
		return percentageComplete;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setPercentageComplete(BigDecimal newPercentageComplete)
	{
		BigDecimal oldPercentageComplete = percentageComplete;
		percentageComplete = newPercentageComplete;
        boolean oldPercentageCompleteESet = (ALL_FLAGS & PERCENTAGE_COMPLETE_ESETFLAG) != 0;
        ALL_FLAGS |= PERCENTAGE_COMPLETE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					25 + EOFFSET_CORRECTION, oldPercentageComplete,
					percentageComplete, !oldPercentageCompleteESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void unsetPercentageComplete()
	{
		BigDecimal oldPercentageComplete = percentageComplete;
		boolean oldPercentageCompleteESet = (ALL_FLAGS & PERCENTAGE_COMPLETE_ESETFLAG) != 0;
		percentageComplete = PERCENTAGE_COMPLETE_EDEFAULT;
		ALL_FLAGS &= ~PERCENTAGE_COMPLETE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					25 + EOFFSET_CORRECTION, oldPercentageComplete,
					PERCENTAGE_COMPLETE_EDEFAULT, oldPercentageCompleteESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetPercentageComplete()
	{
        return (ALL_FLAGS & PERCENTAGE_COMPLETE_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getTotalBillableHours()
	{
		return totalBillableHours;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setTotalBillableHours(int newTotalBillableHours)
	{
		int oldTotalBillableHours = totalBillableHours;
	   totalBillableHours = newTotalBillableHours;
       boolean oldTotalBillableHoursESet = (ALL_FLAGS & TOTAL_BILLABLE_HOURS_ESETFLAG) != 0;
       ALL_FLAGS |= TOTAL_BILLABLE_HOURS_ESETFLAG;
       if (eNotificationRequired())
           eNotify(new ENotificationImpl(this, Notification.SET, 26 + EOFFSET_CORRECTION, 
               oldTotalBillableHours, totalBillableHours, !oldTotalBillableHoursESet));

	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void unsetTotalBillableHours()
	{
		int oldTotalBillableHours = totalBillableHours;
		boolean oldTotalBillableHoursESet = (ALL_FLAGS & TOTAL_BILLABLE_HOURS_ESETFLAG) != 0;
		totalBillableHours = TOTAL_BILLABLE_HOURS_EDEFAULT;
		ALL_FLAGS &= ~TOTAL_BILLABLE_HOURS_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					26 + EOFFSET_CORRECTION, oldTotalBillableHours,
					TOTAL_BILLABLE_HOURS_EDEFAULT, oldTotalBillableHoursESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetTotalBillableHours()
	{
        return (ALL_FLAGS & TOTAL_BILLABLE_HOURS_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getTotalNonBillableHours()
	{
		return totalNonBillableHours;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setTotalNonBillableHours(int newTotalNonBillableHours)
	{
		int oldTotalNonBillableHours = totalNonBillableHours;
	   totalNonBillableHours = newTotalNonBillableHours;
       boolean oldTotalNonBillableHoursESet = (ALL_FLAGS & TOTAL_NON_BILLABLE_HOURS_ESETFLAG) != 0;
       ALL_FLAGS |= TOTAL_NON_BILLABLE_HOURS_ESETFLAG;
       if (eNotificationRequired())
           eNotify(new ENotificationImpl(this, Notification.SET, 27 + EOFFSET_CORRECTION, 
               oldTotalNonBillableHours, totalNonBillableHours, !oldTotalNonBillableHoursESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void unsetTotalNonBillableHours()
	{
		int oldTotalNonBillableHours = totalNonBillableHours;
		boolean oldTotalNonBillableHoursESet = (ALL_FLAGS & TOTAL_NON_BILLABLE_HOURS_ESETFLAG) != 0;
		totalNonBillableHours = TOTAL_NON_BILLABLE_HOURS_EDEFAULT;
		ALL_FLAGS &= ~TOTAL_NON_BILLABLE_HOURS_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					27 + EOFFSET_CORRECTION, oldTotalNonBillableHours,
					TOTAL_NON_BILLABLE_HOURS_EDEFAULT, oldTotalNonBillableHoursESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetTotalNonBillableHours()
	{
        return (ALL_FLAGS & TOTAL_NON_BILLABLE_HOURS_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Timestamp getLastApprovalDate()
	{
		return lastApprovalDate;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setLastApprovalDate(Timestamp newLastApprovalDate)
	{
		Timestamp oldLastApprovalDate = lastApprovalDate;
		lastApprovalDate = newLastApprovalDate;
        boolean oldLastApprovalDateESet = (ALL_FLAGS & LAST_APPROVAL_DATE_ESETFLAG) != 0;
        ALL_FLAGS |= LAST_APPROVAL_DATE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					28 + EOFFSET_CORRECTION, oldLastApprovalDate, lastApprovalDate,
					!oldLastApprovalDateESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void unsetLastApprovalDate()
	{
		Timestamp oldLastApprovalDate = lastApprovalDate;
		boolean oldLastApprovalDateESet = (ALL_FLAGS & LAST_APPROVAL_DATE_ESETFLAG) != 0;
		lastApprovalDate = LAST_APPROVAL_DATE_EDEFAULT;
		ALL_FLAGS &= ~LAST_APPROVAL_DATE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					28 + EOFFSET_CORRECTION, oldLastApprovalDate,
					LAST_APPROVAL_DATE_EDEFAULT, oldLastApprovalDateESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetLastApprovalDate()
	{
        return (ALL_FLAGS & LAST_APPROVAL_DATE_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public BillableEnum getBillable()
	{
		return billable;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setBillable(BillableEnum newBillable)
	{
		BillableEnum oldBillable = billable;
		billable = newBillable == null ? BILLABLE_EDEFAULT : newBillable;
        boolean oldBillableESet = (ALL_FLAGS & BILLABLE_ESETFLAG) != 0;
        ALL_FLAGS |= BILLABLE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29 + EOFFSET_CORRECTION,
					oldBillable, billable, !oldBillableESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void unsetBillable()
	{
		BillableEnum oldBillable = billable;
		boolean oldBillableESet = (ALL_FLAGS & BILLABLE_ESETFLAG) != 0;
		billable = BILLABLE_EDEFAULT;
		ALL_FLAGS &= ~BILLABLE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 29 + EOFFSET_CORRECTION,
					oldBillable, BILLABLE_EDEFAULT, oldBillableESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetBillable()
	{
        return (ALL_FLAGS & BILLABLE_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getSummaryNotes()
	{
		return summaryNotes;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setSummaryNotes(String newSummaryNotes)
	{
		String oldSummaryNotes = summaryNotes;
		summaryNotes = newSummaryNotes;
      boolean oldSummaryNotesESet = (ALL_FLAGS & SUMMARY_NOTES_ESETFLAG) != 0;
      ALL_FLAGS |= SUMMARY_NOTES_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					30 + EOFFSET_CORRECTION, oldSummaryNotes, summaryNotes,
             !oldSummaryNotesESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void unsetSummaryNotes()
	{
		String oldSummaryNotes = summaryNotes;
		boolean oldSummaryNotesESet = (ALL_FLAGS & SUMMARY_NOTES_ESETFLAG) != 0;
		summaryNotes = SUMMARY_NOTES_EDEFAULT;
		ALL_FLAGS &= ~SUMMARY_NOTES_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					30 + EOFFSET_CORRECTION, oldSummaryNotes,
					SUMMARY_NOTES_EDEFAULT, oldSummaryNotesESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetSummaryNotes()
	{
        return (ALL_FLAGS & SUMMARY_NOTES_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Timestamp getWeekOf()
	{
		return weekOf;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setWeekOf(Timestamp newWeekOf)
	{
		Timestamp oldWeekOf = weekOf;
		weekOf = newWeekOf;
        boolean oldWeekOfESet = (ALL_FLAGS & WEEK_OF_ESETFLAG) != 0;
        ALL_FLAGS |= WEEK_OF_ESETFLAG;
     
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31 + EOFFSET_CORRECTION,
					oldWeekOf, weekOf, !oldWeekOfESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void unsetWeekOf()
	{
		Timestamp oldWeekOf = weekOf;
		boolean oldWeekOfESet = (ALL_FLAGS & WEEK_OF_ESETFLAG) != 0;
		weekOf = WEEK_OF_EDEFAULT;
		ALL_FLAGS &= ~WEEK_OF_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 31 + EOFFSET_CORRECTION,
					oldWeekOf, WEEK_OF_EDEFAULT, oldWeekOfESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetWeekOf()
	{
        return (ALL_FLAGS & WEEK_OF_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public TimesheetApprovalEnum getTimesheetApprovalState()
	{
		return timesheetApprovalState;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setTimesheetApprovalState(TimesheetApprovalEnum newTimesheetApprovalState)
	{
		TimesheetApprovalEnum oldTimesheetApprovalState = timesheetApprovalState;
		timesheetApprovalState = newTimesheetApprovalState == null ? TIMESHEET_APPROVAL_STATE_EDEFAULT
				: newTimesheetApprovalState;
        boolean oldTimesheetApprovalStateESet = (ALL_FLAGS & TIMESHEET_APPROVAL_STATE_ESETFLAG) != 0;
        ALL_FLAGS |= TIMESHEET_APPROVAL_STATE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					32 + EOFFSET_CORRECTION, oldTimesheetApprovalState,
					timesheetApprovalState, !oldTimesheetApprovalStateESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void unsetTimesheetApprovalState()
	{
		TimesheetApprovalEnum oldTimesheetApprovalState = timesheetApprovalState;
		boolean oldTimesheetApprovalStateESet = (ALL_FLAGS & TIMESHEET_APPROVAL_STATE_ESETFLAG) != 0;
		timesheetApprovalState = TIMESHEET_APPROVAL_STATE_EDEFAULT;
		ALL_FLAGS &= ~TIMESHEET_APPROVAL_STATE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					32 + EOFFSET_CORRECTION, oldTimesheetApprovalState,
					TIMESHEET_APPROVAL_STATE_EDEFAULT, oldTimesheetApprovalStateESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetTimesheetApprovalState()
	{
        return (ALL_FLAGS & TIMESHEET_APPROVAL_STATE_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getAdditionalEffort()
	{
		return additionalEffort;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setAdditionalEffort(int newAdditionalEffort)
	{
		int oldAdditionalEffort = additionalEffort;
		additionalEffort = newAdditionalEffort;
       boolean oldAdditionalEffortESet = (ALL_FLAGS & ADDITIONAL_EFFORT_ESETFLAG) != 0;
       ALL_FLAGS |= ADDITIONAL_EFFORT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					33 + EOFFSET_CORRECTION, oldAdditionalEffort,
					additionalEffort, !oldAdditionalEffortESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void unsetAdditionalEffort()
	{
		int oldAdditionalEffort = additionalEffort;
		boolean oldAdditionalEffortESet = (ALL_FLAGS & ADDITIONAL_EFFORT_ESETFLAG) != 0;
		additionalEffort = ADDITIONAL_EFFORT_EDEFAULT;
		ALL_FLAGS &= ~ADDITIONAL_EFFORT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					33 + EOFFSET_CORRECTION, oldAdditionalEffort,
					ADDITIONAL_EFFORT_EDEFAULT, oldAdditionalEffortESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isSetAdditionalEffort()
	{
        return (ALL_FLAGS & ADDITIONAL_EFFORT_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID - EOFFSET_CORRECTION)
		{
			case 20:
				return new Integer(getId());
			case 21:
				return getSelfURI();
			case 22:
				if (resolve) return getWorkTime();
				return basicGetWorkTime();
			case 23:
				return getLastApprovedBy();
			case 24:
				return getApprovalNotes();
			case 25:
				return getPercentageComplete();
			case 26:
				return new Integer(getTotalBillableHours());
			case 27:
				return new Integer(getTotalNonBillableHours());
			case 28:
				return getLastApprovalDate();
			case 29:
				return getBillable();
			case 30:
				return getSummaryNotes();
			case 31:
				return getWeekOf();
			case 32:
				return getTimesheetApprovalState();
			case 33:
				return new Integer(getAdditionalEffort());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
    public void eSet(int featureID, Object newValue)
	{
		switch (featureID - EOFFSET_CORRECTION)
		{
			case 20:
				setId(((Integer)newValue).intValue());
				return;
			case 21:
				setSelfURI((String)newValue);
				return;
			case 22:
				setWorkTime((EPMTimesheetHoursHandle)newValue);
				return;
			case 23:
				setLastApprovedBy((String)newValue);
				return;
			case 24:
				setApprovalNotes((String)newValue);
				return;
			case 25:
				setPercentageComplete((BigDecimal)newValue);
				return;
			case 26:
				setTotalBillableHours(((Integer)newValue).intValue());
				return;
			case 27:
				setTotalNonBillableHours(((Integer)newValue).intValue());
				return;
			case 28:
				setLastApprovalDate((Timestamp)newValue);
				return;
			case 29:
				setBillable((BillableEnum)newValue);
				return;
			case 30:
				setSummaryNotes((String)newValue);
				return;
			case 31:
				setWeekOf((Timestamp)newValue);
				return;
			case 32:
				setTimesheetApprovalState((TimesheetApprovalEnum)newValue);
				return;
			case 33:
				setAdditionalEffort(((Integer)newValue).intValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
    public void eUnset(int featureID)
	{
		switch (featureID - EOFFSET_CORRECTION)
		{
			case 20:
				unsetId();
				return;
			case 21:
				unsetSelfURI();
				return;
			case 22:
				unsetWorkTime();
				return;
			case 23:
				unsetLastApprovedBy();
				return;
			case 24:
				unsetApprovalNotes();
				return;
			case 25:
				unsetPercentageComplete();
				return;
			case 26:
				unsetTotalBillableHours();
				return;
			case 27:
				unsetTotalNonBillableHours();
				return;
			case 28:
				unsetLastApprovalDate();
				return;
			case 29:
				unsetBillable();
				return;
			case 30:
				unsetSummaryNotes();
				return;
			case 31:
				unsetWeekOf();
				return;
			case 32:
				unsetTimesheetApprovalState();
				return;
			case 33:
				unsetAdditionalEffort();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
    public boolean eIsSet(int featureID)
	{
		switch (featureID  - EOFFSET_CORRECTION)
		{
			case 20:
				return isSetId();
			case 21:
				return isSetSelfURI();
			case 22:
				return isSetWorkTime();
			case 23:
				return isSetLastApprovedBy();
			case 24:
				return isSetApprovalNotes();
			case 25:
				return isSetPercentageComplete();
			case 26:
				return isSetTotalBillableHours();
			case 27:
				return isSetTotalNonBillableHours();
			case 28:
				return isSetLastApprovalDate();
			case 29:
				return isSetBillable();
			case 30:
				return isSetSummaryNotes();
			case 31:
				return isSetWeekOf();
			case 32:
				return isSetTimesheetApprovalState();
			case 33:
				return isSetAdditionalEffort();
		}
		return super.eIsSet(featureID);
	}

    /**
     * Maps feature IDs of {@link EPMTimesheet} to this class's feature IDs, returns -1 for
     * {@link EPMTimesheetHandle} and leaves every other class to the superclass.
     */
    @Override
    public int eDerivedStructuralFeatureID( final int baseFeatureID, final Class baseClass )
    {
        if( baseClass == EPMTimesheetHandle.class )
        {
            return -1;
        }
        else if( baseClass == EPMTimesheet.class )
        {
            switch( baseFeatureID - EOFFSET_CORRECTION )
            {
                case 20:
                    return 20 + EOFFSET_CORRECTION;
                case 21:
                    return 21 + EOFFSET_CORRECTION;
                case 22:
                    return 22 + EOFFSET_CORRECTION;
                case 23:
                    return 23 + EOFFSET_CORRECTION;
                case 24:
                    return 24 + EOFFSET_CORRECTION;
                case 25:
                    return 25 + EOFFSET_CORRECTION;
                case 26:
                    return 26 + EOFFSET_CORRECTION;
                case 27:
                    return 27
                        + EOFFSET_CORRECTION;
                case 28:
                    return 28 + EOFFSET_CORRECTION;
                case 29:
                    return 29 + EOFFSET_CORRECTION;
                case 30:
                    return 30 + EOFFSET_CORRECTION;
                case 31:
                    return 31 + EOFFSET_CORRECTION;
                case 32:
                    return 32
                        + EOFFSET_CORRECTION;
                case 33:
                    return 33 + EOFFSET_CORRECTION;
                default:
                    return -1;
            }
        }
        return super.eDerivedStructuralFeatureID( baseFeatureID, baseClass );
    }

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
    public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
        if ((ALL_FLAGS & ID_ESETFLAG) != 0) result.append(id); else result.append("<unset>");
		result.append(", selfURI: ");
        if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0) result.append(selfURI); else result.append("<unset>");
		result.append(", lastApprovedBy: ");
        if ((ALL_FLAGS & LAST_APPROVED_BY_ESETFLAG) != 0) result.append(lastApprovedBy); else result.append("<unset>");
		result.append(", approvalNotes: ");
        if ((ALL_FLAGS & APPROVAL_NOTES_ESETFLAG) != 0) result.append(approvalNotes); else result.append("<unset>");
		result.append(", percentageComplete: ");
        if ((ALL_FLAGS & PERCENTAGE_COMPLETE_ESETFLAG) != 0) result.append(percentageComplete); else result.append("<unset>");
		result.append(", totalBillableHours: ");
        if ((ALL_FLAGS & TOTAL_BILLABLE_HOURS_ESETFLAG) != 0) result.append(totalBillableHours); else result.append("<unset>");
		result.append(", totalNonBillableHours: ");
        if ((ALL_FLAGS & TOTAL_NON_BILLABLE_HOURS_ESETFLAG) != 0) result.append(totalNonBillableHours); else result.append("<unset>");
		result.append(", lastApprovalDate: ");
        if ((ALL_FLAGS & LAST_APPROVAL_DATE_ESETFLAG) != 0) result.append(lastApprovalDate); else result.append("<unset>");
		result.append(", billable: ");
        if ((ALL_FLAGS & BILLABLE_ESETFLAG) != 0) result.append(billable); else result.append("<unset>");
		result.append(", summaryNotes: ");
        if ((ALL_FLAGS & SUMMARY_NOTES_ESETFLAG) != 0) result.append(summaryNotes); else result.append("<unset>");
		result.append(", weekOf: ");
        if ((ALL_FLAGS & WEEK_OF_ESETFLAG) != 0) result.append(weekOf); else result.append("<unset>");
		result.append(", timesheetApprovalState: ");
        if ((ALL_FLAGS & TIMESHEET_APPROVAL_STATE_ESETFLAG) != 0) result.append(timesheetApprovalState); else result.append("<unset>");
		result.append(", additionalEffort: ");
        if ((ALL_FLAGS & ADDITIONAL_EFFORT_ESETFLAG) != 0) result.append(additionalEffort); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

}
