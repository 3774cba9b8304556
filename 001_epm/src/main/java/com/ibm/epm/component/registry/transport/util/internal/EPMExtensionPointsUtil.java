package com.ibm.epm.component.registry.transport.util.internal;

/**
 * Names of extension points, elements and attributes. Each value must match the plug-in
 * configuration and the plug-in.xsd schema exactly; changing one here without changing them breaks
 * the lookup.
 */
public class EPMExtensionPointsUtil
{
	/*
	 * Plugin Information
	 */

	public static final String getPluginID()
	{
		// Passed together with an extension point id when a registry is created, as the service
		// provider registry does.
		return "com.ibm.epm.component";
	}


	/*
	 * Resource definition
	 */

	/**
	 * The id of the resource definition extension point.
	 *
	 * @return The id of the resource definition extension point.
	 */
	public static final String getResourceDefinitionsId()
	{
		return "resourceDefinitions";
	}


	/**
	 * The serialized class name of the resource definition as configured in the plug-in
	 * configuration to implement the corresponding extension point.
	 *
	 * @return The serialized class name of the resource definition.
	 */
	public static final String getResourceDefinitionsElement()
	{
		return "resourceDefinition";
	}


	/*
	 * Resource definition schema
	 */

	/**
	 * The serialized name of the element with a particular type of resource as
	 * configured in the plug-in and the plug-in.xsd schema.
	 *
	 * @return The serialized name of the element with a particular type of resource.
	 */
	public static final String getResourceElement()
	{
		return "resource";
	}


	/**
	 * The serialized name of the name of the resource as configured in the plug-in and
	 * the plug-in.xsd schema.
	 *
	 * @return The serialized name of the name of the resource as configured in the
	 *         plug-in and the plug-in.xsd schema.
	 */
	public static final String getResourceNameAttribute()
	{
		// Same value as getResourceTypeNameAttribute; the two differ only in which element they
		// are read from.
		return "name";
	}


	/**
	 * The serialized name of the URI part of the resource URL as configured in the
	 * plug-in and the plug-in.xsd schema.
	 *
	 * @return The serialized name of the URI part of the resource URL as configured in
	 *         the plug-in and the plug-in.xsd schema.
	 */
	public static final String getResourceUriAttribute()
	{
		// Same value as getPredecessorUriAttribute; the element it is read from tells them apart.
		return "uri";
	}


	/**
	 * The serialized name of the schema location attribute of the resource as configured
	 * in the plug-in and the plug-in.xsd schema.
	 *
	 * @return The serialized name of the schema location attribute of the resource as
	 *         configured in the plug-in and the plug-in.xsd schema.
	 */
	public static final String getResourceSchemaLocationAttribute()
	{
		return "schemaLocation";
	}


	/**
	 * The serialized name of the resource type definition object of the resource as
	 * configured in the plug-in.xsd schema.
	 *
	 * @return The serialized name of the resource type definition object.
	 */
	public static final String getResourceTypeElement()
	{
		return "type";
	}


	/**
	 * The serialized name of the name of the resource type definition object as
	 * configured in the plug-in and the plug-in.xsd schema.
	 *
	 * @return The serialized name of the name of the resource type definition object.
	 */
	public static final String getResourceTypeNameAttribute()
	{
		return "name";
	}


	/**
	 * The serialized name of the nsUri of the resource type definition object as
	 * configured in the plug-in and the plug-in.xsd schema.
	 *
	 * @return The serialized name of the nsUri of the resource type definition object.
	 */
	public static final String getResourceTypeNsUriAttribute()
	{
		return "nsUri";
	}


	/**
	 * The serialized name of the workitemType attribute of the resource type definition
	 * object as configured in the plug-in.xsd schema.
	 *
	 * @return The serialized name of the workitemType attribute of the resource type
	 *         definition object.
	 */
	public static final String getWorkItemTypeAttribute()
	{
		return "workitemType";
	}


	/*
	 * Resource service provider
	 */

	/**
	 * The id of the resource service provider extension point.
	 *
	 * @return The id of the resource service provider extension point.
	 */
	public static final String getResourceServiceProviderId()
	{
		// The extension point id and its element name are both "resourceServiceProvider"; keep
		// them in step if either changes.
		return "resourceServiceProvider";
	}


	/**
	 * The serialized class name of the resource service provider as configured in the
	 * plug-in configuration to implement the corresponding extension point.
	 *
	 * @return The serialized class name of the resource service provider.
	 */
	public static final String getResourceServiceProviderElement()
	{
		return "resourceServiceProvider";
	}


	/**
	 * The serialized class name of the element that defines the valid predecessors for
	 * resource service provider.
	 *
	 * @return The serialized class name of the element that defines the valid
	 *         predecessors for resource service provider.
	 */
	public static final String getValidPredecessorsElement()
	{
		return "validPredecessors";
	}


	/**
	 * The serialized class name of the predecessor element as configured in the plugin
	 * configuration to implement the corresponding extension point.
	 *
	 * @return The serialized class name of predecessor element.
	 */
	public static final String getPredecessorElement()
	{
		return "predecessor";
	}


	/**
	 * The serialized name of the predecessor attribute as configured
	 * in the plug-in.xsd schema.
	 *
	 * @return The serialized name of the predecessor attribute.
	 */
	public static final String getPredecessorUriAttribute()
	{
		return "uri";
	}


	/**
	 * The serialized class name of valid link attribute element as configured in the
	 * plug-in.xsd schema.
	 *
	 * @return The serialized name of valid link attribute element.
	 */
	public static final String getLinksElement()
	{
		return "links";
	}


	/**
	 * The serialized class name of target URL for hyperlink as configured in the
	 * plug-in.xsd schema.
	 *
	 * @return The serialized name of the element.
	 */
	public static final String getLinkElement()
	{
		return "link";
	}


	/**
	 * The serialized class name of linkId for hyperlink as configured in the plug-in.xsd
	 * schema.
	 *
	 * @return The serialized name of the attribute.
	 */
	public static final String getLinkIdAttribute()
	{
		return "id";
	}


	/**
	 * The serialized class name of resource name for hyperlink as configured in the
	 * plug-in.xsd schema.
	 *
	 * @return The serialized name of the element.
	 */
	public static final String getLinkedResourceAttribute()
	{
		return "linkedResource";
	}


	/*
	 * Service provider
	 */

	/**
	 * The id of the service provider extension point.
	 *
	 * @return The id of the service provider extension point.
	 */
	public static final String getServiceProviderId()
	{
		// Same value as getServiceProviderElement; changing one does not change the other.
		return "serviceProvider";
	}


	/**
	 * The serialized class name of the factory as configured in the plug-in
	 * configuration to implement the corresponding extension point.
	 *
	 * @return The serialized class name of the factory.
	 */
	public static final String getServiceProviderElement()
	{
		return "serviceProvider";
	}


	/*
	 * Resource Handler
	 */

	/**
	 * The id of the resource format handler extension point.
	 *
	 * @return The id of the resource format handler extension point.
	 */
	public static final String getResourceFormatHandlerId()
	{
		// The extension point id is plural, "resourceFormatHandlers", while the element name below
		// is singular.
		return "resourceFormatHandlers";
	}


	/**
	 * The serialized class name of the resource format handler as configured in the plug-in
	 * configuration to implement the corresponding extension point.
	 *
	 * @return The serialized class name of the resource format handler.
	 */
	public static final String getResourceFormatHandlerElement()
	{
		return "resourceFormatHandler";
	}


	/**
	 * The serialized name of the resourceFormat attribute of the resource as
	 * configured in the plug-in.xsd schema.
	 *
	 * @return The serialized name of the resourceFormat of the attribute.
	 */
	public static final String getResourceFormatAttribute()
	{
		return "resourceFormat";
	}


	/**
	 * The serialized name of the handler attribute of the resource as
	 * configured in the plug-in.xsd schema.
	 *
	 * @return The serialized name of the handler attribute.
	 */
	public static final String getResourceFormatHandlerAttribute()
	{
		return "handler";
	}

}
