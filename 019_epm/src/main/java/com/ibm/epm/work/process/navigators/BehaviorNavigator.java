/*
 * Checks a behavior element's "default" role by passing its operations to OperationsNavigator,
 * which looks for the given operation with the given precondition and follow-up action; a missing
 * default role gives false.
 */
package com.ibm.epm.work.process.navigators;

import com.ibm.team.process.internal.common.model.settings.BehaviorElement;
import com.ibm.team.process.internal.common.model.settings.BehaviorRoleElement;

public class BehaviorNavigator {

	public static boolean validate(BehaviorElement behaviorElement, String operationID, String preConditionId, String followUpActionId) {
		boolean isValid = false;
		BehaviorRoleElement behaviorRoleElement = behaviorElement.getRoleElement("default");
		if (behaviorRoleElement != null) {
			isValid = OperationsNavigator.validate(behaviorRoleElement.getOperations(), operationID, preConditionId, followUpActionId);
		}
		return isValid;
	}
}
