package com.ibm.epm.component.transport.resource;

import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.team.repository.common.UUID;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Interface representing resource object that can have attributes, references and links
 * defined in its resource definition.
 *
 */
public interface IEPMResource extends IEPMResourceHandle {
	/**
	 * @param location  resource location (normally URI)
	 * @throws EPMException
	 */
	public void setLocation(String location) throws EPMException;

	/**
	 * set context of the resource. If context is specified, it is prioritized
	 * over the context in the service, for this particular resource
	 * 
	 * @param context
	 */
	public void setContext(UUID context);

	/**
	 * Changes value of an attribute.  Only attributes that have not been changed
	 * can be modified.  That is, to change value of an attribute that has just got
	 * a new value, it is necessary to flush the changes back to the server via the
	 * <code>update()</code> API.
	 * <p/>
	 * Attempt to modify an attribute that has not been previously defined in the resource
	 * definition will result in exception.  In addtion, all <code>invisible</code>
	 * attributes cannot be modified.
	 * <p/>
	 * Changes made in a resource cannot be in conflict with values in existing resource
	 * in the repository.  In other words, client attempt to modify stale version of
	 * resource will result in exception.  In such case, it is necessary for client to
	 * discard current modifications, re-load resource from server and start over again.
	 * <p/>
	 * Generally, only one client can open and modify a resource at a time.  If another
	 * client, or any client other than the one modifying the resource, try to modify same
	 * entries in the same resource, exception will be thrown.
	 *
	 * @param attrName   name of the attribute to be modified
	 * @param value      new value of the attribute
	 * @throws EPMException  when attribute value cannot be modified due to reasons listed above
	 */
	public void modify(String attrName, String value) throws EPMException;

	/**
	 * Gets the value of an attribute without having to access the attribute map.
	 *
	 * @param attrName  name of attribute being accessed
	 * @return  value of the attribute if available, null otherwise
	 * @throws EPMException
	 */
	public Object getValue(String attrName) throws EPMException;
	
	/**
	 * Tell whether an attribute should be delta updated in post
	 * 
	 * @param attrName
	 * @return true if delta is requested, false otherwise
	 * @throws EPMException 
	 */
	public boolean delta(String attrName) throws EPMException;
	
	/**
	 * Get old value of an attribute. Note: if the attribute value is not previously available
	 * this method still return null.
	 * 
	 * @param attributeName
	 * @return the old value, or null
	 */
	public Object getOldValue(String attributeName) throws EPMException;
	
	/**
	 * Get the names of all attributes that are modified
	 * 
	 * @return map of modified attributes
	 */
	public Set<String> getModifiedAttributes() throws EPMException;
	
	/**
	 * Get the names and old values of all derived attributes that are modified
	 * 
	 * @return map of modified derived attributes with name as key, old value as value
	 */
	public Map<String, String> getModifiedDerivedAttributes() throws EPMException;
	
	/**
	 * @return newly created resource
	 */
	@Deprecated
	public IEPMResource createNewResource() throws EPMException;

	/**
	 * Creates a new resource to provide services for referenced resources,
	 * but does not include the resource in the reference.
	 * 
	 * @param refName
	 * @return the created resource
	 * @throws EPMException 
	 */
	public IEPMResource createReference(String refName) throws EPMException;
	
	/**
	 * Adds a new reference to an existing resource.  For example, adding a comment
	 * to a work item.
	 * Normally, such reference is directly added to the source resource in order to
	 * maintain the value of comments as resource of its own, as opposed to internal
	 * entries in the parent work item in the context of this example.  Each entry
	 * within such reference is considered as an individual resource by itself.
	 * Each entry of such reference has the following standard attributes:
	 * <ol>
	 * <li>text (content of the comment)</li>
	 * <li>authorName (name of comment creator)</li>
	 * <li>authoredOn (authored timestamp)</li>
	 * <li>contentType (type of content)</li>
	 * </ol>
	 *
	 * @param refName       name of the reference to be added
	 * @param targetHandle  resource handle of the target comment
	 * @throws EPMException  if this reference is not defined in resource definition
	 *                               or this method is invoked on an existing reference
	 */
	public void addNewReference(String refName, IEPMResource targetHandle)
			throws EPMException ;
	
	/**
	 * Chunked update support -- updates the reference
	 * 
	 * @param refName
	 * @param targetHandle
	 * @throws EPMException 
	 */
	public void updateReference(String refName, IEPMResource targetHandle)
				throws EPMException;
	
	/**
	 * Removes a reference from parent resource.  The referenced resource itself
	 * is not being deleted.
	 * <p/>
	 * When multiple references of same name exist, client can instruct this API
	 * to remove only one of it.  To do so, specify the the handle of the resource
	 * in the <code>resourceHandle</code> parameter.  If not specified, the first
	 * reference in list of references of the same name will be removed.
	 *
	 * @param refName    name of the reference to be removed
	 * @param resourceHandle  resource handle of the reference item to be removed (if any)
	 * @throws EPMException  if reference is not defined in resource definition
	 *                               or this method is invoked on an existing reference
	 */
	public void removeReference(String refName,	IEPMResourceHandle resourceHandle)
			throws EPMException;

	/**
	 * Retrieves resource handles of resources referenced by this one.
	 *
	 * @param refName  name of the reference
	 * @return  list of handles of referenced resources, or empty list if none
	 * @throws EPMException
	 */
	public IEPMResourceHandle[] getReferences(String refName) throws EPMException;

	/**
	 * Retrieves resource handles of resources defined in &lt;posting&gt; tag
	 * 
	 * @param refName -- name of the reference
	 * @param location -- the member id of a posting
	 * @return the resource handle of certain type in posting, null if does not exist
	 * @throws EPMException 
	 */
	public IEPMResourceHandle getReference(String refName, String location) throws EPMException;
	
	/**
	 * @return map of added reference entries (attribute name to EPMResource[] pairs)
	 * @throws EPMException 
	 */
	public Map<String, List<IEPMResource>> getAddedReferences() throws EPMException;

	/**
	 * @return map of updated reference entries (attribute name to EPMResource[] pairs)
	 * @throws EPMException 
	 */
	public Map<String, List<IEPMResource>> getUpdatedReferences() throws EPMException;

	/**
	 * @return map of removed reference handles (attribute name to EPMResourceHandle[] pairs)
	 * @throws EPMException 
	 */
	public Map<String, List<IEPMResourceHandle>> getRemovedReferences() throws EPMException;

	/**
	 * Removes the reference equals to or contaning target handle
	 * 
	 * @param attrName
	 * @param targetHandle
	 * @throws EPMException 
	 */
	public void removeNewlyAddedReference(String attrName, IEPMResourceHandle targetHandle) throws EPMException;

	/**
	 * Adds a link between resources.  For example, adding a work item to a category.
	 *
	 * @param linkName  name of the link to be added
	 * @param targetHandle    handle of the target resource
	 * @throws EPMException
	 */
	public void addLink(String linkName, IEPMResourceHandle targetHandle)
			throws EPMException ;

	/**
	 * Replaces a link with another resource.  For example, updating a work
	 * item's category (e.g. from bug to defect).
	 *
	 * @param linkName  name of the link attribute to be replaced
	 * @param oldTargetHandle      resource handle of the resource to be removed
	 * @param newTargetHandle  resource handle of the resource to replace old one
	 * @throws EPMException
	 */
	public void replaceLink(String linkName, IEPMResourceHandle oldTargetHandle,
			IEPMResourceHandle newTargetHandle) throws EPMException;

	/**
	 * Removes a link from resource.
	 * When multiple links of same name exist, client can instruct this API
	 * to remove only the link to a specific target.  To do so, specify the
	 * the handle of the resource pointed by the link in the
	 * <code>resourceHandle</code> parameter.  If not specified, the first
	 * link in list of links of the same name will be removed.
	 *
	 * @param linkName   name of the link to be removed
	 * @param resourceHandle  resource handle of the resource to which this link
	 *                        to be removed
	 * @throws EPMException  if link is not defined in resource definition
	 *                               or this method is invoked on an existing link
	 */
	public void removeLink(String linkName, IEPMResourceHandle resourceHandle)
			throws EPMException;

	/**
	 * Retrieves all resources linked to this one.
	 *
	 * @param linkName  name of the link
	 * @return  list of handles of resources linked to this resource or empty list if none
	 * @throws EPMException
	 */
	public IEPMResourceHandle[] getLinkedResources(String linkName)
			throws EPMException;
	
	/**
	 * @return map of created link entries (attribute name to EPMResource[] pairs)
	 */
	public Map<ILinkDefinition, List<IEPMResourceHandle>> getCreatedLinks();

	/**
	 * @return map of removed link handles (attribute name to EPMResourceHandle[] pairs)
	 */
	public Map<ILinkDefinition, List<IEPMResourceHandle>> getRemovedLinks();

	/**
	 * Tell whether the resource is modified
	 * 
	 * @return whether the resource is modified
	 * @throws EPMException
	 */
	public boolean isModified() throws EPMException;
	
}
