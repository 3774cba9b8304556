/*
 * Finds operation configurations whose ID equals the given operation ID and returns true as soon
 * as one passes OperationNavigator; a null or empty array, or no matching ID, gives false.
 */
package com.ibm.epm.work.process.navigators;

import com.ibm.team.process.internal.common.model.settings.OperationBehaviorConfiguration;

public class OperationsNavigator {
	
	public static boolean validate(final OperationBehaviorConfiguration[] operationBehaviorConfigurationElements, final String operationID, final String preConditionId, final String followUpActionId) {
		boolean isValid = false;
		if (operationBehaviorConfigurationElements != null && operationBehaviorConfigurationElements.length > 0) {
			for (int i = 0; i < operationBehaviorConfigurationElements.length && !isValid; i++) {
				// Several configurations may share the ID, and each is tried in order until one
				// passes.
				if (operationBehaviorConfigurationElements[i].getId().equals(operationID)) {
					isValid = OperationNavigator.validate(operationBehaviorConfigurationElements[i], preConditionId, followUpActionId);
				}
			}			
		}
		return isValid;
	}
}
