/*
 * Turns internal results (entries, creations, collections, queries, errors and resource lists)
 * into JSONObject trees in the form the parent class's writeOutput accepts. Each public build
 * method picks a top-level key, usually the resource definition name or the service URI. It then
 * delegates to a recursive buildResource that adds attributes, references and links, plus expanded
 * links for query resources. For queries, one column header per distinct attribute path is
 * collected in a shared JSONArray and Set that every recursive call receives. Link objects from
 * buildLinkObject carry title, relativeHref and absoluteHref.
 */
package com.ibm.epm.component.resource.representation.internal;

import com.ibm.epm.component.query.expression.internal.EPMAttributeTypes;
import com.ibm.epm.component.resource.definition.IAttributeDefinition;
import com.ibm.epm.component.resource.definition.IAttributeType;
import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.resource.definition.IReferenceDefinition;
import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.result.transport.internal.EPMInternalCollectionResult;
import com.ibm.epm.component.result.transport.internal.EPMInternalCreateResult;
import com.ibm.epm.component.result.transport.internal.EPMInternalEntryResult;
import com.ibm.epm.component.result.transport.internal.EPMInternalErrorResult;
import com.ibm.epm.component.result.transport.internal.EPMQueryResult;
import com.ibm.epm.component.result.transport.internal.EPMResourcesResult;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceService;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMLoadedQueryResource;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.team.repository.common.json.JSONArray;
import com.ibm.team.repository.common.json.JSONObject;
import com.ibm.team.repository.common.transport.HttpUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EPMJSONRepresentation extends AbstractEPMJSONRepresentation {

  /**
   * Shared instance; this class declares no instance fields, so all per-call state travels in
   * method parameters.
   */
  public static final EPMJSONRepresentation INSTANCE =
    new EPMJSONRepresentation();

  public EPMJSONRepresentation() {
  }

  /**
   * Produces {definitionName: entry}, where the entry holds the resource's own hrefs plus its
   * attributes, references and links; no headers are collected for a single entry.
   */
  public Object buildEntryResult(EPMInternalEntryResult entry, MessageContext messageContext) throws EPMException {
    JSONObject root = new JSONObject();
    JSONObject resultNode = buildResource(entry.getEPMResource(), entry.getResourceDefinition(), messageContext);
    root.put(entry.getResourceDefinition().getName(), resultNode);
    return root;
  }

  /**
   * The key is the name of the definition found through the result's resource URI, and the value
   * is only the created resource's self link, not its content.
   */
  public Object buildCreateResult(EPMInternalCreateResult result, MessageContext messageContext) throws EPMException {
    JSONObject root = new JSONObject();
    JSONObject link = buildSelfLink(result.getResource(), messageContext);
    root.put(getEPMFactory().getResourceDefinition(result.getResourceUri()).getName(), link);
    return root;
  }

  /**
   * Puts the self links of all handles into an array keyed by the service URI; handles with no
   * buildable link are dropped, and a null resource list gives an empty array rather than null.
   */
  public Object buildCollectionResult(EPMInternalCollectionResult result, MessageContext messageContext)
    throws EPMException {
    JSONArray linkNodesArray = new JSONArray();
    if (result.getResources() != null) {
      for (IEPMResourceHandle iHandle : result.getResources()) {
        JSONObject link = buildSelfLink(iHandle, messageContext);
        if (link != null) {
          linkNodesArray.add(link);
        }
      }
    }
    JSONObject linkNode = new JSONObject();
    linkNode.put(messageContext.getServiceUri(), linkNodesArray);
    return linkNode;
  }

  /**
   * The headers flag comes from the result itself; the definition, resolved from the result's
   * resource URI, supplies the top-level key.
   */
  public Object buildQueryResult(EPMQueryResult result, MessageContext messageContext) throws EPMException {
    return buildQueryResult(result.getResources(), result.includeHeaders(),
      getEPMFactory().getResourceDefinition(result.getResourceUri()), messageContext);
  }

  /**
   * The error payload is flat, {"errorCode": code, "errorMessage": message}, with no resource key.
   */
  public Object buildErrorResult(EPMInternalErrorResult result, MessageContext messageContext) throws EPMException {
    JSONObject errorObject = new JSONObject();
    errorObject.put("errorCode", result.getCode());
    errorObject.put("errorMessage", result.getMessage());
    return errorObject;
  }

  public Object buildResourcesResult(EPMResourcesResult result, MessageContext messageContext) throws EPMException {
    String expand =
      messageContext.getEPMRequest().getStringQueryParamValue("expand");
    // Boolean.TRUE.toString() is "true", so "TRUE" and "True" also expand the resources, while
    // "yes", "1" or a missing parameter give link objects.
    boolean expandElements = Boolean.TRUE.toString().equalsIgnoreCase(expand);
    JSONObject root = new JSONObject();
    IEPMResourceHandle[] resources = result.getResult();
    JSONArray resourcesArray = new JSONArray();
    IEPMResourceService resourceService = null;
    // Each array element is its own single-key object, so a mixed list keeps every element's
    // definition name, as in {service: [{A: ...}, {B: ...}]}.
    for (IEPMResourceHandle resource : resources) {
      JSONObject eachResource = new JSONObject();
      JSONObject entry = null;
      // In the link branch the handle's Link is converted into the title/relativeHref/absoluteHref
      // JSON form.
      if (!expandElements && resource instanceof IEPMResourceHandle) {
        entry = buildLinkObject(buildLinkObject(resource, messageContext));
      } else {
        resourceService = resource.getResourceService();
        // A handle without a resource service leaves entry null, but the element is still added
        // under its definition name.
        if (resourceService != null) {
          entry = buildResource(resourceService.loadResource(resource, messageContext),
            resource.getResourceDefinition(), messageContext);
        }
      }
      eachResource.put(resource.getResourceDefinition().getName(), entry);
      resourcesArray.add(eachResource);
    }
    root.put(messageContext.getServiceUri(), resourcesArray);
    return root;
  }

  private Object buildQueryResult(Iterator<IEPMLoadedQueryResource> resources, boolean includeHeaders,
                                  IResourceDefinition resourceDefinition, MessageContext messageContext)
    throws EPMException {
    try {
      // An empty iterator returns null instead of an empty query node, so callers receive null for
      // a query with no rows.
      if (!resources.hasNext()) {
        return null;
      }
      JSONObject root = new JSONObject();
      JSONObject queryNode = new JSONObject();
      root.put(resourceDefinition.getName(), queryNode);
      JSONObject headersObject = null;
      JSONArray fields = null;
      Set<String> headersSet = null;
      JSONArray queriedEntries = null;
      // The headers array is attached to the output before any row is built and is filled in place
      // during traversal. The top-level parent is the empty string, so top-level labels are plain
      // attribute names.
      if (includeHeaders) {
        headersObject = new JSONObject();
        fields = new JSONArray();
        headersSet = new HashSet<String>();
        headersObject.put("FieldDefinitions", fields);
        queryNode.put("EPMHeaders", headersObject);
      }
      queriedEntries = buildQueryResources(resources, includeHeaders, "", fields, headersSet, messageContext);

      queryNode.put("QueryResult", queriedEntries);
      return root;
    } catch (IllegalStateException e) {
      if (e.getCause() instanceof EPMException) {
        throw (EPMException) e.getCause();
      }
      throw e;
    }
  }

  /**
   * Builds one array element per query resource, with its "self" link first and then its content;
   * a resource with no buildable self link is left out entirely. Expanded non-unique links also
   * call this, so nested levels get the same row shape.
   */
  private JSONArray buildQueryResources(Iterator<IEPMLoadedQueryResource> resources, boolean includeHeaders,
                                        String parent, JSONArray headers, Set<String> headersSet,
                                        MessageContext messageContext) throws EPMException {
    JSONArray queriedEntries = new JSONArray();
    try {
      while (resources.hasNext()) {
        IEPMLoadedQueryResource resource = resources.next();
        Link selfLink = buildLinkObject(resource, messageContext);
        if (selfLink != null) {
          JSONObject jsonObject = new JSONObject();
          jsonObject.put("self", buildLinkObject(selfLink));
          buildResource(jsonObject, resource, includeHeaders, parent, headers, headersSet, messageContext);
          queriedEntries.add(jsonObject);
        }
      }
      return queriedEntries;
    } catch (IllegalStateException e) {
      // Same unwrapping as in buildQueryResult.
      if (e.getCause() instanceof EPMException) {
        throw (EPMException) e.getCause();
      }
      throw e;
    }
  }

  /**
   * The label is the parent path plus the attribute name, and headersSet keeps only its first
   * occurrence. For example, if two rows both load "summary" at the top level, one "summary"
   * header is added, in first-seen order. The header type is looked up from the name of the
   * attribute's basic type.
   */
  private void buildQueryHeader(IAttributeDefinition attributeDefinition, String parent, JSONArray headers,
                                Set<String> headersSet, MessageContext messageContext) throws EPMException {
    String label = parent + attributeDefinition.getName();
    if (!headersSet.contains(label)) {
      JSONObject header = new JSONObject();
      header.put("label", label);
      header.put("attributeType", EPMAttributeTypes.getAttributeType(attributeDefinition
        .getType().getBasicType().getName(), null));
      headersSet.add(label);
      headers.add(header);
    }
  }

  /**
   * Used by buildEntryResult and buildResourcesResult: the hrefs are stored as plain keys rather
   * than under "self", and headers are off, so the null header arguments are never touched.
   */
  private JSONObject buildResource(IEPMLoadedResource resource, IResourceDefinition resourceDefinition,
                                   MessageContext messageContext) throws EPMException {
    JSONObject entryNode = new JSONObject();
    Link selfLink = buildLinkObject(resource, messageContext);
    if (selfLink != null) {
      entryNode.put("relativeHref", selfLink.getRelatedHref());
      entryNode.put("absoluteHref", selfLink.getHref());
    }
    buildResource(entryNode, resource, false, null, null, null, messageContext);
    return entryNode;
  }

  private void buildResource(JSONObject jsonResource, IEPMLoadedResource resource, boolean includeHeaders,
                             String parent, JSONArray headers, Set<String> headersSet, MessageContext messageContext)
    throws EPMException {
    buildResourceAttributes(resource, jsonResource, includeHeaders, parent, headers, headersSet, messageContext);
    buildResourceReferences(resource, jsonResource, includeHeaders, parent, headers, headersSet, messageContext);
    buildResourceLinks(resource, jsonResource, messageContext);
    // Only query resources carry expanded links, so other loaded resources get attributes,
    // references and links only.
    if (resource instanceof IEPMLoadedQueryResource) {
      buildExpandedLinksForResource((IEPMLoadedQueryResource) resource, jsonResource, includeHeaders, parent, headers,
        headersSet, messageContext);
    }
  }

  private void buildResourceAttributes(IEPMLoadedResource resource, JSONObject root, boolean includeHeaders,
                                       String parent, JSONArray headers, Set<String> headersSet,
                                       MessageContext messageContext) throws EPMException {
    Map<IAttributeDefinition, Object> loadedAttributes = resource.getLoadedAttributes();
    if (!loadedAttributes.isEmpty()) {
      for (Map.Entry<IAttributeDefinition, Object> attributeEntry : loadedAttributes.entrySet()) {
        buildResourceAttribute(attributeEntry.getKey(), attributeEntry.getValue(), root, messageContext);
        // Headers come from loaded attributes, so a column appears only for attributes that at
        // least one row actually loaded.
        if (includeHeaders) {
          buildQueryHeader(attributeEntry.getKey(), parent, headers, headersSet, messageContext);
        }
      }
    }
  }

  private void buildResourceAttribute(IAttributeDefinition attributeDefinition, Object value, JSONObject root,
                                      MessageContext messageContext) throws EPMException {
    IAttributeType attributeType = attributeDefinition.getType();
    // A value the attribute type judges empty is written as null; a non-empty value whose class
    // JSONObject does not accept is stored as the type's string form.
    if (attributeType.isEmpty(value)) {
      value = null;
    } else {
      if (!JSONObject.isValidType(value.getClass())) {
        value = attributeType.convertToString(value);
      }
    }
    root.put(attributeDefinition.getName(), value);
  }

  private void buildResourceReferences(IEPMLoadedResource resource, JSONObject root, boolean includeHeaders,
                                       String parent, JSONArray headers, Set<String> headersSet,
                                       MessageContext messageContext) throws EPMException {
    Map<IReferenceDefinition, IEPMLoadedResource[]> loadedReferences = resource.getLoadedReferences();
    if (!loadedReferences.isEmpty()) {
      for (Map.Entry<IReferenceDefinition, IEPMLoadedResource[]> referenceEntry : loadedReferences.entrySet()) {
        IReferenceDefinition referenceDefinition = referenceEntry.getKey();
        Object references =
          buildReferences(referenceEntry.getValue(), referenceDefinition, includeHeaders, parent, headers, headersSet,
            messageContext);
        // A reference whose builder returns null (a null or empty array) is omitted rather than
        // written.
        if (references != null) {
          root.put(referenceDefinition.getName(), references);
        }
      }
    }
  }

  /**
   * A non-unique reference becomes an array with one nested object per loaded resource. A unique
   * reference becomes a single object built from element 0, and any further elements are ignored.
   * Null or empty input yields null.
   */
  private Object buildReferences(IEPMLoadedResource[] loadedReferences, IReferenceDefinition referenceDefinition,
                                 boolean includeHeaders, String parent, JSONArray headers, Set<String> headersSet,
                                 MessageContext messageContext) throws EPMException {
    Object references = null;
    if (loadedReferences != null && loadedReferences.length > 0) {
      if (!referenceDefinition.isUnique()) {
        references = new JSONArray();
        for (IEPMLoadedResource reference : loadedReferences) {
          ((JSONArray) references).add(buildReference(reference, referenceDefinition, includeHeaders, parent, headers,
            headersSet, messageContext));
        }
      } else {
        references =
          buildReference(loadedReferences[0], referenceDefinition, includeHeaders, parent, headers, headersSet,
            messageContext);
      }
    }
    return references;
  }

  private JSONObject buildReference(IEPMLoadedResource reference, IReferenceDefinition referenceDefinition,
                                    boolean includeHeaders, String parent, JSONArray headers, Set<String> headersSet,
                                    MessageContext messageContext) throws EPMException {
    JSONObject referenceNode = new JSONObject();
    // A nested reference carries "id" from the resource location and then the same recursive
    // content as its parent, so references nest as deep as the loaded data goes.
    referenceNode.put("id", reference.getLocation());
    String newParent = null;
    // The header path is extended only when headers are collected; otherwise newParent stays null
    // and is never read.
    if (includeHeaders) {
      newParent = appendNewParentTag(parent, referenceDefinition.getName());
    }
    buildResource(referenceNode, reference, includeHeaders, newParent, headers, headersSet, messageContext);
    return referenceNode;
  }

  private void buildResourceLinks(IEPMLoadedResource resource, JSONObject root, MessageContext messageContext)
    throws EPMException {
    // Plain links are not inlined: each linked handle becomes a link object only, never its
    // attributes.
    Map<ILinkDefinition, IEPMResourceHandle[]> loadedLinks = resource.getLoadedLinks();
    if (!loadedLinks.isEmpty()) {
      for (Map.Entry<ILinkDefinition, IEPMResourceHandle[]> linkEntry : loadedLinks.entrySet()) {
        ILinkDefinition linkDefinition = linkEntry.getKey();
        Object links = buildLinks(linkEntry.getValue(), linkDefinition, messageContext);
        if (links != null) {
          root.put(linkDefinition.getName(), links);
        }
      }
    }
  }


  /**
   * Expanded links inline the linked resources. A unique link yields one object with "self" and
   * content from the first list element, which must therefore exist. A non-unique link yields an
   * array built like the top-level query rows. The key is omitted when the unique target has no
   * self link.
   */
  private void buildExpandedLinksForResource(IEPMLoadedQueryResource resource, JSONObject root, boolean includeHeaders,
                                             String parent, JSONArray headers, Set<String> headersSet,
                                             MessageContext messageContext) throws EPMException {
    Map<ILinkDefinition, List<IEPMLoadedQueryResource>> expandedLinks = resource.getExpandedLinks();
    if (!expandedLinks.isEmpty()) {
      for (Map.Entry<ILinkDefinition, List<IEPMLoadedQueryResource>> linkEntry : expandedLinks.entrySet()) {
        Object expandedResource = null;
        ILinkDefinition linkDefinition = linkEntry.getKey();
        String newParent = null;
        if (includeHeaders) {
          newParent = appendNewParentTag(parent, linkDefinition.getName());
        }
        List<IEPMLoadedQueryResource> expandedResources = linkEntry.getValue();
        if (linkDefinition.isUnique()) {
          Link selfLink = buildLinkObject(expandedResources.get(0), messageContext);
          if (selfLink != null) {
            expandedResource = new JSONObject();
            ((JSONObject) expandedResource).put("self", buildLinkObject(selfLink));
            buildResource((JSONObject) expandedResource, expandedResources.get(0), includeHeaders, newParent, headers,
              headersSet, messageContext);
          }
        } else {
          expandedResource =
            buildQueryResources(expandedResources.iterator(), includeHeaders, newParent, headers, headersSet,
              messageContext);
        }
        if (expandedResource != null) {
          root.put(linkDefinition.getName(), expandedResource);
        }
      }
    }
  }

  /**
   * The array form skips null handles and handles with no buildable link; the unique form uses
   * element 0 only.
   */
  private Object buildLinks(IEPMResourceHandle[] linkedObjects, ILinkDefinition linkDefinition,
                            MessageContext messageContext) throws EPMException {
    Object links = null;
    if (linkedObjects != null && linkedObjects.length > 0) {
      if (!linkDefinition.isUnique()) {
        links = new JSONArray();
        for (IEPMResourceHandle linkedObject : linkedObjects) {
          if (linkedObject != null) {
            Object link = buildLinkFor(linkedObject, linkDefinition, messageContext);
            if (link != null) {
              ((JSONArray) links).add(link);
            }
          }
        }
      } else {
        links = buildLinkFor(linkedObjects[0], linkDefinition, messageContext);
      }
    }
    return links;
  }

  /**
   * Every link is rendered as a plain self link to its target handle.
   */
  private Object buildLinkFor(IEPMResourceHandle handle, ILinkDefinition linkDefinition,
                              MessageContext messageContext) throws EPMException {
    return buildSelfLink(handle, messageContext);
  }

  private JSONObject buildSelfLink(IEPMResourceHandle handle, MessageContext messageContext) throws EPMException {
    Link link = buildLinkObject(handle, messageContext);
    if (link != null) {
      return buildLinkObject(link);
    }
    return null;
  }

  /**
   * A null Link yields null, which lets buildResourcesResult chain the two overloads directly.
   */
  private JSONObject buildLinkObject(Link link) {
    if (link == null) {
      return null;
    }
    JSONObject linkObject = new JSONObject();
    linkObject.put("title", link.getTitle());
    linkObject.put("relativeHref", link.getRelatedHref());
    linkObject.put("absoluteHref", link.getHref());
    return linkObject;
  }

  /**
   * Media type reported for this representation, matching the JSON text that writeOutput produces.
   */
  public HttpUtil.MediaType getContentType() {
    return HttpUtil.MediaType.JSON;
  }
}
