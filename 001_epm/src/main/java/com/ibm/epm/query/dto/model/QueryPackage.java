/*
 * Publishes the metadata of an EMF query model: 23 classes, from query definitions and expression
 * terms to result sets, column headers, histograms and operation reports. The same model is
 * described three ways: int classifier and feature IDs, accessor methods on the package singleton
 * that return the live EClass, EAttribute and EReference objects, and the nested Literals
 * interface, which caches those objects as constants. Every non-int member depends on eINSTANCE,
 * which comes from QueryPackageImpl.init(). The metadata objects can therefore only be reached
 * after that singleton exists. The int tables are compile-time constants, so they can be read
 * without it.
 */
package com.ibm.epm.query.dto.model;

import com.ibm.epm.query.dto.model.impl.QueryPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface QueryPackage extends EPackage {
	
	/**
	 * Short name of the package, kept alongside the namespace URI and prefix that identify the
	 * same model.
	 */
	public static final String eNAME = "query"; //$NON-NLS-1$
  
	/**
	 * Namespace URI of the model; EMF looks packages up by this string in EPackage.Registry and
	 * writes it into serialized documents, so changing it stops documents that carry the old URI
	 * from matching this package.
	 */
	public static final String eNS_URI = "http://schema.ibm.com/tara/2008/Query"; //$NON-NLS-1$
  
	/**
	 * Prefix that EMF XML serialization pairs with eNS_URI when it writes the namespace
	 * declaration.
	 */
	public static final String eNS_PREFIX = "query"; //$NON-NLS-1$
  
	/**
	 * Singleton obtained by calling QueryPackageImpl.init() while this interface is being
	 * initialized, which first happens when eINSTANCE or a Literals constant is read. The int IDs
	 * below are compile-time constants inlined into callers, so reading QUERY_DTO or any feature
	 * ID does not trigger init().
	 */
	public static final QueryPackage eINSTANCE = QueryPackageImpl.init();
  
	/**
	 * Classifier IDs run from 0 to 22, one per class, in the order the classes are declared here.
	 * Because callers compile these values in, renumbering a class or inserting one in the middle
	 * leaves already-built callers with stale numbers until they are recompiled.
	 */
	public static final int QUERY_DTO = 0;
  
	/**
	 * Feature IDs restart at 0 inside each class, so QUERY_DTO__ID and EXPRESSION_DTO__ATTRIBUTE
	 * are both 0; a feature ID only identifies a feature when it is paired with its class.
	 */
	public static final int QUERY_DTO__ID = 0;
  
	public static final int QUERY_DTO__NAME = 1;
  
	public static final int QUERY_DTO__OWNER = 2;
  
	public static final int QUERY_DTO__DESCRIPTION = 3;
  
	public static final int QUERY_DTO__EXPRESSION = 4;
  
	public static final int QUERY_DTO__IS_EDITABLE = 5;
  
	/**
	 * Index 6 of QueryDTO. Like IS_EDITABLE, the CSV and HTML export links and the query type, it
	 * is an EAttribute according to the matching accessor.
	 */
	public static final int QUERY_DTO__CURRENT_COUNT = 6;
  
	public static final int QUERY_DTO__CSV_EXPORT_LINK = 7;
  
	public static final int QUERY_DTO__HTML_EXPORT_LINK = 8;
  
	public static final int QUERY_DTO__QUERY_TYPE = 9;
  
	/**
	 * Each *_FEATURE_COUNT is the last feature ID of its class plus one: here 9 + 1 = 10. Adding a
	 * feature to a class means giving it the next ID and raising this count.
	 */
	public static final int QUERY_DTO_FEATURE_COUNT = 10;
  
	/**
	 * ExpressionDTO has three features (0 to 2), and all three accessors return EReference, so
	 * attribute, operator and values each point at other model objects rather than holding plain
	 * values.
	 */
	public static final int EXPRESSION_DTO = 1;
  
	public static final int EXPRESSION_DTO__ATTRIBUTE = 0;
  
	public static final int EXPRESSION_DTO__OPERATOR = 1;
  
	public static final int EXPRESSION_DTO__VALUES = 2;
  
	public static final int EXPRESSION_DTO_FEATURE_COUNT = 3;
  
	/**
	 * UIItemDTO has seven value features. Its ARGUMENTS feature is an EAttribute, while
	 * UIItemSetDTO holds these items through its UI_ITEMS reference.
	 */
	public static final int UI_ITEM_DTO = 2;
  
	public static final int UI_ITEM_DTO__LABEL = 0;
  
	public static final int UI_ITEM_DTO__ICON_URL = 1;
  
	public static final int UI_ITEM_DTO__ID = 2;
  
	public static final int UI_ITEM_DTO__ITEM_TYPE = 3;
  
	public static final int UI_ITEM_DTO__VALIDATION_REGEX = 4;
  
	public static final int UI_ITEM_DTO__IS_NULL_VALUE = 5;
  
	public static final int UI_ITEM_DTO__ARGUMENTS = 6;
  
	public static final int UI_ITEM_DTO_FEATURE_COUNT = 7;
  
	/**
	 * UIItemSetDTO pairs an attribute-name value (index 0) with a reference to its UI items (index
	 * 1), giving a feature count of 2.
	 */
	public static final int UI_ITEM_SET_DTO = 3;
  
	public static final int UI_ITEM_SET_DTO__ATTRIBUTE_NAME = 0;
  
	public static final int UI_ITEM_SET_DTO__UI_ITEMS = 1;
  
	public static final int UI_ITEM_SET_DTO_FEATURE_COUNT = 2;
  
	/**
	 * OperatorSetDTO keys a set by the attribute-id value at index 0 and lists its operators
	 * through the reference at index 1.
	 */
	public static final int OPERATOR_SET_DTO = 4;
  
	public static final int OPERATOR_SET_DTO__ATTRIBUTE_ID = 0;
  
	public static final int OPERATOR_SET_DTO__OPERATORS = 1;
  
	public static final int OPERATOR_SET_DTO_FEATURE_COUNT = 2;
  
	/**
	 * ResultSetDTO carries five value features for paging (start index, total count, estimated
	 * total, limit, token) followed by two references, headers at 5 and rows at 6, for a count of
	 * 6 + 1 = 7.
	 */
	public static final int RESULT_SET_DTO = 5;
  
	public static final int RESULT_SET_DTO__START_INDEX = 0;
  
	public static final int RESULT_SET_DTO__TOTAL_COUNT = 1;
  
	public static final int RESULT_SET_DTO__ESTIMATED_TOTAL = 2;
  
	public static final int RESULT_SET_DTO__LIMIT = 3;
  
	public static final int RESULT_SET_DTO__TOKEN = 4;
  
	public static final int RESULT_SET_DTO__HEADERS = 5;
  
	public static final int RESULT_SET_DTO__ROWS = 6;
  
	public static final int RESULT_SET_DTO_FEATURE_COUNT = 7;
  
	/**
	 * ColumnHeaderDTO has nine features, all EAttribute values per the accessors. The count is 8 +
	 * 1 = 9.
	 */
	public static final int COLUMN_HEADER_DTO = 6;
  
	public static final int COLUMN_HEADER_DTO__ATTRIBUTE_ID = 0;
  
	public static final int COLUMN_HEADER_DTO__ATTRIBUTE_TYPE = 1;
  
	public static final int COLUMN_HEADER_DTO__LABEL = 2;
  
	public static final int COLUMN_HEADER_DTO__IS_ORDERABLE = 3;
  
	public static final int COLUMN_HEADER_DTO__ALIGNMENT = 4;
  
	public static final int COLUMN_HEADER_DTO__WIDTH = 5;
  
	/**
	 * ICON_ONLY and LABEL_ONLY are separate features at indices 6 and 7; nothing in the package
	 * ties their values together.
	 */
	public static final int COLUMN_HEADER_DTO__ICON_ONLY = 6;
  
	public static final int COLUMN_HEADER_DTO__LABEL_ONLY = 7;
  
	public static final int COLUMN_HEADER_DTO__COLOR = 8;
  
	public static final int COLUMN_HEADER_DTO_FEATURE_COUNT = 9;
  
	/**
	 * ResultRowDTO stores its labels and icon URLs as attribute values, not references, so each
	 * row holds them directly.
	 */
	public static final int RESULT_ROW_DTO = 7;
  
	public static final int RESULT_ROW_DTO__ID = 0;
  
	public static final int RESULT_ROW_DTO__ITEM_ID = 1;
  
	public static final int RESULT_ROW_DTO__STATE_GROUP = 2;
  
	public static final int RESULT_ROW_DTO__LABELS = 3;
  
	public static final int RESULT_ROW_DTO__ICON_URLS = 4;
  
	public static final int RESULT_ROW_DTO_FEATURE_COUNT = 5;
  
	/**
	 * ScopedQueriesDTO describes a scope through three value features and reaches its queries
	 * through the reference at index 3.
	 */
	public static final int SCOPED_QUERIES_DTO = 8;
  
	public static final int SCOPED_QUERIES_DTO__SCOPE = 0;
  
	public static final int SCOPED_QUERIES_DTO__SCOPE_ITEM_ID = 1;
  
	public static final int SCOPED_QUERIES_DTO__SCOPE_NAME = 2;
  
	public static final int SCOPED_QUERIES_DTO__QUERIES = 3;
  
	public static final int SCOPED_QUERIES_DTO_FEATURE_COUNT = 4;
  
	/**
	 * TreeDTO has only references: an item at 0 and children at 1. Its feature count is 2.
	 */
	public static final int TREE_DTO = 9;
  
	public static final int TREE_DTO__ITEM = 0;
  
	public static final int TREE_DTO__CHILDREN = 1;
  
	public static final int TREE_DTO_FEATURE_COUNT = 2;
  
	/**
	 * AttributeDTO has six features, label through IS_COLUMN at indices 0 to 5. SORT_ORDER_DTO
	 * repeats the same names at the same positions.
	 */
	public static final int ATTRIBUTE_DTO = 10;
  
	public static final int ATTRIBUTE_DTO__LABEL = 0;
  
	public static final int ATTRIBUTE_DTO__ID = 1;
  
	public static final int ATTRIBUTE_DTO__ATTRIBUTE_TYPE_ID = 2;
  
	public static final int ATTRIBUTE_DTO__IS_QUERYABLE = 3;
  
	public static final int ATTRIBUTE_DTO__IS_SORTABLE = 4;
  
	public static final int ATTRIBUTE_DTO__IS_COLUMN = 5;
  
	public static final int ATTRIBUTE_DTO_FEATURE_COUNT = 6;
  
	/**
	 * OperatorDTO has three value features: id, label and arity. ExpressionDTO,
	 * AttributeExpressionDTO, OperatorSetDTO and PresentationDTO reach operators through
	 * references.
	 */
	public static final int OPERATOR_DTO = 11;
  
	public static final int OPERATOR_DTO__ID = 0;
  
	public static final int OPERATOR_DTO__LABEL = 1;
  
	public static final int OPERATOR_DTO__ARITY = 2;
  
	public static final int OPERATOR_DTO_FEATURE_COUNT = 3;
  
	/**
	 * PresentationDTO keeps the widget class as a value at index 0. Attribute, properties,
	 * variables and operators, at indices 1 to 4, are references.
	 */
	public static final int PRESENTATION_DTO = 12;
  
	public static final int PRESENTATION_DTO__WIDGET_CLASS = 0;
  
	public static final int PRESENTATION_DTO__ATTRIBUTE = 1;
  
	public static final int PRESENTATION_DTO__PROPERTIES = 2;
  
	public static final int PRESENTATION_DTO__VARIABLES = 3;
  
	public static final int PRESENTATION_DTO__OPERATORS = 4;
  
	public static final int PRESENTATION_DTO_FEATURE_COUNT = 5;
  
	/**
	 * Property is a key/value pair of two attribute features; PresentationDTO reaches its
	 * properties through the PROPERTIES reference.
	 */
	public static final int PROPERTY = 13;
  
	public static final int PROPERTY__KEY = 0;
  
	public static final int PROPERTY__VALUE = 1;
  
	public static final int PROPERTY_FEATURE_COUNT = 2;
  
	/**
	 * VariableDTO holds id, label and arguments as values. AttributeExpressionDTO refers to
	 * variables through its VARIABLES reference.
	 */
	public static final int VARIABLE_DTO = 14;
  
	public static final int VARIABLE_DTO__ID = 0;
  
	public static final int VARIABLE_DTO__LABEL = 1;
  
	public static final int VARIABLE_DTO__ARGUMENTS = 2;
  
	public static final int VARIABLE_DTO_FEATURE_COUNT = 3;
  
	/**
	 * EditableQueryDTO also has ten features, but in a different layout from QueryDTO. NAME is 2
	 * here and 1 in QUERY_DTO, and EXPRESSION is 3 here and 4 there. An ID taken from one class
	 * must never be applied to the other.
	 */
	public static final int EDITABLE_QUERY_DTO = 15;
  
	public static final int EDITABLE_QUERY_DTO__ITEM_ID = 0;
  
	public static final int EDITABLE_QUERY_DTO__STATE_ID = 1;
  
	public static final int EDITABLE_QUERY_DTO__NAME = 2;
  
	public static final int EDITABLE_QUERY_DTO__EXPRESSION = 3;
  
	public static final int EDITABLE_QUERY_DTO__DESCRIPTION = 4;
  
	public static final int EDITABLE_QUERY_DTO__CREATOR = 5;
  
	/**
	 * The creator, team-area associations, user associations, columns and sorting features of
	 * EditableQueryDTO are all references, per the accessors, while item id, state id, name and
	 * description are values.
	 */
	public static final int EDITABLE_QUERY_DTO__TEAM_AREA_ASSOCIATIONS = 6;
  
	public static final int EDITABLE_QUERY_DTO__USER_ASSOCIATIONS = 7;
  
	public static final int EDITABLE_QUERY_DTO__COLUMNS = 8;
  
	public static final int EDITABLE_QUERY_DTO__SORTING = 9;
  
	public static final int EDITABLE_QUERY_DTO_FEATURE_COUNT = 10;
  
	/**
	 * TermDTO keeps its operator as a plain attribute value at index 0, unlike ExpressionDTO and
	 * AttributeExpressionDTO, whose operators are references. Attribute expressions and term
	 * expressions follow as references.
	 */
	public static final int TERM_DTO = 16;
  
	public static final int TERM_DTO__OPERATOR = 0;
  
	public static final int TERM_DTO__ATTRIBUTE_EXPRESSIONS = 1;
  
	public static final int TERM_DTO__TERM_EXPRESSIONS = 2;
  
	public static final int TERM_DTO_FEATURE_COUNT = 3;
  
	/**
	 * AttributeExpressionDTO extends the three-feature layout of ExpressionDTO with VARIABLES at
	 * index 3, so its count is 3 + 1 = 4.
	 */
	public static final int ATTRIBUTE_EXPRESSION_DTO = 17;
  
	public static final int ATTRIBUTE_EXPRESSION_DTO__ATTRIBUTE = 0;
  
	public static final int ATTRIBUTE_EXPRESSION_DTO__OPERATOR = 1;
  
	public static final int ATTRIBUTE_EXPRESSION_DTO__VALUES = 2;
  
	public static final int ATTRIBUTE_EXPRESSION_DTO__VARIABLES = 3;
  
	public static final int ATTRIBUTE_EXPRESSION_DTO_FEATURE_COUNT = 4;
  
	/**
	 * The first six SortOrderDTO IDs (0 to 5) copy ATTRIBUTE_DTO's names and positions, and
	 * ASCENDING follows at 6 for a count of 7. The package exposes an accessor and a literal only
	 * for ASCENDING. Keep both lists aligned when either one is edited.
	 */
	public static final int SORT_ORDER_DTO = 18;
  
	public static final int SORT_ORDER_DTO__LABEL = 0;
  
	public static final int SORT_ORDER_DTO__ID = 1;
  
	public static final int SORT_ORDER_DTO__ATTRIBUTE_TYPE_ID = 2;
  
	public static final int SORT_ORDER_DTO__IS_QUERYABLE = 3;
  
	public static final int SORT_ORDER_DTO__IS_SORTABLE = 4;
  
	public static final int SORT_ORDER_DTO__IS_COLUMN = 5;
  
	public static final int SORT_ORDER_DTO__ASCENDING = 6;
  
	public static final int SORT_ORDER_DTO_FEATURE_COUNT = 7;
  
	/**
	 * HistogramDTO holds the query item id and total count as values, then references its
	 * attribute at 2 and its group counts at 3.
	 */
	public static final int HISTOGRAM_DTO = 19;
  
	public static final int HISTOGRAM_DTO__QUERY_ITEM_ID = 0;
  
	public static final int HISTOGRAM_DTO__TOTAL_COUNT = 1;
  
	public static final int HISTOGRAM_DTO__ATTRIBUTE = 2;
  
	public static final int HISTOGRAM_DTO__COUNTS = 3;
  
	public static final int HISTOGRAM_DTO_FEATURE_COUNT = 4;
  
	/**
	 * GroupCountDTO refers to its value through a reference at index 0 and keeps the count as a
	 * plain attribute at index 1.
	 */
	public static final int GROUP_COUNT_DTO = 20;
  
	public static final int GROUP_COUNT_DTO__VALUE = 0;
  
	public static final int GROUP_COUNT_DTO__COUNT = 1;
  
	public static final int GROUP_COUNT_DTO_FEATURE_COUNT = 2;
  
	/**
	 * OperationReportDTO has three value features (severity, operation name, message) followed by
	 * references to its infos and its query.
	 */
	public static final int OPERATION_REPORT_DTO = 21;
  
	public static final int OPERATION_REPORT_DTO__SEVERITY = 0;
  
	public static final int OPERATION_REPORT_DTO__OPERATION_NAME = 1;
  
	public static final int OPERATION_REPORT_DTO__MESSAGE = 2;
  
	public static final int OPERATION_REPORT_DTO__INFOS = 3;
  
	public static final int OPERATION_REPORT_DTO__QUERY = 4;
  
	public static final int OPERATION_REPORT_DTO_FEATURE_COUNT = 5;
  
	/**
	 * ReportInfoDTO places severity at index 0, the same position it has in OperationReportDTO,
	 * but the two IDs still belong to different classes.
	 */
	public static final int REPORT_INFO_DTO = 22;
  
	public static final int REPORT_INFO_DTO__SEVERITY = 0;
  
	public static final int REPORT_INFO_DTO__SUMMARY = 1;
  
	public static final int REPORT_INFO_DTO__DESCRIPTION = 2;
  
	public static final int REPORT_INFO_DTO_FEATURE_COUNT = 3;
  
	/**
	 * Returns the EClass whose classifier ID is QUERY_DTO. The accessors after it return that
	 * class's features in the same order as the int feature IDs above, which lets a maintainer
	 * match an accessor to its index.
	 */
	EClass getQueryDTO();
  
	EAttribute getQueryDTO_Id();
  
	EAttribute getQueryDTO_Name();
  
	/**
	 * Returns an EReference rather than an EAttribute. Owner and expression are the only QueryDTO
	 * features that point at other model objects.
	 */
	EReference getQueryDTO_Owner();
  
	EAttribute getQueryDTO_Description();
  
	EReference getQueryDTO_Expression();
  
	EAttribute getQueryDTO_IsEditable();
  
	EAttribute getQueryDTO_CurrentCount();
  
	EAttribute getQueryDTO_CsvExportLink();
  
	EAttribute getQueryDTO_HtmlExportLink();
  
	EAttribute getQueryDTO_QueryType();
  
	EClass getExpressionDTO();
  
	EReference getExpressionDTO_Attribute();
  
	EReference getExpressionDTO_Operator();
  
	EReference getExpressionDTO_Values();
  
	EClass getUIItemDTO();
  
	EAttribute getUIItemDTO_Label();
  
	EAttribute getUIItemDTO_IconUrl();
  
	EAttribute getUIItemDTO_Id();
  
	EAttribute getUIItemDTO_ItemType();
  
	EAttribute getUIItemDTO_ValidationRegex();
  
	EAttribute getUIItemDTO_IsNullValue();
  
	EAttribute getUIItemDTO_Arguments();
  
	EClass getUIItemSetDTO();
  
	EAttribute getUIItemSetDTO_AttributeName();
  
	EReference getUIItemSetDTO_UiItems();
  
	EClass getOperatorSetDTO();
  
	EAttribute getOperatorSetDTO_AttributeId();
  
	EReference getOperatorSetDTO_Operators();
  
	EClass getResultSetDTO();
  
	EAttribute getResultSetDTO_StartIndex();
  
	EAttribute getResultSetDTO_TotalCount();
  
	EAttribute getResultSetDTO_EstimatedTotal();
  
	EAttribute getResultSetDTO_Limit();
  
	EAttribute getResultSetDTO_Token();
  
	EReference getResultSetDTO_Headers();
  
	EReference getResultSetDTO_Rows();
  
	EClass getColumnHeaderDTO();
  
	EAttribute getColumnHeaderDTO_AttributeId();
  
	EAttribute getColumnHeaderDTO_AttributeType();
  
	EAttribute getColumnHeaderDTO_Label();
  
	EAttribute getColumnHeaderDTO_IsOrderable();
  
	EAttribute getColumnHeaderDTO_Alignment();
  
	EAttribute getColumnHeaderDTO_Width();
  
	EAttribute getColumnHeaderDTO_IconOnly();
  
	EAttribute getColumnHeaderDTO_LabelOnly();
  
	EAttribute getColumnHeaderDTO_Color();
  
	EClass getResultRowDTO();
  
	EAttribute getResultRowDTO_Id();
  
	EAttribute getResultRowDTO_ItemId();
  
	EAttribute getResultRowDTO_StateGroup();
  
	EAttribute getResultRowDTO_Labels();
  
	EAttribute getResultRowDTO_IconUrls();
  
	EClass getScopedQueriesDTO();
  
	EAttribute getScopedQueriesDTO_Scope();
  
	EAttribute getScopedQueriesDTO_ScopeItemId();
  
	EAttribute getScopedQueriesDTO_ScopeName();
  
	EReference getScopedQueriesDTO_Queries();
  
	EClass getTreeDTO();
  
	EReference getTreeDTO_Item();
  
	EReference getTreeDTO_Children();
  
	EClass getAttributeDTO();
  
	EAttribute getAttributeDTO_Label();
  
	EAttribute getAttributeDTO_Id();
  
	EAttribute getAttributeDTO_AttributeTypeId();
  
	EAttribute getAttributeDTO_IsQueryable();
  
	EAttribute getAttributeDTO_IsSortable();
  
	EAttribute getAttributeDTO_IsColumn();
  
	EClass getOperatorDTO();
  
	EAttribute getOperatorDTO_Id();
  
	EAttribute getOperatorDTO_Label();
  
	EAttribute getOperatorDTO_Arity();
  
	EClass getPresentationDTO();
  
	EAttribute getPresentationDTO_WidgetClass();
  
	EReference getPresentationDTO_Attribute();
  
	EReference getPresentationDTO_Properties();
  
	EReference getPresentationDTO_Variables();
  
	EReference getPresentationDTO_Operators();
  
	EClass getProperty();
  
	EAttribute getProperty_Key();
  
	EAttribute getProperty_Value();
  
	EClass getVariableDTO();
  
	EAttribute getVariableDTO_Id();
  
	EAttribute getVariableDTO_Label();
  
	EAttribute getVariableDTO_Arguments();
  
	EClass getEditableQueryDTO();
  
	EAttribute getEditableQueryDTO_ItemId();
  
	EAttribute getEditableQueryDTO_StateId();
  
	EAttribute getEditableQueryDTO_Name();
  
	EReference getEditableQueryDTO_Expression();
  
	EAttribute getEditableQueryDTO_Description();
  
	EReference getEditableQueryDTO_Creator();
  
	EReference getEditableQueryDTO_TeamAreaAssociations();
  
	EReference getEditableQueryDTO_UserAssociations();
  
	EReference getEditableQueryDTO_Columns();
  
	EReference getEditableQueryDTO_Sorting();
  
	EClass getTermDTO();
  
	/**
	 * Returns an EAttribute, whereas the operator accessors of ExpressionDTO and
	 * AttributeExpressionDTO return EReference, so code that reads a term's operator gets a value,
	 * not a contained or referenced object.
	 */
	EAttribute getTermDTO_Operator();
  
	EReference getTermDTO_AttributeExpressions();
  
	EReference getTermDTO_TermExpressions();
  
	EClass getAttributeExpressionDTO();
  
	EReference getAttributeExpressionDTO_Attribute();
  
	EReference getAttributeExpressionDTO_Operator();
  
	EReference getAttributeExpressionDTO_Values();
  
	EReference getAttributeExpressionDTO_Variables();
  
	EClass getSortOrderDTO();
  
	/**
	 * The only SortOrderDTO feature with an accessor; the other six IDs of that class have none
	 * here.
	 */
	EAttribute getSortOrderDTO_Ascending();
  
	EClass getHistogramDTO();
  
	EAttribute getHistogramDTO_QueryItemId();
  
	EAttribute getHistogramDTO_TotalCount();
  
	EReference getHistogramDTO_Attribute();
  
	EReference getHistogramDTO_Counts();
  
	EClass getGroupCountDTO();
  
	/**
	 * Returns an EReference, so a group count points at its value object instead of holding it as
	 * data.
	 */
	EReference getGroupCountDTO_Value();
  
	EAttribute getGroupCountDTO_Count();
  
	EClass getOperationReportDTO();
  
	EAttribute getOperationReportDTO_Severity();
  
	EAttribute getOperationReportDTO_OperationName();
  
	EAttribute getOperationReportDTO_Message();
  
	EReference getOperationReportDTO_Infos();
  
	EReference getOperationReportDTO_Query();
  
	EClass getReportInfoDTO();
  
	EAttribute getReportInfoDTO_Severity();
  
	EAttribute getReportInfoDTO_Summary();
  
	EAttribute getReportInfoDTO_Description();
  
	/**
	 * Returns the QueryFactory that goes with this package, reached through the same singleton as
	 * the metadata accessors.
	 */
	QueryFactory getQueryFactory();
  
	/**
	 * Caches each metadata object as a constant by calling the matching accessor once on
	 * eINSTANCE. Initializing Literals therefore initializes QueryPackage first, which runs
	 * QueryPackageImpl.init() before any constant here is assigned.
	 */
	public interface Literals
	{
		
		/**
		 * Holds whatever getQueryDTO() returned when Literals was initialized. Each later constant
		 * likewise keeps the result of its accessor from that moment.
		 */
		public static final EClass QUERY_DTO = QueryPackage.eINSTANCE.getQueryDTO();
    
		public static final EAttribute QUERY_DTO__ID = QueryPackage.eINSTANCE
				.getQueryDTO_Id();
    
		public static final EAttribute QUERY_DTO__NAME = QueryPackage.eINSTANCE
				.getQueryDTO_Name();
    
		/**
		 * Typed EReference to match its accessor. Changing a feature between attribute and
		 * reference means changing the accessor's return type, this constant's type and the int
		 * table together.
		 */
		public static final EReference QUERY_DTO__OWNER = QueryPackage.eINSTANCE
				.getQueryDTO_Owner();
    
		public static final EAttribute QUERY_DTO__DESCRIPTION = QueryPackage.eINSTANCE
				.getQueryDTO_Description();
    
		public static final EReference QUERY_DTO__EXPRESSION = QueryPackage.eINSTANCE
				.getQueryDTO_Expression();
    
		public static final EAttribute QUERY_DTO__IS_EDITABLE = QueryPackage.eINSTANCE
				.getQueryDTO_IsEditable();
    
		public static final EAttribute QUERY_DTO__CURRENT_COUNT = QueryPackage.eINSTANCE
				.getQueryDTO_CurrentCount();
    
		public static final EAttribute QUERY_DTO__CSV_EXPORT_LINK = QueryPackage.eINSTANCE
				.getQueryDTO_CsvExportLink();
    
		public static final EAttribute QUERY_DTO__HTML_EXPORT_LINK = QueryPackage.eINSTANCE
				.getQueryDTO_HtmlExportLink();
    
		public static final EAttribute QUERY_DTO__QUERY_TYPE = QueryPackage.eINSTANCE
				.getQueryDTO_QueryType();
    
		public static final EClass EXPRESSION_DTO = QueryPackage.eINSTANCE
				.getExpressionDTO();
    
		public static final EReference EXPRESSION_DTO__ATTRIBUTE = QueryPackage.eINSTANCE
				.getExpressionDTO_Attribute();
    
		public static final EReference EXPRESSION_DTO__OPERATOR = QueryPackage.eINSTANCE
				.getExpressionDTO_Operator();
    
		public static final EReference EXPRESSION_DTO__VALUES = QueryPackage.eINSTANCE
				.getExpressionDTO_Values();
    
		public static final EClass UI_ITEM_DTO = QueryPackage.eINSTANCE
				.getUIItemDTO();
    
		public static final EAttribute UI_ITEM_DTO__LABEL = QueryPackage.eINSTANCE
				.getUIItemDTO_Label();
    
		public static final EAttribute UI_ITEM_DTO__ICON_URL = QueryPackage.eINSTANCE
				.getUIItemDTO_IconUrl();
    
		public static final EAttribute UI_ITEM_DTO__ID = QueryPackage.eINSTANCE
				.getUIItemDTO_Id();
    
		public static final EAttribute UI_ITEM_DTO__ITEM_TYPE = QueryPackage.eINSTANCE
				.getUIItemDTO_ItemType();
    
		public static final EAttribute UI_ITEM_DTO__VALIDATION_REGEX = QueryPackage.eINSTANCE
				.getUIItemDTO_ValidationRegex();
    
		public static final EAttribute UI_ITEM_DTO__IS_NULL_VALUE = QueryPackage.eINSTANCE
				.getUIItemDTO_IsNullValue();
    
		public static final EAttribute UI_ITEM_DTO__ARGUMENTS = QueryPackage.eINSTANCE
				.getUIItemDTO_Arguments();
    
		public static final EClass UI_ITEM_SET_DTO = QueryPackage.eINSTANCE
				.getUIItemSetDTO();
    
		public static final EAttribute UI_ITEM_SET_DTO__ATTRIBUTE_NAME = QueryPackage.eINSTANCE
				.getUIItemSetDTO_AttributeName();
    
		public static final EReference UI_ITEM_SET_DTO__UI_ITEMS = QueryPackage.eINSTANCE
				.getUIItemSetDTO_UiItems();
    
		public static final EClass OPERATOR_SET_DTO = QueryPackage.eINSTANCE
				.getOperatorSetDTO();
    
		public static final EAttribute OPERATOR_SET_DTO__ATTRIBUTE_ID = QueryPackage.eINSTANCE
				.getOperatorSetDTO_AttributeId();
    
		public static final EReference OPERATOR_SET_DTO__OPERATORS = QueryPackage.eINSTANCE
				.getOperatorSetDTO_Operators();
    
		public static final EClass RESULT_SET_DTO = QueryPackage.eINSTANCE
				.getResultSetDTO();
    
		public static final EAttribute RESULT_SET_DTO__START_INDEX = QueryPackage.eINSTANCE
				.getResultSetDTO_StartIndex();
    
		public static final EAttribute RESULT_SET_DTO__TOTAL_COUNT = QueryPackage.eINSTANCE
				.getResultSetDTO_TotalCount();
    
		public static final EAttribute RESULT_SET_DTO__ESTIMATED_TOTAL = QueryPackage.eINSTANCE
				.getResultSetDTO_EstimatedTotal();
    
		public static final EAttribute RESULT_SET_DTO__LIMIT = QueryPackage.eINSTANCE
				.getResultSetDTO_Limit();
    
		public static final EAttribute RESULT_SET_DTO__TOKEN = QueryPackage.eINSTANCE
				.getResultSetDTO_Token();
    
		public static final EReference RESULT_SET_DTO__HEADERS = QueryPackage.eINSTANCE
				.getResultSetDTO_Headers();
    
		public static final EReference RESULT_SET_DTO__ROWS = QueryPackage.eINSTANCE
				.getResultSetDTO_Rows();
    
		public static final EClass COLUMN_HEADER_DTO = QueryPackage.eINSTANCE
				.getColumnHeaderDTO();
    
		public static final EAttribute COLUMN_HEADER_DTO__ATTRIBUTE_ID = QueryPackage.eINSTANCE
				.getColumnHeaderDTO_AttributeId();
    
		public static final EAttribute COLUMN_HEADER_DTO__ATTRIBUTE_TYPE = QueryPackage.eINSTANCE
				.getColumnHeaderDTO_AttributeType();
    
		public static final EAttribute COLUMN_HEADER_DTO__LABEL = QueryPackage.eINSTANCE
				.getColumnHeaderDTO_Label();
    
		public static final EAttribute COLUMN_HEADER_DTO__IS_ORDERABLE = QueryPackage.eINSTANCE
				.getColumnHeaderDTO_IsOrderable();
    
		public static final EAttribute COLUMN_HEADER_DTO__ALIGNMENT = QueryPackage.eINSTANCE
				.getColumnHeaderDTO_Alignment();
    
		public static final EAttribute COLUMN_HEADER_DTO__WIDTH = QueryPackage.eINSTANCE
				.getColumnHeaderDTO_Width();
    
		public static final EAttribute COLUMN_HEADER_DTO__ICON_ONLY = QueryPackage.eINSTANCE
				.getColumnHeaderDTO_IconOnly();
    
		public static final EAttribute COLUMN_HEADER_DTO__LABEL_ONLY = QueryPackage.eINSTANCE
				.getColumnHeaderDTO_LabelOnly();
    
		public static final EAttribute COLUMN_HEADER_DTO__COLOR = QueryPackage.eINSTANCE
				.getColumnHeaderDTO_Color();
    
		public static final EClass RESULT_ROW_DTO = QueryPackage.eINSTANCE
				.getResultRowDTO();
    
		public static final EAttribute RESULT_ROW_DTO__ID = QueryPackage.eINSTANCE
				.getResultRowDTO_Id();
    
		public static final EAttribute RESULT_ROW_DTO__ITEM_ID = QueryPackage.eINSTANCE
				.getResultRowDTO_ItemId();
    
		public static final EAttribute RESULT_ROW_DTO__STATE_GROUP = QueryPackage.eINSTANCE
				.getResultRowDTO_StateGroup();
    
		public static final EAttribute RESULT_ROW_DTO__LABELS = QueryPackage.eINSTANCE
				.getResultRowDTO_Labels();
    
		public static final EAttribute RESULT_ROW_DTO__ICON_URLS = QueryPackage.eINSTANCE
				.getResultRowDTO_IconUrls();
    
		public static final EClass SCOPED_QUERIES_DTO = QueryPackage.eINSTANCE
				.getScopedQueriesDTO();
    
		public static final EAttribute SCOPED_QUERIES_DTO__SCOPE = QueryPackage.eINSTANCE
				.getScopedQueriesDTO_Scope();
    
		public static final EAttribute SCOPED_QUERIES_DTO__SCOPE_ITEM_ID = QueryPackage.eINSTANCE
				.getScopedQueriesDTO_ScopeItemId();
    
		public static final EAttribute SCOPED_QUERIES_DTO__SCOPE_NAME = QueryPackage.eINSTANCE
				.getScopedQueriesDTO_ScopeName();
    
		public static final EReference SCOPED_QUERIES_DTO__QUERIES = QueryPackage.eINSTANCE
				.getScopedQueriesDTO_Queries();
    
		public static final EClass TREE_DTO = QueryPackage.eINSTANCE
				.getTreeDTO();
    
		public static final EReference TREE_DTO__ITEM = QueryPackage.eINSTANCE
				.getTreeDTO_Item();
    
		public static final EReference TREE_DTO__CHILDREN = QueryPackage.eINSTANCE
				.getTreeDTO_Children();
    
		public static final EClass ATTRIBUTE_DTO = QueryPackage.eINSTANCE
				.getAttributeDTO();
    
		public static final EAttribute ATTRIBUTE_DTO__LABEL = QueryPackage.eINSTANCE
				.getAttributeDTO_Label();
    
		public static final EAttribute ATTRIBUTE_DTO__ID = QueryPackage.eINSTANCE
				.getAttributeDTO_Id();
    
		public static final EAttribute ATTRIBUTE_DTO__ATTRIBUTE_TYPE_ID = QueryPackage.eINSTANCE
				.getAttributeDTO_AttributeTypeId();
    
		public static final EAttribute ATTRIBUTE_DTO__IS_QUERYABLE = QueryPackage.eINSTANCE
				.getAttributeDTO_IsQueryable();
    
		public static final EAttribute ATTRIBUTE_DTO__IS_SORTABLE = QueryPackage.eINSTANCE
				.getAttributeDTO_IsSortable();
    
		public static final EAttribute ATTRIBUTE_DTO__IS_COLUMN = QueryPackage.eINSTANCE
				.getAttributeDTO_IsColumn();
    
		public static final EClass OPERATOR_DTO = QueryPackage.eINSTANCE
				.getOperatorDTO();
    
		public static final EAttribute OPERATOR_DTO__ID = QueryPackage.eINSTANCE
				.getOperatorDTO_Id();
    
		public static final EAttribute OPERATOR_DTO__LABEL = QueryPackage.eINSTANCE
				.getOperatorDTO_Label();
    
		public static final EAttribute OPERATOR_DTO__ARITY = QueryPackage.eINSTANCE
				.getOperatorDTO_Arity();
    
		public static final EClass PRESENTATION_DTO = QueryPackage.eINSTANCE
				.getPresentationDTO();
    
		public static final EAttribute PRESENTATION_DTO__WIDGET_CLASS = QueryPackage.eINSTANCE
				.getPresentationDTO_WidgetClass();
    
		public static final EReference PRESENTATION_DTO__ATTRIBUTE = QueryPackage.eINSTANCE
				.getPresentationDTO_Attribute();
    
		public static final EReference PRESENTATION_DTO__PROPERTIES = QueryPackage.eINSTANCE
				.getPresentationDTO_Properties();
    
		public static final EReference PRESENTATION_DTO__VARIABLES = QueryPackage.eINSTANCE
				.getPresentationDTO_Variables();
    
		public static final EReference PRESENTATION_DTO__OPERATORS = QueryPackage.eINSTANCE
				.getPresentationDTO_Operators();
    
		public static final EClass PROPERTY = QueryPackage.eINSTANCE
				.getProperty();
    
		public static final EAttribute PROPERTY__KEY = QueryPackage.eINSTANCE
				.getProperty_Key();
    
		public static final EAttribute PROPERTY__VALUE = QueryPackage.eINSTANCE
				.getProperty_Value();
    
		public static final EClass VARIABLE_DTO = QueryPackage.eINSTANCE
				.getVariableDTO();
    
		public static final EAttribute VARIABLE_DTO__ID = QueryPackage.eINSTANCE
				.getVariableDTO_Id();
    
		public static final EAttribute VARIABLE_DTO__LABEL = QueryPackage.eINSTANCE
				.getVariableDTO_Label();
    
		public static final EAttribute VARIABLE_DTO__ARGUMENTS = QueryPackage.eINSTANCE
				.getVariableDTO_Arguments();
    
		public static final EClass EDITABLE_QUERY_DTO = QueryPackage.eINSTANCE
				.getEditableQueryDTO();
    
		public static final EAttribute EDITABLE_QUERY_DTO__ITEM_ID = QueryPackage.eINSTANCE
				.getEditableQueryDTO_ItemId();
    
		public static final EAttribute EDITABLE_QUERY_DTO__STATE_ID = QueryPackage.eINSTANCE
				.getEditableQueryDTO_StateId();
    
		public static final EAttribute EDITABLE_QUERY_DTO__NAME = QueryPackage.eINSTANCE
				.getEditableQueryDTO_Name();
    
		public static final EReference EDITABLE_QUERY_DTO__EXPRESSION = QueryPackage.eINSTANCE
				.getEditableQueryDTO_Expression();
    
		public static final EAttribute EDITABLE_QUERY_DTO__DESCRIPTION = QueryPackage.eINSTANCE
				.getEditableQueryDTO_Description();
    
		public static final EReference EDITABLE_QUERY_DTO__CREATOR = QueryPackage.eINSTANCE
				.getEditableQueryDTO_Creator();
    
		public static final EReference EDITABLE_QUERY_DTO__TEAM_AREA_ASSOCIATIONS = QueryPackage.eINSTANCE
				.getEditableQueryDTO_TeamAreaAssociations();
    
		public static final EReference EDITABLE_QUERY_DTO__USER_ASSOCIATIONS = QueryPackage.eINSTANCE
				.getEditableQueryDTO_UserAssociations();
    
		public static final EReference EDITABLE_QUERY_DTO__COLUMNS = QueryPackage.eINSTANCE
				.getEditableQueryDTO_Columns();
    
		public static final EReference EDITABLE_QUERY_DTO__SORTING = QueryPackage.eINSTANCE
				.getEditableQueryDTO_Sorting();
    
		public static final EClass TERM_DTO = QueryPackage.eINSTANCE
				.getTermDTO();
    
		public static final EAttribute TERM_DTO__OPERATOR = QueryPackage.eINSTANCE
				.getTermDTO_Operator();
    
		public static final EReference TERM_DTO__ATTRIBUTE_EXPRESSIONS = QueryPackage.eINSTANCE
				.getTermDTO_AttributeExpressions();
    
		public static final EReference TERM_DTO__TERM_EXPRESSIONS = QueryPackage.eINSTANCE
				.getTermDTO_TermExpressions();
    
		public static final EClass ATTRIBUTE_EXPRESSION_DTO = QueryPackage.eINSTANCE
				.getAttributeExpressionDTO();
    
		public static final EReference ATTRIBUTE_EXPRESSION_DTO__ATTRIBUTE = QueryPackage.eINSTANCE
				.getAttributeExpressionDTO_Attribute();
    
		public static final EReference ATTRIBUTE_EXPRESSION_DTO__OPERATOR = QueryPackage.eINSTANCE
				.getAttributeExpressionDTO_Operator();
    
		public static final EReference ATTRIBUTE_EXPRESSION_DTO__VALUES = QueryPackage.eINSTANCE
				.getAttributeExpressionDTO_Values();
    
		public static final EReference ATTRIBUTE_EXPRESSION_DTO__VARIABLES = QueryPackage.eINSTANCE
				.getAttributeExpressionDTO_Variables();
    
		/**
		 * Only the class itself and ASCENDING appear for SortOrderDTO, mirroring the single
		 * accessor the package declares for that class.
		 */
		public static final EClass SORT_ORDER_DTO = QueryPackage.eINSTANCE
				.getSortOrderDTO();
    
		public static final EAttribute SORT_ORDER_DTO__ASCENDING = QueryPackage.eINSTANCE
				.getSortOrderDTO_Ascending();
    
		public static final EClass HISTOGRAM_DTO = QueryPackage.eINSTANCE
				.getHistogramDTO();
    
		public static final EAttribute HISTOGRAM_DTO__QUERY_ITEM_ID = QueryPackage.eINSTANCE
				.getHistogramDTO_QueryItemId();
    
		public static final EAttribute HISTOGRAM_DTO__TOTAL_COUNT = QueryPackage.eINSTANCE
				.getHistogramDTO_TotalCount();
    
		public static final EReference HISTOGRAM_DTO__ATTRIBUTE = QueryPackage.eINSTANCE
				.getHistogramDTO_Attribute();
    
		public static final EReference HISTOGRAM_DTO__COUNTS = QueryPackage.eINSTANCE
				.getHistogramDTO_Counts();
    
		public static final EClass GROUP_COUNT_DTO = QueryPackage.eINSTANCE
				.getGroupCountDTO();
    
		/**
		 * Declared as an EReference, the same type the getGroupCountDTO_Value accessor returns.
		 */
		public static final EReference GROUP_COUNT_DTO__VALUE = QueryPackage.eINSTANCE
				.getGroupCountDTO_Value();
    
		public static final EAttribute GROUP_COUNT_DTO__COUNT = QueryPackage.eINSTANCE
				.getGroupCountDTO_Count();
    
		public static final EClass OPERATION_REPORT_DTO = QueryPackage.eINSTANCE
				.getOperationReportDTO();
    
		public static final EAttribute OPERATION_REPORT_DTO__SEVERITY = QueryPackage.eINSTANCE
				.getOperationReportDTO_Severity();
    
		public static final EAttribute OPERATION_REPORT_DTO__OPERATION_NAME = QueryPackage.eINSTANCE
				.getOperationReportDTO_OperationName();
    
		public static final EAttribute OPERATION_REPORT_DTO__MESSAGE = QueryPackage.eINSTANCE
				.getOperationReportDTO_Message();
    
		public static final EReference OPERATION_REPORT_DTO__INFOS = QueryPackage.eINSTANCE
				.getOperationReportDTO_Infos();
    
		public static final EReference OPERATION_REPORT_DTO__QUERY = QueryPackage.eINSTANCE
				.getOperationReportDTO_Query();
    
		/**
		 * ReportInfoDTO's literals close the list, in the same order as its three feature IDs:
		 * severity, summary, description.
		 */
		public static final EClass REPORT_INFO_DTO = QueryPackage.eINSTANCE
				.getReportInfoDTO();
    
		public static final EAttribute REPORT_INFO_DTO__SEVERITY = QueryPackage.eINSTANCE
				.getReportInfoDTO_Severity();
    
		public static final EAttribute REPORT_INFO_DTO__SUMMARY = QueryPackage.eINSTANCE
				.getReportInfoDTO_Summary();
    
		/**
		 * Last constant in Literals. A class added to the model needs entries here, in the
		 * accessors and in the int tables, or one of the three views will lack it.
		 */
		public static final EAttribute REPORT_INFO_DTO__DESCRIPTION = QueryPackage.eINSTANCE
				.getReportInfoDTO_Description();
		
	}
	
}
