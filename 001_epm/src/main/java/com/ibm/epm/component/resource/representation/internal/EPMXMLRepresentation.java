/*
 * Builds XML DOM documents that answer EPM service requests: collections, single entries, create
 * results, paged query results, errors and resource lists. Each public build method starts a new
 * Document through initializeDocument, creates a root element and fills it, mostly through
 * buildResource. buildResource walks a resource definition's ordered fields and hands each one to
 * the attribute, reference or link builder. References and expanded query links recurse back into
 * buildResource. Query results may carry a QueryHeadersContext that collects one Field definition
 * per distinct field path while resources are written. When a query has more rows than one page,
 * the result is handed to SuspendedQueries and the root gets a "next" href that carries the
 * continuation key.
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
import com.ibm.team.repository.common.transport.HttpUtil;

import java.net.URI;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The class declares no per-request fields and every build call creates its own Document, so the
 * shared INSTANCE can serve many requests.
 */
@SuppressWarnings("nls")
public class EPMXMLRepresentation extends AbstractEPMXMLRepresentation {

  /**
   * A singleton instance of this representation
   */
  public static final EPMXMLRepresentation INSTANCE = new EPMXMLRepresentation();

  /**
   * Names the root after the service's resource URI. By default each handle becomes a link
   * element; with expand=true each handle is loaded and written as a full resource instead.
   */
  @Override
  public Object buildCollectionResult(EPMInternalCollectionResult result, MessageContext messageContext) throws EPMException {
    IResourceDefinition resourceDefinition = getEPMFactory().getResourceDefinition(messageContext.getServiceUri());

    String expand = messageContext.getEPMRequest().getStringQueryParamValue("expand");
    // equalsIgnoreCase accepts "true" in any case; a missing parameter (null) compares false, so
    // the default is to write link elements only.
    boolean expandElements = Boolean.TRUE.toString().equalsIgnoreCase(expand);

    Document doc = initializeDocument();
    Element root = doc.createElement(resourceDefinition.getResourceUri());
    
    String typeName = resourceDefinition.getName();
    IEPMResourceHandle[] collection = result.getResources();
    // A null or empty handle array leaves the root with no children, and the document is still
    // returned.
    if(collection != null && collection.length > 0) {
      if(!expandElements) {
        for (IEPMResourceHandle iHandle : collection) {
          Link link = buildLinkObject(iHandle, messageContext);
          Element resourceElement = buildLinkObject(iHandle, link, doc, typeName);
          root.appendChild(resourceElement);
        }
      } else {
        // The resource service is looked up once per call, but each handle is loaded separately,
        // so expanding costs one load per element.
        IEPMResourceService resourceService = getEPMFactory().getEPMResourceService(messageContext.getServiceUri());
        for (IEPMResourceHandle iHandle : collection) {
          IEPMLoadedResource resource = resourceService.loadResource(iHandle, messageContext);
          Element resourceElement = doc.createElement(typeName);
          buildResource(resource, resourceElement, doc, messageContext);
          root.appendChild(resourceElement);
        }
      }
    }
    doc.appendChild(root);
    return doc;
  }

  /**
   * Writes a single resource whose root tag carries the namespace prefix when one is defined; for
   * example, prefix "p" and name "Task" give the tag "p:Task".
   */
  @Override
  public Object buildEntryResult(final EPMInternalEntryResult result, final MessageContext messageContext) throws EPMException {
    Document doc = initializeDocument();
    IResourceDefinition resourceDefinition = result.getResourceDefinition();
    IResourceDefinition.IResourceNamespace resourceNamespace = resourceDefinition.getResourceNamespace();
    String targetPrefix = resourceNamespace.getTargetNamespacePrefix();
    String name = resourceDefinition.getName();
    if (targetPrefix != null) {
      name = targetPrefix + ":" + name; //$NON-NLS-1$
    }
    Element resourceElement = doc.createElement(name);
    IEPMLoadedResource resource = result.getEPMResource();
    // Namespace declarations are set on the root element before the fields are built beneath it.
    setNamespaces(resourceElement, resourceDefinition, resource);
    buildResource(resource, resourceElement, doc, messageContext);
    doc.appendChild(resourceElement);

    return doc;
  }
  
  /**
   * Answers a create request with a root element named after the resource definition, holding a
   * single "link" child that points at the new resource.
   */
  @Override
  public Object buildCreateResult(EPMInternalCreateResult result, MessageContext messageContext) throws EPMException {
    Document doc = initializeDocument();
    Element root = doc.createElement(getEPMFactory().getResourceDefinition(result.getResourceUri()).getName());
    Element link = buildSelfLink(result.getResource(), doc, messageContext);
    root.appendChild(link);
    doc.appendChild(root);
    return doc;
  }
  
  /**
   * Writes at most one page of query rows under a root named after the resource URI. If rows
   * remain, the root gets rel="next" and an href that resumes the suspended query.
   */
  @Override
  public Object buildQueryResult(EPMQueryResult result, MessageContext messageContext) throws EPMException {
    Iterator<IEPMLoadedQueryResource> resources = result.getResources();
    String resourceUri = result.getResourceUri();
    IResourceDefinition resourceDefinition = getEPMFactory().getResourceDefinition(resourceUri);

    Document doc = initializeDocument();
    Element root = doc.createElement(resourceUri);
    doc.appendChild(root);

    try {
      // An empty result yields a bare root with no headers element and no continuation link.
      if (resources.hasNext()) {
        QueryHeadersContext queryHdrsCtx = null;
        
        // The headers container is appended before any rows, so FieldDefinitions comes first among
        // the root's children; the context starts empty and fills as attributes are written.
        if (result.includeHeaders()) {
          Element headersNode = doc.createElement("EPMHeaders");
          Element headers = doc.createElement("FieldDefinitions");
          headersNode.appendChild(headers);
          root.appendChild(headersNode);
          queryHdrsCtx = new QueryHeadersContext(headers);
        }
        
        // Top-level rows start with an empty path, so their header labels are plain attribute
        // names. The call returns true only when the page limit stopped the loop with rows still
        // left.
        if (buildQueryResources(resources, root, resourceDefinition.getName(), "", queryHdrsCtx, doc, messageContext)) {
          
          // The remaining iterator is parked under a key that the next request sends back as the
          // continuation parameter.
          String continuationKey = SuspendedQueries.suspendQuery(result);
          HttpServletRequest request = messageContext.getHttpRequest();
          // getRequestURL has no query string, so the query is rebuilt, e.g.
          // ".../x?type=T&execute=true&headers=false&continuation=K". The type value is appended
          // as received from the request.
          StringBuffer url = request.getRequestURL();
          url.append('?');
          url.append("type");
          url.append('=');
          String resourceType = messageContext.getEPMRequest().getStringQueryParamValue("type");
          url.append(resourceType);
          url.append('&');
          url.append("execute");
          url.append('=');
          url.append(Boolean.TRUE.toString());
          if (messageContext.returnExtendedElements()) {
            url.append('&');
            url.append("extended");
            url.append('=');
            url.append(Boolean.TRUE.toString());
          }
          // The headers parameter is written only when headers were excluded, so the next page
          // keeps that choice.
          if (!result.includeHeaders()) {
            url.append('&');
            url.append("headers");
            url.append('=');
            url.append(Boolean.FALSE.toString());
          }
          url.append('&');
          url.append("continuation");
          url.append('=');
          url.append(continuationKey);
          
          root.setAttribute("href", url.toString());
          root.setAttribute("rel", "next");
        }
      }
    }
    catch (IllegalStateException e) {
      // Failures surfacing from the iterator as IllegalStateException are unwrapped, so callers
      // see the checked EPMException when that is the cause; any other cause is rethrown
      // unchanged.
      if (e.getCause() instanceof EPMException) {
        throw (EPMException)e.getCause();
      }
      else {
        throw e;
      }
    }
    
    return doc;
  }

  /**
   * Every error is written as a single empty "epm" element whose errorCode and errorMessage
   * attributes carry the result's values.
   */
  @Override
  public Object buildErrorResult(EPMInternalErrorResult result, MessageContext messageContext) throws EPMException {
    Document doc = initializeDocument();
    Element root = doc.createElement("epm");
    doc.appendChild(root);
    root.setAttribute("errorCode", result.getCode());
    root.setAttribute("errorMessage", result.getMessage());
    return doc;
  }
  
  /**
   * Works like buildCollectionResult, but each handle supplies its own definition and resource
   * service, so handles of different types can share one root.
   */
  @Override
  public Object buildResourcesResult(EPMResourcesResult result, MessageContext messageContext) throws EPMException {
    String expand = messageContext.getEPMRequest().getStringQueryParamValue("expand");
    boolean expandElements = Boolean.TRUE.toString().equalsIgnoreCase(expand);

    Document doc = initializeDocument();
    Element rootElement = doc.createElement(messageContext.getServiceUri());
    
    for (IEPMResourceHandle resource : result.getResult()) {
      Element eachResource = null;
      if (expandElements || !(resource instanceof IEPMResourceHandle)) {
        eachResource = doc.createElement(resource.getResourceDefinition().getName());
        // When a handle has no resource service, its element is still appended but holds no
        // attributes or children.
        IEPMResourceService resourceService = resource.getResourceService();
        if (resourceService != null) {
          IEPMLoadedResource loadedResource = resourceService.loadResource(resource, messageContext);
          buildResource(loadedResource, eachResource, doc, messageContext);
        }
      } else {
        Link link = buildLinkObject(resource, messageContext);
        eachResource = buildLinkObject(resource, link, doc, resource.getResourceDefinition().getName());
      }
      rootElement.appendChild(eachResource);
    }
    doc.appendChild(rootElement);
    
    return doc;
  }

  /**
   * Callers use this to label the response as XML.
   */
  public HttpUtil.MediaType getContentType() {
    return HttpUtil.MediaType.XML;
  }

  /**
   * The label is resourceXPath followed directly by the attribute name, with no separator added
   * here. With the top-level path "" and attribute "summary", the label is "summary".
   */
  private void buildQueryHeader( final IAttributeDefinition attributeDefinition, final String resourceXPath,
      final QueryHeadersContext queryHdrsCtx, final Document doc, final MessageContext messageContext
  ) throws EPMException {
    String fieldXPath = resourceXPath + attributeDefinition.getName();
    // The label set keeps only the first Field per path, even when many rows contain the same
    // attribute.
    if (queryHdrsCtx.headerNotYetAdded(fieldXPath)) {
      Element header = doc.createElement("Field");
      header.setAttribute("label", fieldXPath);
      // The column type comes from the attribute's basic type name through EPMAttributeTypes.
      header.setAttribute("attributeType",
          EPMAttributeTypes.getAttributeType(attributeDefinition.getType().getBasicType().getName(), null));
      queryHdrsCtx.headers().appendChild(header);
    }
  }

  /**
   * Used for non-query output: the element gets its href attributes, no path is tracked and no
   * headers are collected.
   */
  private void buildResource(IEPMLoadedResource resource, Element resourceElement, Document doc, MessageContext messageContext) throws EPMException {
    buildResource(resource, resourceElement, false, null, null, doc, messageContext);
  }
  
  /**
   * Writes rows from the iterator into root, each under a resourceName tag, and stops after one
   * page when paging applies.
   */
  private boolean buildQueryResources(
      Iterator<IEPMLoadedQueryResource> resources,
      Element root, 
      String resourceName,
      String resourceXPath,
      QueryHeadersContext queryHdrsCtx,
      Document document,
      MessageContext messageContext
  ) throws EPMException {
    int pageLength = SuspendedQueries.pageLength();
    
    // Paging applies only when the request names no single resource id and SuspendedQueries
    // reports paging enabled.
    String resourceId = messageContext.getEPMRequest().getResourceId();
    boolean supportsPaging = ((resourceId == null) || (resourceId.length() == 0))
        && SuspendedQueries.pagingEnabled();
    
    try {
      // hasNext is tested first, so an exhausted iterator does not use up a page slot. The
      // post-decrement lets exactly pageLength rows through: with 3, the tests are 3>0, 2>0, 1>0,
      // then 0>0 fails. When paging is off, the short-circuit stops pageLength from ever being
      // decremented.
      while ( resources.hasNext()
          && ( !supportsPaging || pageLength-- > 0 ) ) {
        IEPMLoadedQueryResource resource = resources.next();
        Element resourceElement = document.createElement(resourceName);
        buildResource(resource, resourceElement, false, resourceXPath, queryHdrsCtx, document, messageContext);
        if (resourceElement != null) {
          root.appendChild(resourceElement);
        }
      }
      // With paging off, the loop drains the iterator, so this is false. It is true only when the
      // page filled with rows left over.
      return resources.hasNext();
    }
    catch (IllegalStateException e) {
      if (e.getCause() instanceof EPMException) {
        throw (EPMException)e.getCause();
      }
      else {
        throw e;
      }
    }
  }

  /**
   * Builds a resource
   * @param resource
   * @param resourceElement
   * @param isReference
   * @param resourceXPath path in the resource (XML-XPath-like) that the current field resides in.  <code>null</code> implies this collection resource is the root.
   * @param queryHdrsCtx a queryHdrsCon representing the container of the queryHeaders to be built without
   *       the resource URI prefixed.  If <code>null</code>, then headers are not added.
   * @param doc
   * @throws EPMException
   */
  private void buildResource(IEPMLoadedResource resource, Element resourceElement, boolean isReference,
      String resourceXPath, QueryHeadersContext queryHdrsCtx, Document doc, MessageContext messageContext) throws EPMException {

    // When no Link can be built, the element is left untouched, with no attributes and no fields.
    Link link = buildLinkObject(resource, messageContext);
    if (link != null) {

      // Reference elements skip the href and idref attributes; buildReference gives them an "id"
      // from the resource location instead.
      if (!isReference) {
        resourceElement.setAttribute("relativeHref", link.getRelatedHref());
        resourceElement.setAttribute("absoluteHref", link.getHref());
        resourceElement.setAttribute("idref", resource.getHandle().getItemId().getUuidValue());
        IEPMResourceService resourceService = resource.getResourceHandle().getResourceService();
        if (resourceService != null) {
          // The UI href is optional and is added only when the service supplies one for the
          // absolute href.
          URI uiHref = resourceService.getUiHref(link.getHref());
          if (uiHref != null) {
            resourceElement.setAttribute("uiHref", uiHref.toString());
          }
        }
      }
      
      IResourceDefinition resourceDefinition = resource.getResourceHandle().getResourceDefinition();

      Map<IAttributeDefinition, Object> loadedAttibutes = resource.getLoadedAttributes();
      Map<ILinkDefinition, IEPMResourceHandle []> loadedLinks = resource.getLoadedLinks();
      Map<IReferenceDefinition, IEPMLoadedResource []> loadedReferences = resource.getLoadedReferences();
      
      // Child order follows the definition's ordered field list, not the iteration order of the
      // loaded maps; fields that were not loaded are skipped.
      for ( IResourceDefinition.IField field : resourceDefinition.getOrderedFieldList() ) {
        switch( field.type() ) {
        case ATTRIBUTE: {
          IAttributeDefinition attributeDefinition = resourceDefinition.getAttributeDefinition(field.name());
          if (attributeDefinition != null) {
            Object loadAttribute = loadedAttibutes.get(attributeDefinition);
            // Null values and values the attribute type reports as empty produce no tag at all,
            // not an empty element.
            if (loadAttribute == null) {
              // skip
            }
            else {
              IAttributeType attributeType = attributeDefinition.getType();
              if (attributeType.isEmpty(loadAttribute)) {
                // skip
              }
              else {
                Element attributeNode = buildResourceAttribute( loadAttribute, attributeDefinition,
                    resourceXPath, queryHdrsCtx, doc, messageContext );
                resourceElement.appendChild( attributeNode );
              }
            }
          }
          break;
        }
        case REFERENCE: {
          IReferenceDefinition referenceDefinition = resourceDefinition.getReferenceDefinition(field.name());
          // A reference with no loaded entry is omitted; otherwise every loaded target becomes its
          // own child element.
          IEPMLoadedResource [] references = loadedReferences.get(referenceDefinition);
          if (references == null) {
            // skip
          }
          else {
            buildReferences(references, referenceDefinition, resourceElement, resourceXPath, queryHdrsCtx, doc, messageContext);
          }
          break;
        }
        case LINK: {
          ILinkDefinition linkDefinition = resourceDefinition.getLinkDefintion(field.name());
          // Link handles are grouped under one container element named after the link; buildLinks
          // returns null when there is nothing to write.
          IEPMResourceHandle [] linkHandles = loadedLinks.get(linkDefinition);
          if (linkHandles == null) {
            // skip
          }
          else {
            Element linksNode = buildLinks(linkHandles, linkDefinition, doc, messageContext);
            if (linksNode != null) {
              resourceElement.appendChild(linksNode);
            }
          }
          break;
        }
        }
      }
      
      // Query rows also carry expanded links, which are appended after all ordinary fields.
      if (resource instanceof IEPMLoadedQueryResource) {
        buildExpandedLinksForResource((IEPMLoadedQueryResource) resource, resourceElement, resourceXPath, queryHdrsCtx, doc, messageContext);
      }
    }
  }
  
  private Element buildResourceAttribute(
      Object value,
      IAttributeDefinition attributeDefinition,
      String resourceXPath,
      QueryHeadersContext queryHdrsCtx,
      Document doc,
      MessageContext messageContext
  ) throws EPMException {
    // The tag is the attribute name, and the text is the value converted by convertToString for
    // that definition.
    Element tagNode = doc.createElement(attributeDefinition.getName());
    tagNode.appendChild(doc.createTextNode(this.convertToString( attributeDefinition, value )));
    // A header is recorded only while a query response collects headers; otherwise only the value
    // tag is produced.
    if (queryHdrsCtx != null) {
      buildQueryHeader( attributeDefinition, resourceXPath, queryHdrsCtx, doc, messageContext );
    }
    return tagNode;
  }
  
  private void buildReferences(
      IEPMLoadedResource[] referenceResources,
      IReferenceDefinition referenceDefinition,
      Element resourceElement,
      String resourceXPath,
      QueryHeadersContext queryHdrsCtx,
      Document doc,
      MessageContext messageContext
  ) throws EPMException {
    // Each loaded target becomes its own sibling element under the same reference name; a null or
    // empty array appends nothing.
    if (referenceResources != null && referenceResources.length > 0) {
      for (IEPMLoadedResource referenceResource : referenceResources) {
        resourceElement.appendChild(buildReference(referenceResource, referenceDefinition, resourceXPath, queryHdrsCtx, doc, messageContext));
      }
    }
  }
  
  private Element buildReference(
      IEPMLoadedResource reference, 
      IReferenceDefinition referenceDefinition,
      String resourceXPath,
      QueryHeadersContext queryHdrsCtx,
      Document doc,
      MessageContext messageContext
  ) throws EPMException {

    // Each target's fields are nested inside this element, and buildResource is called with
    // isReference true so no href attributes are added.
    Element rootReferenceNode = doc.createElement(referenceDefinition.getName());
    rootReferenceNode.setAttribute("id", reference.getLocation());
    
    // The nested path is computed only while headers are collected, so nested header labels
    // include the reference name.
    String fieldXPath = null;
    if(queryHdrsCtx != null) {
      fieldXPath = appendNewParentTag(resourceXPath, referenceDefinition.getName());
    }
    
    buildResource(reference, rootReferenceNode, true, fieldXPath, queryHdrsCtx, doc, messageContext);

    return rootReferenceNode;
  }

  private void buildExpandedLinksForResource(
      IEPMLoadedQueryResource resource,
      Element resourceElement,
      String resourceXPath,
      QueryHeadersContext queryHdrsCtx,
      Document doc,
      MessageContext messageContext
  ) throws EPMException {
    // Each expanded link is written inline under the link's name instead of as a bare link
    // element.
    Map<ILinkDefinition, List<IEPMLoadedQueryResource>> expandedLinks = resource.getExpandedLinks();
    if (!expandedLinks.isEmpty()) {
      for (Map.Entry<ILinkDefinition, List<IEPMLoadedQueryResource>> linkEntry : expandedLinks.entrySet()) {
        ILinkDefinition linkDefinition = linkEntry.getKey();
        String fieldXPath = null;
        if(queryHdrsCtx != null) {
          fieldXPath = appendNewParentTag(resourceXPath, linkDefinition.getName());
        }
        List<IEPMLoadedQueryResource> expandedResources = linkEntry.getValue();
        // A unique link writes only the first loaded resource and expects the list to hold at
        // least one entry; get(0) throws on an empty list.
        if (linkDefinition.isUnique()) {
          Element expandedResource = doc.createElement(linkDefinition.getName());
          buildResource(expandedResources.get(0), expandedResource, false, fieldXPath, queryHdrsCtx, doc, messageContext);
          if (expandedResource != null) {
            resourceElement.appendChild(expandedResource);
          }
        } else {
          // Non-unique expanded links reuse the paging loop, so their rows are added directly to
          // the parent element under the link name and are subject to the same page limit.
          buildQueryResources(expandedResources.iterator(), resourceElement, linkDefinition.getName(), fieldXPath, queryHdrsCtx, doc, messageContext);
        }
      }
    }
  }

  /**
   * Returns null when there are no handles or no definition. Otherwise it returns a container
   * named after the link with one "link" child per non-null handle that yields a Link.
   */
  private Element buildLinks(IEPMResourceHandle[] linkedObjects, ILinkDefinition linkDefinition, Document doc, MessageContext messageContext) throws EPMException {
    Element linkTypeNode = null;
    if (linkedObjects != null && linkedObjects.length > 0 && linkDefinition != null) {
      linkTypeNode = doc.createElement(linkDefinition.getName());
      for (IEPMResourceHandle linkedObject : linkedObjects) {
        if (linkedObject != null) {
          Element linkNode = buildLinkFor(linkedObject, doc, messageContext);
          if (linkNode != null) {
            linkTypeNode.appendChild(linkNode);
          }
        }
      }
    }
    return linkTypeNode;
  }

  
  /**
   * Builds a link
   * @param handle of the object that is linked to
   * @param doc
   * @param messageContext
   * @return an element that is linked to
   * @throws EPMException
   */
  private Element buildLinkFor(IEPMResourceHandle handle, Document doc, MessageContext messageContext) throws EPMException {
    return buildSelfLink(handle, doc, messageContext);
  }

  /**
   * Builds a self link by creating a Link from a ResourceHandle
   * @param handle
   * @param doc
   * @param messageContext
   * @return a self link
   * @throws EPMException
   */
  private Element buildSelfLink(IEPMResourceHandle handle, Document doc, MessageContext messageContext) throws EPMException {
    // The element is always tagged "link"; null is returned when no Link object can be built for
    // the handle.
    Link link = buildLinkObject(handle, messageContext);
    if (link != null) {
      return buildLinkObject(handle, link, doc, "link");
    }
    return null;
  }
  
  /**
   * Builds a link object
   * @param handle
   * @param link - a link object, may be null
   * @param doc
   * @param name
   * @return an element that is linked to, or null if link is null
   */
  private Element buildLinkObject(IEPMResourceHandle handle, Link link, Document doc, String name) {
    // Returning null lets callers skip handles for which no Link could be built.
    if (link == null) {
      return null;
    }
    
    Element linkNode = doc.createElement(name);
    linkNode.setAttribute("title", link.getTitle());
    
    // add the relative link
    linkNode.setAttribute("relativeHref", link.getRelatedHref());
    
    // add the href to be the full path to the resource
    linkNode.setAttribute("absoluteHref", link.getHref());
    
    // add the rel "edit" for this link
    linkNode.setAttribute("rel", "edit");
    
    // add the unique identifier for this resource
    linkNode.setAttribute("idref", handle.getHandle().getItemId().getUuidValue());
    
    return linkNode;
  }

  /**
   * Holds the FieldDefinitions element and the labels already written to it. One instance is
   * shared through all recursion for a single query response, so nested resources never duplicate
   * a header.
   */
  private static class QueryHeadersContext {
    public QueryHeadersContext(Element headers) {
      m_headers = headers;
    }
    
    public Element headers() {
      return m_headers;
    }
    
    public boolean headerNotYetAdded(String headerName) {
      // Set.add both tests and records the label, so a true result obliges the caller to append
      // the header.
      return m_headersSet.add(headerName);
    }
    
    private final Element m_headers;
    private final Set<String> m_headersSet = new HashSet<String>();
  }
}
