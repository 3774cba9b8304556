package com.ibm.epm.epmresource.component.model;

import com.ibm.epm.epmresource.component.model.impl.EpmresourcePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Reading eINSTANCE, or any field of the nested Literals interface, runs
 * EpmresourcePackageImpl.init() once, when the JVM initializes this interface. The int and String
 * constants are compile-time constants, so reads of them are inlined into the caller and neither
 * trigger that initialization nor depend on it.
 */
public interface EpmresourcePackage extends EPackage {

	/**
	 * The package name.
	 */
	String eNAME = "epmresource"; //$NON-NLS-1$


	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "com.ibm.epm.resource.component"; //$NON-NLS-1$


	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "epmresource"; //$NON-NLS-1$


	/**
	 * The singleton instance of the package.
	 */
	EpmresourcePackage eINSTANCE = EpmresourcePackageImpl.init();


	/**
	 * The meta object id for the '<em>Profile</em>' class.
	 */
	int EPM_PROFILE = 0;


	/**
	 * The feature id for the '<em><b>State ID</b></em>' feature.
	 */
	int EPM_PROFILE__STATE_ID = 0;


	/**
	 * The feature id for the '<em><b>Item ID</b></em>' feature.
	 */
	int EPM_PROFILE__ITEM_ID = 1;


	/**
	 * The feature id for the '<em><b>Origin</b></em>' feature.
	 */
	int EPM_PROFILE__ORIGIN = 2;


	/**
	 * The feature id for the '<em><b>Immutable</b></em>' feature.
	 */
	int EPM_PROFILE__IMMUTABLE = 3;


	/**
	 * The feature id for the '<em><b>Context ID</b></em>' feature.
	 */
	int EPM_PROFILE__CONTEXT_ID = 4;


	/**
	 * The feature id for the '<em><b>Modified</b></em>' feature.
	 */
	int EPM_PROFILE__MODIFIED = 5;


	/**
	 * The feature id for the '<em><b>Modified By</b></em>' feature.
	 */
	int EPM_PROFILE__MODIFIED_BY = 6;


	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' feature.
	 */
	int EPM_PROFILE__WORKING_COPY = 7;


	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature.
	 */
	int EPM_PROFILE__STRING_EXTENSIONS = 8;


	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature.
	 */
	int EPM_PROFILE__INT_EXTENSIONS = 9;


	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature.
	 */
	int EPM_PROFILE__BOOLEAN_EXTENSIONS = 10;


	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature.
	 */
	int EPM_PROFILE__TIMESTAMP_EXTENSIONS = 11;


	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature.
	 */
	int EPM_PROFILE__LONG_EXTENSIONS = 12;


	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature.
	 */
	int EPM_PROFILE__LARGE_STRING_EXTENSIONS = 13;


	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature.
	 */
	int EPM_PROFILE__MEDIUM_STRING_EXTENSIONS = 14;


	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature.
	 */
	int EPM_PROFILE__BIG_DECIMAL_EXTENSIONS = 15;


	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' feature.
	 */
	int EPM_PROFILE__MERGE_PREDECESSOR = 16;


	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' feature.
	 */
	int EPM_PROFILE__WORKING_COPY_PREDECESSOR = 17;


	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' feature.
	 */
	int EPM_PROFILE__WORKING_COPY_MERGE_PREDECESSOR = 18;


	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' feature.
	 */
	int EPM_PROFILE__PREDECESSOR = 19;


	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int EPM_PROFILE__NAME = 20;


	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 */
	int EPM_PROFILE__DESCRIPTION = 21;


	/**
	 * The feature id for the '<em><b>Experience In Years</b></em>' attribute.
	 */
	int EPM_PROFILE__EXPERIENCE_IN_YEARS = 22;


	/**
	 * The feature id for the '<em><b>Self URI</b></em>' attribute.
	 */
	int EPM_PROFILE__SELF_URI = 23;


	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 */
	int EPM_PROFILE__ID = 24;


	/**
	 * The feature id for the '<em><b>Skillassignment</b></em>' reference.
	 */
	int EPM_PROFILE__SKILLASSIGNMENT = 25;


	/**
	 * The feature id for the '<em><b>Competencyassignment</b></em>' reference.
	 */
	int EPM_PROFILE__COMPETENCYASSIGNMENT = 26;


	/**
	 * The number of structural features of the '<em>Profile</em>' class.
	 */
	int EPM_PROFILE_FEATURE_COUNT = 27;


	/**
	 * The meta object id for the '<em>Profile Handle</em>' class.
	 */
	int EPM_PROFILE_HANDLE = 1;


	/**
	 * The feature id for the '<em><b>State ID</b></em>' feature.
	 */
	int EPM_PROFILE_HANDLE__STATE_ID = 0;


	/**
	 * The feature id for the '<em><b>Item ID</b></em>' feature.
	 */
	int EPM_PROFILE_HANDLE__ITEM_ID = 1;


	/**
	 * The feature id for the '<em><b>Origin</b></em>' feature.
	 */
	int EPM_PROFILE_HANDLE__ORIGIN = 2;


	/**
	 * The feature id for the '<em><b>Immutable</b></em>' feature.
	 */
	int EPM_PROFILE_HANDLE__IMMUTABLE = 3;


	/**
	 * The number of structural features of the '<em>Profile Handle</em>' class.
	 */
	int EPM_PROFILE_HANDLE_FEATURE_COUNT = 4;


	/**
	 * The meta object id for the '<em>Competency</em>' class.
	 */
	int EPM_COMPETENCY = 2;


	/**
	 * The feature id for the '<em><b>State ID</b></em>' feature.
	 */
	int EPM_COMPETENCY__STATE_ID = 0;


	/**
	 * The feature id for the '<em><b>Item ID</b></em>' feature.
	 */
	int EPM_COMPETENCY__ITEM_ID = 1;


	/**
	 * The feature id for the '<em><b>Origin</b></em>' feature.
	 */
	int EPM_COMPETENCY__ORIGIN = 2;


	/**
	 * The feature id for the '<em><b>Immutable</b></em>' feature.
	 */
	int EPM_COMPETENCY__IMMUTABLE = 3;


	/**
	 * The feature id for the '<em><b>Context ID</b></em>' feature.
	 */
	int EPM_COMPETENCY__CONTEXT_ID = 4;


	/**
	 * The feature id for the '<em><b>Modified</b></em>' feature.
	 */
	int EPM_COMPETENCY__MODIFIED = 5;


	/**
	 * The feature id for the '<em><b>Modified By</b></em>' feature.
	 */
	int EPM_COMPETENCY__MODIFIED_BY = 6;


	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' feature.
	 */
	int EPM_COMPETENCY__WORKING_COPY = 7;


	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature.
	 */
	int EPM_COMPETENCY__STRING_EXTENSIONS = 8;


	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature.
	 */
	int EPM_COMPETENCY__INT_EXTENSIONS = 9;


	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature.
	 */
	int EPM_COMPETENCY__BOOLEAN_EXTENSIONS = 10;


	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature.
	 */
	int EPM_COMPETENCY__TIMESTAMP_EXTENSIONS = 11;


	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature.
	 */
	int EPM_COMPETENCY__LONG_EXTENSIONS = 12;


	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature.
	 */
	int EPM_COMPETENCY__LARGE_STRING_EXTENSIONS = 13;


	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature.
	 */
	int EPM_COMPETENCY__MEDIUM_STRING_EXTENSIONS = 14;


	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature.
	 */
	int EPM_COMPETENCY__BIG_DECIMAL_EXTENSIONS = 15;


	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' feature.
	 */
	int EPM_COMPETENCY__MERGE_PREDECESSOR = 16;


	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' feature.
	 */
	int EPM_COMPETENCY__WORKING_COPY_PREDECESSOR = 17;


	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' feature.
	 */
	int EPM_COMPETENCY__WORKING_COPY_MERGE_PREDECESSOR = 18;


	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' feature.
	 */
	int EPM_COMPETENCY__PREDECESSOR = 19;


	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int EPM_COMPETENCY__NAME = 20;


	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 */
	int EPM_COMPETENCY__ID = 21;


	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 */
	int EPM_COMPETENCY__DESCRIPTION = 22;


	/**
	 * The feature id for the '<em><b>Self URI</b></em>' attribute.
	 */
	int EPM_COMPETENCY__SELF_URI = 23;


	/**
	 * The number of structural features of the '<em>Competency</em>' class.
	 */
	int EPM_COMPETENCY_FEATURE_COUNT = 24;


	/**
	 * The meta object id for the '<em>Competency Handle</em>' class.
	 */
	int EPM_COMPETENCY_HANDLE = 3;


	/**
	 * The feature id for the '<em><b>State ID</b></em>' feature.
	 */
	int EPM_COMPETENCY_HANDLE__STATE_ID = 0;


	/**
	 * The feature id for the '<em><b>Item ID</b></em>' feature.
	 */
	int EPM_COMPETENCY_HANDLE__ITEM_ID = 1;


	/**
	 * The feature id for the '<em><b>Origin</b></em>' feature.
	 */
	int EPM_COMPETENCY_HANDLE__ORIGIN = 2;


	/**
	 * The feature id for the '<em><b>Immutable</b></em>' feature.
	 */
	int EPM_COMPETENCY_HANDLE__IMMUTABLE = 3;


	/**
	 * The number of structural features of the '<em>Competency Handle</em>' class.
	 */
	int EPM_COMPETENCY_HANDLE_FEATURE_COUNT = 4;


	/**
	 * The meta object id for the '<em>Skill</em>' class.
	 */
	int EPM_SKILL = 4;


	/**
	 * The feature id for the '<em><b>State ID</b></em>' feature.
	 */
	int EPM_SKILL__STATE_ID = 0;


	/**
	 * The feature id for the '<em><b>Item ID</b></em>' feature.
	 */
	int EPM_SKILL__ITEM_ID = 1;


	/**
	 * The feature id for the '<em><b>Origin</b></em>' feature.
	 */
	int EPM_SKILL__ORIGIN = 2;


	/**
	 * The feature id for the '<em><b>Immutable</b></em>' feature.
	 */
	int EPM_SKILL__IMMUTABLE = 3;


	/**
	 * The feature id for the '<em><b>Context ID</b></em>' feature.
	 */
	int EPM_SKILL__CONTEXT_ID = 4;


	/**
	 * The feature id for the '<em><b>Modified</b></em>' feature.
	 */
	int EPM_SKILL__MODIFIED = 5;


	/**
	 * The feature id for the '<em><b>Modified By</b></em>' feature.
	 */
	int EPM_SKILL__MODIFIED_BY = 6;


	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' feature.
	 */
	int EPM_SKILL__WORKING_COPY = 7;


	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature.
	 */
	int EPM_SKILL__STRING_EXTENSIONS = 8;


	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature.
	 */
	int EPM_SKILL__INT_EXTENSIONS = 9;


	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature.
	 */
	int EPM_SKILL__BOOLEAN_EXTENSIONS = 10;


	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature.
	 */
	int EPM_SKILL__TIMESTAMP_EXTENSIONS = 11;


	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature.
	 */
	int EPM_SKILL__LONG_EXTENSIONS = 12;


	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature.
	 */
	int EPM_SKILL__LARGE_STRING_EXTENSIONS = 13;


	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature.
	 */
	int EPM_SKILL__MEDIUM_STRING_EXTENSIONS = 14;


	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature.
	 */
	int EPM_SKILL__BIG_DECIMAL_EXTENSIONS = 15;


	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' feature.
	 */
	int EPM_SKILL__MERGE_PREDECESSOR = 16;


	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' feature.
	 */
	int EPM_SKILL__WORKING_COPY_PREDECESSOR = 17;


	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' feature.
	 */
	int EPM_SKILL__WORKING_COPY_MERGE_PREDECESSOR = 18;


	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' feature.
	 */
	int EPM_SKILL__PREDECESSOR = 19;


	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int EPM_SKILL__NAME = 20;


	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 */
	int EPM_SKILL__ID = 21;


	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 */
	int EPM_SKILL__DESCRIPTION = 22;


	/**
	 * The feature id for the '<em><b>Self URI</b></em>' attribute.
	 */
	int EPM_SKILL__SELF_URI = 23;


	/**
	 * The number of structural features of the '<em>Skill</em>' class.
	 */
	int EPM_SKILL_FEATURE_COUNT = 24;


	/**
	 * The meta object id for the '<em>Skill Handle</em>' class.
	 */
	int EPM_SKILL_HANDLE = 5;


	/**
	 * The feature id for the '<em><b>State ID</b></em>' feature.
	 */
	int EPM_SKILL_HANDLE__STATE_ID = 0;


	/**
	 * The feature id for the '<em><b>Item ID</b></em>' feature.
	 */
	int EPM_SKILL_HANDLE__ITEM_ID = 1;


	/**
	 * The feature id for the '<em><b>Origin</b></em>' feature.
	 */
	int EPM_SKILL_HANDLE__ORIGIN = 2;


	/**
	 * The feature id for the '<em><b>Immutable</b></em>' feature.
	 */
	int EPM_SKILL_HANDLE__IMMUTABLE = 3;


	/**
	 * The number of structural features of the '<em>Skill Handle</em>' class.
	 */
	int EPM_SKILL_HANDLE_FEATURE_COUNT = 4;


	/**
	 * The meta object id for the '<em>Static Pool</em>' class.
	 */
	int EPM_STATIC_POOL = 6;


	/**
	 * The feature id for the '<em><b>State ID</b></em>' feature.
	 */
	int EPM_STATIC_POOL__STATE_ID = 0;


	/**
	 * The feature id for the '<em><b>Item ID</b></em>' feature.
	 */
	int EPM_STATIC_POOL__ITEM_ID = 1;


	/**
	 * The feature id for the '<em><b>Origin</b></em>' feature.
	 */
	int EPM_STATIC_POOL__ORIGIN = 2;


	/**
	 * The feature id for the '<em><b>Immutable</b></em>' feature.
	 */
	int EPM_STATIC_POOL__IMMUTABLE = 3;


	/**
	 * The feature id for the '<em><b>Context ID</b></em>' feature.
	 */
	int EPM_STATIC_POOL__CONTEXT_ID = 4;


	/**
	 * The feature id for the '<em><b>Modified</b></em>' feature.
	 */
	int EPM_STATIC_POOL__MODIFIED = 5;


	/**
	 * The feature id for the '<em><b>Modified By</b></em>' feature.
	 */
	int EPM_STATIC_POOL__MODIFIED_BY = 6;


	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' feature.
	 */
	int EPM_STATIC_POOL__WORKING_COPY = 7;


	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature.
	 */
	int EPM_STATIC_POOL__STRING_EXTENSIONS = 8;


	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature.
	 */
	int EPM_STATIC_POOL__INT_EXTENSIONS = 9;


	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature.
	 */
	int EPM_STATIC_POOL__BOOLEAN_EXTENSIONS = 10;


	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature.
	 */
	int EPM_STATIC_POOL__TIMESTAMP_EXTENSIONS = 11;


	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature.
	 */
	int EPM_STATIC_POOL__LONG_EXTENSIONS = 12;


	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature.
	 */
	int EPM_STATIC_POOL__LARGE_STRING_EXTENSIONS = 13;


	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature.
	 */
	int EPM_STATIC_POOL__MEDIUM_STRING_EXTENSIONS = 14;


	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature.
	 */
	int EPM_STATIC_POOL__BIG_DECIMAL_EXTENSIONS = 15;


	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' feature.
	 */
	int EPM_STATIC_POOL__MERGE_PREDECESSOR = 16;


	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' feature.
	 */
	int EPM_STATIC_POOL__WORKING_COPY_PREDECESSOR = 17;


	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' feature.
	 */
	int EPM_STATIC_POOL__WORKING_COPY_MERGE_PREDECESSOR = 18;


	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' feature.
	 */
	int EPM_STATIC_POOL__PREDECESSOR = 19;


	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int EPM_STATIC_POOL__NAME = 20;


	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 */
	int EPM_STATIC_POOL__DESCRIPTION = 21;


	/**
	 * The feature id for the '<em><b>Self URI</b></em>' attribute.
	 */
	int EPM_STATIC_POOL__SELF_URI = 22;


	/**
	 * The feature id for the '<em><b>Parent</b></em>' attribute.
	 */
	int EPM_STATIC_POOL__PARENT = 23;


	/**
	 * The feature id for the '<em><b>Status Update</b></em>' attribute.
	 */
	int EPM_STATIC_POOL__STATUS_UPDATE = 24;


	/**
	 * The feature id for the '<em><b>Reference</b></em>' attribute.
	 */
	int EPM_STATIC_POOL__REFERENCE = 25;


	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 */
	int EPM_STATIC_POOL__ID = 26;


	/**
	 * The number of structural features of the '<em>Static Pool</em>' class.
	 */
	int EPM_STATIC_POOL_FEATURE_COUNT = 27;


	/**
	 * The meta object id for the '<em>Static Pool Handle</em>' class.
	 */
	int EPM_STATIC_POOL_HANDLE = 7;


	/**
	 * The feature id for the '<em><b>State ID</b></em>' feature.
	 */
	int EPM_STATIC_POOL_HANDLE__STATE_ID = 0;


	/**
	 * The feature id for the '<em><b>Item ID</b></em>' feature.
	 */
	int EPM_STATIC_POOL_HANDLE__ITEM_ID = 1;


	/**
	 * The feature id for the '<em><b>Origin</b></em>' feature.
	 */
	int EPM_STATIC_POOL_HANDLE__ORIGIN = 2;


	/**
	 * The feature id for the '<em><b>Immutable</b></em>' feature.
	 */
	int EPM_STATIC_POOL_HANDLE__IMMUTABLE = 3;


	/**
	 * The number of structural features of the '<em>Static Pool Handle</em>' class.
	 */
	int EPM_STATIC_POOL_HANDLE_FEATURE_COUNT = 4;


	/**
	 * The meta object id for the '<em>Static Pool Type</em>' class.
	 */
	int EPM_STATIC_POOL_TYPE = 8;


	/**
	 * The feature id for the '<em><b>State ID</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE__STATE_ID = 0;


	/**
	 * The feature id for the '<em><b>Item ID</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE__ITEM_ID = 1;


	/**
	 * The feature id for the '<em><b>Origin</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE__ORIGIN = 2;


	/**
	 * The feature id for the '<em><b>Immutable</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE__IMMUTABLE = 3;


	/**
	 * The feature id for the '<em><b>Context ID</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE__CONTEXT_ID = 4;


	/**
	 * The feature id for the '<em><b>Modified</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE__MODIFIED = 5;


	/**
	 * The feature id for the '<em><b>Modified By</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE__MODIFIED_BY = 6;


	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE__WORKING_COPY = 7;


	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE__STRING_EXTENSIONS = 8;


	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE__INT_EXTENSIONS = 9;


	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE__BOOLEAN_EXTENSIONS = 10;


	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE__TIMESTAMP_EXTENSIONS = 11;


	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE__LONG_EXTENSIONS = 12;


	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE__LARGE_STRING_EXTENSIONS = 13;


	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE__MEDIUM_STRING_EXTENSIONS = 14;


	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE__BIG_DECIMAL_EXTENSIONS = 15;


	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE__MERGE_PREDECESSOR = 16;


	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE__WORKING_COPY_PREDECESSOR = 17;


	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE__WORKING_COPY_MERGE_PREDECESSOR = 18;


	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE__PREDECESSOR = 19;


	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int EPM_STATIC_POOL_TYPE__NAME = 20;


	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 */
	int EPM_STATIC_POOL_TYPE__DESCRIPTION = 21;


	/**
	 * The feature id for the '<em><b>Self URI</b></em>' attribute.
	 */
	int EPM_STATIC_POOL_TYPE__SELF_URI = 22;


	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 */
	int EPM_STATIC_POOL_TYPE__ID = 23;


	/**
	 * The number of structural features of the '<em>Static Pool Type</em>' class.
	 */
	int EPM_STATIC_POOL_TYPE_FEATURE_COUNT = 24;


	/**
	 * The meta object id for the '<em>Static Pool Type Handle</em>' class.
	 */
	int EPM_STATIC_POOL_TYPE_HANDLE = 9;


	/**
	 * The feature id for the '<em><b>State ID</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE_HANDLE__STATE_ID = 0;


	/**
	 * The feature id for the '<em><b>Item ID</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE_HANDLE__ITEM_ID = 1;


	/**
	 * The feature id for the '<em><b>Origin</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE_HANDLE__ORIGIN = 2;


	/**
	 * The feature id for the '<em><b>Immutable</b></em>' feature.
	 */
	int EPM_STATIC_POOL_TYPE_HANDLE__IMMUTABLE = 3;


	/**
	 * The number of structural features of the '<em>Static Pool Type Handle</em>' class.
	 */
	int EPM_STATIC_POOL_TYPE_HANDLE_FEATURE_COUNT = 4;


	/**
	 * The meta object id for the '<em>Proficiency Level</em>' class.
	 */
	int EPM_PROFICIENCY_LEVEL = 10;


	/**
	 * The feature id for the '<em><b>State ID</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL__STATE_ID = 0;


	/**
	 * The feature id for the '<em><b>Item ID</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL__ITEM_ID = 1;


	/**
	 * The feature id for the '<em><b>Origin</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL__ORIGIN = 2;


	/**
	 * The feature id for the '<em><b>Immutable</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL__IMMUTABLE = 3;


	/**
	 * The feature id for the '<em><b>Context ID</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL__CONTEXT_ID = 4;


	/**
	 * The feature id for the '<em><b>Modified</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL__MODIFIED = 5;


	/**
	 * The feature id for the '<em><b>Modified By</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL__MODIFIED_BY = 6;


	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL__WORKING_COPY = 7;


	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL__STRING_EXTENSIONS = 8;


	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL__INT_EXTENSIONS = 9;


	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL__BOOLEAN_EXTENSIONS = 10;


	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL__TIMESTAMP_EXTENSIONS = 11;


	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL__LONG_EXTENSIONS = 12;


	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL__LARGE_STRING_EXTENSIONS = 13;


	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL__MEDIUM_STRING_EXTENSIONS = 14;


	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL__BIG_DECIMAL_EXTENSIONS = 15;


	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL__MERGE_PREDECESSOR = 16;


	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL__WORKING_COPY_PREDECESSOR = 17;


	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL__WORKING_COPY_MERGE_PREDECESSOR = 18;


	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL__PREDECESSOR = 19;


	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int EPM_PROFICIENCY_LEVEL__NAME = 20;


	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 */
	int EPM_PROFICIENCY_LEVEL__ID = 21;


	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 */
	int EPM_PROFICIENCY_LEVEL__DESCRIPTION = 22;


	/**
	 * The feature id for the '<em><b>Self URI</b></em>' attribute.
	 */
	int EPM_PROFICIENCY_LEVEL__SELF_URI = 23;


	/**
	 * The number of structural features of the '<em>Proficiency Level</em>' class.
	 */
	int EPM_PROFICIENCY_LEVEL_FEATURE_COUNT = 24;


	/**
	 * The meta object id for the '<em>Proficiency Level Handle</em>' class.
	 */
	int EPM_PROFICIENCY_LEVEL_HANDLE = 11;


	/**
	 * The feature id for the '<em><b>State ID</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL_HANDLE__STATE_ID = 0;


	/**
	 * The feature id for the '<em><b>Item ID</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL_HANDLE__ITEM_ID = 1;


	/**
	 * The feature id for the '<em><b>Origin</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL_HANDLE__ORIGIN = 2;


	/**
	 * The feature id for the '<em><b>Immutable</b></em>' feature.
	 */
	int EPM_PROFICIENCY_LEVEL_HANDLE__IMMUTABLE = 3;


	/**
	 * The number of structural features of the '<em>Proficiency Level Handle</em>' class.
	 */
	int EPM_PROFICIENCY_LEVEL_HANDLE_FEATURE_COUNT = 4;


	/**
	 * The meta object id for the '<em>Skill Assignment</em>' class.
	 */
	int EPM_SKILL_ASSIGNMENT = 12;


	/**
	 * The feature id for the '<em><b>State ID</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT__STATE_ID = 0;


	/**
	 * The feature id for the '<em><b>Item ID</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT__ITEM_ID = 1;


	/**
	 * The feature id for the '<em><b>Origin</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT__ORIGIN = 2;


	/**
	 * The feature id for the '<em><b>Immutable</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT__IMMUTABLE = 3;


	/**
	 * The feature id for the '<em><b>Context ID</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT__CONTEXT_ID = 4;


	/**
	 * The feature id for the '<em><b>Modified</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT__MODIFIED = 5;


	/**
	 * The feature id for the '<em><b>Modified By</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT__MODIFIED_BY = 6;


	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT__WORKING_COPY = 7;


	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT__STRING_EXTENSIONS = 8;


	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT__INT_EXTENSIONS = 9;


	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT__BOOLEAN_EXTENSIONS = 10;


	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT__TIMESTAMP_EXTENSIONS = 11;


	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT__LONG_EXTENSIONS = 12;


	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT__LARGE_STRING_EXTENSIONS = 13;


	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT__MEDIUM_STRING_EXTENSIONS = 14;


	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT__BIG_DECIMAL_EXTENSIONS = 15;


	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT__MERGE_PREDECESSOR = 16;


	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT__WORKING_COPY_PREDECESSOR = 17;


	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT__WORKING_COPY_MERGE_PREDECESSOR = 18;


	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT__PREDECESSOR = 19;


	/**
	 * The feature id for the '<em><b>Skill</b></em>' reference.
	 */
	int EPM_SKILL_ASSIGNMENT__SKILL = 20;


	/**
	 * The feature id for the '<em><b>Proficiency</b></em>' reference.
	 */
	int EPM_SKILL_ASSIGNMENT__PROFICIENCY = 21;


	/**
	 * The feature id for the '<em><b>Self URI</b></em>' attribute.
	 */
	int EPM_SKILL_ASSIGNMENT__SELF_URI = 22;


	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 */
	int EPM_SKILL_ASSIGNMENT__ID = 23;


	/**
	 * The number of structural features of the '<em>Skill Assignment</em>' class.
	 */
	int EPM_SKILL_ASSIGNMENT_FEATURE_COUNT = 24;


	/**
	 * The meta object id for the '<em>Skill Assignment Handle</em>' class.
	 */
	int EPM_SKILL_ASSIGNMENT_HANDLE = 13;


	/**
	 * The feature id for the '<em><b>State ID</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT_HANDLE__STATE_ID = 0;


	/**
	 * The feature id for the '<em><b>Item ID</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT_HANDLE__ITEM_ID = 1;


	/**
	 * The feature id for the '<em><b>Origin</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT_HANDLE__ORIGIN = 2;


	/**
	 * The feature id for the '<em><b>Immutable</b></em>' feature.
	 */
	int EPM_SKILL_ASSIGNMENT_HANDLE__IMMUTABLE = 3;


	/**
	 * The number of structural features of the '<em>Skill Assignment Handle</em>' class.
	 */
	int EPM_SKILL_ASSIGNMENT_HANDLE_FEATURE_COUNT = 4;


	/**
	 * The meta object id for the '<em>Competency Assignment</em>' class.
	 */
	int EPM_COMPETENCY_ASSIGNMENT = 14;


	/**
	 * The feature id for the '<em><b>State ID</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__STATE_ID = 0;


	/**
	 * The feature id for the '<em><b>Item ID</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__ITEM_ID = 1;


	/**
	 * The feature id for the '<em><b>Origin</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__ORIGIN = 2;


	/**
	 * The feature id for the '<em><b>Immutable</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__IMMUTABLE = 3;


	/**
	 * The feature id for the '<em><b>Context ID</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__CONTEXT_ID = 4;


	/**
	 * The feature id for the '<em><b>Modified</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__MODIFIED = 5;


	/**
	 * The feature id for the '<em><b>Modified By</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__MODIFIED_BY = 6;


	/**
	 * The feature id for the '<em><b>Working Copy</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__WORKING_COPY = 7;


	/**
	 * The feature id for the '<em><b>String Extensions</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__STRING_EXTENSIONS = 8;


	/**
	 * The feature id for the '<em><b>Int Extensions</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__INT_EXTENSIONS = 9;


	/**
	 * The feature id for the '<em><b>Boolean Extensions</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__BOOLEAN_EXTENSIONS = 10;


	/**
	 * The feature id for the '<em><b>Timestamp Extensions</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__TIMESTAMP_EXTENSIONS = 11;


	/**
	 * The feature id for the '<em><b>Long Extensions</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__LONG_EXTENSIONS = 12;


	/**
	 * The feature id for the '<em><b>Large String Extensions</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__LARGE_STRING_EXTENSIONS = 13;


	/**
	 * The feature id for the '<em><b>Medium String Extensions</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__MEDIUM_STRING_EXTENSIONS = 14;


	/**
	 * The feature id for the '<em><b>Big Decimal Extensions</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__BIG_DECIMAL_EXTENSIONS = 15;


	/**
	 * The feature id for the '<em><b>Merge Predecessor</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__MERGE_PREDECESSOR = 16;


	/**
	 * The feature id for the '<em><b>Working Copy Predecessor</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__WORKING_COPY_PREDECESSOR = 17;


	/**
	 * The feature id for the '<em><b>Working Copy Merge Predecessor</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__WORKING_COPY_MERGE_PREDECESSOR = 18;


	/**
	 * The feature id for the '<em><b>Predecessor</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__PREDECESSOR = 19;


	/**
	 * The feature id for the '<em><b>Proficiency</b></em>' reference.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__PROFICIENCY = 20;


	/**
	 * The feature id for the '<em><b>Self URI</b></em>' attribute.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__SELF_URI = 21;


	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__ID = 22;


	/**
	 * The feature id for the '<em><b>Competency</b></em>' reference.
	 */
	int EPM_COMPETENCY_ASSIGNMENT__COMPETENCY = 23;


	/**
	 * The number of structural features of the '<em>Competency Assignment</em>' class.
	 */
	int EPM_COMPETENCY_ASSIGNMENT_FEATURE_COUNT = 24;


	/**
	 * The meta object id for the '<em>Competency Assignment Handle</em>' class.
	 */
	int EPM_COMPETENCY_ASSIGNMENT_HANDLE = 15;


	/**
	 * The feature id for the '<em><b>State ID</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT_HANDLE__STATE_ID = 0;


	/**
	 * The feature id for the '<em><b>Item ID</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT_HANDLE__ITEM_ID = 1;


	/**
	 * The feature id for the '<em><b>Origin</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT_HANDLE__ORIGIN = 2;


	/**
	 * The feature id for the '<em><b>Immutable</b></em>' feature.
	 */
	int EPM_COMPETENCY_ASSIGNMENT_HANDLE__IMMUTABLE = 3;


	/**
	 * The number of structural features of the '<em>Competency Assignment Handle</em>' class.
	 */
	int EPM_COMPETENCY_ASSIGNMENT_HANDLE_FEATURE_COUNT = 4;


	/**
	 * Returns the meta object for class '<em>Profile</em>'.
	 * @return the meta object for class '<em>Profile</em>'.
	 */
	EClass getEPMProfile();


	/**
	 * Returns the meta object for the attribute '<em>Self URI</em>'.
	 * @return the meta object for the attribute '<em>Self URI</em>'.
	 */
	EAttribute getEPMProfile_SelfURI();


	/**
	 * Returns the meta object for the attribute '<em>ID</em>'.
	 * @return the meta object for the attribute '<em>ID</em>'.
	 */
	EAttribute getEPMProfile_Id();


	/**
	 * Returns the meta object for the attribute '<em>Experience In Years</em>'.
	 * @return the meta object for the attribute '<em>Experience In Years</em>'.
	 */
	EAttribute getEPMProfile_ExperienceInYears();


	/**
	 * Returns the meta object for the attribute '<em>Description</em>'.
	 * @return the meta object for the attribute '<em>Description</em>'.
	 */
	EAttribute getEPMProfile_Description();


	/**
	 * Returns the meta object for the attribute '<em>Name</em>'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 */
	EAttribute getEPMProfile_Name();


	/**
	 * Returns the meta object for the reference '<em>Skillassignment</em>'.
	 * @return the meta object for the reference '<em>Skillassignment</em>'.
	 */
	EReference getEPMProfile_Skillassignment();


	/**
	 * Returns the meta object for the reference '<em>Competencyassignment</em>'.
	 * @return the meta object for the reference '<em>Competencyassignment</em>'.
	 */
	EReference getEPMProfile_Competencyassignment();


	/**
	 * Returns the meta object for class '<em>Profile Handle</em>'.
	 * @return the meta object for class '<em>Profile Handle</em>'.
	 */
	EClass getEPMProfileHandle();


	/**
	 * Returns the meta object for class '<em>Competency</em>'.
	 * @return the meta object for class '<em>Competency</em>'.
	 */
	EClass getEPMCompetency();


	/**
	 * Returns the meta object for the attribute '<em>Name</em>'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 */
	EAttribute getEPMCompetency_Name();


	/**
	 * Returns the meta object for the attribute '<em>ID</em>'.
	 * @return the meta object for the attribute '<em>ID</em>'.
	 */
	EAttribute getEPMCompetency_Id();


	/**
	 * Returns the meta object for the attribute '<em>Description</em>'.
	 * @return the meta object for the attribute '<em>Description</em>'.
	 */
	EAttribute getEPMCompetency_Description();


	/**
	 * Returns the meta object for the attribute '<em>Self URI</em>'.
	 * @return the meta object for the attribute '<em>Self URI</em>'.
	 */
	EAttribute getEPMCompetency_SelfURI();


	/**
	 * Returns the meta object for class '<em>Competency Handle</em>'.
	 * @return the meta object for class '<em>Competency Handle</em>'.
	 */
	EClass getEPMCompetencyHandle();


	/**
	 * Returns the meta object for class '<em>Skill</em>'.
	 * @return the meta object for class '<em>Skill</em>'.
	 */
	EClass getEPMSkill();


	/**
	 * Returns the meta object for the attribute '<em>Name</em>'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 */
	EAttribute getEPMSkill_Name();


	/**
	 * Returns the meta object for the attribute '<em>ID</em>'.
	 * @return the meta object for the attribute '<em>ID</em>'.
	 */
	EAttribute getEPMSkill_Id();


	/**
	 * Returns the meta object for the attribute '<em>Description</em>'.
	 * @return the meta object for the attribute '<em>Description</em>'.
	 */
	EAttribute getEPMSkill_Description();


	/**
	 * Returns the meta object for the attribute '<em>Self URI</em>'.
	 * @return the meta object for the attribute '<em>Self URI</em>'.
	 */
	EAttribute getEPMSkill_SelfURI();


	/**
	 * Returns the meta object for class '<em>Skill Handle</em>'.
	 * @return the meta object for class '<em>Skill Handle</em>'.
	 */
	EClass getEPMSkillHandle();


	/**
	 * Returns the meta object for class '<em>Static Pool</em>'.
	 * @return the meta object for class '<em>Static Pool</em>'.
	 */
	EClass getEPMStaticPool();


	/**
	 * Returns the meta object for the attribute '<em>Name</em>'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 */
	EAttribute getEPMStaticPool_Name();


	/**
	 * Returns the meta object for the attribute '<em>Description</em>'.
	 * @return the meta object for the attribute '<em>Description</em>'.
	 */
	EAttribute getEPMStaticPool_Description();


	/**
	 * Returns the meta object for the attribute '<em>Self URI</em>'.
	 * @return the meta object for the attribute '<em>Self URI</em>'.
	 */
	EAttribute getEPMStaticPool_SelfURI();


	/**
	 * Returns the meta object for the attribute '<em>Parent</em>'.
	 * @return the meta object for the attribute '<em>Parent</em>'.
	 */
	EAttribute getEPMStaticPool_Parent();


	/**
	 * Returns the meta object for the attribute '<em>Status Update</em>'.
	 * @return the meta object for the attribute '<em>Status Update</em>'.
	 */
	EAttribute getEPMStaticPool_StatusUpdate();


	/**
	 * Returns the meta object for the attribute '<em>Reference</em>'.
	 * @return the meta object for the attribute '<em>Reference</em>'.
	 */
	EAttribute getEPMStaticPool_Reference();


	/**
	 * Returns the meta object for the attribute '<em>ID</em>'.
	 * @return the meta object for the attribute '<em>ID</em>'.
	 */
	EAttribute getEPMStaticPool_Id();


	/**
	 * Returns the meta object for class '<em>Static Pool Handle</em>'.
	 * @return the meta object for class '<em>Static Pool Handle</em>'.
	 */
	EClass getEPMStaticPoolHandle();


	/**
	 * Returns the meta object for class '<em>Static Pool Type</em>'.
	 * @return the meta object for class '<em>Static Pool Type</em>'.
	 */
	EClass getEPMStaticPoolType();


	/**
	 * Returns the meta object for the attribute '<em>Name</em>'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 */
	EAttribute getEPMStaticPoolType_Name();


	/**
	 * Returns the meta object for the attribute '<em>Description</em>'.
	 * @return the meta object for the attribute '<em>Description</em>'.
	 */
	EAttribute getEPMStaticPoolType_Description();


	/**
	 * Returns the meta object for the attribute '<em>Self URI</em>'.
	 * @return the meta object for the attribute '<em>Self URI</em>'.
	 */
	EAttribute getEPMStaticPoolType_SelfURI();


	/**
	 * Returns the meta object for the attribute '<em>ID</em>'.
	 * @return the meta object for the attribute '<em>ID</em>'.
	 */
	EAttribute getEPMStaticPoolType_Id();


	/**
	 * Returns the meta object for class '<em>Static Pool Type Handle</em>'.
	 * @return the meta object for class '<em>Static Pool Type Handle</em>'.
	 */
	EClass getEPMStaticPoolTypeHandle();


	/**
	 * Returns the meta object for class '<em>Proficiency Level</em>'.
	 * @return the meta object for class '<em>Proficiency Level</em>'.
	 */
	EClass getEPMProficiencyLevel();


	/**
	 * Returns the meta object for the attribute '<em>Name</em>'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 */
	EAttribute getEPMProficiencyLevel_Name();


	/**
	 * Returns the meta object for the attribute '<em>ID</em>'.
	 * @return the meta object for the attribute '<em>ID</em>'.
	 */
	EAttribute getEPMProficiencyLevel_Id();


	/**
	 * Returns the meta object for the attribute '<em>Description</em>'.
	 * @return the meta object for the attribute '<em>Description</em>'.
	 */
	EAttribute getEPMProficiencyLevel_Description();


	/**
	 * Returns the meta object for the attribute '<em>Self URI</em>'.
	 * @return the meta object for the attribute '<em>Self URI</em>'.
	 */
	EAttribute getEPMProficiencyLevel_SelfURI();


	/**
	 * Returns the meta object for class '<em>Proficiency Level Handle</em>'.
	 * @return the meta object for class '<em>Proficiency Level Handle</em>'.
	 */
	EClass getEPMProficiencyLevelHandle();


	/**
	 * Returns the meta object for class '<em>Skill Assignment</em>'.
	 * @return the meta object for class '<em>Skill Assignment</em>'.
	 */
	EClass getEPMSkillAssignment();


	/**
	 * Returns the meta object for the reference '<em>Skill</em>'.
	 * @return the meta object for the reference '<em>Skill</em>'.
	 */
	EReference getEPMSkillAssignment_Skill();


	/**
	 * Returns the meta object for the reference '<em>Proficiency</em>'.
	 * @return the meta object for the reference '<em>Proficiency</em>'.
	 */
	EReference getEPMSkillAssignment_Proficiency();


	/**
	 * Returns the meta object for the attribute '<em>Self URI</em>'.
	 * @return the meta object for the attribute '<em>Self URI</em>'.
	 */
	EAttribute getEPMSkillAssignment_SelfURI();


	/**
	 * Returns the meta object for the attribute '<em>ID</em>'.
	 * @return the meta object for the attribute '<em>ID</em>'.
	 */
	EAttribute getEPMSkillAssignment_Id();


	/**
	 * Returns the meta object for class '<em>Skill Assignment Handle</em>'.
	 * @return the meta object for class '<em>Skill Assignment Handle</em>'.
	 */
	EClass getEPMSkillAssignmentHandle();


	/**
	 * Returns the meta object for class '<em>Competency Assignment</em>'.
	 * @return the meta object for class '<em>Competency Assignment</em>'.
	 */
	EClass getEPMCompetencyAssignment();


	/**
	 * Returns the meta object for the reference '<em>Proficiency</em>'.
	 * @return the meta object for the reference '<em>Proficiency</em>'.
	 */
	EReference getEPMCompetencyAssignment_Proficiency();


	/**
	 * Returns the meta object for the attribute '<em>Self URI</em>'.
	 * @return the meta object for the attribute '<em>Self URI</em>'.
	 */
	EAttribute getEPMCompetencyAssignment_SelfURI();


	/**
	 * Returns the meta object for the attribute '<em>ID</em>'.
	 * @return the meta object for the attribute '<em>ID</em>'.
	 */
	EAttribute getEPMCompetencyAssignment_Id();


	/**
	 * Returns the meta object for the reference '<em>Competency</em>'.
	 * @return the meta object for the reference '<em>Competency</em>'.
	 */
	EReference getEPMCompetencyAssignment_Competency();


	/**
	 * Returns the meta object for class '<em>Competency Assignment Handle</em>'.
	 * @return the meta object for class '<em>Competency Assignment Handle</em>'.
	 */
	EClass getEPMCompetencyAssignmentHandle();


	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	EpmresourceFactory getEpmresourceFactory();


	/**
	 * Defines literals for the meta objects of each class and of
	 * the features declared in this package.
	 */
	interface Literals {

		/**
		 * The meta object literal for the '<em>Profile</em>' class.
		 */
		EClass EPM_PROFILE = eINSTANCE.getEPMProfile();


		/**
		 * The meta object literal for the '<em><b>Self URI</b></em>' attribute feature.
		 */
		EAttribute EPM_PROFILE__SELF_URI = eINSTANCE.getEPMProfile_SelfURI();


		/**
		 * The meta object literal for the '<em><b>ID</b></em>' attribute feature.
		 */
		EAttribute EPM_PROFILE__ID = eINSTANCE.getEPMProfile_Id();


		/**
		 * The meta object literal for the '<em><b>Experience In Years</b></em>' attribute feature.
		 */
		EAttribute EPM_PROFILE__EXPERIENCE_IN_YEARS = eINSTANCE.getEPMProfile_ExperienceInYears();


		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 */
		EAttribute EPM_PROFILE__DESCRIPTION = eINSTANCE.getEPMProfile_Description();


		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 */
		EAttribute EPM_PROFILE__NAME = eINSTANCE.getEPMProfile_Name();


		/**
		 * The meta object literal for the '<em><b>Skillassignment</b></em>' reference feature.
		 */
		EReference EPM_PROFILE__SKILLASSIGNMENT = eINSTANCE.getEPMProfile_Skillassignment();


		/**
		 * The meta object literal for the '<em><b>Competencyassignment</b></em>' reference feature.
		 */
		EReference EPM_PROFILE__COMPETENCYASSIGNMENT = eINSTANCE.getEPMProfile_Competencyassignment();


		/**
		 * The meta object literal for the '<em>Profile Handle</em>' class.
		 */
		EClass EPM_PROFILE_HANDLE = eINSTANCE.getEPMProfileHandle();


		/**
		 * The meta object literal for the '<em>Competency</em>' class.
		 */
		EClass EPM_COMPETENCY = eINSTANCE.getEPMCompetency();


		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 */
		EAttribute EPM_COMPETENCY__NAME = eINSTANCE.getEPMCompetency_Name();


		/**
		 * The meta object literal for the '<em><b>ID</b></em>' attribute feature.
		 */
		EAttribute EPM_COMPETENCY__ID = eINSTANCE.getEPMCompetency_Id();


		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 */
		EAttribute EPM_COMPETENCY__DESCRIPTION = eINSTANCE.getEPMCompetency_Description();


		/**
		 * The meta object literal for the '<em><b>Self URI</b></em>' attribute feature.
		 */
		EAttribute EPM_COMPETENCY__SELF_URI = eINSTANCE.getEPMCompetency_SelfURI();


		/**
		 * The meta object literal for the '<em>Competency Handle</em>' class.
		 */
		EClass EPM_COMPETENCY_HANDLE = eINSTANCE.getEPMCompetencyHandle();


		/**
		 * The meta object literal for the '<em>Skill</em>' class.
		 */
		EClass EPM_SKILL = eINSTANCE.getEPMSkill();


		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 */
		EAttribute EPM_SKILL__NAME = eINSTANCE.getEPMSkill_Name();


		/**
		 * The meta object literal for the '<em><b>ID</b></em>' attribute feature.
		 */
		EAttribute EPM_SKILL__ID = eINSTANCE.getEPMSkill_Id();


		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 */
		EAttribute EPM_SKILL__DESCRIPTION = eINSTANCE.getEPMSkill_Description();


		/**
		 * The meta object literal for the '<em><b>Self URI</b></em>' attribute feature.
		 */
		EAttribute EPM_SKILL__SELF_URI = eINSTANCE.getEPMSkill_SelfURI();


		/**
		 * The meta object literal for the '<em>Skill Handle</em>' class.
		 */
		EClass EPM_SKILL_HANDLE = eINSTANCE.getEPMSkillHandle();


		/**
		 * The meta object literal for the '<em>Static Pool</em>' class.
		 */
		EClass EPM_STATIC_POOL = eINSTANCE.getEPMStaticPool();


		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 */
		EAttribute EPM_STATIC_POOL__NAME = eINSTANCE.getEPMStaticPool_Name();


		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 */
		EAttribute EPM_STATIC_POOL__DESCRIPTION = eINSTANCE.getEPMStaticPool_Description();


		/**
		 * The meta object literal for the '<em><b>Self URI</b></em>' attribute feature.
		 */
		EAttribute EPM_STATIC_POOL__SELF_URI = eINSTANCE.getEPMStaticPool_SelfURI();


		/**
		 * The meta object literal for the '<em><b>Parent</b></em>' attribute feature.
		 */
		EAttribute EPM_STATIC_POOL__PARENT = eINSTANCE.getEPMStaticPool_Parent();


		/**
		 * The meta object literal for the '<em><b>Status Update</b></em>' attribute feature.
		 */
		EAttribute EPM_STATIC_POOL__STATUS_UPDATE = eINSTANCE.getEPMStaticPool_StatusUpdate();


		/**
		 * The meta object literal for the '<em><b>Reference</b></em>' attribute feature.
		 */
		EAttribute EPM_STATIC_POOL__REFERENCE = eINSTANCE.getEPMStaticPool_Reference();


		/**
		 * The meta object literal for the '<em><b>ID</b></em>' attribute feature.
		 */
		EAttribute EPM_STATIC_POOL__ID = eINSTANCE.getEPMStaticPool_Id();


		/**
		 * The meta object literal for the '<em>Static Pool Handle</em>' class.
		 */
		EClass EPM_STATIC_POOL_HANDLE = eINSTANCE.getEPMStaticPoolHandle();


		/**
		 * The meta object literal for the '<em>Static Pool Type</em>' class.
		 */
		EClass EPM_STATIC_POOL_TYPE = eINSTANCE.getEPMStaticPoolType();


		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 */
		EAttribute EPM_STATIC_POOL_TYPE__NAME = eINSTANCE.getEPMStaticPoolType_Name();


		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 */
		EAttribute EPM_STATIC_POOL_TYPE__DESCRIPTION = eINSTANCE.getEPMStaticPoolType_Description();


		/**
		 * The meta object literal for the '<em><b>Self URI</b></em>' attribute feature.
		 */
		EAttribute EPM_STATIC_POOL_TYPE__SELF_URI = eINSTANCE.getEPMStaticPoolType_SelfURI();


		/**
		 * The meta object literal for the '<em><b>ID</b></em>' attribute feature.
		 */
		EAttribute EPM_STATIC_POOL_TYPE__ID = eINSTANCE.getEPMStaticPoolType_Id();


		/**
		 * The meta object literal for the '<em>Static Pool Type Handle</em>' class.
		 */
		EClass EPM_STATIC_POOL_TYPE_HANDLE = eINSTANCE.getEPMStaticPoolTypeHandle();


		/**
		 * The meta object literal for the '<em>Proficiency Level</em>' class.
		 */
		EClass EPM_PROFICIENCY_LEVEL = eINSTANCE.getEPMProficiencyLevel();


		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 */
		EAttribute EPM_PROFICIENCY_LEVEL__NAME = eINSTANCE.getEPMProficiencyLevel_Name();


		/**
		 * The meta object literal for the '<em><b>ID</b></em>' attribute feature.
		 */
		EAttribute EPM_PROFICIENCY_LEVEL__ID = eINSTANCE.getEPMProficiencyLevel_Id();


		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 */
		EAttribute EPM_PROFICIENCY_LEVEL__DESCRIPTION = eINSTANCE.getEPMProficiencyLevel_Description();


		/**
		 * The meta object literal for the '<em><b>Self URI</b></em>' attribute feature.
		 */
		EAttribute EPM_PROFICIENCY_LEVEL__SELF_URI = eINSTANCE.getEPMProficiencyLevel_SelfURI();


		/**
		 * The meta object literal for the '<em>Proficiency Level Handle</em>' class.
		 */
		EClass EPM_PROFICIENCY_LEVEL_HANDLE = eINSTANCE.getEPMProficiencyLevelHandle();


		/**
		 * The meta object literal for the '<em>Skill Assignment</em>' class.
		 */
		EClass EPM_SKILL_ASSIGNMENT = eINSTANCE.getEPMSkillAssignment();


		/**
		 * The meta object literal for the '<em><b>Skill</b></em>' reference feature.
		 */
		EReference EPM_SKILL_ASSIGNMENT__SKILL = eINSTANCE.getEPMSkillAssignment_Skill();


		/**
		 * The meta object literal for the '<em><b>Proficiency</b></em>' reference feature.
		 */
		EReference EPM_SKILL_ASSIGNMENT__PROFICIENCY = eINSTANCE.getEPMSkillAssignment_Proficiency();


		/**
		 * The meta object literal for the '<em><b>Self URI</b></em>' attribute feature.
		 */
		EAttribute EPM_SKILL_ASSIGNMENT__SELF_URI = eINSTANCE.getEPMSkillAssignment_SelfURI();


		/**
		 * The meta object literal for the '<em><b>ID</b></em>' attribute feature.
		 */
		EAttribute EPM_SKILL_ASSIGNMENT__ID = eINSTANCE.getEPMSkillAssignment_Id();


		/**
		 * The meta object literal for the '<em>Skill Assignment Handle</em>' class.
		 */
		EClass EPM_SKILL_ASSIGNMENT_HANDLE = eINSTANCE.getEPMSkillAssignmentHandle();


		/**
		 * The meta object literal for the '<em>Competency Assignment</em>' class.
		 */
		EClass EPM_COMPETENCY_ASSIGNMENT = eINSTANCE.getEPMCompetencyAssignment();


		/**
		 * The meta object literal for the '<em><b>Proficiency</b></em>' reference feature.
		 */
		EReference EPM_COMPETENCY_ASSIGNMENT__PROFICIENCY = eINSTANCE.getEPMCompetencyAssignment_Proficiency();


		/**
		 * The meta object literal for the '<em><b>Self URI</b></em>' attribute feature.
		 */
		EAttribute EPM_COMPETENCY_ASSIGNMENT__SELF_URI = eINSTANCE.getEPMCompetencyAssignment_SelfURI();


		/**
		 * The meta object literal for the '<em><b>ID</b></em>' attribute feature.
		 */
		EAttribute EPM_COMPETENCY_ASSIGNMENT__ID = eINSTANCE.getEPMCompetencyAssignment_Id();


		/**
		 * The meta object literal for the '<em><b>Competency</b></em>' reference feature.
		 */
		EReference EPM_COMPETENCY_ASSIGNMENT__COMPETENCY = eINSTANCE.getEPMCompetencyAssignment_Competency();


		/**
		 * The meta object literal for the '<em>Competency Assignment Handle</em>' class.
		 */
		EClass EPM_COMPETENCY_ASSIGNMENT_HANDLE = eINSTANCE.getEPMCompetencyAssignmentHandle();

	}

}
