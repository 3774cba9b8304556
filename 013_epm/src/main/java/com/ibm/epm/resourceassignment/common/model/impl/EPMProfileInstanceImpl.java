/*
 * Implements a profile instance model object that stores a name, a description, years of
 * experience and two lists of skill and competency assignment handles, on top of the auditable
 * base class. Each scalar attribute keeps a value field and a bit in ALL_FLAGS that records
 * whether it was explicitly set, so a stored null or 0 can be told apart from an untouched
 * attribute. The reflective eGet, eSet, eUnset and eIsSet methods subtract EOFFSET_CORRECTION from
 * the runtime feature ID and route local numbers 20 to 24 to the typed accessors. Any other ID
 * goes up to AuditableImpl. Setters and unsetters send change notifications only when
 * eNotificationRequired reports that listeners need them.
 */
package com.ibm.epm.resourceassignment.common.model.impl;

import com.ibm.epm.epmresource.component.model.EPMCompetencyAssignmentHandle;
import com.ibm.epm.epmresource.component.model.EPMSkillAssignmentHandle;
import com.ibm.epm.resourceassignment.common.model.EPMProfileInstance;
import com.ibm.epm.resourceassignment.common.model.EPMProfileInstanceHandle;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>EPM Profile Instance</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMProfileInstanceImpl#getName <em>Name</em>}</li>
 * <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMProfileInstanceImpl#getDescription <em>Description</em>}</li>
 * <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMProfileInstanceImpl#getExperienceInYears <em>Experience In Years</em>}</li>
 * <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMProfileInstanceImpl#getSkillassignment <em>Skillassignment</em>}</li>
 * <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMProfileInstanceImpl#getCompetencyassignment <em>Competencyassignment</em>}</li>
 * </ul>
 */
public class EPMProfileInstanceImpl extends AuditableImpl implements EPMProfileInstance {

	/**
	 * Per-instance bit field of "is set" flags; this class uses only bits 14, 15 and 16. It starts
	 * at 0, so a new object reports every scalar attribute as unset.
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The flag representing whether the name attribute has been set.
	 */
	protected static final int NAME_ESETFLAG = 1 << 14;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The flag representing whether the description attribute has been set.
	 */
	protected static final int DESCRIPTION_ESETFLAG = 1 << 15;

	/**
	 * The default value of the '{@link #getExperienceInYears() <em>Experience In Years</em>}' attribute.
	 * @see #getExperienceInYears()
	 */
	protected static final int EXPERIENCE_IN_YEARS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getExperienceInYears() <em>Experience In Years</em>}' attribute.
	 * @see #getExperienceInYears()
	 */
	protected int experienceInYears = EXPERIENCE_IN_YEARS_EDEFAULT;

	/**
	 * The flag representing whether the experienceInYears attribute has been set.
	 */
	protected static final int EXPERIENCE_IN_YEARS_ESETFLAG = 1 << 16;

	/**
	 * The cached value of the '{@link #getSkillassignment() <em>Skillassignment</em>}' unsettable reference list.
	 * @see #getSkillassignment()
	 */
	protected EList skillassignment;

	/**
	 * The cached value of the '{@link #getCompetencyassignment() <em>Competencyassignment</em>}' unsettable reference list.
	 * @see #getCompetencyassignment()
	 */
	protected EList competencyassignment;

	/**
	 * Protected, so outside this package only subclasses can call it; all attributes start at
	 * their defaults with their flags cleared.
	 */
	protected EPMProfileInstanceImpl() {
		super();
	}

	/**
	 * The EClass returned here is the same one EOFFSET_CORRECTION reads its feature IDs from, so
	 * the two must stay in step.
	 */
	@Override
	protected EClass eStaticClass() {
		return ResourceassignmentPackage.Literals.EPM_PROFILE_INSTANCE;
	}

	public String getName() {
		return name;
	}

	/**
	 * The old value and the old flag are captured before anything changes. The last notification
	 * argument is true only when this call moves the attribute from unset to set. Calling
	 * setName(null) still sets the flag.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		ALL_FLAGS |= NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldName, name, !oldNameESet));
	}

	/**
	 * The flag is read before it is cleared, so the UNSET notification says whether the attribute
	 * had been set. A second unsetName call reports false.
	 */
	public void unsetName() {
		String oldName = name;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		name = NAME_EDEFAULT;
		ALL_FLAGS &= ~NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION, oldName, NAME_EDEFAULT, oldNameESet));
	}

	/**
	 * Differs from a null check: after setName(null) this returns true, while on a new object it
	 * returns false.
	 */
	public boolean isSetName() {
		return (ALL_FLAGS & NAME_ESETFLAG) != 0;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Same pattern as setName, but it uses the description flag and local feature number 21.
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
		ALL_FLAGS |= DESCRIPTION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldDescription, description, !oldDescriptionESet));
	}

	public void unsetDescription() {
		String oldDescription = description;
		boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
		description = DESCRIPTION_EDEFAULT;
		ALL_FLAGS &= ~DESCRIPTION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldDescription, DESCRIPTION_EDEFAULT, oldDescriptionESet));
	}

	public boolean isSetDescription() {
		return (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
	}

	public int getExperienceInYears() {
		return experienceInYears;
	}

	/**
	 * Setting 0 still marks the attribute as set even though it equals the default, so toString
	 * then prints 0 instead of <unset>.
	 */
	public void setExperienceInYears(int newExperienceInYears) {
		int oldExperienceInYears = experienceInYears;
		experienceInYears = newExperienceInYears;
		boolean oldExperienceInYearsESet = (ALL_FLAGS & EXPERIENCE_IN_YEARS_ESETFLAG) != 0;
		ALL_FLAGS |= EXPERIENCE_IN_YEARS_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22 + EOFFSET_CORRECTION, oldExperienceInYears, experienceInYears, !oldExperienceInYearsESet));
	}

	public void unsetExperienceInYears() {
		int oldExperienceInYears = experienceInYears;
		boolean oldExperienceInYearsESet = (ALL_FLAGS & EXPERIENCE_IN_YEARS_ESETFLAG) != 0;
		experienceInYears = EXPERIENCE_IN_YEARS_EDEFAULT;
		ALL_FLAGS &= ~EXPERIENCE_IN_YEARS_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 22 + EOFFSET_CORRECTION, oldExperienceInYears, EXPERIENCE_IN_YEARS_EDEFAULT, oldExperienceInYearsESet));
	}

	public boolean isSetExperienceInYears() {
		return (ALL_FLAGS & EXPERIENCE_IN_YEARS_ESETFLAG) != 0;
	}

	/**
	 * The list is created lazily on first read. An Unsettable list tracks its own set state, so no
	 * ALL_FLAGS bit is used for it. Changes to the list notify under feature 23 plus the offset.
	 */
	public List getSkillassignment() {
		if (skillassignment == null) {
			skillassignment = new EObjectResolvingEList.Unsettable(EPMSkillAssignmentHandle.class, this, 23 + EOFFSET_CORRECTION);
		}
		return skillassignment;
	}

	/**
	 * A list that was never created already counts as unset, so there is nothing to clear in that
	 * case.
	 */
	public void unsetSkillassignment() {
		if (skillassignment != null) ((InternalEList.Unsettable)skillassignment).unset();
	}

	/**
	 * Only reading the list creates it empty, and it is not reported as set until the list itself
	 * records a change.
	 */
	public boolean isSetSkillassignment() {
		return skillassignment != null && ((InternalEList.Unsettable)skillassignment).isSet();
	}

	/**
	 * Same lazy creation as the skill list, for competency assignment handles under feature 24
	 * plus the offset.
	 */
	public List getCompetencyassignment() {
		if (competencyassignment == null) {
			competencyassignment = new EObjectResolvingEList.Unsettable(EPMCompetencyAssignmentHandle.class, this, 24 + EOFFSET_CORRECTION);
		}
		return competencyassignment;
	}

	public void unsetCompetencyassignment() {
		if (competencyassignment != null) ((InternalEList.Unsettable)competencyassignment).unset();
	}

	public boolean isSetCompetencyassignment() {
		return competencyassignment != null && ((InternalEList.Unsettable)competencyassignment).isSet();
	}

	/**
	 * The resolve and coreType flags are not used for local features; they are only passed on to
	 * the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// For example, if the package gives NAME the runtime ID 25, the offset is 5, so featureID
		// 27 lands on case 22 (experience).
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				return getName();
			case 21:
				return getDescription();
			case 22:
				// The reflective API returns objects, so the int is boxed.
				return new Integer(getExperienceInYears());
			case 23:
				return getSkillassignment();
			case 24:
				return getCompetencyassignment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * newValue must match the feature: a String for 20 and 21, a non-null Integer for 22 (null
	 * would fail on unboxing), and a Collection for 23 and 24.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				setName((String) newValue);
				return;
			case 21:
				setDescription((String) newValue);
				return;
			case 22:
				setExperienceInYears(((Integer) newValue).intValue());
				return;
			case 23:
				// Clearing and then adding replaces the contents, so the list ends up holding
				// exactly newValue's elements in its order.
				getSkillassignment().clear();
				getSkillassignment().addAll((Collection) newValue);
				return;
			case 24:
				getCompetencyassignment().clear();
				getCompetencyassignment().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each local feature goes back to its default through its own unset method, so flags and
	 * notifications stay consistent with direct calls.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				unsetName();
				return;
			case 21:
				unsetDescription();
				return;
			case 22:
				unsetExperienceInYears();
				return;
			case 23:
				unsetSkillassignment();
				return;
			case 24:
				unsetCompetencyassignment();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reflective callers use this to decide whether a feature holds an explicit value, so it must
	 * agree with the individual isSet methods.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID - EOFFSET_CORRECTION) {
			case 20:
				return isSetName();
			case 21:
				return isSetDescription();
			case 22:
				return isSetExperienceInYears();
			case 23:
				return isSetSkillassignment();
			case 24:
				return isSetCompetencyassignment();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps a feature ID as numbered in a base type to this class's numbering. The handle interface
	 * contributes no features here, so it always gets -1.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == EPMProfileInstanceHandle.class) {
			switch (baseFeatureID) {
				default:
					return -1;
			}
		}
		// The interface numbering matches this class, so IDs 20 to 24 plus the offset map to
		// themselves. With offset 0, an input of 22 returns 22 and an input of 25 returns -1.
		if (baseClass == EPMProfileInstance.class) {
			switch (baseFeatureID - EOFFSET_CORRECTION) {
				case 20: return 20 + EOFFSET_CORRECTION;
				case 21: return 21 + EOFFSET_CORRECTION;
				case 22: return 22 + EOFFSET_CORRECTION;
				case 23: return 23 + EOFFSET_CORRECTION;
				case 24: return 24 + EOFFSET_CORRECTION;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * A proxy prints only the base text. Otherwise each scalar shows its value when its flag is
	 * set, or <unset>, and the lists are omitted. For example, with only experienceInYears set to
	 * 5 the result ends with "(name: <unset>, description: <unset>, experienceInYears: 5)".
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		if ((ALL_FLAGS & NAME_ESETFLAG) != 0)
			result.append(name);
		else
			result.append("<unset>");
		result.append(", description: ");
		if ((ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0)
			result.append(description);
		else
			result.append("<unset>");
		result.append(", experienceInYears: ");
		if ((ALL_FLAGS & EXPERIENCE_IN_YEARS_ESETFLAG) != 0)
			result.append(experienceInYears);
		else
			result.append("<unset>");
		result.append(')');
		return result.toString();
	}

	// Shift between the runtime feature IDs and the literal IDs (20..24) used in this class.
	private static final int EOFFSET_CORRECTION = ResourceassignmentPackage.Literals.EPM_PROFILE_INSTANCE.getFeatureID(ResourceassignmentPackage.Literals.EPM_PROFILE_INSTANCE__NAME) - 20;

} //EPMProfileInstanceImpl
