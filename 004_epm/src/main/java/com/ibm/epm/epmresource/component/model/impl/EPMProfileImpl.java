package com.ibm.epm.epmresource.component.model.impl;

import com.ibm.epm.epmresource.component.model.EPMCompetencyAssignmentHandle;
import com.ibm.epm.epmresource.component.model.EPMProfile;
import com.ibm.epm.epmresource.component.model.EPMProfileHandle;
import com.ibm.epm.epmresource.component.model.EPMSkillAssignmentHandle;
import com.ibm.epm.epmresource.component.model.EpmresourcePackage;
import com.ibm.team.repository.common.model.impl.AuditableImpl;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class EPMProfileImpl extends AuditableImpl implements EPMProfile {

	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated NOT
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated NOT
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The flag representing whether the name attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int NAME_ESETFLAG = 1 << 14;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated NOT
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated NOT
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The flag representing whether the description attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int DESCRIPTION_ESETFLAG = 1 << 15;

	/**
	 * The default value of the '{@link #getExperienceInYears() <em>Experience In Years</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExperienceInYears()
	 * @generated NOT
	 * @ordered
	 */
	protected static final int EXPERIENCE_IN_YEARS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getExperienceInYears() <em>Experience In Years</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExperienceInYears()
	 * @generated NOT
	 * @ordered
	 */
	protected int experienceInYears = EXPERIENCE_IN_YEARS_EDEFAULT;

	/**
	 * The flag representing whether the experienceInYears attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int EXPERIENCE_IN_YEARS_ESETFLAG = 1 << 16;

	/**
	 * The default value of the '{@link #getSelfURI() <em>Self URI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSelfURI()
	 * @generated NOT
	 * @ordered
	 */
	protected static final String SELF_URI_EDEFAULT = "\"\"";

	/**
	 * The cached value of the '{@link #getSelfURI() <em>Self URI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSelfURI()
	 * @generated NOT
	 * @ordered
	 */
	protected String selfURI = "\"\"";

	/**
	 * The flag representing whether the selfURI attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int SELF_URI_ESETFLAG = 1 << 17;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated NOT
	 * @ordered
	 */
	protected static final int ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated NOT
	 * @ordered
	 */
	protected int id = ID_EDEFAULT;

	/**
	 * The flag representing whether the id attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final int ID_ESETFLAG = 1 << 18;

	/**
	 * The cached value of the '{@link #getSkillassignment() <em>Skillassignment</em>}' unsettable reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSkillassignment()
	 * @generated
	 * @ordered
	 */
	protected EList skillassignment;

	/**
	 * The cached value of the '{@link #getCompetencyassignment() <em>Competencyassignment</em>}' unsettable reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCompetencyassignment()
	 * @generated
	 * @ordered
	 */
	protected EList competencyassignment;

protected  EPMProfileImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EpmresourcePackage.Literals.EPM_PROFILE;
	}

	/**
	 * Returns the value of the '<em><b>Self URI</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Self URI</em>' attribute.
	 * @see #isSetSelfURI()
	 * @see #unsetSelfURI()
	 * @see #setSelfURI(String)
	 * @generated NOT
	 */
	public String getSelfURI() {
		return selfURI;
	}

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmresource.component.model.EPMProfile#getSelfURI <em>Self URI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newSelfURI the new value of the '<em>Self URI</em>' attribute.
	 * @see #isSetSelfURI()
	 * @see #unsetSelfURI()
	 * @see #getSelfURI()
	 * @generated NOT
	 */
	public void setSelfURI(String newSelfURI) {
		String oldSelfURI = selfURI;
		selfURI = newSelfURI;
		boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
		ALL_FLAGS |= SELF_URI_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23 + EOFFSET_CORRECTION, oldSelfURI, selfURI, !oldSelfURIESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Unsets the value of the '{@link com.ibm.epm.epmresource.component.model.EPMProfile#getSelfURI <em>Self URI</em>}' attribute.
	 * <!-- end-user-doc -->
	 * @see #isSetSelfURI()
	 * @see #getSelfURI()
	 * @see #setSelfURI(String)
	 * @generated NOT
	 */
	public void unsetSelfURI() {
		String oldSelfURI = selfURI;
		boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
		selfURI = "\"\"";
		ALL_FLAGS &= ~SELF_URI_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 23 + EOFFSET_CORRECTION, oldSelfURI, SELF_URI_EDEFAULT, oldSelfURIESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns whether the value of the '{@link com.ibm.epm.epmresource.component.model.EPMProfile#getSelfURI <em>Self URI</em>}' attribute is set.
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Self URI</em>' attribute is set.
	 * @see #unsetSelfURI()
	 * @see #getSelfURI()
	 * @see #setSelfURI(String)
	 * @generated
	 */
	public boolean isSetSelfURI() {
		return (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
	}

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #isSetId()
	 * @see #unsetId()
	 * @see #setId(int)
	 * @generated NOT
	 */
	public int getId() {
		return id;
	}

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmresource.component.model.EPMProfile#getId <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newId the new value of the '<em>Id</em>' attribute.
	 * @see #isSetId()
	 * @see #unsetId()
	 * @see #getId()
	 * @generated NOT
	 */
	public void setId(int newId) {
		int oldId = id;
		id = newId;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		ALL_FLAGS |= ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24 + EOFFSET_CORRECTION, oldId, id, !oldIdESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Unsets the value of the '{@link com.ibm.epm.epmresource.component.model.EPMProfile#getId <em>Id</em>}' attribute.
	 * <!-- end-user-doc -->
	 * @see #isSetId()
	 * @see #getId()
	 * @see #setId(int)
	 * @generated NOT
	 */
	public void unsetId() {
		int oldId = id;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		id = ID_EDEFAULT;
		ALL_FLAGS &= ~ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 24 + EOFFSET_CORRECTION, oldId, ID_EDEFAULT, oldIdESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns whether the value of the '{@link com.ibm.epm.epmresource.component.model.EPMProfile#getId <em>Id</em>}' attribute is set.
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Id</em>' attribute is set.
	 * @see #unsetId()
	 * @see #getId()
	 * @see #setId(int)
	 * @generated
	 */
	public boolean isSetId() {
		return (ALL_FLAGS & ID_ESETFLAG) != 0;
	}

	/**
	 * Returns the value of the '<em><b>Experience In Years</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Experience In Years</em>' attribute.
	 * @see #isSetExperienceInYears()
	 * @see #unsetExperienceInYears()
	 * @see #setExperienceInYears(int)
	 * @generated NOT
	 */
	public int getExperienceInYears() {
		return experienceInYears;
	}

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmresource.component.model.EPMProfile#getExperienceInYears <em>Experience In Years</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newExperienceInYears the new value of the '<em>Experience In Years</em>' attribute.
	 * @see #isSetExperienceInYears()
	 * @see #unsetExperienceInYears()
	 * @see #getExperienceInYears()
	 * @generated NOT
	 */
	public void setExperienceInYears(int newExperienceInYears) {
		int oldExperienceInYears = experienceInYears;
		experienceInYears = newExperienceInYears;
		boolean oldExperienceInYearsESet = (ALL_FLAGS & EXPERIENCE_IN_YEARS_ESETFLAG) != 0;
		ALL_FLAGS |= EXPERIENCE_IN_YEARS_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22 + EOFFSET_CORRECTION, oldExperienceInYears, experienceInYears, !oldExperienceInYearsESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Unsets the value of the '{@link com.ibm.epm.epmresource.component.model.EPMProfile#getExperienceInYears <em>Experience In Years</em>}' attribute.
	 * <!-- end-user-doc -->
	 * @see #isSetExperienceInYears()
	 * @see #getExperienceInYears()
	 * @see #setExperienceInYears(int)
	 * @generated NOT
	 */
	public void unsetExperienceInYears() {
		int oldExperienceInYears = experienceInYears;
		boolean oldExperienceInYearsESet = (ALL_FLAGS & EXPERIENCE_IN_YEARS_ESETFLAG) != 0;
		experienceInYears = EXPERIENCE_IN_YEARS_EDEFAULT;
		ALL_FLAGS &= ~EXPERIENCE_IN_YEARS_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 22 + EOFFSET_CORRECTION, oldExperienceInYears, EXPERIENCE_IN_YEARS_EDEFAULT, oldExperienceInYearsESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns whether the value of the '{@link com.ibm.epm.epmresource.component.model.EPMProfile#getExperienceInYears <em>Experience In Years</em>}' attribute is set.
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Experience In Years</em>' attribute is set.
	 * @see #unsetExperienceInYears()
	 * @see #getExperienceInYears()
	 * @see #setExperienceInYears(int)
	 * @generated
	 */
	public boolean isSetExperienceInYears() {
		return (ALL_FLAGS & EXPERIENCE_IN_YEARS_ESETFLAG) != 0;
	}

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #isSetDescription()
	 * @see #unsetDescription()
	 * @see #setDescription(String)
	 * @generated NOT
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmresource.component.model.EPMProfile#getDescription <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newDescription the new value of the '<em>Description</em>' attribute.
	 * @see #isSetDescription()
	 * @see #unsetDescription()
	 * @see #getDescription()
	 * @generated NOT
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
		ALL_FLAGS |= DESCRIPTION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldDescription, description, !oldDescriptionESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Unsets the value of the '{@link com.ibm.epm.epmresource.component.model.EPMProfile#getDescription <em>Description</em>}' attribute.
	 * <!-- end-user-doc -->
	 * @see #isSetDescription()
	 * @see #getDescription()
	 * @see #setDescription(String)
	 * @generated NOT
	 */
	public void unsetDescription() {
		String oldDescription = description;
		boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
		description = DESCRIPTION_EDEFAULT;
		ALL_FLAGS &= ~DESCRIPTION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldDescription, DESCRIPTION_EDEFAULT, oldDescriptionESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns whether the value of the '{@link com.ibm.epm.epmresource.component.model.EPMProfile#getDescription <em>Description</em>}' attribute is set.
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Description</em>' attribute is set.
	 * @see #unsetDescription()
	 * @see #getDescription()
	 * @see #setDescription(String)
	 * @generated
	 */
	public boolean isSetDescription() {
		return (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
	}

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #isSetName()
	 * @see #unsetName()
	 * @see #setName(String)
	 * @generated NOT
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the '{@link com.ibm.epm.epmresource.component.model.EPMProfile#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newName the new value of the '<em>Name</em>' attribute.
	 * @see #isSetName()
	 * @see #unsetName()
	 * @see #getName()
	 * @generated NOT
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
	 * <!-- begin-user-doc -->
	 * Unsets the value of the '{@link com.ibm.epm.epmresource.component.model.EPMProfile#getName <em>Name</em>}' attribute.
	 * <!-- end-user-doc -->
	 * @see #isSetName()
	 * @see #getName()
	 * @see #setName(String)
	 * @generated NOT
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
	 * <!-- begin-user-doc -->
	 * Returns whether the value of the '{@link com.ibm.epm.epmresource.component.model.EPMProfile#getName <em>Name</em>}' attribute is set.
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Name</em>' attribute is set.
	 * @see #unsetName()
	 * @see #getName()
	 * @see #setName(String)
	 * @generated
	 */
	public boolean isSetName() {
		return (ALL_FLAGS & NAME_ESETFLAG) != 0;
	}

	/**
	 * Returns the value of the '<em><b>Skillassignment</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.epm.epmresource.component.model.EPMSkillAssignmentHandle}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Skillassignment</em>' reference list.
	 * @see #isSetSkillassignment()
	 * @see #unsetSkillassignment()
	 * @generated NOT
	 */
	public List getSkillassignment() {
		if (skillassignment == null) {
			skillassignment = new EObjectResolvingEList.Unsettable(EPMSkillAssignmentHandle.class, this, 25 + EOFFSET_CORRECTION);
		}
		return skillassignment;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Unsets the value of the '{@link com.ibm.epm.epmresource.component.model.EPMProfile#getSkillassignment <em>Skillassignment</em>}' reference list.
	 * <!-- end-user-doc -->
	 * @see #isSetSkillassignment()
	 * @see #getSkillassignment()
	 * @generated
	 */
	public void unsetSkillassignment() {
		if (skillassignment != null) ((InternalEList.Unsettable)skillassignment).unset();
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns whether the value of the '{@link com.ibm.epm.epmresource.component.model.EPMProfile#getSkillassignment <em>Skillassignment</em>}' reference list is set.
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Skillassignment</em>' reference list is set.
	 * @see #unsetSkillassignment()
	 * @see #getSkillassignment()
	 * @generated
	 */
	public boolean isSetSkillassignment() {
		return skillassignment != null && ((InternalEList.Unsettable)skillassignment).isSet();
	}

	/**
	 * Returns the value of the '<em><b>Competencyassignment</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.epm.epmresource.component.model.EPMCompetencyAssignmentHandle}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Competencyassignment</em>' reference list.
	 * @see #isSetCompetencyassignment()
	 * @see #unsetCompetencyassignment()
	 * @generated NOT
	 */
	public List getCompetencyassignment() {
		if (competencyassignment == null) {
			competencyassignment = new EObjectResolvingEList.Unsettable(EPMCompetencyAssignmentHandle.class, this, 26 + EOFFSET_CORRECTION);
		}
		return competencyassignment;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Unsets the value of the '{@link com.ibm.epm.epmresource.component.model.EPMProfile#getCompetencyassignment <em>Competencyassignment</em>}' reference list.
	 * <!-- end-user-doc -->
	 * @see #isSetCompetencyassignment()
	 * @see #getCompetencyassignment()
	 * @generated
	 */
	public void unsetCompetencyassignment() {
		if (competencyassignment != null) ((InternalEList.Unsettable)competencyassignment).unset();
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns whether the value of the '{@link com.ibm.epm.epmresource.component.model.EPMProfile#getCompetencyassignment <em>Competencyassignment</em>}' reference list is set.
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Competencyassignment</em>' reference list is set.
	 * @see #unsetCompetencyassignment()
	 * @see #getCompetencyassignment()
	 * @generated
	 */
	public boolean isSetCompetencyassignment() {
		return competencyassignment != null && ((InternalEList.Unsettable)competencyassignment).isSet();
	}

/**
	 * <!-- begin-user-doc -->
	 * Returns the value of the structural feature.
	 * Internal method to implement feature specific logic in the model object, see external non-generated methods for example uses.
	 * <!-- end-user-doc -->
	 * @param literalFeatureID the ID of the feature to get.
 	 * @param coreType true if the feature is a core model element of this EMF object, false if part of an extension.
	 * <!-- begin-model-doc -->
	 * <!-- end-model-doc -->
	 * @generated NOT
	 */
public Object eGet(int literalFeatureID, boolean resolve, boolean coreType)
	{
		switch (literalFeatureID - EOFFSET_CORRECTION)
		{
			case 20:	
				return getName();
			case 21:	
				return getDescription();
			case 22:	
				return new Integer(getExperienceInYears());
			case 23:	
				return getSelfURI();
			case 24:	
				return new Integer(getId());
			case 25:	
				return getSkillassignment();
			case 26:	
				return getCompetencyassignment();
		}
		return super.eGet(literalFeatureID, resolve, coreType);

	}

	/**
	 * <!-- begin-user-doc -->
	 * Sets the value of the structural feature.
	 * Internal method to implement feature specific logic in the model object, maintain the integrity of the model, and fire model change notifications, see external non-generated methods for example uses.
	 * <!-- end-user-doc -->
	 * @param literalFeatureID the ID of the feature to set.
	 * @param newValue the new value of the feature.
	 * <!-- begin-model-doc -->
	 * <!-- end-model-doc -->
	 * @generated NOT
	 */
public void eSet(int literalFeatureID, Object newValue)
	{
		switch (literalFeatureID - EOFFSET_CORRECTION)
		{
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
				setSelfURI((String) newValue);
				return;
			case 24:	
				setId(((Integer) newValue).intValue());
				return;
			case 25:	
				getSkillassignment().clear();
				getSkillassignment().addAll((Collection) newValue);
				return;
			case 26:	
				getCompetencyassignment().clear();
				getCompetencyassignment().addAll((Collection) newValue);
				return;
		}
		super.eSet(literalFeatureID, newValue);

	}

	/**
	 * <!-- begin-user-doc -->
	 * Unsets the value of the feature.
	 * Internal method to implement feature specific logic in the model object, maintain the integrity of the model, and fire model change notifications, see external non-generated methods for example uses.
	 * <!-- end-user-doc -->
	 * @param literalFeatureID the ID of the feature to unset.
	 * <!-- begin-model-doc -->
	 * <!-- end-model-doc -->
	 * @generated NOT
	 */
public void eUnset(int literalFeatureID)
	{
		switch (literalFeatureID - EOFFSET_CORRECTION)
		{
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
				unsetSelfURI();
				return;
			case 24:	
				unsetId();
				return;
			case 25:	
				unsetSkillassignment();
				return;
			case 26:	
				unsetCompetencyassignment();
				return;
		}
		super.eUnset(literalFeatureID);

	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns true if the structural feature has been set.
	 * <!-- end-user-doc -->
	 * @param literalFeatureID the ID of the feature to check.
	 * <!-- begin-model-doc -->
	 * <!-- end-model-doc -->
	 * @generated NOT
	 */
public boolean eIsSet(int literalFeatureID)
	{
		switch (literalFeatureID - EOFFSET_CORRECTION)
		{
			case 20:	
				return isSetName();
			case 21:	
				return isSetDescription();
			case 22:	
				return isSetExperienceInYears();
			case 23:	
				return isSetSelfURI();
			case 24:	
				return isSetId();
			case 25:	
				return isSetSkillassignment();
			case 26:	
				return isSetCompetencyassignment();
		}
		return super.eIsSet(literalFeatureID);

	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the id of the most derived structural Feature
	 * <!-- end-user-doc -->
	 * @param baseFeatureID the borrowed Feature Id
	 * @param baseClass the Interface of the baseFeatureId
	 * @generated
	 */
public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass)
	{
		if (baseClass == EPMProfileHandle.class)
		{
			switch (baseFeatureID)
			{
				default:
					return -1;
			}
		}
		if (baseClass == EPMProfile.class)
		{
			switch (baseFeatureID - EOFFSET_CORRECTION)
			{
				case 20:                              return 20 + EOFFSET_CORRECTION;
				case 21:                              return 21 + EOFFSET_CORRECTION;
				case 22:                              return 22 + EOFFSET_CORRECTION;
				case 23:                              return 23 + EOFFSET_CORRECTION;
				case 24:                              return 24 + EOFFSET_CORRECTION;
				case 25:                              return 25 + EOFFSET_CORRECTION;
				case 26:                              return 26 + EOFFSET_CORRECTION;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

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
		result.append(", selfURI: ");
		if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0)
			result.append(selfURI);
		else
			result.append("<unset>");
		result.append(", id: ");
		if ((ALL_FLAGS & ID_ESETFLAG) != 0)
			result.append(id);
		else
			result.append("<unset>");
		result.append(')');
		return result.toString();
	}

    // Shift between the runtime feature IDs and the literal IDs (20..26) used in this class.
    private static final int EOFFSET_CORRECTION = EpmresourcePackage.Literals.EPM_PROFILE.getFeatureID(EpmresourcePackage.Literals.EPM_PROFILE__NAME) - 20;

} //EPMProfileImpl
