package com.ibm.epm.component.util;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMServer;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.IProcessContainer;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.internal.common.model.settings.BehaviorElement;
import com.ibm.team.process.internal.common.model.settings.BehaviorRoleElement;
import com.ibm.team.process.internal.common.model.settings.OperationBehaviorConfiguration;
import com.ibm.team.repository.common.IContent;
import com.ibm.team.repository.common.LineDelimiter;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.utils.HashCode;
import com.ibm.team.repository.service.IContentService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.SortedSet;

/**
 * Utility to navigate through ProcessSpecificationIContent stream, which is an xml structure
 * 
 * 
 */
public class ProcessSpecNavigatorUtil
{

  /**
   * Get the operation behaviour element in the process specification xml for the given operationId
   * 
   * @param behaviourElement
   *          the process spec element including all operation elements
   * @param role
   *          the role whose configuration is looked up
   * @param operationId
   *          specifies the operation id
   * @return the operation behaviour, or null if not found
   */
  public static OperationBehaviorConfiguration getOperationBehaviour(BehaviorElement behaviourElement,
      String role, String operationId)
  {
    // Any missing step gives null rather than an exception.
    if (behaviourElement == null)
    {
      return null;
    }
    // Retrieves the configuration of the given role
    BehaviorRoleElement roleElement = behaviourElement.getRoleElement(role);
    if (roleElement == null)
    {
      return null;
    }
    OperationBehaviorConfiguration opBehaviour = roleElement.getOperation(operationId);
    if (opBehaviour != null)
    {
      return opBehaviour;
    }
    return null;
  }

  /**
   * Get the precondition in the process specification xml for the given operation
   * 
   * @param opElement
   *          The operation elements of the process specification xml
   * @param advisorId
   *          specifies the precondition xml id
   * @return IProcessConfigurationElement
   */
  public static IProcessConfigurationElement getPreConditionConfig(
      OperationBehaviorConfiguration opElement, String advisorId)
  {
    IProcessConfigurationElement preConditionElement = getPreConditions(opElement);

    if (preConditionElement != null && preConditionElement.getChildren() != null)
    {
      IProcessConfigurationElement[] preconditions = preConditionElement.getChildren();

      for (int i = 0; i < preconditions.length; ++i)
      {
        // The first precondition whose id attribute equals advisorId wins.
        if (preconditions[i].getAttribute("id").equals(advisorId))
        {
          return preconditions[i];
        }
      }
      return null;
    }

    return null;
  }

  /**
   * Get the preconditions element in the process specification xml for the given operation
   * 
   * @param opElement
   *          The operation elements of the process specification xml
   * @return IProcessConfigurationElement
   */
  public static IProcessConfigurationElement getPreConditions(OperationBehaviorConfiguration opElement)
  {
    if (opElement != null && opElement.getElements() != null)
    {
      IProcessConfigurationElement preConditionElement = null;
      IProcessConfigurationElement[] opChildren = opElement.getElements();
      for (int i = 0; i < opChildren.length; ++i)
      {
        // Only the first "preconditions" child is searched.
        if (opChildren[i].getName().equals("preconditions"))
        {
          preConditionElement = opChildren[i];
          break;
        }
      }

      return preConditionElement;
    }
    return null;
  }

  /**
   * Get the follow up operation element in the process specification xml for the given operation
   * 
   * @param opElement
   *          The operation elements of the process specification xml
   * @param advisorId
   *          specifies the followup operation id
   * @return IProcessConfigurationElement
   */
  public static IProcessConfigurationElement getFollowUPConfig(OperationBehaviorConfiguration opElement,
      String advisorId)
  {
    if (opElement != null && opElement.getElements() != null)
    {
      IProcessConfigurationElement followUPsElement = null;
      IProcessConfigurationElement[] opChildren = opElement.getElements();
      for (int i = 0; i < opChildren.length; ++i)
      {
        // Only the first "followup-actions" child is searched. Follow-ups are matched on their id
        // attribute.
        if (opChildren[i].getName().equals("followup-actions"))
        {
          followUPsElement = opChildren[i];
          break;
        }
      }

      if (followUPsElement != null && followUPsElement.getChildren() != null)
      {
        IProcessConfigurationElement[] followUPs = followUPsElement.getChildren();
        for (int i = 0; i < followUPs.length; ++i)
        {
          if (followUPs[i].getAttribute("id").equals(advisorId))
          {
            return followUPs[i];
          }
        }
        return null;
      }
    }
    return null;
  }

  /**
   * Saves the given xml string into the process spec content stream.
   * 
   * @param updatedConfig
   * @param contentService
   *          - Service to get content stream
   * @param projectPA
   *          - The project area handle to get the content from
   * @param epmServer
   *          - The service that store the new process configuration
   * @throws EPMException
   */
  public static void saveProcessSpecChanges(String updatedConfig, IContentService contentService,
      IProjectArea projectPA, IEPMServer epmServer) throws EPMException
  {
    // The current content supplies the content type, character encoding and content id for the new
    // store.
    IContent configContent = getConfigContent(projectPA);

    byte[] specBytes;
    try
    {
      specBytes = updatedConfig.getBytes("UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      throw new EPMException(e);
    }

    ByteArrayInputStream specStream = new ByteArrayInputStream(specBytes);
    HashCode specHashCode;
    try
    {
      // Computing the hash reads the stream to the end.
      specHashCode = HashCode.createHashCode(specStream);
    }
    catch (IOException e)
    {
      throw new EPMException(e);
    }
    // Rewinds to the start so storeContent3 receives all specBytes.length bytes, not an empty
    // stream.
    specStream.reset();

    try
    {
      IContent savedContent = contentService.storeContent3(configContent.getContentType(),
          configContent.getCharacterEncoding(), LineDelimiter.LINE_DELIMITER_NONE, specStream,
          specBytes.length, configContent.getContentId(), specHashCode);

      // The process data is changed on a working copy, and the changes are saved through
      // epmServer.
      projectPA = (IProjectArea) projectPA.getWorkingCopy();

      // The same key that getConfigContent reads, so later reads find the stored content.
      projectPA.getProcessData().put(
          "com.ibm.team.internal.process.compiled.xml", savedContent);

      epmServer.saveProcessItems(projectPA);
    }
    catch (TeamRepositoryException e)
    {
      throw new EPMException(e);
    }
  }

  /**
   * Retrieve the IContent object to read/write the process spec xml stream
   * 
   * @param processContainer
   *          The process where find the process spec xml
   * @return IContent
   */
  public static IContent getConfigContent(IProcessContainer processContainer)
  {
    Map<String, IContent> data = processContainer.getProcessData();
    // Null if the container has no entry under this key.
    return data
        .get("com.ibm.team.internal.process.compiled.xml");
  }

  /**
   * Utility class to process the replacements from the declared start and end offsets and the
   * replacement string. It is comparable so that the replacements can be sorted from the lowest
   * location to the highest.
   * 
   * 
   */
  public static class EPMReplacement implements Comparable
  {
    public int start;

    public int end;

    public String text;

    public EPMReplacement(int s, int e, String t)
    {
      start = s;
      end = e;
      text = t;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object other)
    {
      // Ordered by start offset, then end offset. A non-EPMReplacement compares as 0.
      if (other instanceof EPMReplacement)
      {
        EPMReplacement r = (EPMReplacement) other;
        if (start < r.start)
          return -1;
        if (r.start < start)
          return 1;
        if (end < r.end)
          return -1;
        if (r.end < end)
          return 1;

        return 0;
      }
      else
        return 0;
    }
  }

  /**
   * Retrieve the process spec xml as a String object
   * 
   * @param contentService
   *          - Content service to read the process config
   * @param processContainer
   *          - The process/project area that has the content stream
   * @return - String with the process config.
   * @throws TeamRepositoryException
   */
  public static String getProcessSpecXMLAsString(IContentService contentService,
      IProcessContainer processContainer) throws TeamRepositoryException
  {
    IContent configContent = getConfigContent(processContainer);
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    contentService.retrieveContent(configContent, stream);
    try
    {
      // Decoded as UTF-8 whatever encoding the content records.
      return stream.toString("UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      throw new TeamRepositoryException(e);
    }
  }

  /**
   * Replace the text of the process spec xml string using the given replacements
   * 
   * @param text
   *          - String in xml format to manipulate
   * @param replacements
   *          - Replacements to do in the text provided as an input.
   * @return - The String with the replacements provided
   */
  public static String processReplacements(String text, SortedSet<EPMReplacement> replacements)
  {
    Object[] array = replacements.toArray();
    StringBuffer buffer = new StringBuffer(text);
    // Applied from the highest offset down, so earlier offsets stay valid when a replacement
    // changes the length. On "abcdef", (4,5,"Y") gives "abcdYf", then (1,2,"XX") gives "aXXcdYf".
    for (int i = array.length - 1; i >= 0; i--)
    {
      EPMReplacement replacement = (EPMReplacement) array[i];
      buffer.replace(replacement.start, replacement.end, replacement.text);
    }
    return buffer.toString();
  }
}
