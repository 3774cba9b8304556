/*
 * Decides whether a process specification meets three checks in order. The project configuration's
 * data must be accepted by DataNavigator. Its behavior's project area save operation must carry
 * the named advisor and participant. The team configuration's behavior must carry the matching
 * pair for the work item save operation. Each check runs only if the earlier ones passed, and any
 * missing element makes the result false.
 */
package com.ibm.epm.work.process.navigators;

import com.ibm.team.process.internal.common.model.settings.BehaviorElement;
import com.ibm.team.process.internal.common.model.specification.DataElement;
import com.ibm.team.process.internal.common.model.specification.ProcessSpecificationElement;
import com.ibm.team.process.internal.common.model.specification.ProjectConfigurationElement;
import com.ibm.team.process.internal.common.model.specification.TeamConfigurationElement;

public class ProcessDefinitionNavigator {
	
	public static boolean validate(final ProcessSpecificationElement processSpecificationElement) {
		boolean isValid = false;
		ProjectConfigurationElement projectConfigurationElement = processSpecificationElement.getProjectConfiguration();
		// A missing project configuration leaves the initial false, so the team configuration is
		// never examined.
		if (projectConfigurationElement != null) {
			DataElement dataElement = projectConfigurationElement.getData();
			if (dataElement != null) {				
				isValid = DataNavigator.validate(dataElement);
				if (isValid) {
					BehaviorElement behaviorElement = projectConfigurationElement.getBehavior();			
					if (behaviorElement != null) {
						isValid = BehaviorNavigator.validate(behaviorElement,		
								"com.ibm.team.process.server.saveProjectArea", 
								"com.ibm.epm.wbs.advisors.projectAreaAdvisor",
								"com.ibm.epm.wbs.advisors.projectAreaParticipant");
					} else {
						isValid = false;
					}
				}
				// Reached with isValid true only when both the data check and the project-level
				// behavior check passed.
				if (isValid) {
					TeamConfigurationElement teamConfigurationElement = processSpecificationElement.getTeamConfiguration();
					if (teamConfigurationElement != null) {
						BehaviorElement behaviorElement = teamConfigurationElement.getBehavior();
						isValid = BehaviorNavigator.validate(behaviorElement, 
								"com.ibm.team.workitem.operation.workItemSave", 
								"com.ibm.epm.wbs.advisors.workitemAdvisor",
								"com.ibm.epm.wbs.advisors.workitemParticipant");
					} else {
						isValid = false;
					}
				}				
			} else {
				isValid = false;
			}
		}
		return isValid;		
	}
}
