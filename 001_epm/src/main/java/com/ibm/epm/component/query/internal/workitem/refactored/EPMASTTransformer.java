package com.ibm.epm.component.query.internal.workitem.refactored;

import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.icu.util.TimeZone;
import com.ibm.team.foundation.common.URIReference;
import com.ibm.team.fulltext.common.model.IScoredResult;
import com.ibm.team.fulltext.common.service.IFullTextService;
import com.ibm.team.links.common.registry.IEndPointDescriptor;
import com.ibm.team.links.common.registry.ILinkType;
import com.ibm.team.links.internal.links.query.BaseAuditableLinkQueryModel;
import com.ibm.team.links.internal.links.query.BaseReferenceQueryModel;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.IQuery;
import com.ibm.team.repository.common.query.ast.IDynamicQueryModel;
import com.ibm.team.repository.common.query.ast.IField;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.team.repository.common.query.ast.IStringField;
import com.ibm.team.repository.common.query.ast.IStringInputArg;
import com.ibm.team.repository.common.query.ast.IUUIDField;
import com.ibm.team.workitem.common.IAuditableCommon;
import com.ibm.team.workitem.common.expression.AttributeExpression;
import com.ibm.team.workitem.common.expression.Expression;
import com.ibm.team.workitem.common.expression.IQueryableAttribute;
import com.ibm.team.workitem.common.expression.ProgressExpressionVisitor;
import com.ibm.team.workitem.common.expression.SelectClause;
import com.ibm.team.workitem.common.expression.SimilarityExpression;
import com.ibm.team.workitem.common.expression.SortCriteria;
import com.ibm.team.workitem.common.expression.Term;
import com.ibm.team.workitem.common.expression.VariableAttributeExpression;
import com.ibm.team.workitem.common.expression.WorkItemExpression;
import com.ibm.team.workitem.common.expression.variables.IEvaluationContext;
import com.ibm.team.workitem.common.internal.expression.ITransformationContext;
import com.ibm.team.workitem.common.internal.expression.QueryableLinkAttribute;
import com.ibm.team.workitem.common.internal.query.LinkExistsOperation;
import com.ibm.team.workitem.common.internal.util.QueryableAttributePath;
import com.ibm.team.workitem.common.model.AttributeOperation;
import com.ibm.team.workitem.common.model.IWorkItem;
import com.ibm.team.workitem.common.model.IWorkItemHandle;
import com.ibm.team.workitem.common.model.Identifier;
import com.ibm.team.workitem.common.model.WorkItemLinkTypes;
import com.ibm.team.workitem.service.IAuditableServer;
import com.ibm.team.workitem.service.internal.lucene.FulltextHelper;
import com.ibm.team.workitem.service.internal.query.ReferencePath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Transforms a query expression into an AST query
 */
public class EPMASTTransformer extends ProgressExpressionVisitor {

  /**
   * Collects full text scores, and the raw total when results are cut off, for the resulting
   * expression.
   */
  private Scores fScores;

  /**
   * Transformation options
   */
  public final static int OPTIONS_DEFAULT = 0;
  /**
   * Bit flags, combined with |. OPTIONS_PREDICATE_ONLY is 0x000E.
   */
  public final static int OPTIONS_IGNORE_ORDER = 0x0002;
  public final static int OPTIONS_IGNORE_GROUPING = 0x0004;
  public final static int OPTIONS_IGNORE_FIELDS = 0x0008;
  public final static int OPTIONS_PREDICATE_ONLY = OPTIONS_IGNORE_ORDER | OPTIONS_IGNORE_GROUPING | OPTIONS_IGNORE_FIELDS;
  
  private static enum QueryType { DATA, DEFAULT }
  
  /**
   * Inner class, so operations write into this transformer's query and parameter list.
   */
  private class TransformationContext implements ITransformationContext {
	  
	  private ReferencePath fPath;
	  private Object fValue;
	  private IQueryableAttribute fAttribute;
	  
	  public TransformationContext(IDynamicQueryModel root, IQueryableAttribute attribute, Object value) {
		  fPath = new ReferencePath(root, attribute);
		  fValue = value;
		  fAttribute = attribute;
	  }
	  
	  public IQueryableAttribute getAttribute() {
		  return fAttribute;
	  }
	  
	  public IField getField() {
		  return fPath.getField();
	  }
	  
	  public IField getField(String identifier) {
		  return fPath.getParentReference().getField(identifier);
	  }
	  
	  public IDynamicQueryModel getReference(boolean create) {
		  return fPath.getReference(create);
	  }
	  
	  public IDynamicQueryModel getReference() {
		  return fPath.getReference();
	  }
	  
	  public IDynamicQueryModel getReference(String identifier) {
		  return fPath.getParentReference().getReference(identifier);
	  }
	  
		/* (non-Javadoc)
		 * @see com.ibm.team.workitem.common.internal.expression.ITransformationContext#getStateExtensionQueryModel()
		 */
		public IDynamicQueryModel getStateExtensionQueryModel() {
			return fPath.getStateExtensionQueryModel();
		}

		/* (non-Javadoc)
		 * @see com.ibm.team.workitem.common.internal.expression.ITransformationContext#createStateExtensionKey()
		 */
		public IStringInputArg createStateExtensionKey() {
			// Parameters are collected in one list in the order arguments are created. Each
			// newStringArg must be followed by its addParameter before another argument is made.
			IStringInputArg key = getQuery().newStringArg();
			addParameter(getAttribute().getIdentifier());
			return key;
		}

		/* (non-Javadoc)
		 * @see com.ibm.team.workitem.common.internal.expression.ITransformationContext#createOldStateExtensionPredicate(com.ibm.team.repository.common.query.ast.IPredicate)
		 */
		public IPredicate createOldStateExtensionPredicate(IPredicate valuePredicate) {
			IDynamicQueryModel stateExtensions = getStateExtensionQueryModel();
			IStringField keyField = (IStringField) stateExtensions.getField("key");
			// Same pairing rule: the key argument's parameter must be added immediately.
			IPredicate keyPredicate = keyField._eq(getQuery().newStringArg());
			addParameter(fAttribute.getIdentifier());
			// A null value predicate yields a match on the key alone.
			return (valuePredicate == null) ? keyPredicate : keyPredicate._and(valuePredicate);
		}

	  public Object getValue() {
		  // Identifier values are handed to operations as their string identifier.
		  if (fValue instanceof Identifier) {
			  return ((Identifier) fValue).getStringIdentifier();
		  }
		  return fValue;
	  }
	  
	  public IQuery getQuery() {
		  return EPMASTTransformer.this.getQuery();
	  }
	  
	  public void addParameter(Object parameter) {
		  fParameters.add(parameter);
	  }
	  
	  public void addLikeParameter(String pattern, String parameter) {
		  // The parameter is escaped before formatting, so wildcards in the pattern stay active.
		  // For example, pattern %%%s%% with a_b gives %a\_b%.
		  addParameter(String.format(pattern, escapeLikeParameter(parameter)));
	  }
	  
	  public IAuditableCommon getAuditableCommon() {
		  return fContext.getAuditableCommon();
	  }

		private String escapeLikeParameter(String parameter) {
			// Backslashes must be escaped first; otherwise the backslashes added in front of % and
			// _ would be doubled. For example, 50%_a\b becomes 50\%\_a\\b.
			return parameter.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_"); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
		}
	  
	  public boolean isField() {
		  return fPath.isField();
	  }

	public TimeZone getTimeZone() {
		return fContext.getTimeZone();
	}
  };
   
  /**
   * The root query model
   */
  private IDynamicQueryModel fRootQueryModel;
  
  /**
   * The query item type
   */
  private IItemType fQueryItemType;
  
  /**
   * The query
   */
  private IQuery fQuery;
  
  /**
   * The query predicate
   */
  private IPredicate fPredicate;
  
  /**
   * The query parameters
   */
  private final List<Object> fParameters;
  
  /**
   * The evaluation context
   */
  private final IEvaluationContext fContext;
  
  /**
   * The type of query to create
   */
  private final QueryType fQueryType;
  
  /**
   * The options to use for transformation
   */
  private final int fOptions;

  /**
   * The fulltext service
   */
  private final IFullTextService fFullTextService;
	
  /**
   * An inexistent item id that will yield no results on an item id query
   */
  private static final UUID INEXISTENT_ITEM_ID = UUID.valueOf("_Pb1foPtiEdy2f5Wn3rFSQA"); //$NON-NLS-1$

  /**
   * The maximum number of full text results to consider
   */
  private final int fMaxFullTextResults;
  
  /**
   * Set when a condition on the work item project area is transformed.
   */
  private boolean fIsScopedToProjectArea = false;
	
  private EPMASTTransformer(IEvaluationContext context, IFullTextService fulltextService, int maxFullTextResults, QueryType queryType, int resolveOptions) {
  	fContext = context;
  	fFullTextService = fulltextService;
	fParameters = new ArrayList<Object>();
	fScores = new Scores();
	fQueryType = queryType;
	fOptions = resolveOptions;
	// Work items are the default until a select clause sets another type.
	fQueryItemType = IWorkItem.ITEM_TYPE;
	fMaxFullTextResults = maxFullTextResults;
  }
  
  /**
   * Transforms a query expression to an AST expression
   * @param expression the query expression to transform
   * @param context the query context
   * @param fulltextService the fulltext search service
   * @param maxFulltextResults the maximum number of full text results to consider
   * @param monitor the progress monitor
   * @return the AST expression corresponding to the query expression
   * @throws TeamRepositoryException when the transformation fails
   */
  public static EPMASTExpression transform(Expression expression, IEvaluationContext context, IFullTextService fulltextService, int maxFulltextResults, IProgressMonitor monitor) throws TeamRepositoryException {
	  // An already transformed expression is returned unchanged, whatever its query type.
	  if (expression instanceof EPMASTExpression) {
		  return (EPMASTExpression) expression;
	  }
	  EPMASTTransformer transformer = new EPMASTTransformer(context, fulltextService, maxFulltextResults, QueryType.DEFAULT, OPTIONS_DEFAULT);
	  expression.accept(transformer, monitor);
	  return transformer.getASTExpression(true);
  }
  
  /**
   * Transforms a query expression to an AST expression without creating a DISTINCT query.
   * @param expression the query expression to transform
   * @param context the query context
   * @param fulltextService the fulltext search service
   * @param maxFulltextResults the maximum number of full text results to consider
   * @param options the transformation options
   * @param monitor the progress monitor
   * @return the AST expression corresponding to the query expression
   * @throws TeamRepositoryException when the transformation fails
   */
  public static EPMASTExpression transformToDataQuery(Expression expression, IEvaluationContext context, IFullTextService fulltextService, int maxFulltextResults, int options, IProgressMonitor monitor) throws TeamRepositoryException {
	  if (expression instanceof EPMASTExpression) {
		  EPMASTExpression ast = (EPMASTExpression) expression;
		  // A prepared data query is reused only with default options; any option forces a new
		  // transformation.
		  if (ast.isDataQuery() && options == OPTIONS_DEFAULT) {
			  return ast;
		  }
	  }
	  EPMASTTransformer transformer = new EPMASTTransformer(context, fulltextService, maxFulltextResults, QueryType.DATA, options);
	  expression.accept(transformer, monitor);
	  return transformer.getASTExpression(false);
  }

  public boolean visit(Term term, IProgressMonitor monitor) throws TeamRepositoryException {
	  IPredicate termPredicate = null;
	  for (Expression expression : term.getExpressions()) {
		  expression.accept(this, monitor);
		  if (termPredicate == null) {
			  termPredicate = fPredicate;
		  } else if (fPredicate != null) {
			  // The first non-null predicate seeds the term. Sub-expressions that produced no
			  // predicate, such as an empty collection value, are skipped rather than combined.
			  termPredicate = (term.getOperator() == Term.Operator.AND) ? termPredicate._and(fPredicate) : termPredicate._or(fPredicate);
		  }
	  }
	  // If every sub-expression produced null, the term has no predicate and getASTExpression
	  // applies no filter.
	  fPredicate = termPredicate;
	  return false;
  }

  @Override
  public boolean visit(AttributeExpression expression, IProgressMonitor monitor) throws TeamRepositoryException {
    IQueryableAttribute attribute = null;
    // When the attribute cannot be resolved normally, the EPM queryable attribute factory for the
    // current item type is tried instead.
    try {
      attribute = expression.getAttribute(fContext, new NullProgressMonitor());
    } catch (ItemNotFoundException e) {
      try {
        attribute = getEPMFactory()
            .getQueryableAttributeFactory(fQueryItemType)
            .findAttribute(null, expression.getAttributeIdentifier(), null, null);
      } catch (EPMException epmException) {
        // EPM failures are rethrown as repository exceptions with the original as cause.
        throw new TeamRepositoryException(epmException);
      }
    }
    AttributeOperation operation = expression.getOperation();
		Object value = expression.getResolvedValue(fContext, new NullProgressMonitor());
		// This check runs before any collection fan-out, so it also fires for multi-valued project
		// area conditions. The flag later makes getASTExpression pass the permission context along
		// with the query.
		if (fQueryItemType == IWorkItem.ITEM_TYPE && IWorkItem.PROJECT_AREA_PROPERTY.equals(attribute.getIdentifier())) {
			fIsScopedToProjectArea = true;
		}
		if (value instanceof Collection<?>) {
			// Visiting the generated term overwrites fPredicate, and the branch returns false
			// without calling super.
			fPredicate = createCollectionPredicate(attribute, operation, (Collection<?>) value, monitor);
			return false;
		} else {		IQueryableAttribute root = QueryableAttributePath.getRoot(attribute);
			if (root instanceof QueryableLinkAttribute) {
				QueryableLinkAttribute linkAttr = (QueryableLinkAttribute) root;
				IEndPointDescriptor pointDescriptor = linkAttr.getEndPointDescriptor();
				IPredicate predicate = getLinkPredicate(pointDescriptor, attribute, operation, value, monitor);
				// Symmetric link types can be stored with the work item on either end, so the
				// predicate is ORed with the same condition taken from the opposite endpoint.
				if (WorkItemLinkTypes.isSymmetric(pointDescriptor)) {
					ILinkType linkType = pointDescriptor.getLinkType();
					IEndPointDescriptor otherPointDescriptor = pointDescriptor.isSource() ? linkType.getTargetEndPointDescriptor() : linkType.getSourceEndPointDescriptor();
					predicate = predicate._or(getLinkPredicate(otherPointDescriptor, attribute, operation, value, monitor));
				}
				fPredicate = predicate;
			} else {
				fPredicate = createExpressionPredicate(getRootQueryModel(), getItemIdField(), attribute, operation, value, monitor);
			}
		}
		
		return super.visit(expression, monitor);
	}
  
	private IPredicate getLinkPredicate(IEndPointDescriptor pointDescriptor, IQueryableAttribute attribute, AttributeOperation operation, Object value, IProgressMonitor monitor) throws TeamRepositoryException {
		String linkTypeId = pointDescriptor.getLinkType().getLinkTypeId();
		BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkQueryModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
		// Every link condition first restricts links by their type id.
		IPredicate linkPredicate = linkQueryModel.name()._eq(linkTypeId);
		if (!(operation instanceof LinkExistsOperation)) {
			IDynamicQueryModel targetQueryModel = getTargetQueryModel(pointDescriptor);      
			IPredicate reference = createExpressionPredicate(targetQueryModel, getItemIdField(), attribute, operation, value, monitor);
			linkPredicate = linkPredicate._and(reference);
		}
		// The queried item is joined through the link end opposite the descriptor. When the
		// descriptor is the target, the item appears as the link's source.
		IUUIDField referencedItemField = pointDescriptor.isTarget() ? linkQueryModel.sourceRef().referencedItem().itemId() : linkQueryModel.targetRef().referencedItem().itemId();
        IItemQueryModel workitemQueryModel = null;
        try {
          workitemQueryModel = EPMQueryUtils.getQueryModel(
              fQueryItemType);
        } catch (EPMException e) {
          // The EPM failure becomes unchecked, and only its message is kept.
          throw new UnsupportedOperationException(e.getMessage());
        }
		//TODO unsupported link types for now
		if (workitemQueryModel == null) {
			throw new UnsupportedOperationException(Messages.getServerString("ASTTransformer.UNSUPPORTED_LINK_TYPES_ERROR")); //$NON-NLS-1$
		}
		     
		IPredicate exists = workitemQueryModel._exists(linkQueryModel, getItemIdField(), referencedItemField, linkPredicate);
		// Only link-exists negation is applied to the exists clause. Other operations are built
		// into linkPredicate by createExpressionPredicate.
		if (operation instanceof LinkExistsOperation && operation.isNegation()) {
			exists = exists._not();
		}
		return exists;
	}

  public boolean visit(VariableAttributeExpression expression, IProgressMonitor monitor) throws TeamRepositoryException {
    return visit((AttributeExpression) expression, monitor);
  }

  @Override
  public boolean visit(SelectClause selectClause, IProgressMonitor monitor) throws TeamRepositoryException {
    // This must run before the first getRootQueryModel or getQuery call. Both are cached, and
    // later type changes do not reach them.
    fQueryItemType = selectClause.getItemType();
    return super.visit(selectClause, monitor);
  }

  @Override
  public boolean visit(SortCriteria sortCriteria, IProgressMonitor monitor) throws TeamRepositoryException {
	  // With OPTIONS_IGNORE_ORDER set, sort criteria add no ordering.
	  if (!isOptionSet(EPMASTTransformer.OPTIONS_IGNORE_ORDER)) {
		  IQueryableAttribute queryableAttribute = sortCriteria.getAttribute(fContext, monitor);
		  IField sortField = getSortField(queryableAttribute);
		  orderBy(getQuery(), sortField, sortCriteria.isAscending());
	  }
    return super.visit(sortCriteria, monitor);
  }
  
  @Override
  public boolean visit(SimilarityExpression similarityExpression, IProgressMonitor monitor) throws TeamRepositoryException {
	  fPredicate = createPotentialDuplicatePredicate(similarityExpression, getItemIdField(), monitor);
	  return super.visit(similarityExpression, monitor);
  }
	
  @Override
  public boolean visit(WorkItemExpression itemExpression, IProgressMonitor monitor) throws TeamRepositoryException {
	  fPredicate = createPotentialDuplicatePredicate(itemExpression, getItemIdField(), monitor);
	  return super.visit(itemExpression, monitor);
  }
  
  private IUUIDField getItemIdField() {
	return (IUUIDField) getRootQueryModel().getField(IItem.ITEM_ID_PROPERTY);  
  }

  /**
   * Creates the expression predicate corresponding to an AST expression
   * @param root the root query model to use
   * @param itemIdField the item id field to use
   * @param attribute an AST attribute
   * @param operator an AST operator
   * @param value an AST value
   * @param monitor the progress monitor
   * @return a query predicate for the AST expression
   * @throws TeamRepositoryException 
   */
  private IPredicate createExpressionPredicate(IDynamicQueryModel root, IUUIDField itemIdField, IQueryableAttribute attribute, AttributeOperation operator, Object value, IProgressMonitor monitor) throws TeamRepositoryException {
    ITransformationContext context = new TransformationContext(root, attribute, value);
    // The pseudo attribute all is answered by a full text search instead of an attribute
    // condition.
    if ("all".equals(attribute.getIdentifier())) { //$NON-NLS-1$
      return createFullTextPredicate(value.toString(), itemIdField, monitor);
    }
    // On work items, team area equality is mapped to the dedicated team area operations. Other
    // operators pass through unchanged.
    if (IWorkItem.ITEM_TYPE == root.getItemType() && "teamArea".equals(attribute.getIdentifier())) { //$NON-NLS-1$
      if (AttributeOperation.EQUALS == operator) {
        operator = AttributeOperation.TEAM_AREA_EQUALS;
      } else if (AttributeOperation.NOT_EQUALS == operator) {
        operator = AttributeOperation.TEAM_AREA_NOT_EQUALS;
      }
    }
    return operator.getPredicate(context);
  }
  
  private IPredicate createCollectionPredicate(IQueryableAttribute attribute, AttributeOperation operation, Collection<?> value, IProgressMonitor monitor) throws TeamRepositoryException {
	  // Returning null makes an empty value collection add no condition, not a condition that
	  // matches nothing.
	  if (value.isEmpty()) {
		  return null;
	  }
	  Term multiValueTerm = createMultiValueTerm(attribute, operation, value);
	  // The term visit stores its result in fPredicate, which is read back here.
	  multiValueTerm.accept(this, monitor);
	  return fPredicate;
  }
  
  private IPredicate createFullTextPredicate(String value, IUUIDField itemIdField, IProgressMonitor monitor) throws TeamRepositoryException {
	  IScoredResult[] results = fFullTextService.find(value,
			  new String[] {FulltextHelper.WORKITEM_TYPE, FulltextHelper.ATTACHMENT_TYPE},
			  FulltextHelper.WORKITEM_TYPE, fContext.getPermissionContext());
	  return createScoredPredicate(results, itemIdField, null);
  }
  
  /**
   * Creates a query predicate for the potential duplicates of a similarity expression.
   * @param similarityExpression the similarity expression to use
   * @param itemIdField the item id field to use
   * @param monitor the progress monitor
   * @return the query predicate for the potential duplicates
   * @throws TeamRepositoryException
   */
  private IPredicate createPotentialDuplicatePredicate(SimilarityExpression similarityExpression, IUUIDField itemIdField, IProgressMonitor monitor) throws TeamRepositoryException {
	  String summary = similarityExpression.getSummary();
	  String description = similarityExpression.getContent();
	  IWorkItemHandle workItem = similarityExpression.getItemHandle();
	  IScoredResult[] results = getScoredResult(workItem, summary, description); 
	  // The compared item is excluded so that it is not reported as its own duplicate.
	  return createScoredPredicate(results, itemIdField, similarityExpression.getItemHandle());
  }
  
  /**
   * Creates a query predicate for the potential duplicates of a work item expression.
   * @param itemExpression the work item expression to use
   * @param itemIdField the item id field to use
   * @param monitor the progress monitor
   * @return the query predicate for the potential duplicates
   * @throws TeamRepositoryException
   */
  private IPredicate createPotentialDuplicatePredicate(WorkItemExpression itemExpression, IUUIDField itemIdField, IProgressMonitor monitor) throws TeamRepositoryException {
	  // No summary or description is given here, and nothing is excluded from the results.
	  IScoredResult[] results = getScoredResult((IWorkItemHandle) itemExpression.getItemHandle(), null, null); 
	  return createScoredPredicate(results, itemIdField, null);
  }
  
  /**
   * Returns the full text search result for a potential duplicate search
   * @param workItem the work item to search matches for
   * @param summary the summary to search matches for
   * @param description the description to search matches for
   * @return  full text search result for a potential duplicate search
   * @throws TeamRepositoryException
   */
  private IScoredResult[] getScoredResult(IWorkItemHandle workItem, String summary, String description) throws TeamRepositoryException {
	  String[] scopes = new String[] {FulltextHelper.WORKITEM_TYPE, FulltextHelper.ATTACHMENT_TYPE};
      UUID[] context = fContext.getPermissionContext();
      IScoredResult[] results = null;
      
      // Without an item handle the search relies only on the given text; with a handle it searches
      // by the item's reference.
      if (workItem == null) {
    	  // use given summary and description
    	  results = fFullTextService.findDuplicate(summary, description, FulltextHelper.WORKITEM_TYPE, scopes, context);
      } else {
    	  URIReference workitemReference = FulltextHelper.createPartialURIReference(workItem, (IAuditableServer) fContext.getAuditableCommon());
    	  results = fFullTextService.findDuplicateByReference(workitemReference.getURI().toString(), summary, description, workitemReference.getType(), scopes, context);
      }
      
      return results;
  }
	
  /**
   * Creates a score predicate for a full text search
   * @param results the full text search result
   * @param itemIdField the item id field to use
   * @return a score predicate for a full text search
   * @throws TeamRepositoryException
   */
  private IPredicate createScoredPredicate(IScoredResult[] results, IUUIDField itemIdField, IItemHandle excludeId) throws TeamRepositoryException {
    // An empty result set, or one where every id was excluded, falls through to a predicate on a
    // nonexistent id. The query then returns nothing instead of running unfiltered.
    if (results.length > 0) {
      // The raw total is recorded only when results are cut off. For example, 25 hits with a limit
      // of 10 record 25 and use the first 10.
      if (results.length > fMaxFullTextResults) {
        fScores.setRawTotal(results.length);
      }
      // A limit of zero or less gives size 0 and therefore the nonexistent-id predicate. The
      // excluded item still counts toward the limit, so it can leave one fewer id.
      int size = Math.min(results.length, fMaxFullTextResults);
      List<UUID> uuids = new ArrayList<UUID>(size);
      UUID excludeUuid = (excludeId == null) ? null : excludeId.getItemId();
      for (int i = 0; i < size; i++) {
        final IItemHandle itemHandle = FulltextHelper.createItemHandle(results[i].getResult());
        if (excludeUuid == null || !itemHandle.getItemId().equals(excludeUuid)) {
          uuids.add(itemHandle.getItemId());
          // Scores are scaled down by 100000; a raw score of 50000 is stored as 0.5.
          fScores.add(itemHandle, results[i].getScore() / 100000.0);
        }
      }
      if (!uuids.isEmpty()) {
        UUID[] ids = uuids.toArray(new UUID[uuids.size()]); 
        return itemIdField._in(ids); 
      }
    }
    return itemIdField._eq(INEXISTENT_ITEM_ID);
  }
  
  /**
   * Returns the sort field for an attribute
   * @param attribute a queryable attribute
   * @return the sort field for the attribute
   */
  private IField getSortField(IQueryableAttribute attribute) {
	  // An attribute without a sort identifier gives a null field, which orderBy ignores.
	  if (attribute.getSortIdentifier() == null) {
		  return null;
	  }
	  ReferencePath path = new ReferencePath(getRootQueryModel(), attribute);
	  // A direct field sorts by itself; otherwise the sort identifier is looked up on the
	  // referenced model.
	  if (path.isField()) {
	      return path.getField();
	  }
	  IDynamicQueryModel reference = path.getReference();
	  return reference.getField(attribute.getSortIdentifier());
  }
  
  /**
   * Defines an ordering for a query
   * @param query the query
   * @param sortField the field to order by
   * @param ascending whether to order in ascending or descending order
   * @return the query
   */
  private IQuery orderBy(IQuery query, IField sortField, boolean ascending) {
	  if (sortField == null) {
		  return query;
	  }
	  return ascending ? query.orderByAsc(sortField) : query.orderByDsc(sortField);
  }

  /**
   * Transforms a collection of value for an attribute into a term
   * @param attribute the attribute to use
   * @param operation the operation to use
   * @param value the collection of values to transform
   * @return a term
   */
  private Term createMultiValueTerm(IQueryableAttribute attribute, AttributeOperation operation, Collection<?> value) {
    ArrayList<Expression> expressions = new ArrayList<Expression>();
    for (Object objectValue : value) {
      expressions.add(new AttributeExpression(attribute, operation, objectValue));
    }
    // Negated operations build the term with operator 0, others with 1.
    int operator = operation.isNegation() ? 0 : 1;
    Term term = new Term(operator, expressions.toArray(new Expression[expressions.size()]));
    return term;
  }
  
  /**
   * Creates an AST expression with the query, predicate and parameters
   * @param distinct whether the query is distinct
   * @return an AST expression
   */
  private EPMASTExpression getASTExpression(boolean distinct) {
    // Only the default query is distinct. With no predicate, the query is left unfiltered.
    IQuery query = distinct ? getQuery().distinct() : getQuery();
    if (fPredicate != null) {
      query.filter(fPredicate);
    }
    return new EPMASTExpression(query, 
    		                    Collections.unmodifiableList(fParameters), 
    		                    QueryType.DATA.equals(fQueryType),
    		                    fScores,
    		                    fIsScopedToProjectArea ? fContext.getPermissionContext() : null);
  }
  
  /**
   * Builds the model of the item at the descriptor's end of the link. An item type with no query
   * model is rejected.
   */
  private IDynamicQueryModel getTargetQueryModel(IEndPointDescriptor pointDescriptor) {
		IItemType itemType = pointDescriptor.getReferencedItemType();
    IItemQueryModel qm = null;
    try {
      qm = EPMQueryUtils.getQueryModel(
          itemType);
    } catch (EPMException e) {
      throw new UnsupportedOperationException(e.getMessage());
    }
		//TODO unsupported link types for now
		if (qm == null) {
			throw new UnsupportedOperationException(Messages.getServerString("ASTTransformer.UNSUPPORTED_LINK_TYPES_ERROR")); //$NON-NLS-1$
		}
		BaseAuditableLinkQueryModel.AuditableLinkQueryModel linkQueryModel = BaseAuditableLinkQueryModel.AuditableLinkQueryModel.ROOT;
		BaseReferenceQueryModel.ReferenceQueryModel ref = pointDescriptor.isTarget() ? linkQueryModel.targetRef() : linkQueryModel.sourceRef();
    return AbstractQueryPathModel.getImplementation(ref.referencedItem()._target(qm));
  }

  /**
   * Created lazily and cached, so it reflects fQueryItemType at first use.
   */
  private IDynamicQueryModel getRootQueryModel() {
	  if (fRootQueryModel == null)
		  fRootQueryModel = fQueryItemType.getQueryModel();
	  return fRootQueryModel;
  }
  
  /**
   * Returns the query, creating it on first use
   * @return the query
   */
  private IQuery getQuery() {
	  // Created lazily; the query kind follows fQueryType, and the item type is the one set at
	  // first use.
	  if (fQuery == null)
		  fQuery = createQuery();
	  return fQuery;
  }
  
  private IQuery createQuery() {
	  // DEFAULT builds an item query, which requires the root model to be an item query model;
	  // DATA builds a data query.
	  if (QueryType.DEFAULT == fQueryType)
		  return IItemQuery.FACTORY.newInstance((IItemQueryModel) getRootQueryModel());
	  return IDataQuery.FACTORY.newInstance(getRootQueryModel());
  }
  
  /**
   * True if any bit of option is set, so testing OPTIONS_PREDICATE_ONLY succeeds when just one of
   * its three flags is present.
   */
  private boolean isOptionSet(int option) {
	  if ((fOptions & option) != 0) {
		  return true;
	  }
	  return false;
  }

  /**
   * Returns the service to expose the EPM APIs
   * 
   * @return service to expose the EPM APIs
   */
  private EPMFactory getEPMFactory() {
    return EPMFactory.getEPMFactory();
  }

}
