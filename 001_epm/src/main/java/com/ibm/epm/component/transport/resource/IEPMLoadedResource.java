package com.ibm.epm.component.transport.resource;

import com.ibm.epm.component.resource.definition.IAttributeDefinition;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IReferenceDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.team.repository.common.IItemHandle;

import java.util.Map;

/**
 * Interface representing resource whose attributes, references and links
 * have been populated
 * via service APIs. Please also see {@link IEPMResource}.
 *
 */
public interface IEPMLoadedResource {
	/**
	 * @return resource definition
	 */
	public IResourceDefinition getResourceDefinition() ;
	
	/**
	 * @return resource location (normally URI)
	 */
	public String getLocation() ;
	
	/**
	 * @return resource title
	 */
	public String getTitle() ;
	
	/**
	 * Add derived attribute.
	 *
	 * @param attrName  name of the attribute to be added
	 * @param value     value of the attribute
	 * @throws EPMException  if this attribute is not defined in resource definition
	 *                               or this method is invoked on an existing attribute
	 */
	public void addDerivedAttribute(String attrName, Object value) throws EPMException;

	/**
	 * Creates derived reference
	 */
	public IEPMLoadedResource createDerivedReference(String refName,
			MessageContext ctx) throws EPMException;
	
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
	 * @param target  resource handle of the target comment
	 * @param ctx    message context 
	 * @throws EPMException  if this reference is not defined in resource definition
	 *                               or this method is invoked on an existing reference
	 */
	public void addDerivedReference(String refName,
			IEPMResourceHandle target, MessageContext ctx) throws EPMException;

	/**
	 * @return resource item handle
	 */
	public IItemHandle getHandle();

	/**
	 * @return resource handle
	 */
	public IEPMResourceHandle getResourceHandle() ;

	/**
	 * @return map of loaded attributes
	 */
	public Map<IAttributeDefinition, Object> getLoadedAttributes() throws EPMException;
	
	/**
	 * @return map of loaded references
	 */
	public Map<IReferenceDefinition, IEPMLoadedResource[]> getLoadedReferences() throws EPMException;
	
	/**
	 * @return map of loaded links
	 */
	public Map<ILinkDefinition, IEPMResourceHandle[]> getLoadedLinks() throws EPMException;
	
}
