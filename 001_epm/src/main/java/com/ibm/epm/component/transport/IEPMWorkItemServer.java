/*
 * Declares the shared vocabulary for work item requests: string constants for work item type ids,
 * property keys, the custom attribute prefix and separator, and a resource type name. It also
 * declares three operations that take or return property maps keyed by strings. Creating and
 * saving both take a type id and a map of properties. Reading takes a handle string and a list of
 * property names.
 */
package com.ibm.epm.component.transport;

import com.ibm.team.workitem.common.model.IWorkItem;

import java.util.List;
import java.util.Map;

public interface IEPMWorkItemServer
{
  /**
   * ProjectArea attribute name = "ProjectArea"
   */
  public static final String PROJECT_AREA_PROPERTY = "ProjectArea";

  /**
   * Work item type for creating a new project = "project"
   */
  public static final String PROJECT_WORKITEM_TYPE = "project";

  /**
   * Work item type for creating a new document = "document"
   */
  public static final String DOCUMENT_WORKITEM_TYPE = "document";

  /**
   * Work item type for creating a new risk  = "risk"
   */
  public static final String RISK_WORKITEM_TYPE = "risk";

  /**
   * The property keys from here down are plain strings with no prefix, unlike custom attribute
   * keys, which start with CUSTOM_ATTRIBUTE_PREFIX.
   */
  public static final String ATTACHMENTS_PROPERTY = "Attachments";

  public static final String BLOCKS_PROPERTY = "Blocks";

  public static final String CATEGORY_PROPERTY = "Category";

  public static final String CHILDREN_PROPERTY = "Children";

  public static final String COMMENTS_PROPERTY = "Comments";

  public static final String CREATION_DATE_PROPERTY = "CreationDate";

  public static final String CREATOR_PROPERTY = "Creator";

  public static final String DEPENDS_ON_PROPERTY = "DependsOn";

  public static final String DESCRIPTION_PROPERTY = "Description";

  public static final String DUE_DATE_PROPERTY = "DueDate";

  public static final String DUPLICATE_OF_PROPERTY = "DuplicateOf";

  public static final String DURATION_PROPERTY = "Duration";

  public static final String JAZZ_WORK_FLOW_ACTION_PROPERTY = "JazzWorkFlowAction";

  public static final String OWNER_PROPERTY = "Owner";

  public static final String PARENT_PROPERTY = "Parent";

  public static final String PRIORITY_PROPERTY = "Priority";

  public static final String RELATED_PROPERTY = "Related";

  public static final String RESOLUTION_PROPERTY = "Resolution";

  public static final String SEVERITY_PROPERTY = "Severity";

  public static final String STATE_PROPERTY = "State";

  public static final String STATE_RESOLUTION_PROPERTY = "StateResolution";

  public static final String SUMMARY_PROPERTY = "Summary";

  public static final String TAGS_PROPERTY = "Tags";

  public static final String TARGET_PROPERTY = "Target";

  public static final String TYPE_PROPERTY = "Type";

  public static final String VERSION_PROPERTY = "Version";

  public static final String ID_PROPERTY = "Id";

  /**
   * The prefix already ends with the same colon that CUSTOM_ATTRIBUTE_SEPARATOR holds.
   */
  public static final String CUSTOM_ATTRIBUTE_PREFIX = "custom:";

  public static final String CUSTOM_ATTRIBUTE_SEPARATOR = ":";

  /**
   * Lower case, like the work item type ids above.
   */
  public static final String WORKITEM_RESOURCE_TYPE = "workitem";
  
  /**
   * Create a work item
   * 
   * @param workItemTypeId 
   * @param properties 
   * @return 
   * @throws EPMException
   */
  public IWorkItem createAndSaveWorkItem(String workItemTypeId, Map<String, ?> properties)
    throws EPMException;

  /**
   * Unlike createAndSaveWorkItem, this takes the id of the work item as well as its type. The
   * wildcard map lets callers pass values of any type.
   */
  public IWorkItem saveWorkItem(String id, String workItemTypeId, Map<String, ?> properties)
    throws EPMException;

  /**
   * Takes the work item handle as a string, not as a handle object, and returns the requested
   * properties in a map.
   */
  public Map<String, Object> getWorkItemStateWithProperties(
    String workItemHandle, List<String> properties)
    throws EPMException;
}
