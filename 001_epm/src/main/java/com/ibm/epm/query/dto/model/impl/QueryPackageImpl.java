/*
 * Builds and exposes the Ecore metamodel for the query data-transfer objects: twenty-three classes
 * covering queries, expressions, UI items, result sets, trees, presentations, editable queries,
 * histograms and operation reports. The static init method obtains one package instance, runs
 * createPackageContents, runs initializePackageContents, and then freezes the package.
 * createPackageContents makes each EClass and its empty features in a fixed positional order.
 * initializePackageContents names those features, sets their types and multiplicities, and adds
 * the single supertype link. The many get methods read features back by that same position, so
 * creation order, accessor indices and initialization must stay in step. Both build steps guard
 * themselves with per-instance flags, so each runs at most once per instance.
 */
package com.ibm.epm.query.dto.model.impl;

import com.ibm.epm.query.dto.model.AttributeDTO;
import com.ibm.epm.query.dto.model.AttributeExpressionDTO;
import com.ibm.epm.query.dto.model.ColumnHeaderDTO;
import com.ibm.epm.query.dto.model.EditableQueryDTO;
import com.ibm.epm.query.dto.model.ExpressionDTO;
import com.ibm.epm.query.dto.model.GroupCountDTO;
import com.ibm.epm.query.dto.model.HistogramDTO;
import com.ibm.epm.query.dto.model.OperationReportDTO;
import com.ibm.epm.query.dto.model.OperatorDTO;
import com.ibm.epm.query.dto.model.OperatorSetDTO;
import com.ibm.epm.query.dto.model.PresentationDTO;
import com.ibm.epm.query.dto.model.QueryDTO;
import com.ibm.epm.query.dto.model.QueryFactory;
import com.ibm.epm.query.dto.model.QueryPackage;
import com.ibm.epm.query.dto.model.ReportInfoDTO;
import com.ibm.epm.query.dto.model.ResultRowDTO;
import com.ibm.epm.query.dto.model.ResultSetDTO;
import com.ibm.epm.query.dto.model.ScopedQueriesDTO;
import com.ibm.epm.query.dto.model.SortOrderDTO;
import com.ibm.epm.query.dto.model.TermDTO;
import com.ibm.epm.query.dto.model.TreeDTO;
import com.ibm.epm.query.dto.model.UIItemDTO;
import com.ibm.epm.query.dto.model.UIItemSetDTO;
import com.ibm.epm.query.dto.model.VariableDTO;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Extends the library's package implementation, which supplies createEClass, createEAttribute,
 * createEReference, initEClass, initEAttribute, initEReference, addAnnotation, freeze and the
 * ecorePackage used for the data types; callers see it through the QueryPackage interface.
 */
public class QueryPackageImpl extends EPackageImpl implements QueryPackage
{
    /**
     * Holds the QueryDTO metaclass. Like every EClass field below, it stays null until
     * createPackageContents assigns it, so the getters return null on an instance that has not
     * been built through init.
     */
    private EClass queryDTOEClass = null;
    /**
     * ExpressionDTO metaclass; all three of its features are references to UIItemDTO.
     */
    private EClass expressionDTOEClass = null;
    /**
     * UIItemDTO metaclass, the target type of most references in this package: query owner,
     * expression attribute, operator and values, operator sets, editable-query creator and
     * associations, attribute-expression values and group-count values.
     */
    private EClass uiItemDTOEClass = null;
    private EClass uiItemSetDTOEClass = null;
    private EClass operatorSetDTOEClass = null;
    /**
     * ResultSetDTO metaclass: five required attributes followed by references to ColumnHeaderDTO
     * headers and ResultRowDTO rows.
     */
    private EClass resultSetDTOEClass = null;
    private EClass columnHeaderDTOEClass = null;
    private EClass resultRowDTOEClass = null;
    private EClass scopedQueriesDTOEClass = null;
    /**
     * TreeDTO metaclass; its children reference points back to TreeDTO, so trees nest to any
     * depth.
     */
    private EClass treeDTOEClass = null;
    /**
     * AttributeDTO metaclass and the only supertype in the package: SortOrderDTO inherits its six
     * features.
     */
    private EClass attributeDTOEClass = null;
    private EClass operatorDTOEClass = null;
    private EClass presentationDTOEClass = null;
    /**
     * Metaclass named Property whose instance class is Map.Entry, with a required string key and
     * an optional string value; PresentationDTO's properties reference points to it.
     */
    private EClass propertyEClass = null;
    private EClass variableDTOEClass = null;
    private EClass editableQueryDTOEClass = null;
    /**
     * TermDTO metaclass; its termExpressions reference targets TermDTO itself, so terms nest, with
     * AttributeExpressionDTO entries attached at each level.
     */
    private EClass termDTOEClass = null;
    private EClass attributeExpressionDTOEClass = null;
    /**
     * SortOrderDTO metaclass, which declares only one feature of its own, ascending, on top of the
     * AttributeDTO features it inherits.
     */
    private EClass sortOrderDTOEClass = null;
    private EClass histogramDTOEClass = null;
    private EClass groupCountDTOEClass = null;
    /**
     * OperationReportDTO metaclass, which links ReportInfoDTO entries and an optional
     * EditableQueryDTO.
     */
    private EClass operationReportDTOEClass = null;
    private EClass reportInfoDTOEClass = null;

    /**
     * Private, so instances come only from init. It passes the namespace URI, which must equal the
     * string init looks up in the registry and that initializePackageContents sets again. It also
     * passes the factory's shared instance, which getQueryFactory later casts back.
     */
    private QueryPackageImpl()
    {
        super("http://schema.ibm.com/tara/2008/Query", QueryFactory.eINSTANCE);  
    }

    /**
     * Static, so it guards across all instances: once one init call has passed this point, later
     * calls only fetch the registered package.
     */
    private static boolean isInited = false;

    /**
     * Returns the single query package, building it on the first call. The first call reuses a
     * QueryPackageImpl already registered under the namespace URI or constructs a new one, then
     * creates, initializes and freezes it.
     */
    public static QueryPackage init() 
    {
        // Later calls return whatever the registry holds under the namespace URI, cast to
        // QueryPackage; they neither rebuild nor re-freeze anything.
        if (isInited) return (QueryPackage)EPackage.Registry.INSTANCE.getEPackage("http://schema.ibm.com/tara/2008/Query");

        // The registry is consulted twice, once for the instanceof test and once to take the
        // value. For example, a missing entry (null) or an entry of another type fails instanceof,
        // so a fresh QueryPackageImpl is constructed. A registered QueryPackageImpl is reused as
        // it is.
        QueryPackageImpl theQueryPackage = (QueryPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://schema.ibm.com/tara/2008/Query") instanceof QueryPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://schema.ibm.com/tara/2008/Query") : new QueryPackageImpl());

        // Set before building, so a call to init made while contents are still being created or
        // initialized returns early instead of starting a second build.
        isInited = true;

        // Must come before initializePackageContents: the feature getters used there read
        // positions in lists this call fills, and on an empty list get(0) would throw
        // IndexOutOfBoundsException.
        theQueryPackage.createPackageContents();

        // Initialize created meta-data
        theQueryPackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theQueryPackage.freeze();

        // The caller receives the concrete instance typed as the interface, already frozen.
        return theQueryPackage;
    }


    /**
     * Returns the field set by createPackageContents; initializePackageContents also passes this
     * value as the target type of ScopedQueriesDTO's queries reference.
     */
    public EClass getQueryDTO() 
    {
        return queryDTOEClass;
    }

    /**
     * Reads position 0 of QueryDTO's own feature list, the first feature created for the class,
     * which initializePackageContents names id as an optional string. Every position used in these
     * getters mirrors the order of createEAttribute and createEReference calls in
     * createPackageContents.
     */
    public EAttribute getQueryDTO_Id() 
    {
        return (EAttribute)queryDTOEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, the optional string attribute name.
     */
    public EAttribute getQueryDTO_Name() 
    {
        return (EAttribute)queryDTOEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Position 2 was made with createEReference, so the cast to EReference holds. If the creation
     * order changed so that an attribute sat here, this cast would throw ClassCastException.
     */
    public EReference getQueryDTO_Owner() 
    {
        return (EReference)queryDTOEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Position 3 is an attribute again, description; attributes and references share one list, so
     * the index counts both kinds together.
     */
    public EAttribute getQueryDTO_Description() 
    {
        return (EAttribute)queryDTOEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Position 4, expression: a non-containing list of ExpressionDTO references with no upper
     * limit (upper bound -1).
     */
    public EReference getQueryDTO_Expression() 
    {
        return (EReference)queryDTOEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Position 5, isEditable, typed as the boxed Boolean data type, so it can hold null as well as
     * true and false.
     */
    public EAttribute getQueryDTO_IsEditable() 
    {
        return (EAttribute)queryDTOEClass.getEStructuralFeatures().get(5);
    }

    /**
     * Position 6, currentCount, typed as boxed Integer, so its value may be null rather than 0.
     */
    public EAttribute getQueryDTO_CurrentCount() 
    {
        return (EAttribute)queryDTOEClass.getEStructuralFeatures().get(6);
    }
    
    /**
     * Position 7, csvExportLink, an optional string.
     */
    public EAttribute getQueryDTO_CsvExportLink() 
    {
        return (EAttribute)queryDTOEClass.getEStructuralFeatures().get(7);
    }
    
    /**
     * Position 8, htmlExportLink, an optional string.
     */
    public EAttribute getQueryDTO_HtmlExportLink() 
    {
        return (EAttribute)queryDTOEClass.getEStructuralFeatures().get(8);
    }

    /**
     * Position 9, the last of QueryDTO's ten features; a new QueryDTO feature would need position
     * 10 here and a matching creation call after the one for id 9.
     */
    public EAttribute getQueryDTO_QueryType() 
    {
        return (EAttribute)queryDTOEClass.getEStructuralFeatures().get(9);
    }
    
    /**
     * ExpressionDTO metaclass, the element type of QueryDTO's expression list.
     */
    public EClass getExpressionDTO() 
    {
        return expressionDTOEClass;
    }

    /**
     * Position 0, attribute: exactly one UIItemDTO (bounds 1..1).
     */
    public EReference getExpressionDTO_Attribute() 
    {
        return (EReference)expressionDTOEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, operator: a single required UIItemDTO, not an OperatorDTO as in
     * AttributeExpressionDTO.
     */
    public EReference getExpressionDTO_Operator() 
    {
        return (EReference)expressionDTOEClass.getEStructuralFeatures().get(1);
    }
  
    /**
     * Position 2, values: one or more UIItemDTO entries (lower bound 1, upper -1). Bounds are
     * metadata for validation; nothing in this class enforces them.
     */
    public EReference getExpressionDTO_Values() 
    {
        return (EReference)expressionDTOEClass.getEStructuralFeatures().get(2);
    }
  
    /**
     * UIItemDTO metaclass; its seven attributes are all optional.
     */
    public EClass getUIItemDTO() 
    {
        return uiItemDTOEClass;
    }
  
    /**
     * Position 0, label, optional string.
     */
    public EAttribute getUIItemDTO_Label() 
    {
        return (EAttribute)uiItemDTOEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, iconUrl, optional string.
     */
    public EAttribute getUIItemDTO_IconUrl() 
    {
        return (EAttribute)uiItemDTOEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Position 2, id. In UIItemDTO the id is third, unlike QueryDTO and OperatorDTO where it is
     * first, so indices cannot be copied between classes.
     */
    public EAttribute getUIItemDTO_Id() 
    {
        return (EAttribute)uiItemDTOEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Position 3, itemType, optional string.
     */
    public EAttribute getUIItemDTO_ItemType() 
    {
        return (EAttribute)uiItemDTOEClass.getEStructuralFeatures().get(3);
    }
    
    /**
     * Position 4, validationRegex: the only attribute in the package whose default is not null,
     * and the only one marked unordered.
     */
    public EAttribute getUIItemDTO_ValidationRegex() 
    {
        return (EAttribute)uiItemDTOEClass.getEStructuralFeatures().get(4);
    }
    
    /**
     * Position 5, isNullValue, a primitive boolean, so while unset it reads as false rather than
     * null.
     */
    public EAttribute getUIItemDTO_IsNullValue() 
    {
        return (EAttribute)uiItemDTOEClass.getEStructuralFeatures().get(5);
    }

    /**
     * Position 6, arguments, optional string; VariableDTO has an attribute of the same name at its
     * own position 2.
     */
    public EAttribute getUIItemDTO_Arguments() 
    {
        return (EAttribute)uiItemDTOEClass.getEStructuralFeatures().get(6);
    }


  
    /**
     * UIItemSetDTO metaclass: a name plus a list of UIItemDTO entries.
     */
    public EClass getUIItemSetDTO() 
    {
        return uiItemSetDTOEClass;
    }
  
    /**
     * Position 0, attributeName, optional string.
     */
    public EAttribute getUIItemSetDTO_AttributeName() 
    {
        return (EAttribute)uiItemSetDTOEClass.getEStructuralFeatures().get(0);
    }
  
    /**
     * Position 1, uiItems: zero or more UIItemDTO references.
     */
    public EReference getUIItemSetDTO_UiItems() 
    {
        return (EReference)uiItemSetDTOEClass.getEStructuralFeatures().get(1);
    }
  
    /**
     * OperatorSetDTO metaclass, which pairs an attribute id with its operators.
     */
    public EClass getOperatorSetDTO() 
    {
        return operatorSetDTOEClass;
    }
  
    /**
     * Position 0, attributeId, optional string.
     */
    public EAttribute getOperatorSetDTO_AttributeId() 
    {
        return (EAttribute)operatorSetDTOEClass.getEStructuralFeatures().get(0);
    }
  
    /**
     * Position 1, operators: at least one UIItemDTO (lower bound 1, no upper limit).
     */
    public EReference getOperatorSetDTO_Operators() 
    {
        return (EReference)operatorSetDTOEClass.getEStructuralFeatures().get(1);
    }
  
    /**
     * ResultSetDTO metaclass; its first five features are required attributes and its last two are
     * optional lists.
     */
    public EClass getResultSetDTO() 
    {
        return resultSetDTOEClass;
    }
  
    /**
     * Position 0, startIndex, a required primitive int.
     */
    public EAttribute getResultSetDTO_StartIndex() 
    {
        return (EAttribute)resultSetDTOEClass.getEStructuralFeatures().get(0);
    }
  
    /**
     * Position 1, totalCount, a required primitive int; HistogramDTO has an optional attribute
     * with the same name.
     */
    public EAttribute getResultSetDTO_TotalCount() 
    {
        return (EAttribute)resultSetDTOEClass.getEStructuralFeatures().get(1);
    }
  
    /**
     * Position 2, estimatedTotal, a required primitive int.
     */
    public EAttribute getResultSetDTO_EstimatedTotal() 
    {
        return (EAttribute)resultSetDTOEClass.getEStructuralFeatures().get(2);
    }
  
    /**
     * Position 3, limit, a required primitive int.
     */
    public EAttribute getResultSetDTO_Limit() 
    {
        return (EAttribute)resultSetDTOEClass.getEStructuralFeatures().get(3);
    }
  
    /**
     * Position 4, token, a required string and the last attribute before the references.
     */
    public EAttribute getResultSetDTO_Token() 
    {
        return (EAttribute)resultSetDTOEClass.getEStructuralFeatures().get(4);
    }
  
    /**
     * Position 5, headers: zero or more ColumnHeaderDTO references.
     */
    public EReference getResultSetDTO_Headers() 
    {
        return (EReference)resultSetDTOEClass.getEStructuralFeatures().get(5);
    }
  
    /**
     * Position 6, rows: zero or more ResultRowDTO references.
     */
    public EReference getResultSetDTO_Rows() 
    {
        return (EReference)resultSetDTOEClass.getEStructuralFeatures().get(6);
    }

    

    /**
     * ColumnHeaderDTO metaclass with nine attributes; all are required except color.
     */
    public EClass getColumnHeaderDTO() 
    {
        return columnHeaderDTOEClass;
    }
  

    /**
     * Position 0, attributeId, required string.
     */
    public EAttribute getColumnHeaderDTO_AttributeId() 
    {
        return (EAttribute)columnHeaderDTOEClass.getEStructuralFeatures().get(0);
    }
  
    /**
     * Position 1, attributeType, required string.
     */
    public EAttribute getColumnHeaderDTO_AttributeType() 
    {
        return (EAttribute)columnHeaderDTOEClass.getEStructuralFeatures().get(1);
    }
  
    /**
     * Position 2, label, required string.
     */
    public EAttribute getColumnHeaderDTO_Label() 
    {
        return (EAttribute)columnHeaderDTOEClass.getEStructuralFeatures().get(2);
    }
  
    /**
     * Position 3, isOrderable, a required primitive boolean.
     */
    public EAttribute getColumnHeaderDTO_IsOrderable() 
    {
        return (EAttribute)columnHeaderDTOEClass.getEStructuralFeatures().get(3);
    }
  
    /**
     * Position 4, alignment, a required string.
     */
    public EAttribute getColumnHeaderDTO_Alignment() 
    {
        return (EAttribute)columnHeaderDTOEClass.getEStructuralFeatures().get(4);
    }
  
    /**
     * Position 5, width, typed as a string rather than a number.
     */
    public EAttribute getColumnHeaderDTO_Width() 
    {
        return (EAttribute)columnHeaderDTOEClass.getEStructuralFeatures().get(5);
    }
  
    /**
     * Position 6, iconOnly, required boolean.
     */
    public EAttribute getColumnHeaderDTO_IconOnly() 
    {
        return (EAttribute)columnHeaderDTOEClass.getEStructuralFeatures().get(6);
    }
  
    /**
     * Position 7, labelOnly, required boolean.
     */
    public EAttribute getColumnHeaderDTO_LabelOnly() 
    {
        return (EAttribute)columnHeaderDTOEClass.getEStructuralFeatures().get(7);
    }
  
    /**
     * Position 8, color, the only optional ColumnHeaderDTO attribute.
     */
    public EAttribute getColumnHeaderDTO_Color() 
    {
        return (EAttribute)columnHeaderDTOEClass.getEStructuralFeatures().get(8);
    }


  
    /**
     * ResultRowDTO metaclass: three required single values plus two string lists.
     */
    public EClass getResultRowDTO() 
    {
        return resultRowDTOEClass;
    }
  
    /**
     * Position 0, id, required string.
     */
    public EAttribute getResultRowDTO_Id() 
    {
        return (EAttribute)resultRowDTOEClass.getEStructuralFeatures().get(0);
    }
  
    /**
     * Position 1, itemId, required string.
     */
    public EAttribute getResultRowDTO_ItemId() 
    {
        return (EAttribute)resultRowDTOEClass.getEStructuralFeatures().get(1);
    }
  
    /**
     * Position 2, stateGroup, a required primitive int.
     */
    public EAttribute getResultRowDTO_StateGroup() 
    {
        return (EAttribute)resultRowDTOEClass.getEStructuralFeatures().get(2);
    }
  
    /**
     * Position 3, labels: a multi-valued string attribute marked non-unique, so equal strings can
     * appear more than once in one row.
     */
    public EAttribute getResultRowDTO_Labels() 
    {
        return (EAttribute)resultRowDTOEClass.getEStructuralFeatures().get(3);
    }
  
    /**
     * Position 4, iconUrls, multi-valued and non-unique like labels.
     */
    public EAttribute getResultRowDTO_IconUrls() 
    {
        return (EAttribute)resultRowDTOEClass.getEStructuralFeatures().get(4);
    }
  

    /**
     * ScopedQueriesDTO metaclass: scope fields plus a list of QueryDTO.
     */
    public EClass getScopedQueriesDTO() 
    {
        return scopedQueriesDTOEClass;
    }
  
    /**
     * Position 0, scope, an optional primitive int that reads as 0 while unset.
     */
    public EAttribute getScopedQueriesDTO_Scope() 
    {
        return (EAttribute)scopedQueriesDTOEClass.getEStructuralFeatures().get(0);
    }
    
    /**
     * Position 1, scopeItemId, optional string.
     */
    public EAttribute getScopedQueriesDTO_ScopeItemId() 
    {
        return (EAttribute)scopedQueriesDTOEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Position 2, scopeName, optional string.
     */
    public EAttribute getScopedQueriesDTO_ScopeName() 
    {
        return (EAttribute)scopedQueriesDTOEClass.getEStructuralFeatures().get(2);
    }
    
    /**
     * Position 3, queries: zero or more QueryDTO references.
     */
    public EReference getScopedQueriesDTO_Queries() 
    {
        return (EReference)scopedQueriesDTOEClass.getEStructuralFeatures().get(3);
    }


  

    /**
     * TreeDTO metaclass; it has two references and no attributes.
     */
    public EClass getTreeDTO() 
    {
        return treeDTOEClass;
    }
  
    /**
     * Position 0, item, typed by the Ecore base class EObject, so it can reference an instance of
     * any model class.
     */
    public EReference getTreeDTO_Item() 
    {
        return (EReference)treeDTOEClass.getEStructuralFeatures().get(0);
    }
  
    /**
     * Position 1, children: zero or more TreeDTO references, which makes the structure recursive.
     */
    public EReference getTreeDTO_Children() 
    {
        return (EReference)treeDTOEClass.getEStructuralFeatures().get(1);
    }
  

  
    /**
     * AttributeDTO metaclass; its six features are also reachable on SortOrderDTO through
     * inheritance.
     */
    public EClass getAttributeDTO() 
    {
        return attributeDTOEClass;
    }
  
    /**
     * Position 0, label, required string; AttributeDTO puts label before id, the reverse of
     * OperatorDTO.
     */
    public EAttribute getAttributeDTO_Label() 
    {
        return (EAttribute)attributeDTOEClass.getEStructuralFeatures().get(0);
    }
  
    /**
     * Position 1, id, required string.
     */
    public EAttribute getAttributeDTO_Id() 
    {
        return (EAttribute)attributeDTOEClass.getEStructuralFeatures().get(1);
    }
  
    /**
     * Position 2, attributeTypeId, required string.
     */
    public EAttribute getAttributeDTO_AttributeTypeId() 
    {
        return (EAttribute)attributeDTOEClass.getEStructuralFeatures().get(2);
    }
  
    /**
     * Position 3, isQueryable, optional primitive boolean.
     */
    public EAttribute getAttributeDTO_IsQueryable() 
    {
        return (EAttribute)attributeDTOEClass.getEStructuralFeatures().get(3);
    }
  
    /**
     * Position 4, isSortable, optional primitive boolean.
     */
    public EAttribute getAttributeDTO_IsSortable() 
    {
        return (EAttribute)attributeDTOEClass.getEStructuralFeatures().get(4);
    }
  
    /**
     * Position 5, the last AttributeDTO feature; adding one here would shift the inherited
     * numbering that SortOrderDTO relies on.
     */
    public EAttribute getAttributeDTO_IsColumn() 
    {
        return (EAttribute)attributeDTOEClass.getEStructuralFeatures().get(5);
    }
  

    
    /**
     * OperatorDTO metaclass, used by PresentationDTO operators and AttributeExpressionDTO
     * operator.
     */
    public EClass getOperatorDTO() 
    {
        return operatorDTOEClass;
    }
  
    /**
     * Position 0, id, optional string.
     */
    public EAttribute getOperatorDTO_Id() 
    {
        return (EAttribute)operatorDTOEClass.getEStructuralFeatures().get(0);
    }
  
    /**
     * Position 1, label, optional string.
     */
    public EAttribute getOperatorDTO_Label() 
    {
        return (EAttribute)operatorDTOEClass.getEStructuralFeatures().get(1);
    }
  
    /**
     * Position 2, arity, an optional primitive int.
     */
    public EAttribute getOperatorDTO_Arity() 
    {
        return (EAttribute)operatorDTOEClass.getEStructuralFeatures().get(2);
    }
  

    
    /**
     * PresentationDTO metaclass: a widget class name plus links to an attribute, properties,
     * variables and operators.
     */
    public EClass getPresentationDTO() 
    {
        return presentationDTOEClass;
    }
  
    /**
     * Position 0, widgetClass, optional string.
     */
    public EAttribute getPresentationDTO_WidgetClass() 
    {
        return (EAttribute)presentationDTOEClass.getEStructuralFeatures().get(0);
    }
  
    /**
     * Position 1, attribute: exactly one AttributeDTO.
     */
    public EReference getPresentationDTO_Attribute() 
    {
        return (EReference)presentationDTOEClass.getEStructuralFeatures().get(1);
    }
  
    /**
     * Position 2, properties: zero or more Property entries, each a key and value pair.
     */
    public EReference getPresentationDTO_Properties() 
    {
        return (EReference)presentationDTOEClass.getEStructuralFeatures().get(2);
    }
  
    /**
     * Position 3, variables: zero or more VariableDTO.
     */
    public EReference getPresentationDTO_Variables() 
    {
        return (EReference)presentationDTOEClass.getEStructuralFeatures().get(3);
    }
  
    /**
     * Position 4, operators: zero or more OperatorDTO, whereas OperatorSetDTO lists UIItemDTO as
     * operators.
     */
    public EReference getPresentationDTO_Operators() 
    {
        return (EReference)presentationDTOEClass.getEStructuralFeatures().get(4);
    }
  

    
    /**
     * Property metaclass, the Map.Entry-based class.
     */
    public EClass getProperty() 
    {
        return propertyEClass;
    }
  
    /**
     * Position 0, key, a required string.
     */
    public EAttribute getProperty_Key() 
    {
        return (EAttribute)propertyEClass.getEStructuralFeatures().get(0);
    }
  
    /**
     * Position 1, value, an optional string.
     */
    public EAttribute getProperty_Value() 
    {
        return (EAttribute)propertyEClass.getEStructuralFeatures().get(1);
    }
  

  

    /**
     * VariableDTO metaclass with three optional strings.
     */
    public EClass getVariableDTO()
    {
        return variableDTOEClass;
    }

    /**
     * Position 0, id.
     */
    public EAttribute getVariableDTO_Id()
    {
        return (EAttribute)variableDTOEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, label.
     */
    public EAttribute getVariableDTO_Label()
    {
        return (EAttribute)variableDTOEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Position 2, arguments.
     */
    public EAttribute getVariableDTO_Arguments()
    {
        return (EAttribute)variableDTOEClass.getEStructuralFeatures().get(2);
    }


    /**
     * EditableQueryDTO metaclass: ten features, mixing required identity fields with lists of
     * associations, columns and sorting.
     */
    public EClass getEditableQueryDTO() 
    {
        return editableQueryDTOEClass;
    }

    /**
     * Position 0, itemId, required string.
     */
    public EAttribute getEditableQueryDTO_ItemId() 
    {
        return (EAttribute)editableQueryDTOEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, stateId, required string.
     */
    public EAttribute getEditableQueryDTO_StateId() 
    {
        return (EAttribute)editableQueryDTOEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Position 2, name, required string.
     */
    public EAttribute getEditableQueryDTO_Name() 
    {
        return (EAttribute)editableQueryDTOEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Position 3, expression: exactly one TermDTO, unlike QueryDTO whose expression is a list of
     * ExpressionDTO.
     */
    public EReference getEditableQueryDTO_Expression() 
    {
        return (EReference)editableQueryDTOEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Position 4, description, the one optional attribute of EditableQueryDTO.
     */
    public EAttribute getEditableQueryDTO_Description() 
    {
        return (EAttribute)editableQueryDTOEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Position 5, creator: exactly one UIItemDTO.
     */
    public EReference getEditableQueryDTO_Creator() 
    {
        return (EReference)editableQueryDTOEClass.getEStructuralFeatures().get(5);
    }

    /**
     * Position 6, teamAreaAssociations: zero or more UIItemDTO.
     */
    public EReference getEditableQueryDTO_TeamAreaAssociations()
    {
        return (EReference)editableQueryDTOEClass.getEStructuralFeatures().get(6);
    }

    /**
     * Position 7, userAssociations: zero or more UIItemDTO.
     */
    public EReference getEditableQueryDTO_UserAssociations()
    {
        return (EReference)editableQueryDTOEClass.getEStructuralFeatures().get(7);
    }

    /**
     * Position 8, columns: zero or more AttributeDTO.
     */
    public EReference getEditableQueryDTO_Columns()
    {
        return (EReference)editableQueryDTOEClass.getEStructuralFeatures().get(8);
    }

    /**
     * Position 9, sorting: zero or more SortOrderDTO, each carrying the AttributeDTO fields plus
     * ascending.
     */
    public EReference getEditableQueryDTO_Sorting()
    {
        return (EReference)editableQueryDTOEClass.getEStructuralFeatures().get(9);
    }

    /**
     * TermDTO metaclass for nested boolean-style terms.
     */
    public EClass getTermDTO()
    {
        return termDTOEClass;
    }

    /**
     * Position 0, operator, a string attribute here, while AttributeExpressionDTO's operator is a
     * reference to OperatorDTO.
     */
    public EAttribute getTermDTO_Operator()
    {
        return (EAttribute)termDTOEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, attributeExpressions: zero or more AttributeExpressionDTO.
     */
    public EReference getTermDTO_AttributeExpressions()
    {
        return (EReference)termDTOEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Position 2, termExpressions: zero or more TermDTO, the recursive link.
     */
    public EReference getTermDTO_TermExpressions()
    {
        return (EReference)termDTOEClass.getEStructuralFeatures().get(2);
    }

    /**
     * AttributeExpressionDTO metaclass; its four features are all references.
     */
    public EClass getAttributeExpressionDTO()
    {
        return attributeExpressionDTOEClass;
    }

    /**
     * Position 0, attribute: exactly one AttributeDTO.
     */
    public EReference getAttributeExpressionDTO_Attribute()
    {
        return (EReference)attributeExpressionDTOEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, operator: exactly one OperatorDTO.
     */
    public EReference getAttributeExpressionDTO_Operator()
    {
        return (EReference)attributeExpressionDTOEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Position 2, values: one or more UIItemDTO.
     */
    public EReference getAttributeExpressionDTO_Values()
    {
        return (EReference)attributeExpressionDTOEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Position 3, variables: one or more VariableDTO, also with lower bound 1.
     */
    public EReference getAttributeExpressionDTO_Variables()
    {
        return (EReference)attributeExpressionDTOEClass.getEStructuralFeatures().get(3);
    }
    
    /**
     * SortOrderDTO metaclass, subclass of AttributeDTO.
     */
    public EClass getSortOrderDTO()
    {
        return sortOrderDTOEClass;
    }

    /**
     * Reads index 0 even though the attribute was created with feature id 6:
     * getEStructuralFeatures lists only the features declared on this class, while the feature id
     * counts the inherited AttributeDTO features first.
     */
    public EAttribute getSortOrderDTO_Ascending()
    {
        return (EAttribute)sortOrderDTOEClass.getEStructuralFeatures().get(0);
    }

    /**
     * HistogramDTO metaclass: a query item id, a total and a list of group counts for one
     * attribute.
     */
    public EClass getHistogramDTO()
    {
        return histogramDTOEClass;
    }

    /**
     * Position 0, queryItemId, required string.
     */
    public EAttribute getHistogramDTO_QueryItemId()
    {
        return (EAttribute)histogramDTOEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, totalCount, an optional primitive int.
     */
    public EAttribute getHistogramDTO_TotalCount()
    {
        return (EAttribute)histogramDTOEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Position 2, attribute: exactly one AttributeDTO.
     */
    public EReference getHistogramDTO_Attribute()
    {
        return (EReference)histogramDTOEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Position 3, counts: zero or more GroupCountDTO.
     */
    public EReference getHistogramDTO_Counts()
    {
        return (EReference)histogramDTOEClass.getEStructuralFeatures().get(3);
    }

    /**
     * GroupCountDTO metaclass, pairing a value with its count.
     */
    public EClass getGroupCountDTO()
    {
        return groupCountDTOEClass;
    }

    /**
     * Position 0 is a reference here, value, an optional UIItemDTO, so the reference comes before
     * the attribute.
     */
    public EReference getGroupCountDTO_Value()
    {
        return (EReference)groupCountDTOEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, count, a required primitive int.
     */
    public EAttribute getGroupCountDTO_Count()
    {
        return (EAttribute)groupCountDTOEClass.getEStructuralFeatures().get(1);
    }

    /**
     * OperationReportDTO metaclass.
     */
    public EClass getOperationReportDTO() 
    {
        return operationReportDTOEClass;
    }

    /**
     * Position 0, severity, a required primitive int; ReportInfoDTO has a matching severity at its
     * own position 0.
     */
    public EAttribute getOperationReportDTO_Severity() 
    {
        return (EAttribute)operationReportDTOEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, operationName, required string.
     */
    public EAttribute getOperationReportDTO_OperationName() 
    {
        return (EAttribute)operationReportDTOEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Position 2, message, optional string.
     */
    public EAttribute getOperationReportDTO_Message() 
    {
        return (EAttribute)operationReportDTOEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Position 3, infos: zero or more ReportInfoDTO.
     */
    public EReference getOperationReportDTO_Infos()
    {
        return (EReference)operationReportDTOEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Position 4, query: at most one EditableQueryDTO.
     */
    public EReference getOperationReportDTO_Query()
    {
        return (EReference)operationReportDTOEClass.getEStructuralFeatures().get(4);
    }

    /**
     * ReportInfoDTO metaclass with three required attributes.
     */
    public EClass getReportInfoDTO()
    {
        return reportInfoDTOEClass;
    }

    /**
     * Position 0, severity, required int.
     */
    public EAttribute getReportInfoDTO_Severity()
    {
        return (EAttribute)reportInfoDTOEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, summary, required string.
     */
    public EAttribute getReportInfoDTO_Summary()
    {
        return (EAttribute)reportInfoDTOEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Position 2, description, required here, unlike the optional descriptions in QueryDTO and
     * EditableQueryDTO.
     */
    public EAttribute getReportInfoDTO_Description()
    {
        return (EAttribute)reportInfoDTOEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Casts the factory stored by the constructor; the cast holds because the constructor passed
     * QueryFactory's shared instance.
     */
    public QueryFactory getQueryFactory() 
    {
        return (QueryFactory)getEFactoryInstance();
    }

    /**
     * Per-instance guard; repeat calls to createPackageContents return without making duplicate
     * classes or features.
     */
    private boolean isCreated = false;

    /**
     * Makes each metaclass and its empty features in a fixed order. The number passed to
     * createEClass is the classifier id, running from 0 to 22 in field order. The number passed to
     * each feature call is the feature id within the class, and the order of those calls sets the
     * list positions that the get methods read. Names, types and bounds are filled in later by
     * initializePackageContents.
     */
    public void createPackageContents()
    {
        // Returns at once on a second call, leaving the fields as first assigned.
        if (isCreated) return;
        // Set before the work starts, so a re-entrant call made during creation also returns
        // early.
        isCreated = true;
    
        // QueryDTO, classifier id 0: ten features, ids 0 to 9, with references at 2 and 4 and
        // attributes elsewhere.
        queryDTOEClass = createEClass(0);
        createEAttribute(queryDTOEClass, 0);
        createEAttribute(queryDTOEClass, 1);
        createEReference(queryDTOEClass, 2);
        createEAttribute(queryDTOEClass, 3);
        createEReference(queryDTOEClass, 4);
        createEAttribute(queryDTOEClass, 5);
        createEAttribute(queryDTOEClass, 6);
        createEAttribute(queryDTOEClass, 7);
        createEAttribute(queryDTOEClass, 8);
        createEAttribute(queryDTOEClass, 9);
        
        // ExpressionDTO, id 1: three references.
        expressionDTOEClass = createEClass(1);
        createEReference(expressionDTOEClass, 0);
        createEReference(expressionDTOEClass, 1);
        createEReference(expressionDTOEClass, 2);
        
        // UIItemDTO, id 2: seven attributes.
        uiItemDTOEClass = createEClass(2);
        createEAttribute(uiItemDTOEClass, 0);
        createEAttribute(uiItemDTOEClass, 1);
        createEAttribute(uiItemDTOEClass, 2);
        createEAttribute(uiItemDTOEClass, 3);
        createEAttribute(uiItemDTOEClass, 4);
        createEAttribute(uiItemDTOEClass, 5);
        createEAttribute(uiItemDTOEClass, 6);
        
        // UIItemSetDTO, id 3: one attribute, then one reference.
        uiItemSetDTOEClass = createEClass(3);
        createEAttribute(uiItemSetDTOEClass, 0);
        createEReference(uiItemSetDTOEClass, 1);
        
        // OperatorSetDTO, id 4: one attribute, then one reference.
        operatorSetDTOEClass = createEClass(4);
        createEAttribute(operatorSetDTOEClass, 0);
        createEReference(operatorSetDTOEClass, 1);
        
        
        // ResultSetDTO, id 5: attributes 0 to 4, references 5 and 6.
        resultSetDTOEClass = createEClass(5);
        createEAttribute(resultSetDTOEClass, 0);
        createEAttribute(resultSetDTOEClass, 1);
        createEAttribute(resultSetDTOEClass, 2);
        createEAttribute(resultSetDTOEClass, 3);
        createEAttribute(resultSetDTOEClass, 4);
        createEReference(resultSetDTOEClass, 5);
        createEReference(resultSetDTOEClass, 6);
        
        
    
        // ColumnHeaderDTO, id 6: nine attributes.
        columnHeaderDTOEClass = createEClass(6);
        createEAttribute(columnHeaderDTOEClass, 0);
        createEAttribute(columnHeaderDTOEClass, 1);
        createEAttribute(columnHeaderDTOEClass, 2);
        createEAttribute(columnHeaderDTOEClass, 3);
        createEAttribute(columnHeaderDTOEClass, 4);
        createEAttribute(columnHeaderDTOEClass, 5);
        createEAttribute(columnHeaderDTOEClass, 6);
        createEAttribute(columnHeaderDTOEClass, 7);
        createEAttribute(columnHeaderDTOEClass, 8);
        
    
        // ResultRowDTO, id 7: five attributes, two of which become lists.
        resultRowDTOEClass = createEClass(7);
        createEAttribute(resultRowDTOEClass, 0);
        createEAttribute(resultRowDTOEClass, 1);
        createEAttribute(resultRowDTOEClass, 2);
        createEAttribute(resultRowDTOEClass, 3);
        createEAttribute(resultRowDTOEClass, 4);
        
    
        // ScopedQueriesDTO, id 8: three attributes and one reference.
        scopedQueriesDTOEClass = createEClass(8);
        createEAttribute(scopedQueriesDTOEClass, 0);
        createEAttribute(scopedQueriesDTOEClass, 1);
        createEAttribute(scopedQueriesDTOEClass, 2);
        createEReference(scopedQueriesDTOEClass, 3);    

        
        // TreeDTO, id 9: two references.
        treeDTOEClass = createEClass(9);
        createEReference(treeDTOEClass, 0);
        createEReference(treeDTOEClass, 1);
        
        // AttributeDTO, id 10: six attributes, which are also the inherited ones counted by
        // SortOrderDTO.
        attributeDTOEClass = createEClass(10);
        createEAttribute(attributeDTOEClass, 0);
        createEAttribute(attributeDTOEClass, 1);
        createEAttribute(attributeDTOEClass, 2);
        createEAttribute(attributeDTOEClass, 3);
        createEAttribute(attributeDTOEClass, 4);
        createEAttribute(attributeDTOEClass, 5);
        
        // OperatorDTO, id 11: three attributes.
        operatorDTOEClass = createEClass(11);
        createEAttribute(operatorDTOEClass, 0);
        createEAttribute(operatorDTOEClass, 1);
        createEAttribute(operatorDTOEClass, 2);
        
        // PresentationDTO, id 12: one attribute, then four references.
        presentationDTOEClass = createEClass(12);
        createEAttribute(presentationDTOEClass, 0);
        createEReference(presentationDTOEClass, 1);
        createEReference(presentationDTOEClass, 2);
        createEReference(presentationDTOEClass, 3);
        createEReference(presentationDTOEClass, 4);
        
        // Property, id 13: key and value attributes.
        propertyEClass = createEClass(13);
        createEAttribute(propertyEClass, 0);
        createEAttribute(propertyEClass, 1);


        // VariableDTO, id 14: three attributes.
        variableDTOEClass = createEClass(14);
        createEAttribute(variableDTOEClass, 0);
        createEAttribute(variableDTOEClass, 1);
        createEAttribute(variableDTOEClass, 2);


        // EditableQueryDTO, id 15: attributes at 0, 1, 2 and 4, references at 3 and 5 to 9.
        editableQueryDTOEClass = createEClass(15);
        createEAttribute(editableQueryDTOEClass, 0);
        createEAttribute(editableQueryDTOEClass, 1);
        createEAttribute(editableQueryDTOEClass, 2);
        createEReference(editableQueryDTOEClass, 3);
        createEAttribute(editableQueryDTOEClass, 4);
        createEReference(editableQueryDTOEClass, 5);
        createEReference(editableQueryDTOEClass, 6);
        createEReference(editableQueryDTOEClass, 7);
        createEReference(editableQueryDTOEClass, 8);
        createEReference(editableQueryDTOEClass, 9);


        // TermDTO, id 16: one attribute, then two references.
        termDTOEClass = createEClass(16);
        createEAttribute(termDTOEClass, 0);
        createEReference(termDTOEClass, 1);
        createEReference(termDTOEClass, 2);

        
        // AttributeExpressionDTO, id 17: four references.
        attributeExpressionDTOEClass = createEClass(17);
        createEReference(attributeExpressionDTOEClass, 0);
        createEReference(attributeExpressionDTOEClass, 1);
        createEReference(attributeExpressionDTOEClass, 2);
        createEReference(attributeExpressionDTOEClass, 3);

        // Feature id continues after the six features inherited from AttributeDTO
        sortOrderDTOEClass = createEClass(18);
        // If AttributeDTO gained a feature, this id would have to become 7.
        createEAttribute(sortOrderDTOEClass, 6);

        // HistogramDTO, id 19: two attributes, then two references.
        histogramDTOEClass = createEClass(19);
        createEAttribute(histogramDTOEClass, 0);
        createEAttribute(histogramDTOEClass, 1);
        createEReference(histogramDTOEClass, 2);
        createEReference(histogramDTOEClass, 3);

        // GroupCountDTO, id 20: reference first, attribute second.
        groupCountDTOEClass = createEClass(20);
        createEReference(groupCountDTOEClass, 0);
        createEAttribute(groupCountDTOEClass, 1);

        // OperationReportDTO, id 21: three attributes, then two references.
        operationReportDTOEClass = createEClass(21);
        createEAttribute(operationReportDTOEClass, 0);
        createEAttribute(operationReportDTOEClass, 1);
        createEAttribute(operationReportDTOEClass, 2);
        createEReference(operationReportDTOEClass, 3);
        createEReference(operationReportDTOEClass, 4);

        // ReportInfoDTO, id 22, the last classifier: three attributes.
        reportInfoDTOEClass = createEClass(22);
        createEAttribute(reportInfoDTOEClass, 0);
        createEAttribute(reportInfoDTOEClass, 1);
        createEAttribute(reportInfoDTOEClass, 2);

    }

    /**
     * Per-instance guard for initializePackageContents, separate from isCreated.
     */
    private boolean isInitialized = false;

    /**
     * Gives every created class and feature its name, Java instance class, type, bounds and flags,
     * then creates the package resource and adds the annotations. It must run after
     * createPackageContents, because each getter it calls indexes into feature lists created
     * there.
     */
    public void initializePackageContents()
    {
        // A second call returns early, so supertypes and annotations are not added twice.
        if (isInitialized) return;
        // Set before any work, so a re-entrant call during initialization returns early.
        isInitialized = true;

        // Set package name and prefix
        setName("query");
        // Name and prefix are both query.
        setNsPrefix("query");
        // Sets the same URI the constructor passed and that createResource uses below.
        setNsURI("http://schema.ibm.com/tara/2008/Query");

        // The only supertype link in the package: SortOrderDTO instances carry label, id and the
        // other AttributeDTO features in addition to ascending.
        sortOrderDTOEClass.getESuperTypes().add(getAttributeDTO());

        // Binds the metaclass to the QueryDTO interface and name, not abstract and not an
        // interface. Each initEAttribute that follows passes the feature, data type, name,
        // default, lower bound, upper bound, container class and then flags. Every feature in this
        // package is changeable, unsettable and non-derived, so an unset feature is told apart
        // from one set to its default.
        initEClass(queryDTOEClass, QueryDTO.class, "QueryDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getQueryDTO_Id(), ecorePackage.getEString(), "id", null, 0, 1, QueryDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getQueryDTO_Name(), ecorePackage.getEString(), "name", null, 0, 1, QueryDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // References take one more argument after the type: the opposite reference, which is null
        // for every reference in the package, so no link is kept in both directions. !IS_COMPOSITE
        // means the target is referenced, not contained.
        initEReference(getQueryDTO_Owner(), this.getUIItemDTO(), null, "owner", null, 0, 1, QueryDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getQueryDTO_Description(), ecorePackage.getEString(), "description", null, 0, 1, QueryDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Upper bound -1 means unbounded, which makes expression a list.
        initEReference(getQueryDTO_Expression(), this.getExpressionDTO(), null, "expression", null, 0, -1, QueryDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // EBooleanObject maps to java.lang.Boolean; compare isNullValue in UIItemDTO, which uses
        // the primitive EBoolean.
        initEAttribute(getQueryDTO_IsEditable(), ecorePackage.getEBooleanObject(), "isEditable", null, 0, 1, QueryDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getQueryDTO_CurrentCount(), ecorePackage.getEIntegerObject(), "currentCount", null, 0, 1, QueryDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getQueryDTO_CsvExportLink(), ecorePackage.getEString(), "csvExportLink", null, 0, 1, QueryDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getQueryDTO_HtmlExportLink(), ecorePackage.getEString(), "htmlExportLink", null, 0, 1, QueryDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getQueryDTO_QueryType(), ecorePackage.getEString(), "queryType", null, 0, 1, QueryDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        
        initEClass(expressionDTOEClass, ExpressionDTO.class, "ExpressionDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getExpressionDTO_Attribute(), this.getUIItemDTO(), null, "attribute", null, 1, 1, ExpressionDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getExpressionDTO_Operator(), this.getUIItemDTO(), null, "operator", null, 1, 1, ExpressionDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getExpressionDTO_Values(), this.getUIItemDTO(), null, "values", null, 1, -1, ExpressionDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    
        initEClass(uiItemDTOEClass, UIItemDTO.class, "UIItemDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getUIItemDTO_Label(), ecorePackage.getEString(), "label", null, 0, 1, UIItemDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getUIItemDTO_IconUrl(), ecorePackage.getEString(), "iconUrl", null, 0, 1, UIItemDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getUIItemDTO_Id(), ecorePackage.getEString(), "id", null, 0, 1, UIItemDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getUIItemDTO_ItemType(), ecorePackage.getEString(), "itemType", null, 0, 1, UIItemDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The default value is the empty string instead of null, and this is the only !IS_ORDERED
        // feature in the package.
        initEAttribute(getUIItemDTO_ValidationRegex(), ecorePackage.getEString(), "validationRegex", "", 0, 1, UIItemDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getUIItemDTO_IsNullValue(), ecorePackage.getEBoolean(), "isNullValue", null, 0, 1, UIItemDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getUIItemDTO_Arguments(), ecorePackage.getEString(), "arguments", null, 0, 1, UIItemDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    
        initEClass(uiItemSetDTOEClass, UIItemSetDTO.class, "UIItemSetDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getUIItemSetDTO_AttributeName(), ecorePackage.getEString(), "attributeName", null, 0, 1, UIItemSetDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getUIItemSetDTO_UiItems(), this.getUIItemDTO(), null, "uiItems", null, 0, -1, UIItemSetDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(operatorSetDTOEClass, OperatorSetDTO.class, "OperatorSetDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getOperatorSetDTO_AttributeId(), ecorePackage.getEString(), "attributeId", null, 0, 1, OperatorSetDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getOperatorSetDTO_Operators(), this.getUIItemDTO(), null, "operators", null, 1, -1, OperatorSetDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        
        initEClass(resultSetDTOEClass, ResultSetDTO.class, "ResultSetDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Lower bound 1 on a primitive int: the value is required, and while unset it reads as 0.
        initEAttribute(getResultSetDTO_StartIndex(), ecorePackage.getEInt(), "startIndex", null, 1, 1, ResultSetDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getResultSetDTO_TotalCount(), ecorePackage.getEInt(), "totalCount", null, 1, 1, ResultSetDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getResultSetDTO_EstimatedTotal(), ecorePackage.getEInt(), "estimatedTotal", null, 1, 1, ResultSetDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getResultSetDTO_Limit(), ecorePackage.getEInt(), "limit", null, 1, 1, ResultSetDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getResultSetDTO_Token(), ecorePackage.getEString(), "token", null, 1, 1, ResultSetDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getResultSetDTO_Headers(), this.getColumnHeaderDTO(), null, "headers", null, 0, -1, ResultSetDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getResultSetDTO_Rows(), this.getResultRowDTO(), null, "rows", null, 0, -1, ResultSetDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        
        initEClass(columnHeaderDTOEClass, ColumnHeaderDTO.class, "ColumnHeaderDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getColumnHeaderDTO_AttributeId(), ecorePackage.getEString(), "attributeId", null, 1, 1, ColumnHeaderDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getColumnHeaderDTO_AttributeType(), ecorePackage.getEString(), "attributeType", null, 1, 1, ColumnHeaderDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getColumnHeaderDTO_Label(), ecorePackage.getEString(), "label", null, 1, 1, ColumnHeaderDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getColumnHeaderDTO_IsOrderable(), ecorePackage.getEBoolean(), "isOrderable", null, 1, 1, ColumnHeaderDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getColumnHeaderDTO_Alignment(), ecorePackage.getEString(), "alignment", null, 1, 1, ColumnHeaderDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getColumnHeaderDTO_Width(), ecorePackage.getEString(), "width", null, 1, 1, ColumnHeaderDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getColumnHeaderDTO_IconOnly(), ecorePackage.getEBoolean(), "iconOnly", null, 1, 1, ColumnHeaderDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getColumnHeaderDTO_LabelOnly(), ecorePackage.getEBoolean(), "labelOnly", null, 1, 1, ColumnHeaderDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getColumnHeaderDTO_Color(), ecorePackage.getEString(), "color", null, 0, 1, ColumnHeaderDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        

        initEClass(resultRowDTOEClass, ResultRowDTO.class, "ResultRowDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getResultRowDTO_Id(), ecorePackage.getEString(), "id", null, 1, 1, ResultRowDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getResultRowDTO_ItemId(), ecorePackage.getEString(), "itemId", null, 1, 1, ResultRowDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getResultRowDTO_StateGroup(), ecorePackage.getEInt(), "stateGroup", null, 1, 1, ResultRowDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // !IS_UNIQUE lets a list keep equal entries; two identical label strings both stay, in
        // order.
        initEAttribute(getResultRowDTO_Labels(), ecorePackage.getEString(), "labels", null, 0, -1, ResultRowDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getResultRowDTO_IconUrls(), ecorePackage.getEString(), "iconUrls", null, 0, -1, ResultRowDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        
        initEClass(scopedQueriesDTOEClass, ScopedQueriesDTO.class, "ScopedQueriesDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getScopedQueriesDTO_Scope(), ecorePackage.getEInt(), "scope", null, 0, 1, ScopedQueriesDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getScopedQueriesDTO_ScopeItemId(), ecorePackage.getEString(), "scopeItemId", null, 0, 1, ScopedQueriesDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getScopedQueriesDTO_ScopeName(), ecorePackage.getEString(), "scopeName", null, 0, 1, ScopedQueriesDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getScopedQueriesDTO_Queries(), this.getQueryDTO(), null, "queries", null, 0, -1, ScopedQueriesDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(treeDTOEClass, TreeDTO.class, "TreeDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // EObject as the type lets item point at an instance of any class, from this package or
        // any other.
        initEReference(getTreeDTO_Item(), ecorePackage.getEObject(), null, "item", null, 0, 1, TreeDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Self-referencing type: each child is another TreeDTO with its own item and children.
        initEReference(getTreeDTO_Children(), this.getTreeDTO(), null, "children", null, 0, -1, TreeDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        
        initEClass(attributeDTOEClass, AttributeDTO.class, "AttributeDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getAttributeDTO_Label(), ecorePackage.getEString(), "label", null, 1, 1, AttributeDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAttributeDTO_Id(), ecorePackage.getEString(), "id", null, 1, 1, AttributeDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAttributeDTO_AttributeTypeId(), ecorePackage.getEString(), "attributeTypeId", null, 1, 1, AttributeDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAttributeDTO_IsQueryable(), ecorePackage.getEBoolean(), "isQueryable", null, 0, 1, AttributeDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAttributeDTO_IsSortable(), ecorePackage.getEBoolean(), "isSortable", null, 0, 1, AttributeDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAttributeDTO_IsColumn(), ecorePackage.getEBoolean(), "isColumn", null, 0, 1, AttributeDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        
        initEClass(operatorDTOEClass, OperatorDTO.class, "OperatorDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getOperatorDTO_Id(), ecorePackage.getEString(), "id", null, 0, 1, OperatorDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOperatorDTO_Label(), ecorePackage.getEString(), "label", null, 0, 1, OperatorDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOperatorDTO_Arity(), ecorePackage.getEInt(), "arity", null, 0, 1, OperatorDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        
        initEClass(presentationDTOEClass, PresentationDTO.class, "PresentationDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getPresentationDTO_WidgetClass(), ecorePackage.getEString(), "widgetClass", null, 0, 1, PresentationDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Required single AttributeDTO describing which attribute the presentation is for.
        initEReference(getPresentationDTO_Attribute(), this.getAttributeDTO(), null, "attribute", null, 1, 1, PresentationDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getPresentationDTO_Properties(), this.getProperty(), null, "properties", null, 0, -1, PresentationDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getPresentationDTO_Variables(), this.getVariableDTO(), null, "variables", null, 0, -1, PresentationDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getPresentationDTO_Operators(), this.getOperatorDTO(), null, "operators", null, 0, -1, PresentationDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        
        // Map.Entry is passed with !IS_GENERATED_INSTANCE_CLASS, since the instance class is the
        // JDK interface rather than a model interface from this package.
        initEClass(propertyEClass, Map.Entry.class, "Property", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
        // The key is required (1..1) while the value below may be absent (0..1).
        initEAttribute(getProperty_Key(), ecorePackage.getEString(), "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getProperty_Value(), ecorePackage.getEString(), "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);


        initEClass(variableDTOEClass, VariableDTO.class, "VariableDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getVariableDTO_Id(), ecorePackage.getEString(), "id", null, 0, 1, VariableDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getVariableDTO_Label(), ecorePackage.getEString(), "label", null, 0, 1, VariableDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getVariableDTO_Arguments(), ecorePackage.getEString(), "arguments", null, 0, 1, VariableDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);


        initEClass(editableQueryDTOEClass, EditableQueryDTO.class, "EditableQueryDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEditableQueryDTO_ItemId(), ecorePackage.getEString(), "itemId", null, 1, 1, EditableQueryDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getEditableQueryDTO_StateId(), ecorePackage.getEString(), "stateId", null, 1, 1, EditableQueryDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getEditableQueryDTO_Name(), ecorePackage.getEString(), "name", null, 1, 1, EditableQueryDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // A single required TermDTO forms the root of the editable query's expression.
        initEReference(getEditableQueryDTO_Expression(), this.getTermDTO(), null, "expression", null, 1, 1, EditableQueryDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getEditableQueryDTO_Description(), ecorePackage.getEString(), "description", null, 0, 1, EditableQueryDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getEditableQueryDTO_Creator(), this.getUIItemDTO(), null, "creator", null, 1, 1, EditableQueryDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getEditableQueryDTO_TeamAreaAssociations(), this.getUIItemDTO(), null, "teamAreaAssociations", null, 0, -1, EditableQueryDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getEditableQueryDTO_UserAssociations(), this.getUIItemDTO(), null, "userAssociations", null, 0, -1, EditableQueryDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Columns reuse AttributeDTO, the same type SortOrderDTO extends for sorting.
        initEReference(getEditableQueryDTO_Columns(), this.getAttributeDTO(), null, "columns", null, 0, -1, EditableQueryDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getEditableQueryDTO_Sorting(), this.getSortOrderDTO(), null, "sorting", null, 0, -1, EditableQueryDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);


        initEClass(termDTOEClass, TermDTO.class, "TermDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getTermDTO_Operator(), ecorePackage.getEString(), "operator", null, 0, 1, TermDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getTermDTO_AttributeExpressions(), this.getAttributeExpressionDTO(), null, "attributeExpressions", null, 0, -1, TermDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // TermDTO referencing itself gives arbitrarily deep nesting of terms.
        initEReference(getTermDTO_TermExpressions(), this.getTermDTO(), null, "termExpressions", null, 0, -1, TermDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);


        initEClass(attributeExpressionDTOEClass, AttributeExpressionDTO.class, "AttributeExpressionDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getAttributeExpressionDTO_Attribute(), this.getAttributeDTO(), null, "attribute", null, 1, 1, AttributeExpressionDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAttributeExpressionDTO_Operator(), this.getOperatorDTO(), null, "operator", null, 1, 1, AttributeExpressionDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAttributeExpressionDTO_Values(), this.getUIItemDTO(), null, "values", null, 1, -1, AttributeExpressionDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Both values and variables carry lower bound 1.
        initEReference(getAttributeExpressionDTO_Variables(), this.getVariableDTO(), null, "variables", null, 1, -1, AttributeExpressionDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(sortOrderDTOEClass, SortOrderDTO.class, "SortOrderDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Declared only on SortOrderDTO; the inherited AttributeDTO attributes are not re-declared
        // here.
        initEAttribute(getSortOrderDTO_Ascending(), ecorePackage.getEBoolean(), "ascending", null, 1, 1, SortOrderDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(histogramDTOEClass, HistogramDTO.class, "HistogramDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getHistogramDTO_QueryItemId(), ecorePackage.getEString(), "queryItemId", null, 1, 1, HistogramDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getHistogramDTO_TotalCount(), ecorePackage.getEInt(), "totalCount", null, 0, 1, HistogramDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getHistogramDTO_Attribute(), this.getAttributeDTO(), null, "attribute", null, 1, 1, HistogramDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Zero or more GroupCountDTO entries.
        initEReference(getHistogramDTO_Counts(), this.getGroupCountDTO(), null, "counts", null, 0, -1, HistogramDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(groupCountDTOEClass, GroupCountDTO.class, "GroupCountDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Optional UIItemDTO value; the count below is required.
        initEReference(getGroupCountDTO_Value(), this.getUIItemDTO(), null, "value", null, 0, 1, GroupCountDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getGroupCountDTO_Count(), ecorePackage.getEInt(), "count", null, 1, 1, GroupCountDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(operationReportDTOEClass, OperationReportDTO.class, "OperationReportDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getOperationReportDTO_Severity(), ecorePackage.getEInt(), "severity", null, 1, 1, OperationReportDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOperationReportDTO_OperationName(), ecorePackage.getEString(), "operationName", null, 1, 1, OperationReportDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOperationReportDTO_Message(), ecorePackage.getEString(), "message", null, 0, 1, OperationReportDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getOperationReportDTO_Infos(), this.getReportInfoDTO(), null, "infos", null, 0, -1, OperationReportDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Optional link back to an EditableQueryDTO.
        initEReference(getOperationReportDTO_Query(), this.getEditableQueryDTO(), null, "query", null, 0, 1, OperationReportDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(reportInfoDTOEClass, ReportInfoDTO.class, "ReportInfoDTO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getReportInfoDTO_Severity(), ecorePackage.getEInt(), "severity", null, 1, 1, ReportInfoDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getReportInfoDTO_Summary(), ecorePackage.getEString(), "summary", null, 1, 1, ReportInfoDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Last feature initialization; the resource and annotations follow.
        initEAttribute(getReportInfoDTO_Description(), ecorePackage.getEString(), "description", null, 1, 1, ReportInfoDTO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Create resource
        createResource("http://schema.ibm.com/tara/2008/Query");

        // Create annotations
        // teamModel
        createTeamModelAnnotations();

        // teamPackage
        createTeamPackageAnnotations();

        // teamClass
        createTeamClassAnnotations();
    }

    /**
     * Attaches an annotation with source teamModel to the package itself; the String array holds
     * alternating keys and values, here two pairs for a client project and a source folder.
     */
    protected void createTeamModelAnnotations()
    {
        // The source string is the name under which the details are grouped.
        String source = "teamModel";		
        addAnnotation
          (this, 
           source, 
           new String[] 
           {
            "clientProject", "com.ibm.epm.component",
            "clientSrcFolder","src"
           });
    }

    /**
     * Adds the teamPackage annotation to the package: two key/value pairs for a base package and a
     * package suffix.
     */
    protected void createTeamPackageAnnotations()
    {
        // Source name for this annotation group.
        String source = "teamPackage";		
        addAnnotation
          (this, 
           source, 
           new String[] 
           {
            "clientBasePackage", "com.ibm.epm",
            "clientPackageSuffix","dto.model"
           });
    }

    /**
     * Marks each of the 23 metaclasses with a teamClass annotation whose single detail sets
     * dbPersistable to false, one addAnnotation call per class. A class added to the package needs
     * its own call here to carry the same marker.
     */
    protected void createTeamClassAnnotations()
    {
        // Shared source for all the class annotations below.
        String source = "teamClass";	
        // QueryDTO gets the marker first; the calls follow the field order.
        addAnnotation
          (queryDTOEClass, 
           source, 
           new String[] 
           {
            "dbPersistable", "false"
           });	
        // ExpressionDTO marker.
        addAnnotation
          (expressionDTOEClass, 
           source, 
           new String[] 
           {
            "dbPersistable", "false"
           });
		
		
        // UIItemDTO marker.
        addAnnotation
          (uiItemDTOEClass, 
           source, 
           new String[] 
           {
            "dbPersistable", "false"
           });
		
        // UIItemSetDTO marker.
        addAnnotation
          (uiItemSetDTOEClass, 
           source, 
           new String[] 
           {
            "dbPersistable", "false"
           });
        // OperatorSetDTO marker.
        addAnnotation
          (operatorSetDTOEClass, 
           source, 
           new String[] 
           {
            "dbPersistable", "false"
           });

        // ResultSetDTO marker.
        addAnnotation
          (resultSetDTOEClass, 
           source, 
           new String[] 
           {
            "dbPersistable", "false"
           });
      
        // ColumnHeaderDTO marker.
        addAnnotation
          (columnHeaderDTOEClass, 
           source, 
           new String[] 
           {
            "dbPersistable", "false"
           });
      
        // ResultRowDTO marker.
        addAnnotation
          (resultRowDTOEClass, 
           source, 
           new String[] 
           {
            "dbPersistable", "false"
           });
                  
        // ScopedQueriesDTO marker.
        addAnnotation
          (scopedQueriesDTOEClass, 
           source, 
           new String[] 
           {
            "dbPersistable", "false"
           });
        
        // TreeDTO marker.
        addAnnotation
          (treeDTOEClass, 
           source, 
           new String[] 
           {
            "dbPersistable", "false"
           });
        
        // AttributeDTO marker.
        addAnnotation
          (attributeDTOEClass, 
           source, 
           new String[] 
           {
            "dbPersistable", "false"
           });

        // OperatorDTO marker.
        addAnnotation
          (operatorDTOEClass, 
           source, 
           new String[] 
           {
            "dbPersistable", "false"
           });
        
        // PresentationDTO marker.
        addAnnotation
          (presentationDTOEClass, 
           source, 
           new String[] 
           {
            "dbPersistable", "false"
           });
        
        // The Map.Entry-based Property class receives the same marker as the DTO classes.
        addAnnotation
          (propertyEClass, 
           source, 
           new String[] 
           {
            "dbPersistable", "false"
           });

        // VariableDTO marker.
        addAnnotation
          (variableDTOEClass, 
           source, 
           new String[] 
           {
            "dbPersistable", "false"
           });

        // EditableQueryDTO marker.
        addAnnotation
          (editableQueryDTOEClass,
           source,
           new String[]
           {
            "dbPersistable", "false"
           });

        // TermDTO marker.
        addAnnotation
          (termDTOEClass,
           source,
           new String[]
           {
            "dbPersistable", "false"
           });
        
        // AttributeExpressionDTO marker.
        addAnnotation
          (attributeExpressionDTOEClass,
           source,
           new String[]
           {
            "dbPersistable", "false"
           });

        // SortOrderDTO is annotated directly, alongside its supertype AttributeDTO.
        addAnnotation
          (sortOrderDTOEClass,
           source,
           new String[]
           {
            "dbPersistable", "false"
           });

        // HistogramDTO marker.
        addAnnotation
          (histogramDTOEClass,
           source,
           new String[]
           {
            "dbPersistable", "false"
           });

        // GroupCountDTO marker.
        addAnnotation
          (groupCountDTOEClass,
           source,
           new String[]
           {
            "dbPersistable", "false"
           });

        // OperationReportDTO marker.
        addAnnotation
          (operationReportDTOEClass,
           source,
           new String[]
           {
            "dbPersistable", "false"
           });

        // Last of the 23 markers, matching the last EClass field and classifier id 22.
        addAnnotation
          (reportInfoDTOEClass,
           source,
           new String[]
           {
            "dbPersistable", "false"
           });
    }

}
