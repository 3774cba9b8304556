/*
 * Holds the EMF metadata for the package epmwork under namespace com.ibm.epm.work.component, with
 * four classes and one enum that take classifier IDs 0 to 4. In each class, feature IDs 0 to 19
 * repeat the inherited auditable features in one shared order, and the class's own features
 * follow, so each feature is a single number. The getters return the live EClass, EAttribute,
 * EReference and EEnum objects. The nested Literals interface caches those same objects as
 * constants read from eINSTANCE.
 */
package com.ibm.epm.epmwork.common.model;

import com.ibm.epm.epmwork.common.model.impl.EpmworkPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface EpmworkPackage extends EPackage {

  public static final String eNAME = "epmwork";

  public static final String eNS_URI = "com.ibm.epm.work.component";

  public static final String eNS_PREFIX = "epmwork";

  /**
   * Reading any Literals constant forces this interface to initialize first, so this instance
   * exists before those constants call its getters.
   */
  public static final EpmworkPackage eINSTANCE = EpmworkPackageImpl.init();

  /**
   * Classifier ID of the program class; the program handle, references, references handle and enum
   * take 1 to 4 in declaration order.
   */
  public static final int EPM_PROGRAM = 0;

  /**
   * IDs 0 to 19 mirror the features inherited through Auditable in the same order used by the
   * references class below, so common fields share numbers across both classes.
   */
  public static final int EPM_PROGRAM__STATE_ID = 0;

  public static final int EPM_PROGRAM__ITEM_ID = 1;

  public static final int EPM_PROGRAM__ORIGIN = 2;

  public static final int EPM_PROGRAM__IMMUTABLE = 3;

  public static final int EPM_PROGRAM__CONTEXT_ID = 4;

  public static final int EPM_PROGRAM__MODIFIED = 5;

  public static final int EPM_PROGRAM__MODIFIED_BY = 6;

  public static final int EPM_PROGRAM__WORKING_COPY = 7;

  public static final int EPM_PROGRAM__STRING_EXTENSIONS = 8;

  public static final int EPM_PROGRAM__INT_EXTENSIONS = 9;

  public static final int EPM_PROGRAM__BOOLEAN_EXTENSIONS = 10;

  public static final int EPM_PROGRAM__TIMESTAMP_EXTENSIONS = 11;

  public static final int EPM_PROGRAM__LONG_EXTENSIONS = 12;

  public static final int EPM_PROGRAM__LARGE_STRING_EXTENSIONS = 13;

  public static final int EPM_PROGRAM__MEDIUM_STRING_EXTENSIONS = 14;

  public static final int EPM_PROGRAM__BIG_DECIMAL_EXTENSIONS = 15;

  public static final int EPM_PROGRAM__MERGE_PREDECESSOR = 16;

  public static final int EPM_PROGRAM__WORKING_COPY_PREDECESSOR = 17;

  public static final int EPM_PROGRAM__WORKING_COPY_MERGE_PREDECESSOR = 18;

  public static final int EPM_PROGRAM__PREDECESSOR = 19;

  /**
   * The program's own features run from 20 to 26, in the order its properties are declared in
   * EPMProgram.
   */
  public static final int EPM_PROGRAM__SELF_URI = 20;

  public static final int EPM_PROGRAM__ID = 21;

  public static final int EPM_PROGRAM__NAME = 22;

  public static final int EPM_PROGRAM__PROJECT_AREA = 23;

  public static final int EPM_PROGRAM__PROPOSED_SCHEDULE = 24;

  public static final int EPM_PROGRAM__PLANNED_SCHEDULE = 25;

  public static final int EPM_PROGRAM__ACTUAL_SCHEDULE = 26;

  /**
   * The 20 inherited features plus 7 own features give 27, one more than the highest ID.
   */
  public static final int EPM_PROGRAM_FEATURE_COUNT = 27;

  /**
   * The handle class has only the four identity features (state ID, item ID, origin, immutable),
   * numbered as in the full item class.
   */
  public static final int EPM_PROGRAM_HANDLE = 1;

  public static final int EPM_PROGRAM_HANDLE__STATE_ID = 0;

  public static final int EPM_PROGRAM_HANDLE__ITEM_ID = 1;

  public static final int EPM_PROGRAM_HANDLE__ORIGIN = 2;

  public static final int EPM_PROGRAM_HANDLE__IMMUTABLE = 3;

  public static final int EPM_PROGRAM_HANDLE_FEATURE_COUNT = 4;

  /**
   * Classifier ID 2; as with the program, the first 20 features repeat the inherited auditable
   * ones.
   */
  public static final int EPM_PROJECT_AREA_REFERENCES = 2;

  public static final int EPM_PROJECT_AREA_REFERENCES__STATE_ID = 0;

  public static final int EPM_PROJECT_AREA_REFERENCES__ITEM_ID = 1;

  public static final int EPM_PROJECT_AREA_REFERENCES__ORIGIN = 2;

  public static final int EPM_PROJECT_AREA_REFERENCES__IMMUTABLE = 3;

  public static final int EPM_PROJECT_AREA_REFERENCES__CONTEXT_ID = 4;

  public static final int EPM_PROJECT_AREA_REFERENCES__MODIFIED = 5;

  public static final int EPM_PROJECT_AREA_REFERENCES__MODIFIED_BY = 6;

  public static final int EPM_PROJECT_AREA_REFERENCES__WORKING_COPY = 7;

  public static final int EPM_PROJECT_AREA_REFERENCES__STRING_EXTENSIONS = 8;

  public static final int EPM_PROJECT_AREA_REFERENCES__INT_EXTENSIONS = 9;

  public static final int EPM_PROJECT_AREA_REFERENCES__BOOLEAN_EXTENSIONS = 10;

  public static final int EPM_PROJECT_AREA_REFERENCES__TIMESTAMP_EXTENSIONS = 11;

  public static final int EPM_PROJECT_AREA_REFERENCES__LONG_EXTENSIONS = 12;

  public static final int EPM_PROJECT_AREA_REFERENCES__LARGE_STRING_EXTENSIONS = 13;

  public static final int EPM_PROJECT_AREA_REFERENCES__MEDIUM_STRING_EXTENSIONS = 14;

  public static final int EPM_PROJECT_AREA_REFERENCES__BIG_DECIMAL_EXTENSIONS = 15;

  public static final int EPM_PROJECT_AREA_REFERENCES__MERGE_PREDECESSOR = 16;

  public static final int EPM_PROJECT_AREA_REFERENCES__WORKING_COPY_PREDECESSOR = 17;

  public static final int EPM_PROJECT_AREA_REFERENCES__WORKING_COPY_MERGE_PREDECESSOR = 18;

  public static final int EPM_PROJECT_AREA_REFERENCES__PREDECESSOR = 19;

  /**
   * Own features 20 to 23 follow the property order of EPMProjectAreaReferences.
   */
  public static final int EPM_PROJECT_AREA_REFERENCES__REFERENCED_PROJECT_AREA = 20;

  public static final int EPM_PROJECT_AREA_REFERENCES__REFERENCED_ITEM = 21;

  public static final int EPM_PROJECT_AREA_REFERENCES__REFERENCE_TYPE = 22;

  public static final int EPM_PROJECT_AREA_REFERENCES__PARENT = 23;

  /**
   * The 20 inherited features plus 4 own features give 24.
   */
  public static final int EPM_PROJECT_AREA_REFERENCES_FEATURE_COUNT = 24;

  public static final int EPM_PROJECT_AREA_REFERENCES_HANDLE = 3;

  public static final int EPM_PROJECT_AREA_REFERENCES_HANDLE__STATE_ID = 0;

  public static final int EPM_PROJECT_AREA_REFERENCES_HANDLE__ITEM_ID = 1;

  public static final int EPM_PROJECT_AREA_REFERENCES_HANDLE__ORIGIN = 2;

  public static final int EPM_PROJECT_AREA_REFERENCES_HANDLE__IMMUTABLE = 3;

  public static final int EPM_PROJECT_AREA_REFERENCES_HANDLE_FEATURE_COUNT = 4;

  /**
   * Classifier ID of the enum; an enum has no structural features, so no feature constants follow
   * it.
   */
  public static final int PROJECT_AREA_REFERENCE_TYPE = 4;

  /**
   * The returned metadata objects can be passed to EMF's reflective eGet and eSet in place of the
   * int feature IDs.
   */
  public EClass getEPMProgram();

  public EAttribute getEPMProgram_SelfURI();

  public EAttribute getEPMProgram_Id();

  public EAttribute getEPMProgram_Name();

  public EAttribute getEPMProgram_ProjectArea();

  /**
   * The schedules are references to schedule handles, while SelfURI, Id, Name and ProjectArea are
   * attributes. Here the project area is therefore a plain string, whereas in the references class
   * it is a handle reference.
   */
  public EReference getEPMProgram_ProposedSchedule();

  public EReference getEPMProgram_PlannedSchedule();

  public EReference getEPMProgram_ActualSchedule();

  public EClass getEPMProgramHandle();

  public EClass getEPMProjectAreaReferences();

  public EReference getEPMProjectAreaReferences_ReferencedProjectArea();

  public EReference getEPMProjectAreaReferences_ReferencedItem();

  /**
   * The reference kind is an attribute typed by the enum, while the project area, the item and the
   * parent are references.
   */
  public EAttribute getEPMProjectAreaReferences_ReferenceType();

  public EReference getEPMProjectAreaReferences_Parent();

  public EClass getEPMProjectAreaReferencesHandle();

  public EEnum getProjectAreaReferenceType();

  /**
   * Returns the factory that creates instances of the classes described here.
   */
  public EpmworkFactory getEpmworkFactory();

  /**
   * Holds the same objects the getters return, fetched once when this nested interface
   * initializes, so callers can use a constant field instead of a method call.
   */
  public interface Literals {

    public static final EClass EPM_PROGRAM = EpmworkPackage.eINSTANCE.getEPMProgram();

    public static final EAttribute EPM_PROGRAM__SELF_URI = EpmworkPackage.eINSTANCE.getEPMProgram_SelfURI();

    public static final EAttribute EPM_PROGRAM__ID = EpmworkPackage.eINSTANCE.getEPMProgram_Id();

    public static final EAttribute EPM_PROGRAM__NAME = EpmworkPackage.eINSTANCE.getEPMProgram_Name();

    public static final EAttribute EPM_PROGRAM__PROJECT_AREA = EpmworkPackage.eINSTANCE.getEPMProgram_ProjectArea();

    public static final EReference EPM_PROGRAM__PROPOSED_SCHEDULE = EpmworkPackage.eINSTANCE.getEPMProgram_ProposedSchedule();

    public static final EReference EPM_PROGRAM__PLANNED_SCHEDULE = EpmworkPackage.eINSTANCE.getEPMProgram_PlannedSchedule();

    public static final EReference EPM_PROGRAM__ACTUAL_SCHEDULE = EpmworkPackage.eINSTANCE.getEPMProgram_ActualSchedule();

    public static final EClass EPM_PROGRAM_HANDLE = EpmworkPackage.eINSTANCE.getEPMProgramHandle();

    public static final EClass EPM_PROJECT_AREA_REFERENCES = EpmworkPackage.eINSTANCE.getEPMProjectAreaReferences();

    public static final EReference EPM_PROJECT_AREA_REFERENCES__REFERENCED_PROJECT_AREA = EpmworkPackage.eINSTANCE.getEPMProjectAreaReferences_ReferencedProjectArea();

    public static final EReference EPM_PROJECT_AREA_REFERENCES__REFERENCED_ITEM = EpmworkPackage.eINSTANCE.getEPMProjectAreaReferences_ReferencedItem();

    public static final EAttribute EPM_PROJECT_AREA_REFERENCES__REFERENCE_TYPE = EpmworkPackage.eINSTANCE.getEPMProjectAreaReferences_ReferenceType();

    public static final EReference EPM_PROJECT_AREA_REFERENCES__PARENT = EpmworkPackage.eINSTANCE.getEPMProjectAreaReferences_Parent();

    public static final EClass EPM_PROJECT_AREA_REFERENCES_HANDLE = EpmworkPackage.eINSTANCE.getEPMProjectAreaReferencesHandle();

    public static final EEnum PROJECT_AREA_REFERENCE_TYPE = EpmworkPackage.eINSTANCE.getProjectAreaReferenceType();

  }

}
