package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.ExpressionDTO;
import com.ibm.epm.query.dto.model.QueryDTO;
import com.ibm.epm.query.dto.model.QueryPackage;
import com.ibm.epm.query.dto.model.UIItemDTO;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Query DTO</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.QueryDTOImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.QueryDTOImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.QueryDTOImpl#getOwner <em>Owner</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.QueryDTOImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.QueryDTOImpl#getExpression <em>Expression</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.QueryDTOImpl#getIsEditable <em>Is Editable</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.QueryDTOImpl#getCurrentCount <em>Current Count</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.QueryDTOImpl#getCsvExportLink <em>Csv Export Link</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.QueryDTOImpl#getHtmlExportLink <em>Html Export Link</em>}</li>
 *   <li>{@link com.ibm.epm.query.dto.model.impl.QueryDTOImpl#getQueryType <em>Query Type</em>}</li>
 * </ul>
 *
 * @generated
 */
public class QueryDTOImpl extends EObjectImpl implements QueryDTO {
	/**
	 * The cached value of the '{@link #getExpression() <em>Expression</em>}' reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getExpression()
	 * @generated
	 * @ordered
	 */
	protected EList expression;

	/**
	 * The flag representing whether the Csv Export Link attribute has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @see #getCsvExportLink()
	 * @see #setCsvExportLink(String)
	 * @see #unsetCsvExportLink()
	 * @see #isSetCsvExportLink()
	 * @ordered
	 */
	protected static final int CSV_EXPORT_LINK_ESETFLAG = 1 << 6;

	/**
	 * The flag representing whether the Html Export Link attribute has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @see #getHtmlExportLink()
	 * @see #setHtmlExportLink(String)
	 * @see #unsetHtmlExportLink()
	 * @see #isSetHtmlExportLink()
	 * @ordered
	 */
	protected static final int HTML_EXPORT_LINK_ESETFLAG = 1 << 7;

	/**
	 * The flag representing whether the Is Editable attribute has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @see #getIsEditable()
	 * @see #setIsEditable(Boolean)
	 * @see #unsetIsEditable()
	 * @see #isSetIsEditable()
	 * @ordered
	 */
	protected static final int IS_EDITABLE_ESETFLAG = 1 << 4;

	/**
	 * The flag representing whether the Query Type attribute has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @see #getQueryType()
	 * @see #setQueryType(String)
	 * @see #unsetQueryType()
	 * @see #isSetQueryType()
	 * @ordered
	 */
	protected static final int QUERY_TYPE_ESETFLAG = 1 << 8;

	/**
	 * The flag representing whether the Id attribute has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @see #getId()
	 * @see #setId(String)
	 * @see #unsetId()
	 * @see #isSetId()
	 * @ordered
	 */
	protected static final int ID_ESETFLAG = 1 << 0;

	/**
	 * The flag representing whether the Name attribute has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @see #getName()
	 * @see #setName(String)
	 * @see #unsetName()
	 * @see #isSetName()
	 * @ordered
	 */
	protected static final int NAME_ESETFLAG = 1 << 1;

	/**
	 * The flag representing whether the Owner reference has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @see #getOwner()
	 * @see #setOwner(UIItemDTO)
	 * @see #unsetOwner()
	 * @see #isSetOwner()
	 * @ordered
	 */
	protected static final int OWNER_ESETFLAG = 1 << 2;

	/**
	 * The flag representing whether the Description attribute has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @see #getDescription()
	 * @see #setDescription(String)
	 * @see #unsetDescription()
	 * @see #isSetDescription()
	 * @ordered
	 */
	protected static final int DESCRIPTION_ESETFLAG = 1 << 3;

	/**
	 * The flag representing whether the Current Count attribute has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @see #getCurrentCount()
	 * @see #setCurrentCount(Integer)
	 * @see #unsetCurrentCount()
	 * @see #isSetCurrentCount()
	 * @ordered
	 */
	protected static final int CURRENT_COUNT_ESETFLAG = 1 << 5;

	/**
	 * Bit field holding the set state of the features, one bit per *_ESETFLAG.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	protected int ALL_FLAGS = 0;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getIsEditable() <em>Is Editable</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getIsEditable()
	 * @generated
	 * @ordered
	 */
	protected static final Boolean IS_EDITABLE_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getCurrentCount() <em>Current Count</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCurrentCount()
	 * @generated
	 * @ordered
	 */
	protected static final Integer CURRENT_COUNT_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getCsvExportLink() <em>Csv Export Link</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCsvExportLink()
	 * @generated
	 * @ordered
	 */
	protected static final String CSV_EXPORT_LINK_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getHtmlExportLink() <em>Html Export Link</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getHtmlExportLink()
	 * @generated
	 * @ordered
	 */
	protected static final String HTML_EXPORT_LINK_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getQueryType() <em>Query Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getQueryType()
	 * @generated
	 * @ordered
	 */
	protected static final String QUERY_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getOwner() <em>Owner</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getOwner()
	 * @generated
	 * @ordered
	 */
	protected UIItemDTO owner;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getIsEditable() <em>Is Editable</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getIsEditable()
	 * @generated
	 * @ordered
	 */
	protected Boolean isEditable = IS_EDITABLE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCurrentCount() <em>Current Count</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCurrentCount()
	 * @generated
	 * @ordered
	 */
	protected Integer currentCount = CURRENT_COUNT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCsvExportLink() <em>Csv Export Link</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCsvExportLink()
	 * @generated
	 * @ordered
	 */
	protected String csvExportLink = CSV_EXPORT_LINK_EDEFAULT;

	/**
	 * The cached value of the '{@link #getHtmlExportLink() <em>Html Export Link</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getHtmlExportLink()
	 * @generated
	 * @ordered
	 */
	protected String htmlExportLink = HTML_EXPORT_LINK_EDEFAULT;

	/**
	 * The cached value of the '{@link #getQueryType() <em>Query Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getQueryType()
	 * @generated
	 * @ordered
	 */
	protected String queryType = QUERY_TYPE_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected QueryDTOImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return QueryPackage.Literals.QUERY_DTO;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getId() {
		return id;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		ALL_FLAGS |= ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id,
					!oldIdESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void unsetId() {
		String oldId = id;
		boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
		id = ID_EDEFAULT;
		ALL_FLAGS &= ~ID_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldId, ID_EDEFAULT,
					oldIdESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isSetId() {
		return (ALL_FLAGS & ID_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		ALL_FLAGS |= NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name,
					!oldNameESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void unsetName() {
		String oldName = name;
		boolean oldNameESet = (ALL_FLAGS & NAME_ESETFLAG) != 0;
		name = NAME_EDEFAULT;
		ALL_FLAGS &= ~NAME_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldName,
					NAME_EDEFAULT, oldNameESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isSetName() {
		return (ALL_FLAGS & NAME_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public UIItemDTO getOwner() {
		if (owner != null && ((EObject)owner).eIsProxy()) {
			InternalEObject oldOwner = (InternalEObject)owner;
			owner = (UIItemDTO)eResolveProxy(oldOwner);
			if (owner != oldOwner) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldOwner,
							owner));
			}
		}
		return owner;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public UIItemDTO basicGetOwner() {
		return owner;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setOwner(UIItemDTO newOwner) {
		UIItemDTO oldOwner = owner;
		owner = newOwner;
		boolean oldOwnerESet = (ALL_FLAGS & OWNER_ESETFLAG) != 0;
		ALL_FLAGS |= OWNER_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldOwner, owner,
					!oldOwnerESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void unsetOwner() {
		UIItemDTO oldOwner = owner;
		boolean oldOwnerESet = (ALL_FLAGS & OWNER_ESETFLAG) != 0;
		owner = null;
		ALL_FLAGS &= ~OWNER_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldOwner, null,
					oldOwnerESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isSetOwner() {
		return (ALL_FLAGS & OWNER_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getDescription() {
		return description;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
		ALL_FLAGS |= DESCRIPTION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3,
					oldDescription, description, !oldDescriptionESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void unsetDescription() {
		String oldDescription = description;
		boolean oldDescriptionESet = (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
		description = DESCRIPTION_EDEFAULT;
		ALL_FLAGS &= ~DESCRIPTION_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldDescription,
					DESCRIPTION_EDEFAULT, oldDescriptionESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isSetDescription() {
		return (ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public List getExpression() {
		// created lazily; 4 is the feature id of the expression list
		if (expression == null)
			expression = new EObjectResolvingEList.Unsettable(ExpressionDTO.class, this, 4);
		return expression;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void unsetExpression() {
		if (expression != null)
			((InternalEList.Unsettable)expression).unset();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isSetExpression() {
		return expression != null && ((InternalEList.Unsettable)expression).isSet();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Boolean getIsEditable() {
		return isEditable;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setIsEditable(Boolean newIsEditable) {
		Boolean oldIsEditable = isEditable;
		isEditable = newIsEditable;
		boolean oldIsEditableESet = (ALL_FLAGS & IS_EDITABLE_ESETFLAG) != 0;
		ALL_FLAGS |= IS_EDITABLE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5,
					oldIsEditable, isEditable, !oldIsEditableESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void unsetIsEditable() {
		Boolean oldIsEditable = isEditable;
		boolean oldIsEditableESet = (ALL_FLAGS & IS_EDITABLE_ESETFLAG) != 0;
		isEditable = IS_EDITABLE_EDEFAULT;
		ALL_FLAGS &= ~IS_EDITABLE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 5,
					oldIsEditable, IS_EDITABLE_EDEFAULT, oldIsEditableESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isSetIsEditable() {
		return (ALL_FLAGS & IS_EDITABLE_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Integer getCurrentCount() {
		return currentCount;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setCurrentCount(Integer newCurrentCount) {
		Integer oldCurrentCount = currentCount;
		currentCount = newCurrentCount;
		boolean oldCurrentCountESet = (ALL_FLAGS & CURRENT_COUNT_ESETFLAG) != 0;
		ALL_FLAGS |= CURRENT_COUNT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6,
					oldCurrentCount, currentCount, !oldCurrentCountESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void unsetCurrentCount() {
		Integer oldCurrentCount = currentCount;
		boolean oldCurrentCountESet = (ALL_FLAGS & CURRENT_COUNT_ESETFLAG) != 0;
		currentCount = CURRENT_COUNT_EDEFAULT;
		ALL_FLAGS &= ~CURRENT_COUNT_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 6,
					oldCurrentCount, CURRENT_COUNT_EDEFAULT, oldCurrentCountESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isSetCurrentCount() {
		return (ALL_FLAGS & CURRENT_COUNT_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getCsvExportLink() {
		return csvExportLink;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setCsvExportLink(String newCsvExportLink) {
		String oldCsvExportLink = csvExportLink;
		csvExportLink = newCsvExportLink;
		boolean oldCsvExportLinkESet = (ALL_FLAGS & CSV_EXPORT_LINK_ESETFLAG) != 0;
		ALL_FLAGS |= CSV_EXPORT_LINK_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7,
					oldCsvExportLink, csvExportLink, !oldCsvExportLinkESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void unsetCsvExportLink() {
		String oldCsvExportLink = csvExportLink;
		boolean oldCsvExportLinkESet = (ALL_FLAGS & CSV_EXPORT_LINK_ESETFLAG) != 0;
		csvExportLink = CSV_EXPORT_LINK_EDEFAULT;
		ALL_FLAGS &= ~CSV_EXPORT_LINK_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 7,
					oldCsvExportLink, CSV_EXPORT_LINK_EDEFAULT, oldCsvExportLinkESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isSetCsvExportLink() {
		return (ALL_FLAGS & CSV_EXPORT_LINK_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getHtmlExportLink() {
		return htmlExportLink;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setHtmlExportLink(String newHtmlExportLink) {
		String oldHtmlExportLink = htmlExportLink;
		htmlExportLink = newHtmlExportLink;
		boolean oldHtmlExportLinkESet = (ALL_FLAGS & HTML_EXPORT_LINK_ESETFLAG) != 0;
		ALL_FLAGS |= HTML_EXPORT_LINK_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8,
					oldHtmlExportLink, htmlExportLink, !oldHtmlExportLinkESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void unsetHtmlExportLink() {
		String oldHtmlExportLink = htmlExportLink;
		boolean oldHtmlExportLinkESet = (ALL_FLAGS & HTML_EXPORT_LINK_ESETFLAG) != 0;
		htmlExportLink = HTML_EXPORT_LINK_EDEFAULT;
		ALL_FLAGS &= ~HTML_EXPORT_LINK_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 8,
					oldHtmlExportLink, HTML_EXPORT_LINK_EDEFAULT, oldHtmlExportLinkESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isSetHtmlExportLink() {
		return (ALL_FLAGS & HTML_EXPORT_LINK_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getQueryType() {
		return queryType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setQueryType(String newQueryType) {
		String oldQueryType = queryType;
		queryType = newQueryType;
		boolean oldQueryTypeESet = (ALL_FLAGS & QUERY_TYPE_ESETFLAG) != 0;
		ALL_FLAGS |= QUERY_TYPE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldQueryType,
					queryType, !oldQueryTypeESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void unsetQueryType() {
		String oldQueryType = queryType;
		boolean oldQueryTypeESet = (ALL_FLAGS & QUERY_TYPE_ESETFLAG) != 0;
		queryType = QUERY_TYPE_EDEFAULT;
		ALL_FLAGS &= ~QUERY_TYPE_ESETFLAG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 9, oldQueryType,
					QUERY_TYPE_EDEFAULT, oldQueryTypeESet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isSetQueryType() {
		return (ALL_FLAGS & QUERY_TYPE_ESETFLAG) != 0;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// feature ids 0..9: id, name, owner, description, expression, isEditable,
		// currentCount, csvExportLink, htmlExportLink, queryType
		switch (featureID) {
			case 0:
				return getId();
			case 1:
				return getName();
			case 2:
				if (resolve)
					return getOwner();
				return basicGetOwner();
			case 3:
				return getDescription();
			case 4:
				return getExpression();
			case 5:
				return getIsEditable();
			case 6:
				return getCurrentCount();
			case 7:
				return getCsvExportLink();
			case 8:
				return getHtmlExportLink();
			case 9:
				return getQueryType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setId((String)newValue);
				return;
			case 1:
				setName((String)newValue);
				return;
			case 2:
				setOwner((UIItemDTO)newValue);
				return;
			case 3:
				setDescription((String)newValue);
				return;
			case 4:
				getExpression().clear();
				getExpression().addAll((Collection)newValue);
				return;
			case 5:
				setIsEditable((Boolean)newValue);
				return;
			case 6:
				setCurrentCount((Integer)newValue);
				return;
			case 7:
				setCsvExportLink((String)newValue);
				return;
			case 8:
				setHtmlExportLink((String)newValue);
				return;
			case 9:
				setQueryType((String)newValue);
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
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetId();
				return;
			case 1:
				unsetName();
				return;
			case 2:
				unsetOwner();
				return;
			case 3:
				unsetDescription();
				return;
			case 4:
				unsetExpression();
				return;
			case 5:
				unsetIsEditable();
				return;
			case 6:
				unsetCurrentCount();
				return;
			case 7:
				unsetCsvExportLink();
				return;
			case 8:
				unsetHtmlExportLink();
				return;
			case 9:
				unsetQueryType();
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
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetId();
			case 1:
				return isSetName();
			case 2:
				return isSetOwner();
			case 3:
				return isSetDescription();
			case 4:
				return isSetExpression();
			case 5:
				return isSetIsEditable();
			case 6:
				return isSetCurrentCount();
			case 7:
				return isSetCsvExportLink();
			case 8:
				return isSetHtmlExportLink();
			case 9:
				return isSetQueryType();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		if ((ALL_FLAGS & ID_ESETFLAG) != 0)
			result.append(id);
		else
			result.append("<unset>");
		result.append(", name: ");
		if ((ALL_FLAGS & NAME_ESETFLAG) != 0)
			result.append(name);
		else
			result.append("<unset>");
		result.append(", description: ");
		if ((ALL_FLAGS & DESCRIPTION_ESETFLAG) != 0)
			result.append(description);
		else
			result.append("<unset>");
		result.append(", isEditable: ");
		if ((ALL_FLAGS & IS_EDITABLE_ESETFLAG) != 0)
			result.append(isEditable);
		else
			result.append("<unset>");
		result.append(", currentCount: ");
		if ((ALL_FLAGS & CURRENT_COUNT_ESETFLAG) != 0)
			result.append(currentCount);
		else
			result.append("<unset>");
		result.append(", csvExportLink: ");
		if ((ALL_FLAGS & CSV_EXPORT_LINK_ESETFLAG) != 0)
			result.append(csvExportLink);
		else
			result.append("<unset>");
		result.append(", htmlExportLink: ");
		if ((ALL_FLAGS & HTML_EXPORT_LINK_ESETFLAG) != 0)
			result.append(htmlExportLink);
		else
			result.append("<unset>");
		result.append(", queryType: ");
		if ((ALL_FLAGS & QUERY_TYPE_ESETFLAG) != 0)
			result.append(queryType);
		else
			result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} // QueryDTOImpl
