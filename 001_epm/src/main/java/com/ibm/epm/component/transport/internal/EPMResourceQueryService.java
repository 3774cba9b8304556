/*
 * Serves saved and one-off queries over EPM resources: it turns request parameters into query
 * descriptors, then creates, updates, deletes and looks them up through IQueryCommon, and runs
 * them through IEPMQueryServer. createQuery and executeQuery first pass the request's JSON
 * expression through buildJSONExpression, which ANDs it with type filters chosen by item type;
 * executeQuery can also add a modifiedsince filter. createExpression then parses that JSON with
 * JSONExpression against a map of queryable attributes. Saved queries get a Statement with select
 * columns, conditions and sort criteria, plus contributor and team area associations. Listing
 * queries dispatches on a numeric operation to owner or scoped lookups, and both keep only
 * personal queries that have no project area association.
 */
package com.ibm.epm.component.transport.internal;

import com.ibm.epm.component.query.expression.internal.EPMQueryableLinkAttribute;
import com.ibm.epm.component.query.expression.internal.EPMResourceQueryableAttributeFactory;
import com.ibm.epm.component.query.expression.internal.EPMSortCondition;
import com.ibm.epm.component.query.expression.json.internal.JSONExpression;
import com.ibm.epm.component.query.expression.transport.EPMQueryableAttributeFactory;
import com.ibm.epm.component.query.internal.EPMQueryDTOConversionUtil;
import com.ibm.epm.component.query.internal.workitem.refactored.EPMQueryUtils;
import com.ibm.epm.component.query.internal.workitem.refactored.IEPMQueryServer;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceQueryService;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.epm.component.util.DateUtil;
import com.ibm.epm.component.util.EPMConstants;
import com.ibm.epm.component.util.LocaleUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.team.links.common.registry.IEndPointDescriptor;
import com.ibm.team.links.common.registry.ILinkType;
import com.ibm.team.links.common.registry.ILinkTypeRegistry;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.ITeamAreaHandle;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.IContributorHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.workitem.common.IQueryCommon;
import com.ibm.team.workitem.common.expression.Expression;
import com.ibm.team.workitem.common.expression.IQueryableAttribute;
import com.ibm.team.workitem.common.expression.IQueryableAttributeFactory;
import com.ibm.team.workitem.common.expression.QueryableAttributes;
import com.ibm.team.workitem.common.expression.SelectClause;
import com.ibm.team.workitem.common.expression.SortCriteria;
import com.ibm.team.workitem.common.expression.Statement;
import com.ibm.team.workitem.common.expression.Term;
import com.ibm.team.workitem.common.model.AttributeOperation;
import com.ibm.team.workitem.common.query.IAssociation;
import com.ibm.team.workitem.common.query.IAssociations;
import com.ibm.team.workitem.common.query.IQueryDescriptor;
import com.ibm.team.workitem.common.query.IQueryDescriptorHandle;
import com.ibm.team.workitem.common.query.IQueryResult;
import com.ibm.team.workitem.common.query.IQueryType;
import com.ibm.team.workitem.common.query.IResult;
import com.ibm.team.workitem.common.query.QueryTypeRegistry;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Holds no mutable state: besides the static format constants it has no fields, and every
 * collaborator is fetched through the accessors at the end on each call, so no lookup result is
 * cached between requests.
 */
public class EPMResourceQueryService extends AbstractService implements IEPMResourceQueryService 
{
   /**
    * Filled with an operator identifier and one work item type; buildJSONExpression joins several
    * of these with commas into one attribute list.
    */
   private final static String WORKITEM_TYPE_EXPRESSION = "{\"attributeId\": \"workItemType\", \"operator\": \"%s\", \"values\": [\"%s\"]}"; //$NON-NLS-1$
   /**
    * Filled with an operator identifier and a tag value; used to exclude work items tagged
    * wbs_removed.
    */
   private final static String REMOVED_TYPE_EXPRESSION = "{\"attributeId\": \"internalTags\", \"operator\": \"%s\", \"values\": [\"%s\"]}"; //$NON-NLS-1$
   /**
    * Filled with a link attribute id and an operator; the values array is left empty.
    */
   private final static String BASELINE_LINK_EXPRESSION = "{\"attributeId\": \"%s\", \"operator\": \"%s\", \"values\": []}"; //$NON-NLS-1$
   /**
    * Fixed gt comparison on modified; the single value is the parsed date in epoch milliseconds,
    * written as text.
    */
   private static final String MODIFIED_SINCE_EXPRESSION = "{\"attributeId\":\"modified\",\"operator\":\"gt\",\"values\":[\"%s\"]}"; //$NON-NLS-1$
   /**
    * Outer wrapper: the first slot takes comma-joined attribute filters, the second the caller's
    * JSON as term expressions, all joined by AND.
    */
   private static final String AND_JSON_EXPRESSION= "{\"attributeExpressions\": [%s], \"termExpressions\": [%s], \"operator\": \"AND\"}"; //$NON-NLS-1$
   /**
    * Filled with an attribute name; compares that attribute with the is not operator.
    */
   private static final String DEFAULT_SELFURI_EXPRESSION= "{\"attributeId\":\"%s\",\"operator\":\"is not\",\"values\":[\"\"]}"; //$NON-NLS-1$

   /**
    * Fallback patterns for modifiedsince, tried in this order after the UTC parse fails; each ends
    * in a Z zone, and the list steps down from milliseconds to seconds to minutes to date only,
    * with both T and space separators at each step.
    */
   private static final String[] DATE_FORMATS = { "yyyy-MM-dd'T'HH:mm:ss.SSSZ", //$NON-NLS-1$
      "yyyy-MM-dd HH:mm:ss.SSSZ", //$NON-NLS-1$
      "yyyy-MM-dd'T'HH:mm:ssZ", //$NON-NLS-1$
      "yyyy-MM-dd HH:mm:ssZ", //$NON-NLS-1$
      "yyyy-MM-dd'T'HH:mmZ", //$NON-NLS-1$
      "yyyy-MM-dd HH:mmZ", //$NON-NLS-1$
      "yyyy-MM-ddZ" //$NON-NLS-1$
      };

   /**
    * Checks the type parameter three ways before building anything: it must map to an item type,
    * it must be registered in QueryTypeRegistry, and the registered query item type must match
    * that item type. Any failure ends in an EPMException. Only then is the descriptor built,
    * described, associated and saved, and the saved descriptor is returned.
    * TeamRepositoryException from the repository is wrapped in EPMException.
    */
   public IQueryDescriptor createQuery(EPMRequest eppmRequest, MessageContext epmContext) throws EPMException
   {
      try 
      {
         // get params
         String resourceType = eppmRequest.getStringParamValue("type"); //$NON-NLS-1$
         String projectArea = eppmRequest.getStringParamValue("projectArea"); //$NON-NLS-1$
         String jsonEx = eppmRequest.getStringParamValue("jsonExpression"); //$NON-NLS-1$
         String name = eppmRequest.getStringParamValue("name"); //$NON-NLS-1$
         String description = eppmRequest.getStringParamValue("description"); //$NON-NLS-1$
         // Multi-valued parameters come from the post parameter map and are null when the request
         // does not send them.
         String[] resultColumns = eppmRequest.getPostParametersMap().get("resultColumns"); //$NON-NLS-1$
         String[] sortColumns = eppmRequest.getPostParametersMap().get("sortColumns"); //$NON-NLS-1$
         String[] sortDirections = eppmRequest.getPostParametersMap().get("sortDirections"); //$NON-NLS-1$
         String[] contributorAssociations = eppmRequest.getPostParametersMap().get("contributorAssociations"); //$NON-NLS-1$
         String[] teamAreaAssociations = eppmRequest.getPostParametersMap().get("teamAreaAssociations"); //$NON-NLS-1$

         //-- resolve type parameter of query into item type
         IItemType itemType = getEPMFactory().getResourceItemType(resourceType);
         if (itemType == null) 
         {
            EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_QUERY_TYPE", resourceType); //$NON-NLS-1$
            throw e;
         }         
         // Passing a null context means a saved query never gets a modifiedsince filter; only the
         // type filters are ANDed with the caller's expression. The result is never empty, because
         // it is always the formatted AND wrapper.
         jsonEx = buildJSONExpression(resourceType, itemType, jsonEx, null);

         // Make sure the resource type is registered with IQueryType, if missing, return invalid type error
         IQueryType registeredQueryType = QueryTypeRegistry.getQueryType(resourceType);
         if (registeredQueryType == null)
         {
            EPMException e = EPMServerExceptionUtil.returnEPMException("RESOURCE_TYPE_NOT_REGISTERED_WITH_WORKITEM_QUERY_TYPE", resourceType); //$NON-NLS-1$
            throw e;
         }

         // Make sure the item type registered for the query type is the resource's item type
         IItemType registeredItemType = registeredQueryType.getQueryItemType();
         // Both namespace URI and name must match, so a type registered under the same name in
         // another namespace is rejected here.
         if ( ! itemType.getNamespaceURI().equals(registeredItemType.getNamespaceURI()) || ! itemType.getName().equals(registeredItemType.getName()))
         {
            EPMException e = EPMServerExceptionUtil.returnEPMException("RESOURCE_TYPE_REGISTERED_FOR_MULTIPLE_ITEM_TYPES_IN_REGISTRY", resourceType); //$NON-NLS-1$
            throw e;
         }
         
         // get queryable attribute factory based on item type
         IQueryableAttributeFactory factory = getEPMFactory().getQueryableAttributeFactory(itemType);

         // convert the project area string into a project area handle
         IProjectAreaHandle projectAreaHandle  = getEPMServer().getProjectArea(projectArea);

         // Obtain queryable attributes for building query over the resources item type
         Statement statement = createExpressionForSave(itemType, resourceType, jsonEx, resultColumns, sortColumns, sortDirections, factory);

         // create query
         IQueryDescriptor queryDescriptor = 
            getQueryCommon().createQuery(projectAreaHandle, resourceType, name, statement);  

         // add description
         if (description != null)
         {   
            queryDescriptor.setDescription(description);
         }
         
         // add associations
         IAssociations associations = queryDescriptor.getAssociations();    
         // Done before save so the associations are stored with the descriptor; a null or empty
         // array leaves that kind of association as it is.
         updateContributorAssociations(associations, contributorAssociations);
         updateTeamAreaAssociations(associations, teamAreaAssociations);

         // save
         IQueryDescriptor result = getQueryCommon().save(queryDescriptor, null);        

         return result;
      }
      catch (TeamRepositoryException e) 
      {
         throw new EPMException(e);
      }
   }

   /**
    * Loads the stored descriptor by the UUID in the resource id, edits a working copy and saves
    * it. Unlike createQuery, the request's jsonExpression is used as given, without the type
    * filters from buildJSONExpression, so a null or empty expression yields an empty Term. Name
    * and description change only when they are sent.
    */
   public void updateQuery(EPMRequest eppmRequest, MessageContext epmContext) throws EPMException
   {
      try 
      {   
         // get query UUID from resource URI
         String queryID = eppmRequest.getResourceId();

         // get the rest of the parameters
         String resourceType = eppmRequest.getStringParamValue("type"); //$NON-NLS-1$
         String jsonEx = eppmRequest.getStringParamValue("jsonExpression"); //$NON-NLS-1$
         String name = eppmRequest.getStringParamValue("name"); //$NON-NLS-1$
         String description = eppmRequest.getStringParamValue("description"); //$NON-NLS-1$
         String[] resultColumns = eppmRequest.getPostParametersMap().get("resultColumns"); //$NON-NLS-1$
         String[] sortColumns = eppmRequest.getPostParametersMap().get("sortColumns"); //$NON-NLS-1$
         String[] sortDirections = eppmRequest.getPostParametersMap().get("sortDirections"); //$NON-NLS-1$
         String[] contributorAssociations = eppmRequest.getPostParametersMap().get("contributorAssociations"); //$NON-NLS-1$
         String[] teamAreaAssociations = eppmRequest.getPostParametersMap().get("teamAreaAssociations"); //$NON-NLS-1$
         
         // -- resolve type parameter of query into item type
         if (resourceType == null || "".equals(resourceType))
         {
            EPMServerExceptionUtil.throwEPMException("INVALID_QUERY_TYPE"); //$NON-NLS-1$
         }
         IItemType itemType = getEPMFactory().getResourceItemType(resourceType);
         
         // get queryable attribute factory based on item type
         IQueryableAttributeFactory factory = getEPMFactory().getQueryableAttributeFactory(itemType);

         // get query descriptor handle using query ID
         UUID uuid = UUID.valueOf(queryID);
         // A handle needs only the item type and the UUID; it is then resolved with a full profile
         // so that every descriptor property is loaded before the working copy is taken.
         IQueryDescriptorHandle handle = 
            (IQueryDescriptorHandle) IQueryDescriptor.ITEM_TYPE.createItemHandle(uuid, null);

         // resolve the handle to the object
         IQueryDescriptor queryDescriptor =
            getEPMServer().resolveIItemHandle(handle, 
               ResourceProfile.createFullProfile(handle.getItemType()));

         // get a working copy
         IQueryDescriptor queryDescriptorWC = 
            (IQueryDescriptor) queryDescriptor.getWorkingCopy();

         // create expression
         List<IQueryableAttribute> attributes = factory.findAllAttributes(null, null, null);
         
         Expression expression = 
            createExpression(jsonEx, attributes, null, null, resourceType, factory, itemType);
         queryDescriptorWC.setExpression(expression);

         if (name != null) 
         {
            queryDescriptorWC.setName(name);  
         }

         if (description != null)
         {   
            queryDescriptorWC.setDescription(description);  
         }

         // set expression for statement attribute
         Statement statement = createExpressionForSave(itemType, resourceType, jsonEx, resultColumns, sortColumns, sortDirections, factory);        
         if (statement != null) 
         {
            queryDescriptorWC.setExpression(statement);
         }

         // add associations
         IAssociations associations = queryDescriptorWC.getAssociations();    
         // Associations are taken from the working copy so that their changes are saved along with
         // it.
         updateContributorAssociations(associations, contributorAssociations);
         updateTeamAreaAssociations(associations, teamAreaAssociations);

         // save
         getQueryCommon().save(queryDescriptorWC, null);        
      } 
      catch (TeamRepositoryException e) 
      {
         throw new EPMException(e);
      } 
   } 

   /**
    * Deletes by id alone: the descriptor is never resolved, only a handle is built from the UUID
    * in the resource id. Repository failures become EPMException.
    */
   public void deleteQuery(EPMRequest eppmRequest, MessageContext epmContext) throws EPMException
   {
      String queryDescriptorId = eppmRequest.getResourceId();

      // get query descriptor handle using query ID
      IQueryDescriptorHandle queryDescriptorHandle = 
         (IQueryDescriptorHandle) IQueryDescriptor.ITEM_TYPE.createItemHandle(UUID.valueOf(queryDescriptorId), null);

      try
      {
         // delete the query
         getQueryCommon().delete(queryDescriptorHandle, null);
      }
      catch (TeamRepositoryException e)
      {
         throw new EPMException(e);
      }

      return;
   }

   /**
    * Runs a one-off query described by query parameters, without saving it. Unlike createQuery, it
    * passes the request context to buildJSONExpression, so a modifiedsince query parameter adds a
    * filter here. A missing or unknown type fails with INVALID_QUERY_TYPE before any query is
    * built.
    */
   public IQueryResult<IResult> executeQuery(EPMRequest eppmRequest, MessageContext epmContext) throws EPMException
   {
      String resourceType = eppmRequest.getStringQueryParamValue("type"); //$NON-NLS-1$
      String jsonExpression = eppmRequest.getStringQueryParamValue("jsonExpression"); //$NON-NLS-1$
      String[] sortColumns = eppmRequest.get("sortColumns"); //$NON-NLS-1$
      String[] sortDirections = eppmRequest.get("sortDirections"); //$NON-NLS-1$
      IQueryDescriptor queryDescriptor = null;
      IItemType itemType = null;

      // get the itemType that corresponds to the query type
      if (resourceType != null)
      {
         itemType = getEPMFactory().getResourceItemType(resourceType);
      }

      if (itemType == null) 
      {
         EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_QUERY_TYPE", resourceType); //$NON-NLS-1$
         throw e;
      }    
      jsonExpression = buildJSONExpression(resourceType, itemType, jsonExpression, epmContext);

      // get query attribute factory
      IQueryableAttributeFactory factory = getEPMFactory().getQueryableAttributeFactory(itemType);

      // Create select clause
      SelectClause selectClause = new SelectClause(itemType);

      ArrayList<SortCriteria> sortCriteria = null;
      // Sorting is applied only when both arrays are present, of equal length and non-empty;
      // otherwise sortCriteria stays null and no sort is applied. Each direction is read with
      // Boolean.parseBoolean, so only a case-insensitive "true" yields true. For example, columns
      // [a, b] with directions [true, x] give true for a and false for b.
      if(sortColumns != null && 
         sortDirections != null &&
         sortDirections.length == sortColumns.length &&
         sortColumns.length > 0)
      {
         // build sort columns into expression
         sortCriteria = new ArrayList<SortCriteria>(sortColumns.length);
         for(int i=0; sortColumns != null && i<sortColumns.length; i++)
         {
            String column = sortColumns[i];
            SortCriteria criteria = new EPMSortCondition(column, Boolean.parseBoolean(sortDirections[i]), factory);
            sortCriteria.add(criteria);
         }
      }

      // -- add column ids to SelectClause
      selectClause.addColumnIdentifiers(EPMQueryDTOConversionUtil.getColumnIdentifiers(itemType));

      // use the factory's default columns as the queryable attributes
      List<IQueryableAttribute> queryableAttributes = EPMQueryDTOConversionUtil.getDefaultColumns(factory);
      // The descriptor is created with no project area and an empty name, and it is not saved; it
      // only carries the statement on to executeSavedQuery.
      queryDescriptor = 
         getQueryDescriptorFromParameters(null, jsonExpression, queryableAttributes, sortCriteria, selectClause, resourceType, "", factory, itemType);

      // run the in-memory query
      if(queryDescriptor != null)
      {
         return executeSavedQuery(queryDescriptor, epmContext);
      }
      else
      { 
         EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_QUERY_TYPE", resourceType); //$NON-NLS-1$
         throw e;
      }
   }


   /**
    * Resolves the descriptor named by the resource id with a full profile; see getQueryDescriptor.
    */
   public IQueryDescriptor getQuery(EPMRequest eppmRequest, MessageContext epmContext) throws EPMException
   {
      String queryDescriptorId = eppmRequest.getResourceId();
      return getQueryDescriptor(queryDescriptorId);
   }

   /**
    * Used both for stored descriptors and for the unsaved one built by executeQuery. Before
    * querying, checkAndSetFactoryDelegatorFor links the registered attribute factory to the
    * resource factory. The result is returned with loading already started, and repository
    * failures become EPMException.
    */
   public IQueryResult<IResult> executeSavedQuery(IQueryDescriptor queryDescriptor, MessageContext epmContext) throws EPMException
   {
      try 
      {
         checkAndSetFactoryDelegatorFor(queryDescriptor);

         // get query result from query server
         IQueryResult<IResult> result = getQueryServer().getQueryResults(queryDescriptor);        
         result.hasNext(null); // triggers loading of the result
         return result;
      } 
      catch (TeamRepositoryException e) 
      {
         throw new EPMException(e);
      }
   }

   /**
    * Dispatches on the numeric operation query parameter: the FOR_OWNER value lists the owner's
    * personal queries, and the SCOPED_QUERIES value lists personal and shared queries for the
    * scope item. A missing operation, text that is not an integer, or any other value fails with
    * an EPMException. projectArea is read once for both branches.
    */
   public IQueryDescriptor[] getQueries(EPMRequest request_p, MessageContext context_p) throws EPMException
   {
     IQueryDescriptor[] returnedQueries = (IQueryDescriptor[])null;
    
     try
     {
       // get operation
       String operation = request_p.getStringQueryParamValue("operation"); //$NON-NLS-1$
       if (operation == null)
       {
         EPMException epmException = EPMServerExceptionUtil.returnEPMException("MUST_BE_IMPLEMENT_BY_RESOURCE_QUERY_SERVICE"); //$NON-NLS-1$
         throw epmException;
       }

       // Text such as "2x" throws NumberFormatException here, and the catch at the end wraps it in
       // EPMException.
       Integer action = Integer.parseInt(operation);
       if (action == null)
       {
         EPMException epmException = EPMServerExceptionUtil.returnEPMException("INVALID_GET_QUERIES_OPERATION", operation); //$NON-NLS-1$
         throw epmException;
       }

       // get project area ID from request
       String projectArea = request_p.getStringQueryParamValue("projectArea"); //$NON-NLS-1$

       // Get results
       if (EPMConstants.QUERY.GET_QUERIES_OPERATIONS.FOR_OWNER.equals(action))
       {
         // get owner ID from request
         String ownerID = request_p.getStringQueryParamValue("ownerId"); //$NON-NLS-1$
         returnedQueries = getQueriesForOwner(ownerID, projectArea);
       }
       else if (EPMConstants.QUERY.GET_QUERIES_OPERATIONS.SCOPED_QUERIES.equals(action))
       {
         // get resource type from request
         String resourceType = request_p.getStringQueryParamValue("type"); //$NON-NLS-1$

         // get scope item ID from request
         String scopeItemId = request_p.getStringQueryParamValue("scopeItemId"); //$NON-NLS-1$

         returnedQueries = getScopedQueries(scopeItemId, resourceType, projectArea);
       }
       else
       {
         EPMException epmException = EPMServerExceptionUtil.returnEPMException("INVALID_GET_QUERIES_OPERATION", action); //$NON-NLS-1$
         throw epmException;
       } 
     }
     catch (NumberFormatException e)
     {
       throw new EPMException(e);
     }
     
     return returnedQueries;
   }
   
   /*
    * Builds the JSON expression of the query: the type filter for the resource's item type and
    * an optional "modifiedsince" filter are ANDed with the given expression.
    */
   private String buildJSONExpression(String resourceType, IItemType itemType, String jsonExpression, MessageContext epmContext) throws EPMException
   {
      // If the resource is a workItemResource, then add work item type restriction to query expression to limit query to workitems only of this type
      String typeExpression = "";
      // Work item types get a workItemType filter plus a removed-tag exclusion, baselines get a
      // link-exists filter, and any other type gets a filter on its selfuri attribute if it has
      // one. In every other case typeExpression stays empty.
      if (EPMResourceUtil.isWorkItemType(itemType.getName(), itemType.getNamespaceURI()))
      {    
         Map<String,String> workItemTypeResources = getEPMFactory().getAllWorkItemTypeResources();
         // With no registered work item type resources, typeExpression stays empty, so neither a
         // type filter nor the removed-tag filter is added.
         if ( (workItemTypeResources != null) && (!workItemTypeResources.isEmpty()) ) 
         {
            // Each work item type filter compares the workItemType attribute with one work item type

            if (getEPMFactory().isWorkItemTypeResource(resourceType)) 
            {
               // Our query is targeted to a non-default work item type
               typeExpression = String.format(WORKITEM_TYPE_EXPRESSION, AttributeOperation.EQUALS.getIdentifier(),
                  getEPMFactory().getAllWorkItemTypeResources().get(resourceType));
            }
            else
            {
               // For a default work item type query, exclude all registered work item type resources

               boolean firstElement = true;
               
               // Worked example: registered values A and B give two NOT_EQUALS filters, one for A
               // and one for B, joined by a comma, so a default query excludes both. The
               // firstElement flag keeps a comma from leading the list.
               for (String workItemType : workItemTypeResources.values())
               {
                  // Add a filter for each non-default worktype
                  String expression =  String.format(WORKITEM_TYPE_EXPRESSION, AttributeOperation.NOT_EQUALS.getIdentifier(), workItemType);
                  if (firstElement)
                  {
                     typeExpression = expression;
                     firstElement = false;
                  } 
                  else
                  {
                     typeExpression += "," + expression; //$NON-NLS-1$
                  }
               }
            }
            
            if (!typeExpression.equals(""))
            {
               // exclude work items whose internal tags contain the removed tag
               typeExpression += "," + String.format(REMOVED_TYPE_EXPRESSION, //$NON-NLS-1$
                  AttributeOperation.NOT_CONTAINS.getIdentifier(), "wbs_removed"); //$NON-NLS-1$
            }
         }
      } 
      else if (EPMResourceUtil.isBaselineType(itemType.getName(), itemType.getNamespaceURI()))
      {
         // restrict to items that are the source of a baseline link
         ILinkType linkType = ILinkTypeRegistry.INSTANCE.getLinkType("com.ibm.epm.wbs.baseline"); //$NON-NLS-1$
         // The attribute id comes from EPMQueryableLinkAttribute.createIdentifier on the source
         // end point descriptor, and the values list stays empty.
         IEndPointDescriptor SourceEndPointDescriptor = linkType.getSourceEndPointDescriptor();
         typeExpression = String.format(BASELINE_LINK_EXPRESSION, EPMQueryableLinkAttribute.createIdentifier(SourceEndPointDescriptor), AttributeOperation.LINK_EXISTS.getIdentifier());         
      }
      else
      {
          // Specify default query filter
          final Map<String,EStructuralFeature> attributesMap = getEPMFactory().getResourceAttributesMap(itemType);
          if (attributesMap != null)
          {
              final EStructuralFeature attribute = attributesMap.get("selfuri"); //$NON-NLS-1$
              if (attribute!= null)
              {
                  // The feature's own name, not the map key, becomes the attribute id of the
                  // filter.
                  typeExpression = String.format(DEFAULT_SELFURI_EXPRESSION, attribute.getName()) ;
              }
          }
      }
            
      // if there isn't a value then set it to an empty string
      if (jsonExpression == null)
      {
          // Without this, String.format would write the text null into termExpressions; an empty
          // string gives termExpressions: [].
          jsonExpression = "";
      }          
      // Optional "modifiedsince" timestamp: first parsed as a UTC date, then with the fallback date formats.
      String modifiedSince = epmContext == null? null : epmContext.getEPMRequest().getStringQueryParamValue("modifiedsince"); //$NON-NLS-1$
      // With no context (as from createQuery) or no parameter, the type filters become the
      // attribute expressions and the caller's JSON the term expressions. For example, no type
      // filter and caller JSON X give {"attributeExpressions": [], "termExpressions": [X],
      // "operator": "AND"}.
      if(modifiedSince == null){
          String newExpression = String.format(AND_JSON_EXPRESSION, typeExpression, jsonExpression);
          return newExpression;
      }
      // The locale obtained through LocaleUtil selects the Calendar used by the fallback formats;
      // when it is null, each format keeps its default calendar.
      Locale locale = LocaleUtil.getLocaleFromContentLanguageHeader(epmContext);
      
      Date date = null;
      
      try
      {
          // The UTC conversion is tried first, and only its ParseException leads on to the
          // fallback formats.
          date = DateUtil.convertToDateFromUTC(modifiedSince);
      } catch (ParseException e){
          
          // Not a UTC date; try each of the fallback date formats
          for(String format :DATE_FORMATS)
          {
              // A new SimpleDateFormat is made for each attempt; patterns are tried in array order
              // and the first successful parse wins. For example, text with a space separator,
              // hours, minutes and a zone fails the first five patterns and parses with yyyy-MM-dd
              // HH:mmZ.
              DateFormat dateFormat = new SimpleDateFormat(format);
              if(locale != null)
                  dateFormat.setCalendar(Calendar.getInstance(locale));
              try{
                  date = dateFormat.parse(modifiedSince);
                  if (date != null)
                  {
                      break;
                  }
              }
              catch (ParseException e1){
                  
              }
          }          
      }
      // Reached when every fallback pattern fails as well; the rejected text is put into the
      // error.
      if(date == null ){
          EPMException e = EPMServerExceptionUtil.returnEPMException("INVALID_TIMESTAMP_ATTRIBUTE_VALUE", modifiedSince); //$NON-NLS-1$
          throw e;          
      }
      // A parsed date whose getTime() is 1500 yields values ["1500"] on the modified attribute.
      String modifiedSinceExpression =
          String.format(MODIFIED_SINCE_EXPRESSION, Long.toString(date.getTime()));
      
      // The modifiedsince filter goes first and the type filters follow, all inside
      // attributeExpressions; the comma is added only when type filters exist, so the JSON array
      // stays well formed.
      if(typeExpression.length() > 0){
          modifiedSinceExpression += "," + typeExpression; //$NON-NLS-1$
      }
      // Apply computed query filters to root JSON expression object.
      String newExpression = String.format(AND_JSON_EXPRESSION, modifiedSinceExpression,
          jsonExpression);
          
      return newExpression;
   }
   
  // Sets the resource queryable attribute factory as delegator of the registered factory for the
  // query's item type, if it has none yet.
  private void checkAndSetFactoryDelegatorFor(IQueryDescriptor queryDescriptor_p) throws EPMException {
      // Descriptors that are still new items are skipped; for the others, the item type comes from
      // the descriptor's query type.
      if (!queryDescriptor_p.isNewItem()) 
      {
          IItemType itemType = getEPMFactory().getResourceItemType(queryDescriptor_p.getQueryType());
          IQueryableAttributeFactory queryableAttributeFactory = QueryableAttributes.getFactory(itemType);
          // Only an EPMQueryableAttributeFactory that has no delegator yet is changed, so an
          // existing delegator is kept and repeated runs set it at most once.
          if(queryableAttributeFactory != null && queryableAttributeFactory instanceof EPMQueryableAttributeFactory &&
              ((EPMQueryableAttributeFactory) queryableAttributeFactory).getDelegator() == null)
          {
              // Precondition: EPMFactory must return an EPMResourceQueryableAttributeFactory for
              // this item type, as the cast requires it.
              EPMResourceQueryableAttributeFactory resourceQueryableAttributesFactory = (EPMResourceQueryableAttributeFactory)getEPMFactory().getQueryableAttributeFactory(itemType);
              ((EPMQueryableAttributeFactory)queryableAttributeFactory).setDelegator(resourceQueryableAttributesFactory);
          }
      }
  }
  
  /**
   * Lists the owner's personal queries of every type, since a null type is passed, in the given
   * project area, and keeps only those with no project area association. ownerID is parsed with
   * UUID.valueOf to build the contributor handle.
   */
  private IQueryDescriptor[] getQueriesForOwner(String ownerID, String projectArea) throws EPMException
  {
    try
    {
      // convert the project area string into a project area handle
      IProjectAreaHandle projectAreaHandle  = getEPMServer().getProjectArea(projectArea);

      // get contributor
      IContributorHandle contributorHandle = (IContributorHandle) 
          IContributor.ITEM_TYPE.createItemHandle(UUID.valueOf(ownerID), null);

      //make sure this operation is only retrieving personal queries
      ArrayList<IQueryDescriptor> filtered = new ArrayList<IQueryDescriptor>();
      List<IQueryDescriptor> personalQueries = getQueryCommon().findPersonalQueries(projectAreaHandle, 
          contributorHandle, null, IQueryDescriptor.FULL_PROFILE, null);
      for (IQueryDescriptor query : personalQueries) 
      {
          // A personal query that is also associated with a project area is left out, so only
          // queries not tied to a project area are returned.
          if (query.getAssociations().filterTargets(IProjectAreaHandle.class).size() == 0)
          {
              filtered.add(query);
          }
      }
      
      return filtered.toArray(new IQueryDescriptor[filtered.size()]);
    }
    catch (TeamRepositoryException e) 
    {
       throw new EPMException(e);
    }    
  }
  
  /**
   * Treats scopeItemId as a contributor id and returns that contributor's filtered personal
   * queries of the given type, followed by the queries shared with that contributor. Both flags
   * are fixed at false, so addPersonalQueries never adds shared queries itself, and they are added
   * once, by the direct call below.
   */
  private IQueryDescriptor[] getScopedQueries(String scopeItemId, String resourceType, String projectArea) throws EPMException
  {
         boolean includeParentScopes = false;

         boolean includeCount = false;
         
         // Determine the scope
         if (scopeItemId == null)
         {
            // A missing scope item id fails before any project area or repository lookup.
            EPMException e = EPMServerExceptionUtil.returnEPMException("SCOPEITEMID_MUST_BE_SET"); //$NON-NLS-1$
            throw e;
         }

         IProjectAreaHandle projectAreaHandle  = getEPMServer().getProjectArea(projectArea);
         IContributorHandle contributorHandle = EPMQueryUtils.createContributorHandle(scopeItemId);
         
         List<IQueryDescriptor> queryDescriptors = new ArrayList<IQueryDescriptor>();
         
         addPersonalQueries(queryDescriptors, resourceType, projectAreaHandle, contributorHandle, includeCount, includeParentScopes);
         addIndividuallySharedQueries(queryDescriptors, resourceType, projectAreaHandle, contributorHandle, includeCount, includeParentScopes);

         return queryDescriptors.toArray(new IQueryDescriptor[queryDescriptors.size()]);
   }
   
   /**
    * Appends the filtered personal queries to the caller's list; when includeParentScopes is true
    * it also appends shared queries, but getScopedQueries always passes false.
    */
   private void addPersonalQueries(List<IQueryDescriptor> queryDescriptors, String resourceType,
         IProjectAreaHandle projectAreaHandle, IContributorHandle contributorHandle, boolean includeCount,
         boolean includeParentScopes) throws EPMException
   {
      List<IQueryDescriptor> descriptors = findPersonalQueries(resourceType, projectAreaHandle, contributorHandle);
      
      queryDescriptors.addAll(descriptors);
      
      if (includeParentScopes)
      {
          addIndividuallySharedQueries(queryDescriptors, resourceType, projectAreaHandle, contributorHandle,
              includeCount, includeParentScopes);
      }
   }

   /**
    * Appends the queries of the given type shared with this one contributor, in full profile; the
    * contributor is wrapped in a singleton list because findSharedQueries takes a list.
    */
   private void addIndividuallySharedQueries(List<IQueryDescriptor> queryDescriptors, String resourceType,
         IProjectAreaHandle projectAreaHandle, IContributorHandle contributorHandle, boolean includeCount,
         boolean includeParentScopes) throws EPMException
   {
      try
      {
          List<IQueryDescriptor> descriptors = 
             getQueryCommon().findSharedQueries(projectAreaHandle, Collections.singletonList(contributorHandle), resourceType, IQueryDescriptor.FULL_PROFILE, null);
          
          queryDescriptors.addAll(descriptors);
      }
      catch (TeamRepositoryException e)
      {
         throw new EPMException(e);
      }
   }
   
   /**
    * Uses the same project-area filter as getQueriesForOwner, but restricted to resourceType and
    * returned as a list to be merged by the caller.
    */
   private List<IQueryDescriptor> findPersonalQueries(String resourceType,
       IProjectAreaHandle projectAreaHandle, IContributorHandle contributorHandle)
       throws EPMException
   {
      try
      {
          //make sure this operation is only retrieving personal queries
          ArrayList<IQueryDescriptor> filtered = new ArrayList<IQueryDescriptor>();
          List<IQueryDescriptor> personalQueries = 
              getQueryCommon().findPersonalQueries(projectAreaHandle, 
                  contributorHandle, resourceType, IQueryDescriptor.FULL_PROFILE, null);
          for (IQueryDescriptor query : personalQueries) 
          {
              if (query.getAssociations().filterTargets(IProjectAreaHandle.class).size() == 0)
              {
                  filtered.add(query);
              }
          }
          
          return filtered;
      }
      catch (TeamRepositoryException e)
      {
         throw new EPMException(e);
      }

   }

   /**
    * Resolves with a full profile of the query descriptor item type, so callers receive every
    * descriptor property.
    */
   private IQueryDescriptor getQueryDescriptor(String queryDescriptorId) throws EPMException
   {      
      // get query descriptor handle using query ID
      IQueryDescriptorHandle queryDescriptorHandle = 
         (IQueryDescriptorHandle) IQueryDescriptor.ITEM_TYPE.createItemHandle(UUID.valueOf(queryDescriptorId), null);

      // resolve the handle to the object and return
      return getEPMServer().resolveIItemHandle(queryDescriptorHandle, 
         ResourceProfile.createFullProfile(IQueryDescriptor.ITEM_TYPE));
   }

   
   /**
    * Assembles the parts of a saved query. JSON ids are mapped against every queryable attribute
    * from findAllAttributes. Sort criteria are not passed to createExpression, so the expression
    * is never wrapped in a sorted statement here; the sort goes on the outer Statement, as an
    * empty list when no valid sort was given.
    */
   private Statement createExpressionForSave(IItemType itemType, String resourceType, String jsonEx, String[] resultColumns,
         String[] sortColumns, String[] sortDirections, IQueryableAttributeFactory factory)        
      throws TeamRepositoryException, EPMException 
   {
      // assemble query parts for saving
      List<IQueryableAttribute> attributes = factory.findAllAttributes(null, null, null);
      
      SelectClause selectClause = new SelectClause(itemType);
      // Explicit columns replace the factory defaults entirely; null or an empty array falls back
      // to getDefaultAttributeSet.
      if (resultColumns != null && resultColumns.length > 0)
      {   
         selectClause.addColumnIdentifiers(Arrays.asList(resultColumns)); 
      } 
      else 
      {
         // if no result columns are given, use default ones
         selectClause.addColumnIdentifiers(factory.getDefaultAttributeSet(null)); 
      }
      
      List<SortCriteria> sortCriteria = new ArrayList<SortCriteria>();
      // Same rule as executeQuery: mismatched lengths, such as two columns with one direction,
      // discard all sorting rather than sorting by only some of the columns.
      if (sortColumns != null && sortDirections != null &&
         sortDirections.length == sortColumns.length &&
         sortColumns.length > 0)
      {
         // build sort columns into expression
         sortCriteria = new ArrayList<SortCriteria>(sortColumns.length);
         for(int i=0; sortColumns != null && i<sortColumns.length; i++)
         {
            String column = sortColumns[i];
            SortCriteria criteria = new EPMSortCondition(column, Boolean.parseBoolean(sortDirections[i]), factory);
            sortCriteria.add(criteria);
         }
      }
      
      Expression expression = 
         createExpression(jsonEx, attributes, null, selectClause, resourceType, factory, itemType);

      // create statement (does not save as of yet)
      Statement statement = new Statement(selectClause, expression, sortCriteria);
      
      return statement;
   }

   /**
    * Replaces rather than merges: when ids are given, every existing contributor association is
    * removed first and one new association is added per id; null or an empty array keeps the
    * current ones.
    */
   private void updateContributorAssociations(IAssociations associations, String[] contributorAssociations)
   {
      // add contributors to associations
      if(contributorAssociations != null && contributorAssociations.length > 0)
      {
         associations.disassociateAll(IContributorHandle.class);
         for(String contributorItemId : contributorAssociations)
         {
            IContributorHandle contributorHandle = EPMQueryUtils.createContributorHandle(contributorItemId);
            IAssociation association = associations.createAssociation(contributorHandle);
            associations.associate(association);   
         }
      }
   }
   
   /**
    * Same replace-all rule as for contributors, applied only to team area associations;
    * contributor associations are untouched.
    */
   private void updateTeamAreaAssociations(IAssociations associations, String[] teamAreaAssociations)
   {
      // add team areas to associations
      if(teamAreaAssociations != null && teamAreaAssociations.length > 0)
      {
         associations.disassociateAll(ITeamAreaHandle.class);
         for(String teamAreaItemId : teamAreaAssociations)
         {
            ITeamAreaHandle teamAreaHandle = EPMQueryUtils.createTeamAreaHandle(teamAreaItemId);
            IAssociation association = associations.createAssociation(teamAreaHandle);
            associations.associate(association);   
         }
      }
   }
   
   /**
    * Wraps the result of createExpression in a new Statement with the given select clause. When
    * sort criteria were applied, the expression is itself a Statement and becomes the conditions
    * of this outer one. The descriptor is created but not saved.
    */
   private IQueryDescriptor getQueryDescriptorFromParameters(
      IProjectAreaHandle projectArea, String jsonEx, List<IQueryableAttribute> columns, 
      ArrayList<SortCriteria> sortCriteria, SelectClause selectClause, String queryType, 
      String queryName, IQueryableAttributeFactory factory, IItemType resourceType) 
      throws EPMException
   {
      Expression expression = 
         createExpression(jsonEx, columns, sortCriteria, selectClause, queryType, factory, resourceType);
      
      return getQueryCommon().createQuery(projectArea, queryType, queryName, 
         new Statement(selectClause, expression));
   }

   /**
    * Turns JSON into a workitem Expression. Attribute ids in the JSON are resolved through a map
    * from identifier to attribute built from columns, where a duplicate identifier keeps the last
    * attribute. Null or empty JSON and a null parse result both give an empty Term, and parse
    * failures become EPMException. Only updateQuery can reach the empty branch, since the other
    * callers pass the non-empty output of buildJSONExpression.
    */
   private Expression createExpression(String jsonEx, List<IQueryableAttribute> columns, 
      List<SortCriteria> sortCriteria, SelectClause selectClause, String queryType, 
      IQueryableAttributeFactory factory, IItemType resourceType) throws EPMException
   {
      // convert JSON string into expression
      if(jsonEx != null && jsonEx.length() != 0)
      {
         HashMap<String, IQueryableAttribute> map = new HashMap<String, IQueryableAttribute>();
         for(IQueryableAttribute att : columns)
         {
            map.put(att.getIdentifier(), att);           
         }
         
         // pass call to JSONExpression class               
         JSONExpression jsonExpression  = new JSONExpression(null, null, factory);
         jsonExpression.setMap(map);
         Expression expression = null;
         
         try
         {
           expression = jsonExpression.createExpression(jsonEx);
         }
         catch (TeamRepositoryException e)
         {
           throw new EPMException(e);
         }
         
         if(expression == null)
         {
            expression = new Term();
         }

         // Populate sort criteria into the expression's statement, if any sort criteria are given.
         if(sortCriteria != null)
         {
            // apply sort criteria
            expression = createSortedStatement(expression, sortCriteria, resourceType);
         }      
         return expression;
      }
      else
      {
         return new Term();
      }
   }

   /**
    * A Term becomes the conditions of a new Statement that selects the item type. A Statement
    * keeps its select clause and conditions, but its sort criteria are replaced by the given ones.
    * Any other expression is returned unchanged, without the sort.
    */
   private Expression createSortedStatement(Expression expression, List<SortCriteria> sortCriteria, IItemType resourceType)
   {
      if(expression instanceof Term)
      {
         return new Statement(new SelectClause(resourceType), expression, sortCriteria);
      }
      else if(expression instanceof Statement)
      {
         Statement statement = ((Statement)expression);
         SelectClause selectClause = statement.getSelectClause();
         // A Statement without a select clause gets an empty one, not one built for the item type.
         if(selectClause == null)
         {
            // fall back to an empty select clause
            selectClause = new SelectClause();
         }
         
         return new Statement(selectClause, statement.getConditions(), sortCriteria);
      }
      else
      {
         return expression; 
      }
   }
   
   /**
    * Obtained through EPMFactory's static accessor on every call instead of being kept in a field.
    */
   private EPMFactory getEPMFactory()
   {
      return EPMFactory.getEPMFactory();
   }

   /**
    * Like the two accessors below, this asks AbstractService.getService for the registered service
    * on each call.
    */
   private IQueryCommon getQueryCommon()
   {
      return (IQueryCommon) getService(IQueryCommon.class);
   }

   private IEPMQueryServer getQueryServer()
   {
      return (IEPMQueryServer) getService(IEPMQueryServer.class);
   }
 
   private IEPMServer getEPMServer()
   {
      return (IEPMServer) getService(IEPMServer.class);
   }
}
