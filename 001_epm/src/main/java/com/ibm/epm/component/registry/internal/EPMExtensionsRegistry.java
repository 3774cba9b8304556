/*
 * Holds one shared set of EPM extension registries and forwards lookups to them. getInstance
 * lazily creates the single object, and start builds the resource definitions, resource service
 * provider, format handler and service provider registries. stop sets the resource service
 * provider, resource definitions and service provider fields back to null. Each protected lookup
 * passes its arguments straight to one registry and returns its answer or lets its
 * EPMExtensionRegistryException through. Because the class is final, protected here acts as
 * package access, so only code in this package can call the lookups, and they need start to have
 * run first.
 */
package com.ibm.epm.component.registry.internal;

import com.ibm.epm.component.registry.transport.EPMExtensionRegistryException;
import com.ibm.epm.component.registry.transport.resourceDefinitions.internal.IEPMResourceDefinitionsExtensionRegistry;
import com.ibm.epm.component.registry.transport.resourceFormatHandler.internal.EPMResourceFormatHandlersExtensionRegistry;
import com.ibm.epm.component.registry.transport.resourceFormatHandler.internal.IEPMResourceFormatHandlersExtensionRegistry;
import com.ibm.epm.component.registry.transport.resourceServiceProvider.internal.EPMResourceDefinitionsExtensionRegistry;
import com.ibm.epm.component.registry.transport.resourceServiceProvider.internal.EPMResourceServiceProviderExtensionRegistry;
import com.ibm.epm.component.registry.transport.resourceServiceProvider.internal.IEPMResourceServiceProviderExtensionRegistry;
import com.ibm.epm.component.registry.transport.serviceProvider.internal.EPMServiceProviderExtensionRegitry;
import com.ibm.epm.component.registry.transport.serviceProvider.internal.IEPMServiceProviderExtensionRegistry;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.resource.handlers.transport.AbstractEPMResourceFormatHandler;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.IEPMServiceProvider;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemType;

import java.util.List;
import java.util.Map;

/***
 * Aggregator of the EPM extension registries: resource service providers,
 * resource definitions, resource format handlers and service providers.
 */
public final class EPMExtensionsRegistry
{
  /**
   * Created on the first getInstance call and kept for the life of the class, so every caller
   * shares the same registries.
   */
  private static EPMExtensionsRegistry INSTANCE               = null;

  /**
   * Each registry field stays null until start runs. A lookup that reaches a null field throws
   * NullPointerException rather than EPMExtensionRegistryException.
   */
  private IEPMResourceServiceProviderExtensionRegistry epmResourceServiceProviderExtensionRegistry = null;

  private IEPMResourceDefinitionsExtensionRegistry epmResourceDefinitionsExtensionRegistry = null;

  private IEPMResourceFormatHandlersExtensionRegistry epmResourceFormatHandlersExtensionRegistry = null;
  
  private IEPMServiceProviderExtensionRegistry epmServiceProviderExtensionRegistry  = null;

  /**
   * Private so that getInstance is the only way to obtain an instance.
   */
  private EPMExtensionsRegistry()
  {
  }

  /**
   * Only creates the object and does not call start, so the registry fields stay null until some
   * caller starts it.
   */
  public final static EPMExtensionsRegistry getInstance()
  {
    if (INSTANCE == null)
      INSTANCE = new EPMExtensionsRegistry();
    return INSTANCE;
  }

  /***
   * Creates all registries; resource definitions are created first.
   */
  public final void start()
  {
    // Each activate call replaces its field with a new registry, so calling start twice discards
    // the earlier registries and builds fresh ones.
    activateEPMResourceDefinitionsRegistry();
    activateEPMResourceServiceProviderRegistry();
    activateEPMResourceFormatHandlersRegistry();
    activateEPMServiceProviderRegistry();
  }

  /**
   * After stop, lookups that use the resource service provider, resource definitions or service
   * provider registries find null fields until start runs again.
   */
  public final void stop()
  {
    deActivateEPMResourceServiceProviderRegistry();
    deActivateEPMResourceDefinitionsRegistry();
    deActivateEPMServiceProviderRegistry();
  }

  private final void activateEPMResourceServiceProviderRegistry()
  {
    this.epmResourceServiceProviderExtensionRegistry = new EPMResourceServiceProviderExtensionRegistry();
  }

  private final void activateEPMResourceDefinitionsRegistry()
  {
    this.epmResourceDefinitionsExtensionRegistry =  new EPMResourceDefinitionsExtensionRegistry();
  }

  private final void activateEPMResourceFormatHandlersRegistry()
  {
    this.epmResourceFormatHandlersExtensionRegistry = new EPMResourceFormatHandlersExtensionRegistry();
      
  }

  private final void activateEPMServiceProviderRegistry()
  {
    this.epmServiceProviderExtensionRegistry = new EPMServiceProviderExtensionRegitry();
  }

  private final void deActivateEPMResourceServiceProviderRegistry()
  {
    this.epmResourceServiceProviderExtensionRegistry = null;
  }
  
  private final void deActivateEPMResourceDefinitionsRegistry()
  {
    this.epmResourceDefinitionsExtensionRegistry =  null;
  }

  private final void deActivateEPMServiceProviderRegistry()
  {
    this.epmServiceProviderExtensionRegistry  = null;
  }
  
  /**
   * Looks up the resource service for a resource URI through the resource service provider
   * registry. The same registry also answers the predecessor, root, remote URI and link lookups
   * below.
   */
  protected final IEPMResourceService getEPMResourceService(final String resourceUri) throws EPMExtensionRegistryException
  {
    return this.epmResourceServiceProviderExtensionRegistry
        .getExtensionService(resourceUri);
  }

  protected final String[] getPredecessors(final String resourceUri) throws EPMExtensionRegistryException
  {
    return this.epmResourceServiceProviderExtensionRegistry.getPredecessors(resourceUri);
  }

  protected final boolean isValidPredecessor(final String resourceUri, final String predecessorUri) throws EPMExtensionRegistryException
  {
    return this.epmResourceServiceProviderExtensionRegistry.isValidPredecessor(resourceUri, predecessorUri);
  }
  
  protected final boolean isRootUri(final String resourceUri) throws EPMExtensionRegistryException
  {
    return this.epmResourceServiceProviderExtensionRegistry.isRootUri(resourceUri);
  }

  protected final String getRemoteUri(final String predecessorUri) throws EPMExtensionRegistryException
  {
    return this.epmResourceServiceProviderExtensionRegistry.getRemoteUri(predecessorUri);
  }
  
  protected final boolean isResourceDefined(final String resourceUri) throws EPMExtensionRegistryException
  {
    return this.epmResourceDefinitionsExtensionRegistry.isResourceDefined(resourceUri);
  }

  /**
   * Maps a repository item to its resource URI. The overload taking an IItemType does the same
   * from a type, and getResourceItemType goes the other way, from URI to type.
   */
  protected final String getResourceUri(final IItem resource) throws EPMExtensionRegistryException
  {
    return this.epmResourceDefinitionsExtensionRegistry.getResourceUri(resource);
  }

  protected final IItemType getResourceItemType(final String resourceUri) throws EPMExtensionRegistryException
  {
    return this.epmResourceDefinitionsExtensionRegistry.getResourceType(resourceUri);
  }

  protected final String getResourceUri(IItemType type) throws EPMExtensionRegistryException
  {
    return this.epmResourceDefinitionsExtensionRegistry.getResourceUri(type);
  }

  protected final IResourceDefinition getResourceDefinition(final String entityUri) throws EPMExtensionRegistryException
  {
    return this.epmResourceDefinitionsExtensionRegistry.getResourceDefinition(entityUri);
  }

  /**
   * Declares no checked exception, as do the two work item type methods and isRegisteredFormat, so
   * callers need no EPMExtensionRegistryException handling for them.
   */
  protected Map<String, IResourceDefinition> getAllResourceDefinitions()
  {
    return this.epmResourceDefinitionsExtensionRegistry.getAllResourceDefinitions();
  }
  
  protected boolean isWorkItemTypeResource(String pathElement)
  {
    return this.epmResourceDefinitionsExtensionRegistry.isWorkItemTypeResource(pathElement);
  }
  
  protected Map<String, String> getAllWorkItemTypeResources()
  {
    return this.epmResourceDefinitionsExtensionRegistry.getAllWorkItemTypeResources();
  }
  
  /**
   * Checks a format name against the format handler registry. getResourceFormatHandler fetches the
   * handler for that format.
   */
  protected boolean isRegisteredFormat(final String format)
  {
    return this.epmResourceFormatHandlersExtensionRegistry.isRegisteredFormat(format);
  }
  
  protected AbstractEPMResourceFormatHandler getResourceFormatHandler(final String format) throws EPMExtensionRegistryException
  {
    return this.epmResourceFormatHandlersExtensionRegistry.getHandler(format);
  }
  
  protected final List<String> getRegisteredLinks(final String resourceUri) throws EPMExtensionRegistryException
  {
    return this.epmResourceServiceProviderExtensionRegistry.getRegisteredLinks(resourceUri);
  }

  protected final boolean isRegisteredLink(final String resourceUri, final String linkID) throws EPMExtensionRegistryException
  {
    return this.epmResourceServiceProviderExtensionRegistry.isRegisteredLink(resourceUri, linkID);
  }
  
  protected final String getLinkedResource(final String resourceUri, final String linkID) throws EPMExtensionRegistryException
  {
    return this.epmResourceServiceProviderExtensionRegistry.getLinkedResource(resourceUri, linkID);
  }
  
  /**
   * Uses the service provider registry, which start creates last. Here a resource URI selects a
   * service provider, whereas in getEPMResourceService it selects a resource service.
   */
  protected final IEPMServiceProvider getServiceProvider(final String resourceUri) throws EPMExtensionRegistryException
  {
    return this.epmServiceProviderExtensionRegistry.getExtensionService(resourceUri);
  }

}
