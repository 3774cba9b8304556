/*
 * Returns true when the configuration's "type" elements carry ids for both mandatory work item
 * types, counting matches across all elements against the two-entry list; elements with other
 * names are skipped.
 */
package com.ibm.epm.work.process.navigators;

import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.internal.common.model.specification.ConfigurationDataElement;

public class WorkItemTypeNavigator {

	public static boolean validate(final ConfigurationDataElement element) {
		IProcessConfigurationElement[] processConfigurationElements = element.getElements();
		String[] mandatoryWorkItemTypes = {"project", "risk"};
		int numOfMandatoryWorkItemTypesFound = 0; 
		if (processConfigurationElements != null && processConfigurationElements.length > 0) {
			for (IProcessConfigurationElement processConfigurationElement : processConfigurationElements) {
				if (processConfigurationElement.getName().equals("type")) {
					boolean found = false;
					// Each type element counts at most once, at the first mandatory ID it matches.
					for (int i = 0; i < mandatoryWorkItemTypes.length && !found; i++) {
						if (processConfigurationElement.getAttribute("id").equals(mandatoryWorkItemTypes[i])) {
							numOfMandatoryWorkItemTypesFound++;
							found = true;
						}
					}
				}
			}
		}
		// Example: types project, task and risk count 2, which equals the list length, so true;
		// project alone counts 1 and gives false.
		if (numOfMandatoryWorkItemTypesFound == mandatoryWorkItemTypes.length) {
			return true;
		} 
		return false;
	}

}
