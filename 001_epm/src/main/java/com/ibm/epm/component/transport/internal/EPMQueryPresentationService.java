package com.ibm.epm.component.transport.internal;

import com.ibm.epm.component.query.expression.internal.EPMQueryableAttribute;
import com.ibm.epm.component.query.internal.EPMQueryDTOConversionUtil;
import com.ibm.epm.component.query.internal.workitem.refactored.EPMQueryUtils;
import com.ibm.epm.component.query.internal.workitem.refactored.EPMQueryableAttributePath;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.serviceability.EPMServerExceptionUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.util.AuditablesHelper;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.query.dto.model.EditableQueryDTO;
import com.ibm.epm.query.dto.model.PresentationDTO;
import com.ibm.epm.query.dto.model.QueryFactory;
import com.ibm.epm.query.dto.model.TreeDTO;
import com.ibm.epm.query.dto.model.UIItemDTO;
import com.ibm.epm.query.dto.model.UIItemSetDTO;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.IItemQuery;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.workitem.common.expression.AttributeExpression;
import com.ibm.team.workitem.common.expression.Expression;
import com.ibm.team.workitem.common.expression.IQueryableAttribute;
import com.ibm.team.workitem.common.expression.IQueryableAttributeFactory;
import com.ibm.team.workitem.common.expression.Statement;
import com.ibm.team.workitem.common.expression.Term;
import com.ibm.team.workitem.common.model.AttributeType;
import com.ibm.team.workitem.common.model.AttributeTypes;
import com.ibm.team.workitem.common.query.IQueryDescriptor;
import com.ibm.team.workitem.common.query.IQueryDescriptorHandle;
import com.ibm.team.workitem.service.IAuditableServer;

import java.lang.reflect.InvocationTargetException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds query editor data for clients: editable queries, attribute trees, attribute presentations
 * and value lists. Resource types come from the "type" parameter and queries from the "queryId"
 * parameter.
 */
public class EPMQueryPresentationService extends AbstractService implements
  IEPMQueryPresentationService
{
  /**
   * Get the query presentations for the given type.
   * <p>
   * Process: Get the IQueryableAttributeFactory and build an EditableQueryDTO.
   * </p>
   * 
   * @param request 
   * @param messageContext 
   * @return 
   * @throws EPMException 
   */
  public EditableQueryDTO getQueryPresentationForResource(EPMRequest request, MessageContext messageContext)
    throws EPMException 
  {
    String resource = request.getStringQueryParamValue("type"); //$NON-NLS-1$
    IQueryableAttributeFactory factory = getQueryableAttributeFactory(resource);
    return EPMQueryDTOConversionUtil.createEditableDTO(factory);
  }

  /**
   * Get the Query Presentation for an existing Query.
   * <p>
   * Create an EditableQueryDTO which contains the IQueryDescriptor being used for the query and
   * create a UIPresentationDTO for each attribute in that query's expression.
   * </p>
   * 
   * @param request 
   * @param messageContext 
   * @return 
   * @throws EPMException 
   */
  public EditableQueryDTO getQueryPresentationForQuery(EPMRequest request, MessageContext messageContext)
    throws EPMException
  {  
    String queryDescriptorId = request.getStringQueryParamValue("queryId"); //$NON-NLS-1$
    IQueryDescriptor queryDescriptor = getQueryDescriptor(queryDescriptorId); 
    IQueryableAttributeFactory factory = getQueryableAttributeFactory(queryDescriptor);
    // The stored expression must be a Statement, or the cast fails. Its attribute expressions are
    // rebuilt against this factory, and the result is set on the resolved descriptor before DTO
    // conversion.
    Expression ex = repairExpression((Statement)queryDescriptor.getExpression(), factory);
    queryDescriptor.setExpression(ex);
    return EPMQueryDTOConversionUtil.createEditableDTO(queryDescriptor, factory, getAuditableServer());
  }
  
  /**
   * Rebuild the attribute expressions of the given expression with attributes looked up
   * from the given factory.
   */
  private Expression repairExpression(Expression expression, IQueryableAttributeFactory factory) throws EPMException
  {
	    // Statements are repaired in place: their conditions are replaced and the same Statement
	    // is returned. Terms are rebuilt: nested Terms are repaired recursively, and each
	    // AttributeExpression is recreated with the attribute the factory finds for its
	    // identifier, keeping its operation and value. Any other expression is returned unchanged.
	    // Any exception is rethrown as an EPMException carrying its message.
	    try
	    {

	    if (expression instanceof Statement)
	    {
	    	Expression conditions = repairExpression(((Statement)expression).getConditions(),factory);
	    	 ((Statement)expression).setConditions(conditions);
	         
	    	return expression;
	    }
	    if (expression instanceof Term)
	    {
	    	List<Expression> listExpressions = ((Term)expression).getExpressions();
	    	List<Expression> listRepairedExpressions = new ArrayList<Expression>();
	    	for (Expression e : listExpressions)
	    	{
	    		if (e instanceof Term)
	    		{
	    			Expression re = repairExpression((Term) e, factory);
	    			listRepairedExpressions.add(re);
	    		}
	    		if (e instanceof AttributeExpression) {
	        		String id = ((AttributeExpression)e).getAttributeIdentifier();
	        		IQueryableAttribute attribute = factory.findAttribute(null, id, null, null);
	                listRepairedExpressions.add(  new AttributeExpression(attribute,((AttributeExpression) e).getOperation(),
	                                    ((AttributeExpression) e).getValue()));
	    		}
	    		if (!(e instanceof Term) && !(e instanceof AttributeExpression)) {
	    			listRepairedExpressions.add(e);
	    		}
	    	}
	    	
	    	// If nothing was rebuilt, for example an empty Term, the original Term is returned as
	    	// is.
	    	if (!listRepairedExpressions.isEmpty()) {
	    		Expression[] expressions = new Expression[listRepairedExpressions.size()];
	    		expressions = listRepairedExpressions.toArray(expressions);
	    		return new Term( ((Term)expression).getOperator(), expressions);
	    	}
	    	
	    }

	    }
	    catch(Exception exception)
	    {
	    	throw new EPMException(exception.getMessage());
	    }
	    
	    return expression;
	  	
  }

  
  

  /**
   * Get the tree of a Resource's Attributes.
   * <p>
   * Load the IQueryableAttributeFactory. Then create the TreeDTO from it.
   * </p>
   * 
   * @param request 
   * @param messageContext 
   * @return 
   * @throws EPMException 
   */
  public TreeDTO getAttributeTreeForResource(EPMRequest request, MessageContext messageContext)
    throws EPMException
  {
    String resource = request.getStringQueryParamValue("type"); //$NON-NLS-1$
    IQueryableAttributeFactory factory = getQueryableAttributeFactory(resource);
    return EPMQueryDTOConversionUtil.createAttributeTree(factory);
  }

  /**
   * Get the tree of a Query's Attributes.
   * <p>
   * Resolve the query given by the queryId parameter, load the IQueryableAttributeFactory for
   * its type and create the TreeDTO from it.
   * </p>
   * 
   * @param request 
   * @param messageContext 
   * @return 
   * @throws EPMException 
   */
  public TreeDTO getAttributeTreeForQuery(EPMRequest request, MessageContext messageContext)
    throws EPMException
  {
    String queryDescriptorId = request.getStringQueryParamValue("queryId"); //$NON-NLS-1$
    IQueryDescriptor queryDescriptor = getQueryDescriptor(queryDescriptorId);
    IQueryableAttributeFactory factory = getQueryableAttributeFactory(queryDescriptor);
    return EPMQueryDTOConversionUtil.createAttributeTree(factory);
  }

  /**
   * Lists the value of one attribute for every item of the resource type. A null path from
   * createPath ends in INVALID_ATTRIBUTE_IDENTIFIER. A path of more than one segment switches the
   * queried item type to the type that owns the attribute, but only when the factory returns an
   * EPMQueryableAttribute.
   */
  public Object getAllValuesForAttribute(EPMRequest request, MessageContext messageContext)
    throws EPMException
  {
    String resource = request.getStringQueryParamValue("type"); //$NON-NLS-1$
    String attributeIdentifier = request.getStringQueryParamValue("attributeIdentifier"); //$NON-NLS-1$
    String[] path = EPMQueryableAttributePath.createPath(attributeIdentifier);
    if (path != null)
    {
      String[] values = (String[]) null;
      List<IItem> items = null;
      IItemType itemType = getEPMFactory().getResourceItemType(resource);
      if (path.length > 1)
      {
        IQueryableAttributeFactory factory = getEPMFactory().getQueryableAttributeFactory(
          itemType);
        try
        {
          IQueryableAttribute attribute = factory.findAttribute(null,
            attributeIdentifier, null, null);
          if (attribute instanceof EPMQueryableAttribute)
          {
            itemType = ((EPMQueryableAttribute) attribute).getItemType();
          }
        } catch (TeamRepositoryException e)
        {
          throw new EPMException(e);
        }
      }
      IItemQueryModel queryModel = EPMQueryUtils.getQueryModel(itemType);
      String attributeName = path.length > 1 ? path[path.length - 1] : attributeIdentifier;

      // The query has no conditions. Items are fetched with only the requested attribute loaded,
      // since nothing else is read from them.
      items =
        getEPMServer().runQueryAndResolve((IItemQuery) IItemQuery.FACTORY.newInstance(queryModel),
          null, -1, ResourceProfile.createProfile(itemType,  AuditablesHelper.createProperties(
            attributeName)));
      // One DTO per item, in query order, with no removal of duplicates: three items with the same
      // value give three identical entries.
      values = new String[items.size()];
      ArrayList<UIItemDTO> list = new ArrayList<UIItemDTO>(values.length);
      AttributeType attributeType = AttributeTypes.getAttributeType("type"); //$NON-NLS-1$
      int i = 0;
      for (IItem item : items)
      {
        values[i] = getStringValue(getValue(item, attributeName));
        list.add(EPMQueryDTOConversionUtil.convertToDTO(attributeType, null, values[i]));
        i++;
      }

      ArrayList<UIItemSetDTO> itemSetDTOs = new ArrayList<UIItemSetDTO>();
      UIItemSetDTO uiItemSet = QueryFactory.eINSTANCE.createUIItemSetDTO();
      uiItemSet.setAttributeName(attributeIdentifier);
      for (UIItemDTO uiitem : list)
      {
        uiItemSet.getUiItems().add(uiitem);
      }

      itemSetDTOs.add(uiItemSet);

      // Returned shape: a one-element Object array holding an array with the single UIItemSetDTO.
      UIItemSetDTO[] arr = itemSetDTOs.toArray(new UIItemSetDTO[itemSetDTOs.size()]);
      Object[] twoDarr = new Object[1];
      twoDarr[0] = arr;
      return twoDarr;
    }

    // TODO: there must be a more intuitive exception to throw
    EPMException e = EPMServerExceptionUtil.returnEPMException(
      "INVALID_ATTRIBUTE_IDENTIFIER", attributeIdentifier); //$NON-NLS-1$
    throw e;

  }
  
  /**
   * Get the presentation for the given attribute.
   * 
   * @param request 
   * @param messageContext 
   * @return 
   * @throws EPMException 
   */
  public PresentationDTO getPresentationForAttribute(EPMRequest request, MessageContext messageContext)
    throws EPMException
  {
    String resource = request.getStringQueryParamValue("type"); //$NON-NLS-1$
    String attributeIdentifier = request.getStringQueryParamValue("attributeIdentifier"); //$NON-NLS-1$
    return EPMQueryDTOConversionUtil.getPresentation(attributeIdentifier, getQueryableAttributeFactory(resource));
  }

  /**
   * Get an IQueryDescriptorHandle based on the query's UUID and perform a resolve on it.
   * 
   * @param queryDescriptorId
   * @return 
   * @throws EPMException 
   */
  private IQueryDescriptor getQueryDescriptor(String queryDescriptorId) throws EPMException
  {
    // resolve the query
    IQueryDescriptorHandle queryDescriptorHandle =
      (IQueryDescriptorHandle) IQueryDescriptor.ITEM_TYPE.createItemHandle(UUID
        .valueOf(queryDescriptorId), null);
    // The full profile loads every property, since the expression and query type are read from the
    // result.
    return getEPMServer().resolveIItemHandle(queryDescriptorHandle,
      ResourceProfile.createFullProfile(IQueryDescriptor.ITEM_TYPE));
  }
  
  /**
   * Get the IQueryableAttributeFactory that an IQueryDescriptor is using.
   * <p>
   * First get the IItemType for the given IQueryDescriptor. Then get the EPMFactory QueryableAttributeFactory
   * based on the IItemType. 
   * </p>
   * 
   * @param queryDescriptor 
   * @return 
   * @throws EPMException 
   */
  private IQueryableAttributeFactory getQueryableAttributeFactory(IQueryDescriptor queryDescriptor) throws EPMException
  {
    // The descriptor's query type is used as the resource type URI.
    IItemType itemType = getEPMFactory().getResourceItemType(queryDescriptor.getQueryType());
    return getEPMFactory().getQueryableAttributeFactory(itemType);
  }
  
  /**
   * Get the IQueryableAttributeFactory for a given ResourceType.
   * <p>
   * First get the IItemType for the given ResourceType URI. Then get the EPMFactory QueryableAttributeFactory
   * based on the IItemType. 
   * </p>
   * 
   * @param resourceUri
   * @return 
   * @throws EPMException 
   */
  private IQueryableAttributeFactory getQueryableAttributeFactory(String resourceUri) throws EPMException
  {
    IItemType itemType = getEPMFactory().getResourceItemType(resourceUri);
    return getEPMFactory().getQueryableAttributeFactory(itemType);
  }


  /**
   * Call the getter "get" + attributeName on the given item.
   */
  private Object getValue(IItem item, String attributeName) throws EPMException
  {
    try
    {
      // Calls the public no-argument getter of the attribute, so "workItemType" calls
      // getWorkItemType(). A missing getter, an access failure, or an
      // exception thrown by the getter is wrapped in an EPMException.
      return item.getClass().getMethod(new StringBuilder("get").append(Character.toUpperCase(attributeName.charAt(0)))
        .append(attributeName.substring(1)).toString(),
        (Class[]) null).invoke(item, (Object[]) null);
    } catch (NoSuchMethodException e)
    {
      throw new EPMException(e);
    } catch (InvocationTargetException e)
    {
      throw new EPMException(e);
    } catch (IllegalAccessException e)
    {
      throw new EPMException(e);
    }

  }

  /**
   * Null and any type not listed end in INVALID_VALUE_TYPE.
   */
  private String getStringValue(Object value) throws EPMException
  {
    String returnValue = null;
    if (value instanceof String)
    {
      returnValue = (String) value;
    }
    else
      if (value instanceof Integer)
      {
        returnValue = ((Integer) value).toString();
      }
      else
        if (value instanceof Double)
        {
          returnValue = ((Double) value).toString();
        }
        else
          if (value instanceof Long)
          {
            returnValue = ((Long) value).toString();
          }
          else
            if (value instanceof Float)
            {
              returnValue = ((Float) value).toString();
            }
            else
              if (value instanceof Timestamp)
              {
                // Timestamp must be tested before Date because it is a subclass of Date. Its
                // toString includes fractional seconds, which Date.toString would not give.
                returnValue = ((Timestamp) value).toString();
              }
              else
                if (value instanceof Date)
                {
                  returnValue = ((Date) value).toString();
                }
                else
                  if (value instanceof Calendar)
                  {
                    returnValue = ((Calendar) value).getTime().toString();
                  }
                  else
                  {
                    EPMException e = EPMServerExceptionUtil.returnEPMException(
                      "INVALID_VALUE_TYPE", value); //$NON-NLS-1$
                    throw e;
                  }

    return returnValue;

  }


  /**
   * Unlike getAuditableServer, this looks the service up through EPMFactory.
   */
  private IEPMServer getEPMServer() throws EPMException
  {
    return getEPMFactory().getService(IEPMServer.class);
  }

  private IAuditableServer getAuditableServer()
  {
    return getService(IAuditableServer.class);
  }

  private EPMFactory getEPMFactory()
  {
    return EPMFactory.getEPMFactory();
  }
  
}
