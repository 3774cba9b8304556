package com.ibm.epm.epmwork.common.model.impl;

import com.ibm.epm.epmwork.common.model.EPMProgram;
import com.ibm.epm.epmwork.common.model.EPMProgramHandle;
import com.ibm.epm.epmwork.common.model.EpmworkPackage;
import com.ibm.epm.resourceassignment.common.model.EPMScheduleHandle;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class EPMProgramImpl extends AuditableImpl implements EPMProgram {
	/**
	 * Bit flags recording which features have been set.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * <!-- begin-user-doc -->
	 * An implementation model object of '<em><b>EPM Program</b></em>'.
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EPMProgramImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return EpmworkPackage.Literals.EPM_PROGRAM;
	}

	/**
	 * The cached value of the '{@link #getSelfURI() <em>Self URI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @see #getSelfURI()
	 * @see #setSelfURI(String)
	 * @see #unsetSelfURI()
	 * @see #isSetSelfURI()
	 * @generated
	 */
	protected String selfURI = SELF_URI_EDEFAULT;

	/**
	 * Indicates whether the setter for '{@link #getSelfURI() <em>Self URI</em>}' has been called
	 * on the instance. Primarily used for change control.
	 * @see #getSelfURI()
	 * @see #setSelfURI()
	 * @see #unsetSelfURI()
	 * @see #isSetSelfURI()
	 * @generated
	 * @ordered
	 */
	protected static final int SELF_URI_ESETFLAG = 1 << 14;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @see #setId(int)
	 * @see #unsetId()
	 * @see #isSetId()
	 * @generated
	 */
	protected int id = ID_EDEFAULT;

	/**
	 * Indicates whether the setter for '{@link #getId() <em>Id</em>}' has been called
	 * on the instance. Primarily used for change control.
	 * @see #getId()
	 * @see #setId()
	 * @see #unsetId()
	 * @see #isSetId()
	 * @generated
	 * @ordered
	 */
	protected static final int ID_ESETFLAG = 1 << 15;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * 
	 * Name of an EPM program.
	 * <!-- end-model-doc -->
	 * @see #getName()
	 * @see #setName(String)
	 * @see #unsetName()
	 * @see #isSetName()
	 * @generated
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * Indicates whether the setter for '{@link #getName() <em>Name</em>}' has been called
	 * on the instance. Primarily used for change control.
	 * @see #getName()
	 * @see #setName()
	 * @see #unsetName()
	 * @see #isSetName()
	 * @generated
	 * @ordered
	 */
	protected static final int NAME_ESETFLAG = 1 << 16;

	/**
	 * The cached value of the '{@link #getProjectArea() <em>Project Area</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * 
	 * Project area of an EPM program.
	 * <!-- end-model-doc -->
	 * @see #getProjectArea()
	 * @see #setProjectArea(String)
	 * @see #unsetProjectArea()
	 * @see #isSetProjectArea()
	 * @generated
	 */
	protected String projectArea = PROJECT_AREA_EDEFAULT;

	/**
	 * Indicates whether the setter for '{@link #getProjectArea() <em>Project Area</em>}' has been called
	 * on the instance. Primarily used for change control.
	 * @see #getProjectArea()
	 * @see #setProjectArea()
	 * @see #unsetProjectArea()
	 * @see #isSetProjectArea()
	 * @generated
	 * @ordered
	 */
	protected static final int PROJECT_AREA_ESETFLAG = 1 << 17;

	/**
	 * The cached value of the '{@link #getProposedSchedule() <em>Proposed Schedule</em>}' reference.
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * 
	 * The reference to the proposed EPM schedule.
	 * <!-- end-model-doc -->
	 * @see #getProposedSchedule()
	 * @see #setProposedSchedule(EPMScheduleHandle)
	 * @see #unsetProposedSchedule()
	 * @see #isSetProposedSchedule()
	 * @generated
	 */
	protected EPMScheduleHandle proposedSchedule;

	/**
	 * Indicates whether the setter for '{@link #getProposedSchedule() <em>Proposed Schedule</em>}' has been called
	 * on the instance. Primarily used for change control.
	 * @see #getProposedSchedule()
	 * @see #setProposedSchedule()
	 * @see #unsetProposedSchedule()
	 * @see #isSetProposedSchedule()
	 * @generated
	 * @ordered
	 */
	protected static final int PROPOSED_SCHEDULE_ESETFLAG = 1 << 18;

	/**
	 * The cached value of the '{@link #getPlannedSchedule() <em>Planned Schedule</em>}' reference.
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * 
	 * The reference to the planned EPM schedule.
	 * <!-- end-model-doc -->
	 * @see #getPlannedSchedule()
	 * @see #setPlannedSchedule(EPMScheduleHandle)
	 * @see #unsetPlannedSchedule()
	 * @see #isSetPlannedSchedule()
	 * @generated
	 */
	protected EPMScheduleHandle plannedSchedule;

	/**
	 * Indicates whether the setter for '{@link #getPlannedSchedule() <em>Planned Schedule</em>}' has been called
	 * on the instance. Primarily used for change control.
	 * @see #getPlannedSchedule()
	 * @see #setPlannedSchedule()
	 * @see #unsetPlannedSchedule()
	 * @see #isSetPlannedSchedule()
	 * @generated
	 * @ordered
	 */
	protected static final int PLANNED_SCHEDULE_ESETFLAG = 1 << 19;

	/**
	 * The cached value of the '{@link #getActualSchedule() <em>Actual Schedule</em>}' reference.
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * 
	 * The reference to the actual EPM schedule.
	 * <!-- end-model-doc -->
	 * @see #getActualSchedule()
	 * @see #setActualSchedule(EPMScheduleHandle)
	 * @see #unsetActualSchedule()
	 * @see #isSetActualSchedule()
	 * @generated
	 */
	protected EPMScheduleHandle actualSchedule;

	/**
	 * Indicates whether the setter for '{@link #getActualSchedule() <em>Actual Schedule</em>}' has been called
	 * on the instance. Primarily used for change control.
	 * @see #getActualSchedule()
	 * @see #setActualSchedule()
	 * @see #unsetActualSchedule()
	 * @see #isSetActualSchedule()
	 * @generated
	 * @ordered
	 */
	protected static final int ACTUAL_SCHEDULE_ESETFLAG = 1 << 20;

	private static final int EOFFSET_CORRECTION = EpmworkPackage.Literals.EPM_PROGRAM.getFeatureID(EpmworkPackage.Literals.EPM_PROGRAM__SELF_URI) - 20;

	/**
	 * The default value of the '{@link #getSelfURI() <em>Self URI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @see #getSelfURI()
	 * @generated
	 * @ordered
	 */
	protected static final String SELF_URI_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final int ID_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getProjectArea() <em>Project Area</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @see #getProjectArea()
	 * @generated
	 * @ordered
	 */
	protected static final String PROJECT_AREA_EDEFAULT = null;

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSelfURI() {
		return selfURI;
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSelfURI(String newSelfURI) {
		String oldSelfURI = selfURI;
		selfURI = newSelfURI;
		boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
		ALL_FLAGS |= SELF_URI_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldSelfURI, selfURI, !oldSelfURIESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetSelfURI() {
		String oldSelfURI = selfURI;
		boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
		selfURI = SELF_URI_EDEFAULT;
		ALL_FLAGS &= ~SELF_URI_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION, oldSelfURI, SELF_URI_EDEFAULT, oldSelfURIESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetSelfURI() {
		if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0)
			return true;
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getId() {
		return id;
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setId(int newId) {
		int oldId = id;
		id = newId;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		ALL_FLAGS |= ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldId, id, !oldIdESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetId() {
		int oldId = id;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		id = ID_EDEFAULT;
		ALL_FLAGS &= ~ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldId, ID_EDEFAULT, oldIdESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetId() {
		if ((ALL_FLAGS & ID_ESETFLAG) != 0)
			return true;
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * 
	 * Name of an EPM program.
	 * <!-- end-model-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		ALL_FLAGS |= NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22 + EOFFSET_CORRECTION, oldName, name, !oldNameESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetName() {
		String oldName = name;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		name = NAME_EDEFAULT;
		ALL_FLAGS &= ~NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 22 + EOFFSET_CORRECTION, oldName, NAME_EDEFAULT, oldNameESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetName() {
		if ((ALL_FLAGS & NAME_ESETFLAG) != 0)
			return true;
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * 
	 * Project area of an EPM program.
	 * <!-- end-model-doc -->
	 * @generated
	 */
	public String getProjectArea() {
		return projectArea;
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setProjectArea(String newProjectArea) {
		String oldProjectArea = projectArea;
		projectArea = newProjectArea;
		boolean oldProjectAreaESet = (ALL_FLAGS & PROJECT_AREA_ESETFLAG) != 0;
		ALL_FLAGS |= PROJECT_AREA_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23 + EOFFSET_CORRECTION, oldProjectArea, projectArea, !oldProjectAreaESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetProjectArea() {
		String oldProjectArea = projectArea;
		boolean oldProjectAreaESet = (ALL_FLAGS & PROJECT_AREA_ESETFLAG) != 0;
		projectArea = PROJECT_AREA_EDEFAULT;
		ALL_FLAGS &= ~PROJECT_AREA_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 23 + EOFFSET_CORRECTION, oldProjectArea, PROJECT_AREA_EDEFAULT, oldProjectAreaESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetProjectArea() {
		if ((ALL_FLAGS & PROJECT_AREA_ESETFLAG) != 0)
			return true;
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * 
	 * The reference to the proposed EPM schedule.
	 * <!-- end-model-doc -->
	 * @generated
	 */
	public EPMScheduleHandle getProposedSchedule() {
		if (proposedSchedule != null && ((EObject) proposedSchedule).eIsProxy()) {
			InternalEObject oldProposedSchedule = (InternalEObject) proposedSchedule;
			proposedSchedule = (EPMScheduleHandle) eResolveProxy(oldProposedSchedule);
			if (proposedSchedule != oldProposedSchedule) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 24 + EOFFSET_CORRECTION, oldProposedSchedule, proposedSchedule));
			}
		}
		return proposedSchedule;
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EPMScheduleHandle basicGetProposedSchedule() {
		return proposedSchedule;
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setProposedSchedule(EPMScheduleHandle newProposedSchedule) {
		EPMScheduleHandle oldProposedSchedule = proposedSchedule;
		proposedSchedule = newProposedSchedule;
		boolean oldProposedScheduleESet = (ALL_FLAGS & PROPOSED_SCHEDULE_ESETFLAG) != 0;
		ALL_FLAGS |= PROPOSED_SCHEDULE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24 + EOFFSET_CORRECTION, oldProposedSchedule, proposedSchedule, !oldProposedScheduleESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetProposedSchedule() {
		EPMScheduleHandle oldProposedSchedule = proposedSchedule;
		boolean oldProposedScheduleESet = (ALL_FLAGS & PROPOSED_SCHEDULE_ESETFLAG) != 0;
		proposedSchedule = null;
		ALL_FLAGS &= ~PROPOSED_SCHEDULE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 24 + EOFFSET_CORRECTION, oldProposedSchedule, null, oldProposedScheduleESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetProposedSchedule() {
		if ((ALL_FLAGS & PROPOSED_SCHEDULE_ESETFLAG) != 0)
			return true;
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * 
	 * The reference to the planned EPM schedule.
	 * <!-- end-model-doc -->
	 * @generated
	 */
	public EPMScheduleHandle getPlannedSchedule() {
		if (plannedSchedule != null && ((EObject) plannedSchedule).eIsProxy()) {
			InternalEObject oldPlannedSchedule = (InternalEObject) plannedSchedule;
			plannedSchedule = (EPMScheduleHandle) eResolveProxy(oldPlannedSchedule);
			if (plannedSchedule != oldPlannedSchedule) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 25 + EOFFSET_CORRECTION, oldPlannedSchedule, plannedSchedule));
			}
		}
		return plannedSchedule;
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EPMScheduleHandle basicGetPlannedSchedule() {
		return plannedSchedule;
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPlannedSchedule(EPMScheduleHandle newPlannedSchedule) {
		EPMScheduleHandle oldPlannedSchedule = plannedSchedule;
		plannedSchedule = newPlannedSchedule;
		boolean oldPlannedScheduleESet = (ALL_FLAGS & PLANNED_SCHEDULE_ESETFLAG) != 0;
		ALL_FLAGS |= PLANNED_SCHEDULE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25 + EOFFSET_CORRECTION, oldPlannedSchedule, plannedSchedule, !oldPlannedScheduleESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetPlannedSchedule() {
		EPMScheduleHandle oldPlannedSchedule = plannedSchedule;
		boolean oldPlannedScheduleESet = (ALL_FLAGS & PLANNED_SCHEDULE_ESETFLAG) != 0;
		plannedSchedule = null;
		ALL_FLAGS &= ~PLANNED_SCHEDULE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 25 + EOFFSET_CORRECTION, oldPlannedSchedule, null, oldPlannedScheduleESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetPlannedSchedule() {
		if ((ALL_FLAGS & PLANNED_SCHEDULE_ESETFLAG) != 0)
			return true;
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * 
	 * The reference to the actual EPM schedule.
	 * <!-- end-model-doc -->
	 * @generated
	 */
	public EPMScheduleHandle getActualSchedule() {
		if (actualSchedule != null && ((EObject) actualSchedule).eIsProxy()) {
			InternalEObject oldActualSchedule = (InternalEObject) actualSchedule;
			actualSchedule = (EPMScheduleHandle) eResolveProxy(oldActualSchedule);
			if (actualSchedule != oldActualSchedule) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 26 + EOFFSET_CORRECTION, oldActualSchedule, actualSchedule));
			}
		}
		return actualSchedule;
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EPMScheduleHandle basicGetActualSchedule() {
		return actualSchedule;
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setActualSchedule(EPMScheduleHandle newActualSchedule) {
		EPMScheduleHandle oldActualSchedule = actualSchedule;
		actualSchedule = newActualSchedule;
		boolean oldActualScheduleESet = (ALL_FLAGS & ACTUAL_SCHEDULE_ESETFLAG) != 0;
		ALL_FLAGS |= ACTUAL_SCHEDULE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26 + EOFFSET_CORRECTION, oldActualSchedule, actualSchedule, !oldActualScheduleESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetActualSchedule() {
		EPMScheduleHandle oldActualSchedule = actualSchedule;
		boolean oldActualScheduleESet = (ALL_FLAGS & ACTUAL_SCHEDULE_ESETFLAG) != 0;
		actualSchedule = null;
		ALL_FLAGS &= ~ACTUAL_SCHEDULE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 26 + EOFFSET_CORRECTION, oldActualSchedule, null, oldActualScheduleESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetActualSchedule() {
		if ((ALL_FLAGS & ACTUAL_SCHEDULE_ESETFLAG) != 0)
			return true;
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID-EOFFSET_CORRECTION) {
			case 20:
				return getSelfURI();
			case 21:
				return new Integer(getId());
			case 22:
				return getName();
			case 23:
				return getProjectArea();
			case 24:
				if (resolve) return getProposedSchedule();
				return basicGetProposedSchedule();
			case 25:
				if (resolve) return getPlannedSchedule();
				return basicGetPlannedSchedule();
			case 26:
				if (resolve) return getActualSchedule();
				return basicGetActualSchedule();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID-EOFFSET_CORRECTION) {
			case 20:
				setSelfURI((String)newValue);
				return;
			case 21:
				setId(((Integer)newValue).intValue());
				return;
			case 22:
				setName((String)newValue);
				return;
			case 23:
				setProjectArea((String)newValue);
				return;
			case 24:
				setProposedSchedule((EPMScheduleHandle)newValue);
				return;
			case 25:
				setPlannedSchedule((EPMScheduleHandle)newValue);
				return;
			case 26:
				setActualSchedule((EPMScheduleHandle)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID-EOFFSET_CORRECTION) {
			case 20:
				unsetSelfURI();
				return;
			case 21:
				unsetId();
				return;
			case 22:
				unsetName();
				return;
			case 23:
				unsetProjectArea();
				return;
			case 24:
				unsetProposedSchedule();
				return;
			case 25:
				unsetPlannedSchedule();
				return;
			case 26:
				unsetActualSchedule();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID-EOFFSET_CORRECTION) {
			case 20:
				return isSetSelfURI();
			case 21:
				return isSetId();
			case 22:
				return isSetName();
			case 23:
				return isSetProjectArea();
			case 24:
				return isSetProposedSchedule();
			case 25:
				return isSetPlannedSchedule();
			case 26:
				return isSetActualSchedule();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == EPMProgramHandle.class) {
			return -1;
		}
		if (baseClass == EPMProgram.class) {
			switch (baseFeatureID-EOFFSET_CORRECTION) {
				case 20: return 20 + EOFFSET_CORRECTION;
				case 21: return 21 + EOFFSET_CORRECTION;
				case 22: return 22 + EOFFSET_CORRECTION;
				case 23: return 23 + EOFFSET_CORRECTION;
				case 24: return 24 + EOFFSET_CORRECTION;
				case 25: return 25 + EOFFSET_CORRECTION;
				case 26: return 26 + EOFFSET_CORRECTION;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * (internal) - <p>
	 * This should not be used without appreciating the consequences using it has for 
	 * interface compatibility.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (selfURI: ");
		if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0) result.append(selfURI); else result.append("<unset>");
		result.append(", id: ");
		if ((ALL_FLAGS & ID_ESETFLAG) != 0) result.append(id); else result.append("<unset>");
		result.append(", name: ");
		if ((ALL_FLAGS & NAME_ESETFLAG) != 0) result.append(name); else result.append("<unset>");
		result.append(", projectArea: ");
		if ((ALL_FLAGS & PROJECT_AREA_ESETFLAG) != 0) result.append(projectArea); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} // EPMProgramImpl
