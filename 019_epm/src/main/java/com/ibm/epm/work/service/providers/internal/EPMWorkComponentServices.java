/*
 * Service provider for work-breakdown data. It builds the top level of a WBS tree from program and
 * project resources, and lists a project's child work items as resource handles. It also turns
 * predefined process definitions into DTOs with translated names and locales, and gets leaf-level
 * work item types from a project area's work item save precondition. activate must run before the
 * public methods, because it fills the utility and translation service fields they read. Each
 * public method returns null, not an empty array, when it has nothing to return.
 */
package com.ibm.epm.work.service.providers.internal;

import com.ibm.epm.component.resource.definition.ILinkDefinition;
import com.ibm.epm.component.transport.AbstractEPMServiceProvider;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.resource.IEPMResourceHandle;
import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.epm.component.util.ProcessSpecNavigatorUtil;
import com.ibm.epm.component.util.ResourceProfile;
import com.ibm.epm.work.component.service.IEPMWorkUtilityService;
import com.ibm.epm.work.component.service.IWebUIService;
import com.ibm.epm.work.process.container.IProcessDefinitionContainer;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.epm.workWebDTO.dto.model.LeafLevelWorkItem;
import com.ibm.epm.workWebDTO.dto.model.ProcessDefinition;
import com.ibm.epm.workWebDTO.dto.model.WorkWebDTOFactory;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.IProcessDefinitionHandle;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.internal.common.ProcessDefinitionTranslation;
import com.ibm.team.process.internal.common.TranslationEntry;
import com.ibm.team.process.internal.common.model.settings.OperationBehaviorConfiguration;
import com.ibm.team.process.internal.common.service.IProcessDefinitionTranslationService;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.transport.IParameterWrapper;
import com.ibm.team.repository.service.IContentService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Provides operations for Retrieving Plan & WorkItems
 */
public class EPMWorkComponentServices extends AbstractEPMServiceProvider {
	
	/**
	 * Service instance for EPMWorkUtilityService
	 */
	private IEPMWorkUtilityService fEPMWorkUtilityService;

	/**
	 * Service instance for Process Definition translation
	 */
	private IProcessDefinitionTranslationService fProcessDefinitionTranslationService;
	
	/**
	 * Gets the services from OSGi container.
	 */
	protected void activate() {
		// The base provider's own activation runs first, before the two service fields below are
		// filled through getService.
		super.activate();
		fEPMWorkUtilityService = getService(IEPMWorkUtilityService.class);
		fProcessDefinitionTranslationService = getService(IProcessDefinitionTranslationService.class);
	}
	

	/**
	 * Returns all programs plus the projects that have no parent.
	 */
	public IEPMResourceHandle[] getAllRootElementsForWBSTree() throws EPMException {
		
		IEPMResourceHandle[] rootLevelElements = null;
		// Either collection may come back null, and the null checks below guard each one
		// separately.
		IEPMResourceHandle[] programHandles = getResourceCollection("program", null);
		IEPMResourceHandle[] projectHandles = getResourceCollection("projects", null);
		List<IEPMResourceHandle> rootLevelElementsList = new ArrayList<IEPMResourceHandle>();
	
		if (programHandles != null)
		{
			// Every program counts as a root, with no parent check.
			for (IEPMResourceHandle programHandle : programHandles){
				rootLevelElementsList.add(programHandle);
			}
		}
		if (projectHandles != null)
		{
			for (IEPMResourceHandle projectHandle : projectHandles){
				// The contains check stops a handle that is already in the list from being added
				// twice. getParent makes up to two link lookups for each project. Example: program
				// P1, project A linked to P1, project B with no links gives [P1, B].
				if (!rootLevelElementsList.contains(projectHandle) && getParent(projectHandle)==null){
					rootLevelElementsList.add(projectHandle);
				}
			}
		}
		// The list is never null here, so only the size test matters: when no roots are found the
		// method returns null, not a zero-length array.
		if (rootLevelElementsList != null && rootLevelElementsList.size() > 0) {
			rootLevelElements = new IEPMResourceHandle[rootLevelElementsList.size()];
			for (int cnt=0;cnt < rootLevelElementsList.size();cnt++){
				rootLevelElements[cnt] = rootLevelElementsList.get(cnt);
			}
			return rootLevelElements;
		}
		return rootLevelElements;
	}
	
	/**
	 * @param projectHandle
	 * @return returns parent of given project
	 * @throws EPMException
	 */
	private IEPMResourceHandle getParent(IEPMResourceHandle projectHandle) throws EPMException {

		IEPMResourceHandle parent = null;
		// The Program link is tried before the Parent link. A link counts only when exactly one
		// resource is linked, so zero or several linked resources both count as no parent.
		ILinkDefinition linkDefinition = projectHandle.getResourceDefinition().getLinkDefintion("Program");
		IEPMResourceHandle[] links = getEPMServer().getLinkedResources(projectHandle, linkDefinition);
		if (links != null && links.length == 1) {
			parent = links[0];
		}
		if (parent == null) {
			linkDefinition = projectHandle.getResourceDefinition().getLinkDefintion("Parent");
			links = getEPMServer().getLinkedResources(projectHandle, linkDefinition);
			if (links != null && links.length == 1) {
				parent = links[0];
			}
		}
		return parent;
	}	

	/**
	 * Returns the predefined process definitions with their localized names.
	 */
	public ProcessDefinition[] getPredefinedProcesses() throws EPMException  {
		ProcessDefinition[] processDefinitions = null;		
		
		IProcessDefinitionContainer[] processDefinitionContainers = fEPMWorkUtilityService.getPredefinedProcess();
		if (processDefinitionContainers != null && processDefinitionContainers.length > 0){
			// The output array has one DTO per container, in container order, and each ID is
			// looked up again to set its names.
			processDefinitions = new ProcessDefinition[processDefinitionContainers.length];
			for (int i=0 ; i < processDefinitionContainers.length ; i++){
				processDefinitions[i] = WorkWebDTOFactory.eINSTANCE.createProcessDefinition();
				processDefinitions[i].setId(processDefinitionContainers[i].getID());
				String defaultName = processDefinitionContainers[i].getName();
				// The name and locale lists come from the translation lookup, not from the
				// container's own name.
				setNameUsingLocale(processDefinitionContainers[i].getID(),processDefinitions[i]);
			}
		}else{
			return processDefinitions;
		}
		return processDefinitions;
		
	}
	
	/**
	 * Request parameters: the single field holds the project's relative URI, which is resolved to
	 * a resource handle.
	 */
	public static final class ParmsGetAllChildrenForProject implements IParameterWrapper {
		public String projectRelativeUri;
	}
	
	/**
	 * Returns all child work items of the given project.
	 * @throws EPMException 
	 */
	public IEPMResourceHandle[] getAllChildrenWorkItemsForProject(ParmsGetAllChildrenForProject params) throws EPMException  {
		
		
		IEPMResourceHandle[] allChildren = null;	
		String projectRelativeUri = params.projectRelativeUri;
		
		// An unresolved URI returns null without calling the utility service.
		IEPMResourceHandle projectHandle = getResource(projectRelativeUri);
		if (projectHandle != null){
			IItemHandle[] children = fEPMWorkUtilityService.getAllChildrenWorkItemsForProject(projectHandle);
			if (children != null && children.length > 0){
				allChildren = new IEPMResourceHandle[children.length];
				for (int i=0 ; i < children.length ; i++){
					// Each item handle is wrapped as a resource handle at the same index, so the
					// order of the service's result is kept.
					allChildren[i] = EPMResourceUtil.createResourceHandle(children[i]);
				}
			}else{
				return allChildren;
			}
			
		}else{
			return allChildren;
		}
		
		return allChildren;
	}
	
	/**
	 * @param id id of the process
	 * @param processDefinitionDTO Process definition
	 * @throws EPMException
	 */
	private void setNameUsingLocale(String id, ProcessDefinition processDefinitionDTO) throws EPMException {
		
		
		try {
			IProcessDefinitionHandle processDefinitionHandle = getEPMServer().findProcessDefinition(id);
			ProcessDefinitionTranslation[] processDefinitionTranslations = fProcessDefinitionTranslationService.fetchWithTranslations(new IProcessDefinitionHandle[]{(processDefinitionHandle)});
			// Only the first client locale is used, as the language in which the locale display
			// names are written.
			Locale l = getClientLocales().nextElement();		
			// Only index 0 is read, because exactly one handle was passed to
			// fetchWithTranslations.
			List internalTranslationEntries = processDefinitionTranslations[0].getInternalTranslationEntries();
			Iterator iterator = internalTranslationEntries.iterator();
			while(iterator.hasNext()){   
				TranslationEntry entry = (TranslationEntry)iterator.next();    
				// The "defaultLocale" entry sets the main name. Every other entry adds to three
				// parallel lists at the same position, so supported locale, display name and
				// translated name at index i belong together. Example: entry "de_DE" adds "de-de",
				// the display name of German (Germany) in the client locale, and that entry's
				// name.
				if ("defaultLocale".equals(entry.getLocale())){
					processDefinitionDTO.setName(entry.getName());
				}else{
					String locale = entry.getLocale();
					String outputLocale = locale.toLowerCase().replaceAll("_", "-");
					processDefinitionDTO.getSupportedLocales().add(outputLocale);
					processDefinitionDTO.getDisplayableLocales().add(stringToLocale(entry.getLocale(), "_").getDisplayName(l));
					processDefinitionDTO.getTranslatedNames().add(entry.getName());
				}
			}
			
			// When there is no default-locale entry, or its name is empty, the process
			// definition's own name is used instead.
			if (processDefinitionDTO.getName() != null		
					&& !processDefinitionDTO.getName().equals("")) 
			{
				return;
			} else 
			{
				String modelName = processDefinitionTranslations[0].getProcessDefinition().getName();
				processDefinitionDTO.setName(modelName);
			}
		} catch (TeamRepositoryException e) {
			throw new EPMException(e);
		}
		
	}
	/**
	 * Helper method to convert String to Java Locale object
	 * @param s
	 * @param sep
	 * @return java.util.Locale
	 */
	private Locale stringToLocale(String s, String sep) {

		String language = null, country = null, variant = null;

		//split parts of the name
		String[] strings = s.split(sep,3);

		// A limit of 3 keeps any further separators in the variant. "en_US" gives country "US" and
		// variant ""; "fr" gives both empty; "a_b_c_d" gives variant "c_d". The separator is used
		// as a regular expression.
		if(strings.length < 3)
			variant = "";
		else
			variant = strings[2];

		if(strings.length < 2)
			country = "";
		else
			country = strings[1];

		language = strings[0];
		return new Locale(language,country, variant);
	}

	
	/**
	 * Reads the "default" configuration of the work item save operation in the named project area,
	 * finds the precondition of the named advisor, and turns its child work item types into DTOs.
	 * It returns null when the project area name is missing, or when the configuration or the
	 * precondition is not found.
	 */
	public LeafLevelWorkItem[] getLeafLevelWorkItems(IWebUIService.ParmsGetWorkItem param) throws TeamRepositoryException, EPMException {
		if(param.projectAreaName==null)
			return null;
		
		IProjectAreaHandle paHandle	= getEPMServer().getProjectArea(param.projectAreaName);
		// The project area is resolved with a full profile before it is passed to
		// getTeamOperationConfig.
		IProjectArea pa				= (IProjectArea)getEPMServer().resolveIItemHandle(paHandle, ResourceProfile.createFullProfile(paHandle.getItemType()));
		OperationBehaviorConfiguration opElement = EPMWorkUtil.getTeamOperationConfig(getContentService(), pa,"default","com.ibm.team.workitem.operation.workItemSave");

		if(opElement==null)
			return null;
		
		IProcessConfigurationElement preconditionElement = ProcessSpecNavigatorUtil.getPreConditionConfig(opElement,"com.ibm.epm.wbs.advisors.workitemAdvisor");
		if(preconditionElement==null)
			return null;
		
		Set<String> leafWorkItemsSet = EPMWorkUtil.getChildworkitemTypes(preconditionElement);
		
		return buildDTO(leafWorkItemsSet);
		
		
		
	}
	
	/**
	 * This method builds the DTO for the leaf level work items
	 * @param leafWorkItemsSet - Set of leaf level work items
	 * @return - The DTO Object
	 */
	private LeafLevelWorkItem[] buildDTO(Set<String> leafWorkItemsSet) {
		if(leafWorkItemsSet!=null && leafWorkItemsSet.size()!=0)
		{
			// The array is sized from the set, and i fills it in the set's iteration order, which
			// sets the DTO order.
			LeafLevelWorkItem[] dto = new LeafLevelWorkItem[leafWorkItemsSet.size()];
			int i = 0;
			for(String wiType : leafWorkItemsSet)
			{
				LeafLevelWorkItem leafLevelWorkItem= WorkWebDTOFactory.eINSTANCE.createLeafLevelWorkItem();
				leafLevelWorkItem.setWorkitemType(wiType);
				dto[i]= leafLevelWorkItem;
				i++;
			}
			return dto;
			
		}
		// A null or empty set gives null, like the other lookups.
		return null;
	}

	/**
	 * @return the content service handle
	 */
	private IContentService getContentService()
	{
		// Unlike the two services held in fields, this one is looked up again on every call.
		return getService(IContentService.class);
	}

}
