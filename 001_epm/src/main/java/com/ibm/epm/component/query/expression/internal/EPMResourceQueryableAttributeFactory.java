/*
 * Builds and keeps the queryable attributes for one resource item type, so that work item style
 * queries can look them up by identifier. Attributes come from EMF attributes, from EMF
 * references, and from link definitions. Reference and link attributes get child attributes copied
 * from the factory that EPMFactory registers for the referenced item type. Only addAttribute and
 * createAndAddQueryableLinkAttributes store anything in the shared identifier-keyed map, which
 * findAllAttributes, findAttribute and getDefaultAttributeSet then read; the
 * createQueryableAttribute overloads only build attributes for the caller to add.
 */
package com.ibm.epm.component.query.expression.internal;

import com.ibm.epm.component.query.internal.workitem.refactored.EPMQueryableAttributePath;
import com.ibm.epm.component.registry.internal.EPMFactory;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.serviceability.ExceptionUtil;
import com.ibm.epm.component.serviceability.Messages;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.team.links.common.registry.IEndPointDescriptor;
import com.ibm.team.links.common.registry.ILinkType;
import com.ibm.team.links.common.registry.ILinkTypeRegistry;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.IAuditableCommon;
import com.ibm.team.workitem.common.expression.IQueryableAttribute;
import com.ibm.team.workitem.common.expression.IQueryableAttributeFactory;
import com.ibm.team.workitem.common.model.ItemProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;

/**
 * This class acts as a factory to create queryable attributes of a resource definition and its other linked resource
 * definitions
 */
public class EPMResourceQueryableAttributeFactory implements IQueryableAttributeFactory
{

  /** This map hold all the queryable attributes. Uses same convention as in WI. */
  private Map<String, IQueryableAttribute> queryableAttributesMap = new HashMap(); // Convention: Map<ID, IQueryableAttribute>

  /** Item type of the queryable */
  private IItemType resourceItemType;

  /**
   * The given item type becomes the type in every descriptor that the createQueryableAttribute
   * overloads build, and it is also passed to EPMAttributeTypes when a type string is resolved.
   */
  public EPMResourceQueryableAttributeFactory(IItemType resourceType)
  {
    this.resourceItemType = resourceType;
  }

  @Override
  public ItemProfile<? extends IAuditable> computeProfile(List<IQueryableAttribute> attributes)
  {
    return null;
  }

  @Override
  public List<IQueryableAttribute> findAllAttributes(IProjectAreaHandle projectArea, IAuditableCommon auditableCommon,
      IProgressMonitor monitor) throws TeamRepositoryException
  {
    List<IQueryableAttribute> queryableAttributes = Collections.emptyList();

    // Returns a new list of the map's values in HashMap order, with no set ordering, or an
    // immutable empty list when nothing has been added yet.
    queryableAttributes = getAttributes();

    return queryableAttributes;

  }

  @Override
  public IQueryableAttribute findAttribute(IProjectAreaHandle projectArea, String attributeIdentifier,
      IAuditableCommon auditableCommon, IProgressMonitor monitor) throws TeamRepositoryException
  {
    IQueryableAttribute queryAttribute = null;
    // The identifier is split into segments; only the first segment is stored as a key in the map,
    // and the remaining segments are resolved underneath it.
    String path[] = EPMQueryableAttributePath.createPath(attributeIdentifier);
    String rootAttribute = path[0];

    queryAttribute = queryableAttributesMap.get(rootAttribute);
    // An unknown root segment is reported as an EPMException wrapped in a TeamRepositoryException,
    // rather than returned as null.
    if (queryAttribute == null)
    {
      EPMException e = ExceptionUtil.returnEPMException(Messages.INSTANCE, "INVALID_QUERYABLE_ATTRIBUTE",
          attributeIdentifier);
      throw new TeamRepositoryException(e);
    }
    // For a single segment the root attribute is returned as is; for a longer path, the segments
    // left after removeFirstSegment are resolved against the root's child attributes.
    if (path.length > 1)
    {
      queryAttribute = EPMQueryableAttributePath.getAttribute(queryAttribute,
          EPMQueryableAttributePath.removeFirstSegment(path));
    }

    return queryAttribute;
  }

  @Override
  public List<String> getDefaultAttributeSet(AttributeSet set)
  {
    List<String> returnList = new ArrayList<String>();
    // Only a null set yields names; for any non-null AttributeSet the list stays empty.
    if (set == null)
    {
      List<IQueryableAttribute> attributes = getAttributes(queryableAttributesMap);
      if (attributes != null)
      {
        for (IQueryableAttribute attribute : attributes)
        {
          if (attribute instanceof EPMQueryableAttribute)
          {
            // Leaf attributes only: reference and link attributes that carry children are skipped,
            // and display names are returned rather than identifiers.
            if ((attribute.getChildAttributes() == null) || (attribute.getChildAttributes().size() == 0))
            {
              returnList.add(attribute.getDisplayName());
            }
          }
        }
        return returnList;
      }
    }
    return returnList;
  }

  public IQueryableAttribute createQueryableAttribute(EAttribute attribute)
  {
    String id = attribute.getName();
    String displayName = attribute.getName();
    // The type string is derived from the EMF attribute's instance class name together with this
    // factory's item type, and the attribute name serves as both identifier and display name.
    String type = EPMAttributeTypes.getAttributeType(attribute.getEType().getInstanceClassName(), resourceItemType);
    EPMQueryableAttributeDescriptor queryableAttributeDescriptor = new EPMQueryableAttributeDescriptor(id, displayName,
        type, resourceItemType);
    // The attribute has a null parent and is not stored in the map; the caller must pass it to
    // addAttribute to make it queryable.
    return new EPMQueryableAttribute(null, queryableAttributeDescriptor);
  }

  public IQueryableAttribute createQueryableAttribute(EReference reference)
  {
    String id = reference.getName();
    String displayName = reference.getName();
    // Refernce attribute has no reference attribute type, default it to String
    String type = EPMAttributeTypes.getAttributeType(EPMAttributeTypes.STRING, resourceItemType);
    EPMQueryableAttributeDescriptor queryableAttributeDescriptor = new EPMQueryableAttributeDescriptor(id, displayName,
        type, resourceItemType);
    EPMQueryableAttribute queryableAttribute = new EPMQueryableAttribute(null, queryableAttributeDescriptor);
    // The referenced item type selects which registered factory supplies the child attributes.
    IItemType itemType = EPMResourceUtil.getReferenceType(reference);
    /* Create child Attributes of teh reference attribute. */
    List<IQueryableAttribute> childAttributes = createChildAttributes(null, queryableAttribute, itemType, null, null);
    queryableAttribute.setChildAttributes(childAttributes);
    return queryableAttribute;
  }

  public void createAndAddQueryableLinkAttributes(String linktypeId, ILinkDefinition linkDefinition)
  {
    // Always yields one link attribute, which is then added to the map under its own identifier.
    List<IQueryableAttribute> queryableAttributesList = createQueryableAttribute(linktypeId, null, null, linkDefinition,
        null);
    for (IQueryableAttribute queryableAttribute : queryableAttributesList)
    {
      addAttribute(queryableAttribute);
    }
  }

  private List<IQueryableAttribute> createQueryableAttribute(String linkTypeId, IProjectAreaHandle projectArea,
      IAuditableCommon auditableCommon, ILinkDefinition linkDefinition, IProgressMonitor monitor)
  {
    List<IQueryableAttribute> queryableListLinkAttributes = new ArrayList<IQueryableAttribute>();
    // Every call resolves the link type from the global registry; the endpoint descriptors that
    // come from it decide which item type supplies the children.
    ILinkType linkType = ILinkTypeRegistry.INSTANCE.getLinkType(linkTypeId);
    IEndPointDescriptor source = linkType.getSourceEndPointDescriptor();
    IEndPointDescriptor target = linkType.getTargetEndPointDescriptor();
    // Source to target links are described by the target endpoint and the opposite direction by
    // the source endpoint, so the children always describe the item at the far end of the link.
    if (linkDefinition.isSourceToTarget())
    {
      EPMQueryableLinkAttribute parentLinkAttribute = createLinkAttribute(target, projectArea, auditableCommon,
          linkDefinition, monitor);
      parentLinkAttribute.setChildAttributes(createChildAttributes(projectArea, parentLinkAttribute,
          target.getReferencedItemType(), auditableCommon, monitor));
      queryableListLinkAttributes.add(parentLinkAttribute);
    }
    else
    {
      EPMQueryableLinkAttribute parentLinkAttribute = createLinkAttribute(source, projectArea, auditableCommon,
          linkDefinition, monitor);
      parentLinkAttribute.setChildAttributes(createChildAttributes(projectArea, parentLinkAttribute,
          source.getReferencedItemType(), auditableCommon, monitor));
      queryableListLinkAttributes.add(parentLinkAttribute);
    }
    return queryableListLinkAttributes;
  }

  private EPMQueryableLinkAttribute createLinkAttribute(IEndPointDescriptor endPoint, IProjectAreaHandle projectArea,
      IAuditableCommon auditableCommon, ILinkDefinition linkDefinition, IProgressMonitor monitor)
  {
    return new EPMQueryableLinkAttribute(endPoint, linkDefinition);
  }

  private List<IQueryableAttribute> createChildAttributes(IProjectAreaHandle projectArea,
      IQueryableAttribute parent, IItemType itemType, IAuditableCommon auditableCommon, IProgressMonitor monitor)
  {
    List<IQueryableAttribute> returnList = null;
    // A null parent or item type gives an immutable empty list; an unregistered factory of another
    // class gives a new empty list.
    if ((parent != null) && (itemType != null))
    {
      try
      {
        returnList = new ArrayList<IQueryableAttribute>();
        // This is a snapshot: attributes added to the other factory after this call do not show up
        // among these children.
        IQueryableAttributeFactory factory = getEPMFactory().getQueryableAttributeFactory(itemType);
        // Children are copied only from factories of this class; any other factory results in no
        // children.
        if (factory instanceof EPMResourceQueryableAttributeFactory)
        {
          List<IQueryableAttribute> attributes = factory.findAllAttributes(projectArea, auditableCommon, monitor);
          if (attributes != null)
          {
            for (IQueryableAttribute attribute : attributes)
            {
              IQueryableAttribute queryableAttribute = null;
              if (attribute instanceof EPMQueryableAttribute)
              {
                // Each plain attribute is rebuilt with the same identifier, display name and type
                // but with the referenced item type; its own children are passed on as that
                // attribute returns them. For example, a factory holding attributes owner and size
                // gives two new attributes typed with itemType.
                EPMQueryableAttributeDescriptor queryableAttributeDescriptor = new EPMQueryableAttributeDescriptor(
                    attribute.getIdentifier(), attribute.getDisplayName(), attribute.getAttributeType(), itemType);
                queryableAttribute = new EPMQueryableAttribute(null, queryableAttributeDescriptor);
                ((EPMQueryableAttribute) queryableAttribute).setChildAttributes(attribute.getChildAttributes());
              }
              else
              {
                // Any attribute that is not an EPMQueryableAttribute is treated as a link
                // attribute, rebuilt from the same endpoint and link definition.
                queryableAttribute = new EPMQueryableLinkAttribute(
                    ((EPMQueryableLinkAttribute) attribute).getEndPointDescriptor(),
                    ((EPMQueryableLinkAttribute) attribute).getLinkDefinition());
                ((EPMQueryableLinkAttribute) queryableAttribute).setChildAttributes(attribute.getChildAttributes());
              }
              returnList.add(queryableAttribute);
            }
            // The returned list holds new wrapper objects, one for each attribute of the other
            // factory, in that factory's map order.
            return returnList;
          }
        }
      }
      catch (EPMException e)
      {
        // Checked failures from the factory lookup are rethrown unchecked, because none of the
        // callers declare these exceptions.
        throw new RuntimeException(e);
      }
      catch (TeamRepositoryException e)
      {
        throw new RuntimeException(e);
      }
    }
    else
    {
      returnList = Collections.emptyList();
    }
    return returnList;
  }

  public void addAttribute(IQueryableAttribute attribute)
  {
    // A null attribute is ignored, and an attribute whose identifier is already present replaces
    // the earlier entry.
    addAttributeToMap(queryableAttributesMap, attribute);
  }

  /**
   * Returns the complete list of attributes
   *
   * @return queryableAttributes The complete list of attributes. Empty if none exists
   */
  private List<IQueryableAttribute> getAttributes()
  {
    return getAttributes(queryableAttributesMap);
  }

  /**
   * Returns the complete list of attributes in a given map.<BR>
   *
   * @param attributesMap
   *          The map for which complete list of attributes is retrieved
   *
   * @return queryableAttributes Attributes in a given map. Empty if none exists, null if the map is null
   */
  private List<IQueryableAttribute> getAttributes(Map<String, IQueryableAttribute> attributesMap)
  {
    List<IQueryableAttribute> queryableAttributes = null;

    // A null map gives null, while an empty map gives an immutable empty list, so callers that add
    // to the result need a non-empty map.
    if (attributesMap != null)
    {
      if (!attributesMap.isEmpty())
      {
        queryableAttributes = new ArrayList<IQueryableAttribute>();
        queryableAttributes.addAll(attributesMap.values());
      }
      else
      {
        queryableAttributes = Collections.emptyList();
      }
    }
    return queryableAttributes;
  }

  /**
   * Adds queryable attribute to the map.<BR>
   */
  private void addAttributeToMap(Map<String, IQueryableAttribute> map, IQueryableAttribute attribute)
  {
    if ((attribute != null) && (map != null))
    {
      // Keys are the attribute identifiers, which findAttribute matches against the first path
      // segment.
      map.put(attribute.getIdentifier(), attribute);
    }
  }

  private EPMFactory getEPMFactory()
  {
    return EPMFactory.getEPMFactory();
  }
}
