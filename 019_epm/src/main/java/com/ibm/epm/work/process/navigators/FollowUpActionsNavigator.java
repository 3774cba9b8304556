/*
 * Returns true when any child of the follow-up actions element has an id attribute equal to the
 * given ID; calling equals on the given ID keeps children without an id from matching, and no
 * children gives false.
 */
package com.ibm.epm.work.process.navigators;

import com.ibm.team.process.common.IProcessConfigurationElement;

public class FollowUpActionsNavigator {
	
	public static boolean validate(final IProcessConfigurationElement followUpActionsElement, final String followUpActionId) {
		boolean isValid = false;
		IProcessConfigurationElement[] followUpActions = followUpActionsElement.getChildren();
		if (followUpActions != null && followUpActions.length > 0) {
			for (int i = 0; i < followUpActions.length && !isValid; i++) {
				if (followUpActionId.equals(followUpActions[i].getAttribute("id"))) {
					isValid = true;
				}
			}
		}
		return isValid;
	}	
}
