/*
 * Returns true when any child of the preconditions element has an id attribute equal to the given
 * ID; calling equals on the given ID skips children without an id.
 */
package com.ibm.epm.work.process.navigators;

import com.ibm.team.process.common.IProcessConfigurationElement;

public class PreConditionsNavigator {
	
	public static boolean validate(final IProcessConfigurationElement preConsitionsElement, final String preConditionId) {
		boolean isValid = false;
		IProcessConfigurationElement[] preConditions = preConsitionsElement.getChildren();
		if (preConditions != null && preConditions.length > 0) {
			for (int i = 0; i < preConditions.length && !isValid; i++) {
				if (preConditionId.equals(preConditions[i].getAttribute("id"))) {
					isValid = true;
				}
			}
		}
		return isValid;
	}	
}
