/*
 * Delivers DOM documents built by subclasses and offers them two helpers: one creates an empty
 * Document and one declares namespace prefixes on a root element. writeOutput either serializes
 * the Document onto the HTTP response stream or, with no HTTP response, stores it as an
 * EPMXMLResult on the EPM response. Every checked XML or I/O failure is rethrown as EPMException,
 * so callers deal with a single exception type.
 */
package com.ibm.epm.component.resource.representation.internal;

import com.ibm.epm.component.resource.definition.IResourceDefinition;
import com.ibm.epm.component.resource.definition.util.EPMResourceDefinitionUtil;
import com.ibm.epm.component.resource.representation.AbstractEPMResourceRepresentation;
import com.ibm.epm.component.response.transport.EPMResponse;
import com.ibm.epm.component.response.transport.EPMResult;
import com.ibm.epm.component.response.transport.EPMXMLResult;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;
import com.ibm.epm.component.transport.resource.IEPMLoadedResource;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class AbstractEPMXMLRepresentation extends AbstractEPMResourceRepresentation {

  /**
   * Uses the default JAXP factory with its default settings and returns a new empty Document; a
   * parser configuration failure surfaces as EPMException.
   */
  protected Document initializeDocument() throws EPMException {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      DocumentBuilder parser = null;
        parser = factory.newDocumentBuilder();
        Document doc = parser.newDocument();
        return doc;
    } catch (ParserConfigurationException e) {
      throw new EPMException(e);
    }
  }

  public void writeOutput(Object resource, MessageContext messageContext) throws EPMException {
    try {
      OutputStream outputStream = null;
      // Any resource that is not a Document falls through and produces no output.
      if (resource instanceof Document) {
        Document doc = (Document) resource;
        if (messageContext.getHttpResponse() != null) {
          outputStream = messageContext.getHttpResponse().getOutputStream();
          TransformerFactory transformerFactory = TransformerFactory.newInstance();
          // A Transformer made without a stylesheet is an identity transform, so the DOM tree is
          // copied to the stream unchanged.
          Transformer transformer = transformerFactory.newTransformer();
          DOMSource source = new DOMSource(doc);
          StreamResult streamResult = new StreamResult(outputStream);
          transformer.transform(source, streamResult);
        } else {
          EPMResponse response = messageContext.getEPMResponse();
          EPMResult result = response.getResult();
          // The check compares by reference, so an EPMXMLResult holding a different but equal
          // Document instance is still replaced.
          if (! ((result instanceof EPMXMLResult) && (doc == ((EPMXMLResult) result).getDocument())) ) {
            // the response does not hold this document yet
            result = new EPMXMLResult(doc);
            response.setResult(result);
          }
        }
      }
    } catch (TransformerConfigurationException e) {
      throw new EPMException(e);
    } catch (TransformerException e) {
      throw new EPMException(e);
    } catch (IOException e) {
      throw new EPMException(e);
    }
  }

  /**
   * Declares up to three prefixes as xmlns attributes on the root, skipping each one whose prefix
   * is null. Because setAttribute replaces an attribute of the same name, two equal prefixes leave
   * only the later namespace; for example, equal target and schema prefixes end up bound to the
   * XSD namespace.
   */
  protected void setNamespaces(Element root, IResourceDefinition resourceDefinition, IEPMLoadedResource resource)
    throws EPMException {
    IResourceDefinition.IResourceNamespace resourceNamespace = resourceDefinition.getResourceNamespace();
    String prefix = resourceNamespace.getMetadataSchemaNamespacePrefix();
    if (prefix != null) {
      root.setAttribute("xmlns:" + prefix, EPMResourceDefinitionUtil.NamespaceUtil.getMetadataSchemaNS());
    }
    prefix = resourceNamespace.getTargetNamespacePrefix();
    if (prefix != null) {
      root.setAttribute("xmlns:" + prefix, resourceNamespace.getTargetNS());
    }
    prefix = resourceNamespace.getSchemaNamespacePrefix();
    if (prefix != null) {
      root.setAttribute("xmlns:" + prefix, EPMResourceDefinitionUtil.NamespaceUtil.getXSDSchemaNS());
    }
  }

}
