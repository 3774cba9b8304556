/*
 * Picks the facades that a WBS operation should run through, returning them as arrays of the
 * shared interface. It covers project creation, program creation, work items and project updates.
 * Single facades come from each implementation's getInstance. The references facade alone needs
 * the repository item service passed through, and it is the only one whose accessor can throw
 * EPMException. Each method fixes the order of its array.
 */
package com.ibm.epm.wbs.facades;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.wbs.facades.internal.ProjectAreaFacade;
import com.ibm.epm.wbs.facades.internal.ProjectAreaReferencesFacade;
import com.ibm.epm.wbs.facades.internal.TeamAreaFacade;
import com.ibm.epm.wbs.facades.internal.WorkItemFacade;
import com.ibm.epm.work.service.util.EPMWorkUtil;
import com.ibm.team.repository.service.IRepositoryItemService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WBSFacadesFactory {
	
	/**
	 * The work-item facade sits at index 0 and the references facade at index 1; the item service
	 * is used only for the latter.
	 */
	public static IWBSFacade[] getProjectCreateFacades(IRepositoryItemService repoService) throws EPMException {
		IWBSFacade facadesArray[] = new IWBSFacade[2];

		facadesArray[0] = WBSFacadesFactory.getWorkItemFacade();
		facadesArray[1] = WBSFacadesFactory.getProjectAreaReferecesFacade(repoService);
		
		return facadesArray;
	}

	/**
	 * Same shape as project creation, but the project-area facade takes index 0 in place of the
	 * work-item facade.
	 */
	public static IWBSFacade[] getProgramCreateFacades(IRepositoryItemService repoService) throws EPMException {
		IWBSFacade facadesArray[] = new IWBSFacade[2];

		facadesArray[0] = WBSFacadesFactory.getProjectAreaFacade();
		facadesArray[1] = WBSFacadesFactory.getProjectAreaReferecesFacade(repoService);
		
		return facadesArray;
	}

	public static IWBSFacade[] getWorkItemFacades() {
		IWBSFacade facadesArray[] = new IWBSFacade[1];

		facadesArray[0] = WBSFacadesFactory.getWorkItemFacade();
		
		return facadesArray;
	}

	public static ITeamAreaFacade getTeamAreaFacade() {
		return TeamAreaFacade.getInstance();
	}
	
	public static IWorkItemFacade getWorkItemFacade() {
		return WorkItemFacade.getInstance();
	}
	
	public static IProjectAreaFacade getProjectAreaFacade() {
		return ProjectAreaFacade.getInstance();
	}
	
	/**
	 * Any EPMException thrown here passes straight out of both create-facade methods above.
	 */
	public static IProjectAreaReferecesFacade getProjectAreaReferecesFacade(IRepositoryItemService itemService) throws EPMException {
		return ProjectAreaReferencesFacade.getInstance(itemService);
	}

	/**
	 * The work-item facade always comes first, and the team-area facade is appended only when a
	 * summary parameter is present. Example: {"summary": ["Plan"]} gives [work item, team area]; a
	 * map without summary gives [work item].
	 */
	public static IWBSFacade[] getProjectUpdateFacades(Map<String, String[]> paramsMap) {
			String summary = null;

			if (EPMWorkUtil.isParamPresent(paramsMap, "summary")) { //$NON-NLS-1$
				// Reads only the first value of the summary array and ignores any further values.
				summary = paramsMap.get("summary")[0]; //$NON-NLS-1$
			}
			List<IWBSFacade> facadesList = new ArrayList<IWBSFacade>();

			facadesList.add(WBSFacadesFactory.getWorkItemFacade());
			if (summary != null) {
				// a changed summary also has to reach the team area
				facadesList.add(WBSFacadesFactory.getTeamAreaFacade());
			}

			// Copies the list into an array of exact size, which holds one or two entries.
			IWBSFacade[] facadesArray = new IWBSFacade[facadesList.size()];

			for (int i = 0; i < facadesList.size(); i++) {
				facadesArray[i] = facadesList.get(i);
			}

			return facadesArray;
	}

}
