/*
 * Turns work item query descriptors, their expressions and queryable attributes into the EMF query
 * DTOs made through QueryFactory.eINSTANCE. A descriptor's expression becomes an
 * EditableStatement, and its logical root is converted recursively into TermDTO and
 * AttributeExpressionDTO nodes. Team area and contributor associations are resolved through
 * IEPMServer into UIItemDTOs. Columns come from the select clause or from the factory's leaf
 * attributes, and sort criteria become SortOrderDTOs. Attribute trees and per-attribute
 * presentations are also built from an IQueryableAttributeFactory. All members are static and
 * share no state, and TeamRepositoryException is wrapped in EPMException throughout.
 */
package com.ibm.epm.component.query.internal;

import com.ibm.epm.component.query.expression.internal.EPMQueryableAttribute;
import com.ibm.epm.component.query.expression.internal.EPMQueryableAttributeDescriptor;
import com.ibm.epm.component.query.expression.internal.EPMQueryableLinkAttribute;
import com.ibm.epm.component.query.internal.workitem.refactored.EPMQueryUtils;
import com.ibm.epm.component.query.internal.workitem.refactored.EPMQueryableAttributePath;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.query.dto.model.AttributeDTO;
import com.ibm.epm.query.dto.model.AttributeExpressionDTO;
import com.ibm.epm.query.dto.model.EditableQueryDTO;
import com.ibm.epm.query.dto.model.OperationReportDTO;
import com.ibm.epm.query.dto.model.OperatorDTO;
import com.ibm.epm.query.dto.model.PresentationDTO;
import com.ibm.epm.query.dto.model.QueryDTO;
import com.ibm.epm.query.dto.model.QueryFactory;
import com.ibm.epm.query.dto.model.SortOrderDTO;
import com.ibm.epm.query.dto.model.TermDTO;
import com.ibm.epm.query.dto.model.TreeDTO;
import com.ibm.epm.query.dto.model.UIItemDTO;
import com.ibm.epm.query.dto.model.VariableDTO;
import com.ibm.team.process.common.ITeamArea;
import com.ibm.team.process.common.ITeamAreaHandle;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.expression.Expression;
import com.ibm.team.workitem.common.expression.ExpressionVisitor;
import com.ibm.team.workitem.common.expression.IQueryableAttribute;
import com.ibm.team.workitem.common.expression.IQueryableAttributeFactory;
import com.ibm.team.workitem.common.expression.SelectClause;
import com.ibm.team.workitem.common.expression.SortCriteria;
import com.ibm.team.workitem.common.expression.Term;
import com.ibm.team.workitem.common.expression.variables.IAttributeVariable;
import com.ibm.team.workitem.common.internal.expression.EditableAttributeExpression;
import com.ibm.team.workitem.common.internal.expression.EditableExpression;
import com.ibm.team.workitem.common.internal.expression.EditableStatement;
import com.ibm.team.workitem.common.internal.expression.EditableTerm;
import com.ibm.team.workitem.common.internal.query.QueryDescriptor;
import com.ibm.team.workitem.common.internal.query.presentations.ControlPresentationDescriptor;
import com.ibm.team.workitem.common.internal.query.presentations.IControlPresentationDescriptor;
import com.ibm.team.workitem.common.model.AttributeOperation;
import com.ibm.team.workitem.common.model.AttributeType;
import com.ibm.team.workitem.common.model.AttributeTypes;
import com.ibm.team.workitem.common.model.Identifier;
import com.ibm.team.workitem.common.model.ItemProfile;
import com.ibm.team.workitem.common.query.IAssociation;
import com.ibm.team.workitem.common.query.IAssociations;
import com.ibm.team.workitem.common.query.IQueryDescriptor;
import com.ibm.team.workitem.common.query.IQueryType;
import com.ibm.team.workitem.common.query.QueryTypeRegistry;
import com.ibm.team.workitem.service.IAuditableServer;
import com.ibm.team.workitem.service.internal.query.ServerEvaluationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("restriction")
public class EPMQueryDTOConversionUtil {

    /**
     * Fully qualified widget class sent to the client in place of the descriptor's widget for
     * every attribute that isListAttribute selects.
     */
    private static final String LIST_WIDGET = "com.ibm.epm.web.core.ui.internal.view.queryeditor.widgets.ListWidget";

    /**
     * Returns attribute rebuilt so that its parent link points at parent, descending into
     * children. A leaf is replaced by a new instance, except when its identifier matches the
     * parent's. A node with children keeps its own instance and has its child list replaced. Child
     * link attributes are not carried over, so the rebuilt list holds only non-link children, each
     * reparented to this attribute.
     */
    public static IQueryableAttribute repairAttributeParentRefrence(IQueryableAttribute attribute, IQueryableAttribute parent) {

	// A null child list counts as a leaf, the same as an empty one.
	if (attribute.getChildAttributes() == null || attribute.getChildAttributes().isEmpty()) {
	    // Case-insensitive match on the identifier. This is the case when createAttributeTree
	    // passes the same attribute as both arguments, so a leaf link attribute comes back
	    // unchanged.
	    if (attribute.getIdentifier().equalsIgnoreCase(parent.getIdentifier())) {
		return attribute;
	    }

	    // A link leaf keeps its endpoint descriptor and link definition, and only the parent
	    // changes.
	    if (attribute instanceof EPMQueryableLinkAttribute) {
		attribute = new EPMQueryableLinkAttribute(parent, ((EPMQueryableLinkAttribute) attribute).getEndPointDescriptor(),
			((EPMQueryableLinkAttribute) attribute).getLinkDefinition());
	    } else {
		// Any leaf that is not a link must be an EPMQueryableAttribute, or the cast throws
		// ClassCastException. Its identifier, display name, type and item type are copied into a
		// fresh descriptor.
		EPMQueryableAttributeDescriptor queryableAttributeDescriptor = new EPMQueryableAttributeDescriptor(
			attribute.getIdentifier(), attribute.getDisplayName(), attribute.getAttributeType(), ((EPMQueryableAttribute) attribute)
				.getItemType());
		attribute = new EPMQueryableAttribute(parent, queryableAttributeDescriptor);
	    }
	} else {
	    // The new list replaces the old children wholesale. The input's child list is only read
	    // here.
	    List<IQueryableAttribute> modifiedChildren = new ArrayList<IQueryableAttribute>();

	    for (IQueryableAttribute child : attribute.getChildAttributes()) {

		if (child instanceof EPMQueryableLinkAttribute) {
		    continue;
		} else {
		    // The recursion passes this attribute, not the original parent, so each level is
		    // reparented to the level above it.
		    child = repairAttributeParentRefrence(child, attribute);
		    modifiedChildren.add(child);
		}
	    }

	    // setChildAttributes is reached through a cast. The node must therefore be one of these
	    // two EPM classes.
	    if (attribute instanceof EPMQueryableLinkAttribute) {
		((EPMQueryableLinkAttribute) attribute).setChildAttributes(modifiedChildren);
	    } else {
		((EPMQueryableAttribute) attribute).setChildAttributes(modifiedChildren);
	    }
	}

	return attribute;
    }

    /**
     * Creates a new {@link OperationReportDTO} from the given query.
     *
     * @param queryDescriptor
     *            the query to copy
     * @return an operation report DTO
     * @throws EPMException
     */
    public static OperationReportDTO createOperationReportDTO(IQueryDescriptor queryDescriptor) throws EPMException {

	// The registered query type supplies the item type that picks the attribute factory. An
	// unregistered query type id leaves registeredQueryType null.
	IQueryType registeredQueryType = QueryTypeRegistry.getQueryType(queryDescriptor.getQueryType());
	IQueryableAttributeFactory factory = getEPMFactory().getQueryableAttributeFactory(registeredQueryType.getQueryItemType());

	// No auditable server is given, so the ServerEvaluationContext built in createEditableDTO gets
	// null for it.
	EditableQueryDTO editableQueryDTO = createEditableDTO(queryDescriptor, factory, null);

	OperationReportDTO operationReportDTO = QueryFactory.eINSTANCE.createOperationReportDTO();
	// The report always carries severity 0 together with the converted query.
	operationReportDTO.setSeverity(0);
	operationReportDTO.setQuery(editableQueryDTO);
	return operationReportDTO;
    }

    /**
     * Creates a new {@link QueryDTO} from the given query.
     *
     * @param queryDescriptor
     *            the query to copy
     * @return a DTO
     * @throws EPMException
     */
    public static QueryDTO createQueryDTO(IQueryDescriptor queryDescriptor) throws EPMException {
	QueryDTO queryDTO = QueryFactory.eINSTANCE.createQueryDTO();

	queryDTO.setName(queryDescriptor.getName());
	// The DTO id is the UUID string of the descriptor's item id.
	queryDTO.setId(queryDescriptor.getItemId().getUuidValue());

	queryDTO.setName(queryDescriptor.getName());
	queryDTO.setDescription(queryDescriptor.getDescription());
	queryDTO.setQueryType(queryDescriptor.getQueryType());

	// The cast requires the concrete QueryDescriptor implementation. isEditable is set only when
	// both the creator and the internal associations are set, and otherwise keeps the DTO's
	// default.
	if (((QueryDescriptor) queryDescriptor).isSetCreator() && ((QueryDescriptor) queryDescriptor).isSetInternalAssociations()) {
	    // a query associated with its own project area is predefined and not editable
	    boolean isPredefined = queryDescriptor.getAssociations().containsTarget(queryDescriptor.getProjectArea());

	    queryDTO.setIsEditable(!isPredefined);
	}
	return queryDTO;
    }

    /**
     * Creates a new, blank editable query.
     *
     * @param factory
     *            the queryable attribute factory
     * @return an editable query DTO
     * @throws EPMException
     */
    public static final EditableQueryDTO createEditableDTO(IQueryableAttributeFactory factory) throws EPMException {
	// Empty strings and a null state id stand in for the identity of a query that has no
	// descriptor behind it.
	EditableQueryDTO dto = QueryFactory.eINSTANCE.createEditableQueryDTO();
	dto.setName("");
	dto.setItemId("");
	dto.setStateId(null);
	dto.setDescription("");

	TermDTO termDTO = QueryFactory.eINSTANCE.createTermDTO();
	// The root is an AND term with no expressions, so the blank query has no conditions.
	termDTO.setOperator(Term.Operator.AND.name());
	dto.setExpression(termDTO);
	// Columns are every leaf EPM attribute, in the order the factory returns them.
	List<IQueryableAttribute> attributes = getDefaultColumns(factory);
	for (IQueryableAttribute attribute : attributes) {
	    AttributeDTO attributeDTO = createAttributeDTO(attribute);
	    dto.getColumns().add(attributeDTO);
	}

	return dto;
    }

    /**
     * Keeps only attributes that are EPMQueryableAttribute or EPMQueryableLinkAttribute and have
     * no children, so structured attributes appear only through their leaves. The order follows
     * findAllAttributes.
     */
    public static final List<IQueryableAttribute> getDefaultColumns(IQueryableAttributeFactory factory) throws EPMException {

	try {
	    List<IQueryableAttribute> defaultColumns = new ArrayList<IQueryableAttribute>();
	    List<IQueryableAttribute> attributes = factory.findAllAttributes(null, null, null);

	    for (IQueryableAttribute attribute : attributes) {
		if ((attribute instanceof EPMQueryableAttribute || attribute instanceof EPMQueryableLinkAttribute)
			&& (attribute.getChildAttributes() == null || attribute.getChildAttributes().size() == 0)) {
		    defaultColumns.add(attribute);
		}
	    }

	    return defaultColumns;
	} catch (TeamRepositoryException e) {
	    throw new EPMException(e);
	}
    }

    /**
     * The label is the attribute's path label joined with "/", and the id is its path string, so
     * nested attributes get ids that include their ancestors. Every attribute is flagged
     * queryable, column and sortable, whatever its type.
     */
    public static final AttributeDTO createAttributeDTO(IQueryableAttribute attribute) {
	AttributeDTO attributeDTO = QueryFactory.eINSTANCE.createAttributeDTO();

	attributeDTO.setLabel(EPMQueryableAttributePath.createPathLabel(attribute, "/"));
	attributeDTO.setId(EPMQueryableAttributePath.createPathString(attribute));

	attributeDTO.setAttributeTypeId(attribute.getAttributeType());
	attributeDTO.setIsQueryable(true);
	attributeDTO.setIsColumn(true);
	attributeDTO.setIsSortable(true);

	return attributeDTO;
    }

    /**
     * Creates a new {@link EditableQueryDTO} from the given query. The columns are taken from the
     * query's select clause; if it has none, a default set of attributes is added.
     *
     *
     * @param queryDescriptor
     *            the query to copy
     * @param factory
     *            the queryable attribute factory
     * @return the editable query DTO
     * @throws EPMException
     */
    @SuppressWarnings("restriction")

    public static EditableQueryDTO createEditableDTO(IQueryDescriptor queryDescriptor, IQueryableAttributeFactory factory,
	    IAuditableServer auditableServer) throws EPMException {

	// The descriptor must have a non-null item id, state id and creator, because each is
	// dereferenced or resolved directly. The creator lookup and both association lookups call the
	// server once per item.
	try {
	    EditableQueryDTO editableQueryDTO = QueryFactory.eINSTANCE.createEditableQueryDTO();

	    editableQueryDTO.setName(queryDescriptor.getName());
	    editableQueryDTO.setItemId(queryDescriptor.getItemId().getUuidValue());
	    editableQueryDTO.setStateId(queryDescriptor.getStateId().getUuidValue());
	    editableQueryDTO.setDescription(queryDescriptor.getDescription());

	    editableQueryDTO.setCreator(convertContributorToUIItemDTO(queryDescriptor.getCreator()));

	    // The raw expression is wrapped in an editable statement so that its logical root can be
	    // walked as EditableTerm and EditableAttributeExpression nodes. auditableServer may be
	    // null, as when called from createOperationReportDTO.
	    EditableStatement editableStatement = EditableStatement.createEditableStatement(queryDescriptor.getExpression(),
		    new ServerEvaluationContext(null, auditableServer), null);

	    // set term
	    TermDTO termDTO = EPMQueryDTOConversionUtil.createTermDTO(editableStatement.getLogicalRoot());
	    editableQueryDTO.setExpression(termDTO);

	    // set associations
	    IAssociations associations = queryDescriptor.getAssociations();

	    // Only team area and contributor targets are copied. Targets of any other kind, such as
	    // the project area, produce no DTO.
	    List<IAssociation> teamAreas = associations.filterTargets(ITeamAreaHandle.class);

	    for (IAssociation association : teamAreas) {
		ITeamAreaHandle teamAreaHandle = (ITeamAreaHandle) association.getTarget();
		UIItemDTO teamAreaDTO = convertTeamAreaToDTO(teamAreaHandle);
		editableQueryDTO.getTeamAreaAssociations().add(teamAreaDTO);
	    }

	    List<IAssociation> contributors = associations.filterTargets(IContributorHandle.class);
	    for (IAssociation association : contributors) {
		IContributorHandle contributorHandle = (IContributorHandle) association.getTarget();
		UIItemDTO contributorDTO = convertContributorToUIItemDTO(contributorHandle);
		editableQueryDTO.getUserAssociations().add(contributorDTO);
	    }

	    List<IQueryableAttribute> attributes = new ArrayList<IQueryableAttribute>();

	    // These are the select-clause identifiers. The list is empty when the expression has no
	    // select clause.
	    List<String> columnIdentifiers = getColumnIdentifiers(queryDescriptor.getExpression());
	    if (!columnIdentifiers.isEmpty()) {
		for (String column : columnIdentifiers) {
		    // findAttribute returns null for an identifier the factory doesn't know. The null is
		    // kept in the list and filtered out below, so unknown columns disappear silently.
		    IQueryableAttribute attribute = factory.findAttribute(null, column, null, null);
		    attributes.add(attribute);
		}
	    } else {
		// Defaults are used only when the select clause names no columns at all, not when every
		// named column is unknown.
		attributes = getDefaultColumns(factory);
	    }

	    for (IQueryableAttribute attribute : attributes) {
		if (attribute != null) {
		    AttributeDTO attributeDTO = createAttributeDTO(attribute);
		    editableQueryDTO.getColumns().add(attributeDTO);
		}
	    }

	    // sort criteria
	    List<SortCriteria> sortCriteria = EPMQueryUtils.getEPMSortCriteria(queryDescriptor.getExpression());

	    if (!sortCriteria.isEmpty()) {
		for (SortCriteria criteria : sortCriteria) {
		    // Unknown sort attributes are skipped rather than failing the conversion.
		    IQueryableAttribute attribute = factory.findAttribute(null, criteria.getAttributeIdentifier(), null, null);
		    if (attribute == null) {
			continue;
		    }
		    SortOrderDTO sortOrderDTO = QueryFactory.eINSTANCE.createSortOrderDTO();
		    sortOrderDTO.setLabel(attribute.getDisplayName());
		    // Sort entries use the plain identifier and display name, unlike columns, which use
		    // the path string and path label from createAttributeDTO.
		    sortOrderDTO.setId(attribute.getIdentifier());
		    sortOrderDTO.setAttributeTypeId(attribute.getAttributeType());
		    sortOrderDTO.setAscending(criteria.isAscending());
		    editableQueryDTO.getSorting().add(sortOrderDTO);
		}
	    }

	    return editableQueryDTO;

	} catch (TeamRepositoryException e) {
	    throw new EPMException(e);
	}
    }

    /**
     * Resolves the handle with the default contributor profile and returns its UUID as id and its
     * name as label. Resolution failures come from the server as EPMException.
     */
    private static final UIItemDTO convertContributorToUIItemDTO(IContributorHandle contributorHandle) throws EPMException {
	UIItemDTO uIItemDTO = QueryFactory.eINSTANCE.createUIItemDTO();

	IContributor contributor = (IContributor) getEPMServer().resolveIItemHandle(contributorHandle,
		ResourceProfile.createProfile(IContributor.ITEM_TYPE, ItemProfile.CONTRIBUTOR_DEFAULT.getProperties()));

	uIItemDTO.setId(contributor.getItemId().getUuidValue());
	uIItemDTO.setLabel(contributor.getName());

	return uIItemDTO;
    }

    /**
     * Same pattern as the contributor conversion, using the default team area profile.
     */
    private static final UIItemDTO convertTeamAreaToDTO(ITeamAreaHandle teamAreaHandle) throws EPMException {
	UIItemDTO uIItemDTO = QueryFactory.eINSTANCE.createUIItemDTO();

	ITeamArea teamArea = (ITeamArea) getEPMServer().resolveIItemHandle(teamAreaHandle,
		ResourceProfile.createProfile(ITeamArea.ITEM_TYPE, ItemProfile.TEAM_AREA_DEFAULT.getProperties()));

	uIItemDTO.setId(teamArea.getItemId().getUuidValue());
	uIItemDTO.setLabel(teamArea.getName());

	return uIItemDTO;
    }

    /**
     * Converts a term recursively. With other than one child, each sub-term and attribute
     * expression is added under a term that keeps this operator, and zero children give an empty
     * term. With exactly one child, the term collapses: a lone sub-term replaces this DTO, so
     * AND(OR(a,b)) becomes OR(a,b) and the outer AND is lost. A lone attribute expression is added
     * under this term's operator. Expressions of any other kind are ignored.
     */
    private static final TermDTO createTermDTO(EditableTerm term) throws EPMException {

	TermDTO termDTO = QueryFactory.eINSTANCE.createTermDTO();
	// The operator is sent as the enum constant name, for example "AND".
	termDTO.setOperator(term.getOperator().name());

	final List<EditableExpression> exps = term.getExpressions();
	if (exps.size() != 1) {
	    for (EditableExpression expression : term.getExpressions()) {
		if (expression instanceof EditableTerm) {
		    EditableTerm subTerm = (EditableTerm) expression;
		    TermDTO subTermDTO = createTermDTO(subTerm);
		    termDTO.getTermExpressions().add(subTermDTO);

		} else if (expression instanceof EditableAttributeExpression) {
		    EditableAttributeExpression attributeExpression = (EditableAttributeExpression) expression;
		    AttributeExpressionDTO attributeExpressionDTO = createAttributeExpressionDTO(attributeExpression);
		    termDTO.getAttributeExpressions().add(attributeExpressionDTO);
		}
	    }
	    return termDTO;
	}

	final EditableExpression expression = (EditableExpression) term.getExpressions().get(0);
	if (expression instanceof EditableTerm) {
	    EditableTerm subTerm = (EditableTerm) expression;
	    termDTO = createTermDTO(subTerm);
	} else if (expression instanceof EditableAttributeExpression) {
	    EditableAttributeExpression attributeExpression = (EditableAttributeExpression) expression;
	    AttributeExpressionDTO attributeExpressionDTO = createAttributeExpressionDTO(attributeExpression);
	    termDTO.getAttributeExpressions().add(attributeExpressionDTO);
	}
	return termDTO;
    }

    private static final AttributeExpressionDTO createAttributeExpressionDTO(EditableAttributeExpression attributeExpression)
	    throws EPMException {

	IQueryableAttribute attribute = attributeExpression.getAttribute();
	AttributeDTO attributeDTO = createAttributeDTO(attribute);
	OperatorDTO operatorDTO = createOperatorDTO(attributeExpression.getOperator());

	AttributeExpressionDTO attributeExpressionDTO = QueryFactory.eINSTANCE.createAttributeExpressionDTO();
	attributeExpressionDTO.setAttribute(attributeDTO);
	attributeExpressionDTO.setOperator(operatorDTO);

	// Unary operators take no values, so their value list is never read and the DTO carries none.
	if (!attributeExpression.getOperator().isUnary()) {

	    for (Object value : attributeExpression.getValues()) {

		// A variable becomes a VariableDTO rather than a concrete value.
		if (value instanceof IAttributeVariable<?>) {
		    IAttributeVariable<?> variable = (IAttributeVariable<?>) value;
		    VariableDTO variableDTO = createVariableDTO(variable);
		    attributeExpressionDTO.getVariables().add(variableDTO);
		} else {
		    // A literal value is rendered with the attribute's own type, looked up from its type
		    // id.
		    AttributeType attributeType = AttributeTypes.getAttributeType(attribute.getAttributeType());
		    UIItemDTO dto = convertToDTO(attributeType, value);

		    if (dto == null) {
			EPMException e = EPMServerExceptionUtil.returnEPMException("CONTAINS_UNSUPPORTED_EXPRESSIONS"); //$NON-NLS-1$
			throw e;
		    }

		    attributeExpressionDTO.getValues().add(dto);
		}
	    }
	}

	return attributeExpressionDTO;
    }

    /**
     * Arity is 0 for unary operators and 1 for all others.
     */
    public static final OperatorDTO createOperatorDTO(AttributeOperation operator) {
	OperatorDTO operatorDTO = QueryFactory.eINSTANCE.createOperatorDTO();
	operatorDTO.setId(operator.getIdentifier());
	operatorDTO.setLabel(operator.getDisplayName());
	operatorDTO.setArity(operator.isUnary() ? 0 : 1);
	return operatorDTO;
    }

    public static final VariableDTO createVariableDTO(IAttributeVariable<?> variable) {

	VariableDTO variableDTO = QueryFactory.eINSTANCE.createVariableDTO();
	variableDTO.setId(variable.getId());
	variableDTO.setLabel(variable.getDisplayName());
	// Null variable arguments are sent as an empty string.
	variableDTO.setArguments(variable.getArguments() == null ? "" : variable.getArguments());
	return variableDTO;
    }

    /**
     * An Identifier value uses its string identifier as id, any other non-null value uses the
     * type's string form, and null gives an empty id. The label always uses the type's string
     * form, even for null, so for an Identifier the id and label can differ.
     */
    private static final UIItemDTO convertToDTO(AttributeType attributeType, Object value) {
	UIItemDTO dto = QueryFactory.eINSTANCE.createUIItemDTO();

	if (value instanceof Identifier<?>) {
	    dto.setId(((Identifier<?>) value).getStringIdentifier());
	} else {
	    dto.setId(value != null ? attributeType.toString(value) : "");
	}

	dto.setLabel(attributeType.toString(value));
	dto.setItemType(attributeType.getIdentifier());

	return dto;
    }

    /**
     * The root TreeDTO has no item of its own, and each top-level attribute becomes one child
     * subtree.
     */
    public static final TreeDTO createAttributeTree(IQueryableAttributeFactory factory) throws EPMException {

	try {
	    TreeDTO root = QueryFactory.eINSTANCE.createTreeDTO();

	    List<IQueryableAttribute> attributes = factory.findAllAttributes(null, null, null);

	    for (IQueryableAttribute attribute : attributes) {
		// A link attribute is passed as its own parent. A leaf link therefore comes back
		// unchanged, while a link with children has them reparented to it and its link-typed
		// children dropped.
		if (attribute instanceof EPMQueryableLinkAttribute) {
		    attribute = EPMQueryDTOConversionUtil.repairAttributeParentRefrence(attribute, attribute);
		}

		root.getChildren().add(convertAttributeToTree(attribute));
	    }

	    return root;
	} catch (TeamRepositoryException e) {
	    throw new EPMException(e);
	}
    }

    /**
     * Builds the subtree depth-first, reusing createAttributeDTO for each node. Unlike the other
     * methods, this one does not check for a null child list, so getChildAttributes must return a
     * non-null list here.
     */
    public static TreeDTO convertAttributeToTree(IQueryableAttribute attribute) {

	AttributeDTO attributeDTO = createAttributeDTO(attribute);
	TreeDTO tree = QueryFactory.eINSTANCE.createTreeDTO();
	tree.setItem(attributeDTO);

	for (IQueryableAttribute child : attribute.getChildAttributes()) {
	    tree.getChildren().add(convertAttributeToTree(child));
	}

	return tree;
    }

    public static List<String> getColumnIdentifiers(IItemType itemType) throws EPMException {

	ArrayList<String> columns = new ArrayList<String>();

	IQueryableAttributeFactory factory = getEPMFactory().getQueryableAttributeFactory(itemType);
	factory.getDefaultAttributeSet(null);

	return columns;
    }

    /**
     * Returns a UIItemDTO whose id and label are both value, with no icon, typed by the attribute
     * type's identifier.
     */
    public static UIItemDTO convertToDTO(AttributeType attributeType, Object nullValue, String value) {
	UIItemDTO dto = QueryFactory.eINSTANCE.createUIItemDTO();
	dto.setId(value);
	dto.setLabel(value);
	dto.setIconUrl(null);
	dto.setItemType(attributeType.getIdentifier());

	return dto;
    }

    /**
     * Retrieves the presentation for the attribute with the given identifier.
     *
     * @param attributeIdentifier
     *            the attribute identifier
     * @param factory
     *            the queryable attribute factory
     * @return a presentation DTO
     * @throws EPMException
     *             if the attribute is unknown
     */
    public static PresentationDTO getPresentation(String attributeIdentifier, IQueryableAttributeFactory factory)
	    throws EPMException {
	// Fails with the UNKNOWN_ATTRIBUTE message, carrying the identifier, when the factory doesn't
	// know the attribute.
	try {
	    IQueryableAttribute attribute = factory.findAttribute(null, attributeIdentifier, null, null);
	    if (attribute == null) {
		EPMException e = EPMServerExceptionUtil.returnEPMException("UNKNOWN_ATTRIBUTE", attributeIdentifier); //$NON-NLS-1$
		throw e;
	    }

	    // The control presentation descriptor supplies both the widget choice and the
	    // configuration key/value pairs copied below.
	    IControlPresentationDescriptor descriptor = new ControlPresentationDescriptor(attribute);

	    String widget;
	    if (isListAttribute(descriptor)) {
		widget = EPMQueryDTOConversionUtil.LIST_WIDGET;
	    } else {
		widget = EPMQueryUtils.getWidgetClass(descriptor);
	    }

	    PresentationDTO dto = QueryFactory.eINSTANCE.createPresentationDTO();
	    dto.setWidgetClass(widget);
	    dto.setAttribute(createAttributeDTO(attribute));

	    // Each configuration entry becomes a property. A repeated key would overwrite the earlier
	    // one in the map.
	    for (String key : descriptor.getConfigurationKeys()) {
		String value = descriptor.getConfigurationValue(key);
		dto.getProperties().put(key, value);
	    }

	    // Builds each variable the same way as createVariableDTO, with null arguments sent as an
	    // empty string.
	    for (IAttributeVariable<?> variable : attribute.getVariables()) {
		VariableDTO variableDTO = QueryFactory.eINSTANCE.createVariableDTO();
		variableDTO.setId(variable.getId());
		variableDTO.setLabel(variable.getDisplayName());
		variableDTO.setArguments(variable.getArguments() == null ? "" : variable.getArguments());

		dto.getVariables().add(variableDTO);
	    }

	    // List attributes offer only EQUALS and NOT_EQUALS. All other attributes offer every
	    // operator the attribute itself declares, in its order.
	    if (isListAttribute(descriptor)) {
		OperatorDTO operatorDTO = QueryFactory.eINSTANCE.createOperatorDTO();
		AttributeOperation operator = AttributeOperation.EQUALS;
		operatorDTO.setId(operator.getIdentifier());
		operatorDTO.setLabel(operator.getDisplayName());
		operatorDTO.setArity(operator.isUnary() ? 0 : 1);
		dto.getOperators().add(operatorDTO);

		operatorDTO = QueryFactory.eINSTANCE.createOperatorDTO();
		operator = AttributeOperation.NOT_EQUALS;
		operatorDTO.setId(operator.getIdentifier());
		operatorDTO.setLabel(operator.getDisplayName());
		operatorDTO.setArity(operator.isUnary() ? 0 : 1);
		dto.getOperators().add(operatorDTO);
	    } else {
		for (AttributeOperation operator : attribute.getOperators()) {
		    OperatorDTO operatorDTO = QueryFactory.eINSTANCE.createOperatorDTO();
		    operatorDTO.setId(operator.getIdentifier());
		    operatorDTO.setLabel(operator.getDisplayName());
		    operatorDTO.setArity(operator.isUnary() ? 0 : 1);
		    dto.getOperators().add(operatorDTO);
		}
	    }

	    return dto;
	} catch (TeamRepositoryException e) {
	    throw new EPMException(e);
	}
    }

    /**
     * True only for an attribute whose identifier is "name", ignoring case, and whose parent's
     * identifier is one of the six listed, also ignoring case. For example, "name" under "Skill"
     * returns true, while a top-level "name" has a null parent and returns false.
     */
    private static boolean isListAttribute(IControlPresentationDescriptor descriptor) {
	IQueryableAttribute attribute = descriptor.getAttribute();

	if (attribute.getParent() != null && attribute.getIdentifier().equalsIgnoreCase("name")
		&& (attribute.getParent().getIdentifier().equalsIgnoreCase("link:com.ibm.epm.resource.epmuser.calendarLink:target")
			|| attribute.getParent().getIdentifier().equalsIgnoreCase("skill")
			|| attribute.getParent().getIdentifier().equalsIgnoreCase("competency")
			|| attribute.getParent().getIdentifier().equalsIgnoreCase("proficiency")
			|| attribute.getParent().getIdentifier().equalsIgnoreCase("link:com.ibm.epm.resource.epmuser.rateLink:target") || attribute
			.getParent().getIdentifier().equalsIgnoreCase("link:com.ibm.epm.resource.profile.rateLink:target"))) {
	    return true;
	}
	return false;
    }

    /**
     * Visitor that records the column identifiers of the select clause it meets. If the expression
     * has no select clause, it reports the shared immutable empty list, so callers must not add to
     * the result.
     */
    @SuppressWarnings("restriction")
    private static class GetColumnsVisitor extends ExpressionVisitor {
	private List<String> fColumns = Collections.<String> emptyList();

	/**
	 * Gets the column identifiers in the {@link SelectClause}.
	 *
	 * @return the column identifiers
	 */
	public List<String> getColumnIdentifiers() {
	    return fColumns;
	}

	@Override
	public boolean visit(SelectClause selectClause) {
	    // Each SelectClause visited replaces the previous value, so with several clauses the last
	    // one visited wins.
	    fColumns = selectClause.getColumnIdentifiers();
	    // Returning the superclass result keeps the default decision on whether to descend
	    // further.
	    return super.visit(selectClause);
	}
    }

    /**
     * Walks the whole expression with a fresh visitor, so calls share no state. The result is
     * empty when no select clause is found.
     */
    public static List<String> getColumnIdentifiers(Expression expression) {
	GetColumnsVisitor visitor = new GetColumnsVisitor();
	expression.accept(visitor);
	return visitor.getColumnIdentifiers();
    }

    /* Shortcut to get the service */
    private static IEPMServer getEPMServer() throws EPMException {
	// Looks up the server service from the factory on every call. Nothing is cached here.
	return getEPMFactory().getService(IEPMServer.class);
    }

    private static EPMFactory getEPMFactory() {
	return EPMFactory.getEPMFactory();
    }

}
