/*
 * Checks one operation's configuration for both a matching follow-up action and a matching
 * precondition, sending each element to its navigator by element name; both must be found for
 * true, and no elements gives false.
 */
package com.ibm.epm.work.process.navigators;

import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.internal.common.model.settings.OperationBehaviorConfiguration;

public class OperationNavigator {
	
	public static boolean validate(final OperationBehaviorConfiguration operationBehaviorConfigurationElement, final String preConditionId, final String followUpActionId) {
		boolean isFollowUpActionFound = false;
		boolean isPreConditionFound = false;
		IProcessConfigurationElement[] processConfigurationElements = operationBehaviorConfigurationElement.getElements();
		if (processConfigurationElements != null && processConfigurationElements.length > 0) {			
			// Stops early once both flags are true; elements with any other name are ignored.
			for (int i = 0; i < processConfigurationElements.length && !(isFollowUpActionFound && isPreConditionFound) ; i++) {
				String name = processConfigurationElements[i].getName();
				if (name.equals("followup-actions")) {
					isFollowUpActionFound = FollowUpActionsNavigator.validate(processConfigurationElements[i], followUpActionId);
				} else if (name.equals("preconditions")) {
					isPreConditionFound = PreConditionsNavigator.validate(processConfigurationElements[i], preConditionId);
				}
			}			
		}
		// Example: a follow-up actions element containing the ID but no preconditions element
		// leaves only one flag set, so the result is false.
		if (isFollowUpActionFound && isPreConditionFound) {
			return true;
		}
		return false;
	}
	
}
