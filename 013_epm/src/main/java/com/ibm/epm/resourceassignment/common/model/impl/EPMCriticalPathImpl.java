package com.ibm.epm.resourceassignment.common.model.impl;

import com.ibm.epm.resourceassignment.common.model.EPMCriticalPath;
import com.ibm.epm.resourceassignment.common.model.EPMCriticalPathHandle;
import com.ibm.epm.resourceassignment.common.model.ResourceassignmentPackage;
import com.ibm.team.repository.common.model.impl.SimpleItemImpl;

import java.sql.Timestamp;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>EPM Critical Path</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMCriticalPathImpl#getSelfURI <em>Self URI</em>}</li>
 *   <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMCriticalPathImpl#getSlack <em>Slack</em>}</li>
 *   <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMCriticalPathImpl#getEarlyStartDate <em>Early Start Date</em>}</li>
 *   <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMCriticalPathImpl#getEarlyFinishDate <em>Early Finish Date</em>}</li>
 *   <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMCriticalPathImpl#getLateStartDate <em>Late Start Date</em>}</li>
 *   <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMCriticalPathImpl#getLateFinishDate <em>Late Finish Date</em>}</li>
 *   <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMCriticalPathImpl#getProjectID <em>Project ID</em>}</li>
 *   <li>{@link com.ibm.epm.resourceassignment.common.model.impl.EPMCriticalPathImpl#getId <em>Id</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class EPMCriticalPathImpl extends SimpleItemImpl
   implements EPMCriticalPath
{

   /**
    * The default value of the '{@link #getSelfURI() <em>Self URI</em>}' attribute.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getSelfURI()
    * @generated
    * @ordered
    */
   protected static final String SELF_URI_EDEFAULT = null;

   /**
    * The default value of the '{@link #getEarlyStartDate() <em>Early Start Date</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getEarlyStartDate()
    * @generated
    * @ordered
    */
   protected static final Timestamp EARLY_START_DATE_EDEFAULT = null;

   /**
    * The default value of the '{@link #getEarlyFinishDate() <em>Early Finish Date</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getEarlyFinishDate()
    * @generated
    * @ordered
    */
   protected static final Timestamp EARLY_FINISH_DATE_EDEFAULT = null;

   /**
    * The default value of the '{@link #getLateStartDate() <em>Late Start Date</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getLateStartDate()
    * @generated
    * @ordered
    */
   protected static final Timestamp LATE_START_DATE_EDEFAULT = null;

   /**
    * The default value of the '{@link #getLateFinishDate() <em>Late Finish Date</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getLateFinishDate()
    * @generated
    * @ordered
    */
   protected static final Timestamp LATE_FINISH_DATE_EDEFAULT = null;

   /**
    * The default value of the '{@link #getProjectID() <em>Project ID</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getProjectID()
    * @generated
    * @ordered
    */
   protected static final String PROJECT_ID_EDEFAULT = null;

   /**
    * The default value of the '{@link #getId() <em>Id</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * @see #getId()
    * @generated
    * @ordered
    */
   protected static final int ID_EDEFAULT = 0;

   protected int ALL_FLAGS = 0;

   // Shifts the local feature numbers 17..24 onto this class's actual feature IDs.
   private static final int EOFFSET_CORRECTION = ResourceassignmentPackage.Literals.EPM_CRITICAL_PATH
      .getFeatureID(ResourceassignmentPackage.Literals.EPM_CRITICAL_PATH__SELF_URI) - 17;

   /**
    * The cached value of the '{@link #getSelfURI() <em>Self URI</em>}' attribute.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @see #getSelfURI()
    * @generated
    * @ordered
    */
   protected String selfURI = SELF_URI_EDEFAULT;

   /**
    * The flag representing whether the Self URI attribute has been set.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   protected static final int SELF_URI_ESETFLAG = 1 << 11;

   /**
    * The default value of the '{@link #getSlack() <em>Slack</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * @see #getSlack()
    * @generated
    * @ordered
    */
   protected static final int SLACK_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getSlack() <em>Slack</em>}' attribute.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @see #getSlack()
    * @generated
    * @ordered
    */
   protected int slack = SLACK_EDEFAULT;

   /**
    * The flag representing whether the Slack attribute has been set.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   protected static final int SLACK_ESETFLAG = 1 << 12;

   /**
    * The cached value of the '{@link #getEarlyStartDate() <em>Early Start Date</em>}' attribute.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @see #getEarlyStartDate()
    * @generated
    * @ordered
    */
   protected Timestamp earlyStartDate = EARLY_START_DATE_EDEFAULT;

   /**
    * The flag representing whether the Early Start Date attribute has been set.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   protected static final int EARLY_START_DATE_ESETFLAG = 1 << 13;

   /**
    * The cached value of the '{@link #getEarlyFinishDate() <em>Early Finish Date</em>}' attribute.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @see #getEarlyFinishDate()
    * @generated
    * @ordered
    */
   protected Timestamp earlyFinishDate = EARLY_FINISH_DATE_EDEFAULT;

   /**
    * The flag representing whether the Early Finish Date attribute has been set.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   protected static final int EARLY_FINISH_DATE_ESETFLAG = 1 << 14;

   /**
    * The cached value of the '{@link #getLateStartDate() <em>Late Start Date</em>}' attribute.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @see #getLateStartDate()
    * @generated
    * @ordered
    */
   protected Timestamp lateStartDate = LATE_START_DATE_EDEFAULT;

   /**
    * The flag representing whether the Late Start Date attribute has been set.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   protected static final int LATE_START_DATE_ESETFLAG = 1 << 15;

   /**
    * The cached value of the '{@link #getLateFinishDate() <em>Late Finish Date</em>}' attribute.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @see #getLateFinishDate()
    * @generated
    * @ordered
    */
   protected Timestamp lateFinishDate = LATE_FINISH_DATE_EDEFAULT;

   /**
    * The flag representing whether the Late Finish Date attribute has been set.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   protected static final int LATE_FINISH_DATE_ESETFLAG = 1 << 16;

   /**
    * The cached value of the '{@link #getProjectID() <em>Project ID</em>}' attribute.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @see #getProjectID()
    * @generated
    * @ordered
    */
   protected String projectID = PROJECT_ID_EDEFAULT;

   /**
    * The flag representing whether the Project ID attribute has been set.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   protected static final int PROJECT_ID_ESETFLAG = 1 << 17;

   /**
    * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @see #getId()
    * @generated
    * @ordered
    */
   protected int id = ID_EDEFAULT;

   /**
    * The flag representing whether the Id attribute has been set.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @generated
    * @ordered
    */
   protected static final int ID_ESETFLAG = 1 << 18;

   protected EPMCriticalPathImpl()
   {
      super();
   }

   @Override
   protected EClass eStaticClass()
   {
      return ResourceassignmentPackage.Literals.EPM_CRITICAL_PATH;
   }

   public String getSelfURI()
   {
      return selfURI;
   }

   public void setSelfURI(String newSelfURI)
   {
      String oldSelfURI = selfURI;
      selfURI = newSelfURI;
      boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
      ALL_FLAGS |= SELF_URI_ESETFLAG;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 17 + EOFFSET_CORRECTION, oldSelfURI, selfURI, !oldSelfURIESet));
   }

   public void unsetSelfURI()
   {
      String oldSelfURI = selfURI;
      boolean oldSelfURIESet = (ALL_FLAGS & SELF_URI_ESETFLAG) != 0;
      selfURI = SELF_URI_EDEFAULT;
      ALL_FLAGS &= ~SELF_URI_ESETFLAG;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.UNSET, 17 + EOFFSET_CORRECTION, oldSelfURI, SELF_URI_EDEFAULT,
            oldSelfURIESet));
   }

   public boolean isSetSelfURI()
   {
      if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0)
         return true;
      return false;
   }

   public int getSlack()
   {
      return slack;
   }

   public void setSlack(int newSlack)
   {
      int oldSlack = slack;
      slack = newSlack;
      boolean oldSlackESet = (ALL_FLAGS & SLACK_ESETFLAG) != 0;
      ALL_FLAGS |= SLACK_ESETFLAG;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 18 + EOFFSET_CORRECTION, oldSlack, slack, !oldSlackESet));
   }

   public void unsetSlack()
   {
      int oldSlack = slack;
      boolean oldSlackESet = (ALL_FLAGS & SLACK_ESETFLAG) != 0;
      slack = SLACK_EDEFAULT;
      ALL_FLAGS &= ~SLACK_ESETFLAG;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.UNSET, 18 + EOFFSET_CORRECTION, oldSlack, SLACK_EDEFAULT,
            oldSlackESet));
   }

   public boolean isSetSlack()
   {
      if ((ALL_FLAGS & SLACK_ESETFLAG) != 0)
         return true;
      return false;
   }

   public Timestamp getEarlyStartDate()
   {
      return earlyStartDate;
   }

   public void setEarlyStartDate(Timestamp newEarlyStartDate)
   {
      Timestamp oldEarlyStartDate = earlyStartDate;
      earlyStartDate = newEarlyStartDate;
      boolean oldEarlyStartDateESet = (ALL_FLAGS & EARLY_START_DATE_ESETFLAG) != 0;
      ALL_FLAGS |= EARLY_START_DATE_ESETFLAG;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 19 + EOFFSET_CORRECTION, oldEarlyStartDate,
            earlyStartDate, !oldEarlyStartDateESet));
   }

   public void unsetEarlyStartDate()
   {
      Timestamp oldEarlyStartDate = earlyStartDate;
      boolean oldEarlyStartDateESet = (ALL_FLAGS & EARLY_START_DATE_ESETFLAG) != 0;
      earlyStartDate = EARLY_START_DATE_EDEFAULT;
      ALL_FLAGS &= ~EARLY_START_DATE_ESETFLAG;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.UNSET, 19 + EOFFSET_CORRECTION, oldEarlyStartDate,
            EARLY_START_DATE_EDEFAULT, oldEarlyStartDateESet));
   }

   public boolean isSetEarlyStartDate()
   {
      if ((ALL_FLAGS & EARLY_START_DATE_ESETFLAG) != 0)
         return true;
      return false;
   }

   public Timestamp getEarlyFinishDate()
   {
      return earlyFinishDate;
   }

   public void setEarlyFinishDate(Timestamp newEarlyFinishDate)
   {
      Timestamp oldEarlyFinishDate = earlyFinishDate;
      earlyFinishDate = newEarlyFinishDate;
      boolean oldEarlyFinishDateESet = (ALL_FLAGS & EARLY_FINISH_DATE_ESETFLAG) != 0;
      ALL_FLAGS |= EARLY_FINISH_DATE_ESETFLAG;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 20 + EOFFSET_CORRECTION, oldEarlyFinishDate,
            earlyFinishDate, !oldEarlyFinishDateESet));
   }

   public void unsetEarlyFinishDate()
   {
      Timestamp oldEarlyFinishDate = earlyFinishDate;
      boolean oldEarlyFinishDateESet = (ALL_FLAGS & EARLY_FINISH_DATE_ESETFLAG) != 0;
      earlyFinishDate = EARLY_FINISH_DATE_EDEFAULT;
      ALL_FLAGS &= ~EARLY_FINISH_DATE_ESETFLAG;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.UNSET, 20 + EOFFSET_CORRECTION, oldEarlyFinishDate,
            EARLY_FINISH_DATE_EDEFAULT, oldEarlyFinishDateESet));
   }

   public boolean isSetEarlyFinishDate()
   {
      if ((ALL_FLAGS & EARLY_FINISH_DATE_ESETFLAG) != 0)
         return true;
      return false;
   }

   public Timestamp getLateStartDate()
   {
      return lateStartDate;
   }

   public void setLateStartDate(Timestamp newLateStartDate)
   {
      Timestamp oldLateStartDate = lateStartDate;
      lateStartDate = newLateStartDate;
      boolean oldLateStartDateESet = (ALL_FLAGS & LATE_START_DATE_ESETFLAG) != 0;
      ALL_FLAGS |= LATE_START_DATE_ESETFLAG;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 21 + EOFFSET_CORRECTION, oldLateStartDate,
            lateStartDate, !oldLateStartDateESet));
   }

   public void unsetLateStartDate()
   {
      Timestamp oldLateStartDate = lateStartDate;
      boolean oldLateStartDateESet = (ALL_FLAGS & LATE_START_DATE_ESETFLAG) != 0;
      lateStartDate = LATE_START_DATE_EDEFAULT;
      ALL_FLAGS &= ~LATE_START_DATE_ESETFLAG;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.UNSET, 21 + EOFFSET_CORRECTION, oldLateStartDate,
            LATE_START_DATE_EDEFAULT, oldLateStartDateESet));
   }

   public boolean isSetLateStartDate()
   {
      if ((ALL_FLAGS & LATE_START_DATE_ESETFLAG) != 0)
         return true;
      return false;
   }

   public Timestamp getLateFinishDate()
   {
      return lateFinishDate;
   }

   public void setLateFinishDate(Timestamp newLateFinishDate)
   {
      Timestamp oldLateFinishDate = lateFinishDate;
      lateFinishDate = newLateFinishDate;
      boolean oldLateFinishDateESet = (ALL_FLAGS & LATE_FINISH_DATE_ESETFLAG) != 0;
      ALL_FLAGS |= LATE_FINISH_DATE_ESETFLAG;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 22 + EOFFSET_CORRECTION, oldLateFinishDate,
            lateFinishDate, !oldLateFinishDateESet));
   }

   public void unsetLateFinishDate()
   {
      Timestamp oldLateFinishDate = lateFinishDate;
      boolean oldLateFinishDateESet = (ALL_FLAGS & LATE_FINISH_DATE_ESETFLAG) != 0;
      lateFinishDate = LATE_FINISH_DATE_EDEFAULT;
      ALL_FLAGS &= ~LATE_FINISH_DATE_ESETFLAG;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.UNSET, 22 + EOFFSET_CORRECTION, oldLateFinishDate,
            LATE_FINISH_DATE_EDEFAULT, oldLateFinishDateESet));
   }

   public boolean isSetLateFinishDate()
   {
      if ((ALL_FLAGS & LATE_FINISH_DATE_ESETFLAG) != 0)
         return true;
      return false;
   }

   public String getProjectID()
   {
      return projectID;
   }

   public void setProjectID(String newProjectID)
   {
      String oldProjectID = projectID;
      projectID = newProjectID;
      boolean oldProjectIDESet = (ALL_FLAGS & PROJECT_ID_ESETFLAG) != 0;
      ALL_FLAGS |= PROJECT_ID_ESETFLAG;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 23 + EOFFSET_CORRECTION, oldProjectID, projectID,
            !oldProjectIDESet));
   }

   public void unsetProjectID()
   {
      String oldProjectID = projectID;
      boolean oldProjectIDESet = (ALL_FLAGS & PROJECT_ID_ESETFLAG) != 0;
      projectID = PROJECT_ID_EDEFAULT;
      ALL_FLAGS &= ~PROJECT_ID_ESETFLAG;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.UNSET, 23 + EOFFSET_CORRECTION, oldProjectID,
            PROJECT_ID_EDEFAULT, oldProjectIDESet));
   }

   public boolean isSetProjectID()
   {
      if ((ALL_FLAGS & PROJECT_ID_ESETFLAG) != 0)
         return true;
      return false;
   }

   public int getId()
   {
      return id;
   }

   public void setId(int newId)
   {
      int oldId = id;
      id = newId;
      boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
      ALL_FLAGS |= ID_ESETFLAG;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 24 + EOFFSET_CORRECTION, oldId, id, !oldIdESet));
   }

   public void unsetId()
   {
      int oldId = id;
      boolean oldIdESet = (ALL_FLAGS & ID_ESETFLAG) != 0;
      id = ID_EDEFAULT;
      ALL_FLAGS &= ~ID_ESETFLAG;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.UNSET, 24 + EOFFSET_CORRECTION, oldId, ID_EDEFAULT, oldIdESet));
   }

   public boolean isSetId()
   {
      if ((ALL_FLAGS & ID_ESETFLAG) != 0)
         return true;
      return false;
   }

   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType)
   {
      switch (featureID - EOFFSET_CORRECTION)
      {
         case 17:
            return getSelfURI();
         case 18:
            return new Integer(getSlack());
         case 19:
            return getEarlyStartDate();
         case 20:
            return getEarlyFinishDate();
         case 21:
            return getLateStartDate();
         case 22:
            return getLateFinishDate();
         case 23:
            return getProjectID();
         case 24:
            return new Integer(getId());
      }
      return super.eGet(featureID, resolve, coreType);
   }

   @Override
   public void eSet(int featureID, Object newValue)
   {
      switch (featureID - EOFFSET_CORRECTION)
      {
         case 17:
            setSelfURI((String)newValue);
            return;
         case 18:
            setSlack(((Integer)newValue).intValue());
            return;
         case 19:
            setEarlyStartDate((Timestamp)newValue);
            return;
         case 20:
            setEarlyFinishDate((Timestamp)newValue);
            return;
         case 21:
            setLateStartDate((Timestamp)newValue);
            return;
         case 22:
            setLateFinishDate((Timestamp)newValue);
            return;
         case 23:
            setProjectID((String)newValue);
            return;
         case 24:
            setId(((Integer)newValue).intValue());
            return;
      }
      super.eSet(featureID, newValue);
   }

   @Override
   public void eUnset(int featureID)
   {
      switch (featureID - EOFFSET_CORRECTION)
      {
         case 17:
            unsetSelfURI();
            return;
         case 18:
            unsetSlack();
            return;
         case 19:
            unsetEarlyStartDate();
            return;
         case 20:
            unsetEarlyFinishDate();
            return;
         case 21:
            unsetLateStartDate();
            return;
         case 22:
            unsetLateFinishDate();
            return;
         case 23:
            unsetProjectID();
            return;
         case 24:
            unsetId();
            return;
      }
      super.eUnset(featureID);
   }

   @Override
   public boolean eIsSet(int featureID)
   {
      switch (featureID - EOFFSET_CORRECTION)
      {
         case 17:
            return isSetSelfURI();
         case 18:
            return isSetSlack();
         case 19:
            return isSetEarlyStartDate();
         case 20:
            return isSetEarlyFinishDate();
         case 21:
            return isSetLateStartDate();
         case 22:
            return isSetLateFinishDate();
         case 23:
            return isSetProjectID();
         case 24:
            return isSetId();
      }
      return super.eIsSet(featureID);
   }

   @Override
   public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass)
   {
      if (baseClass == EPMCriticalPathHandle.class)
      {
         return -1;
      }
      if (baseClass == EPMCriticalPath.class)
      {
         switch (baseFeatureID - EOFFSET_CORRECTION)
         {
            case 17:
               return 17 + EOFFSET_CORRECTION;
            case 18:
               return 18 + EOFFSET_CORRECTION;
            case 19:
               return 19 + EOFFSET_CORRECTION;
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
            default:
               return -1;
         }
      }
      return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
   }

   @Override
   public String toString()
   {
      if (eIsProxy())
         return super.toString();

      StringBuffer result = new StringBuffer(super.toString());
      result.append(" (selfURI: ");
      if ((ALL_FLAGS & SELF_URI_ESETFLAG) != 0)
         result.append(selfURI);
      else
         result.append("<unset>");
      result.append(", slack: ");
      if ((ALL_FLAGS & SLACK_ESETFLAG) != 0)
         result.append(slack);
      else
         result.append("<unset>");
      result.append(", earlyStartDate: ");
      if ((ALL_FLAGS & EARLY_START_DATE_ESETFLAG) != 0)
         result.append(earlyStartDate);
      else
         result.append("<unset>");
      result.append(", earlyFinishDate: ");
      if ((ALL_FLAGS & EARLY_FINISH_DATE_ESETFLAG) != 0)
         result.append(earlyFinishDate);
      else
         result.append("<unset>");
      result.append(", lateStartDate: ");
      if ((ALL_FLAGS & LATE_START_DATE_ESETFLAG) != 0)
         result.append(lateStartDate);
      else
         result.append("<unset>");
      result.append(", lateFinishDate: ");
      if ((ALL_FLAGS & LATE_FINISH_DATE_ESETFLAG) != 0)
         result.append(lateFinishDate);
      else
         result.append("<unset>");
      result.append(", projectID: ");
      if ((ALL_FLAGS & PROJECT_ID_ESETFLAG) != 0)
         result.append(projectID);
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

} //EPMCriticalPathImpl
