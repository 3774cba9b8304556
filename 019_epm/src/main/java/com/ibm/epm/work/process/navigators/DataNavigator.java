/*
 * Scans a data element's configuration data for the work item types entry and returns whether
 * WorkItemTypeNavigator accepts it; missing or empty configuration data gives false.
 */
package com.ibm.epm.work.process.navigators;

import com.ibm.team.process.internal.common.model.specification.ConfigurationDataElement;
import com.ibm.team.process.internal.common.model.specification.DataElement;

public class DataNavigator {

	public static boolean validate(final DataElement element) {
		boolean isValid = false;		
		ConfigurationDataElement[] configurationDataElements = element.getConfigurationData();
		if (configurationDataElements != null && configurationDataElements.length > 0) {
			//looking for the work item types configuration
			for (int i = 0; i < configurationDataElements.length && !isValid; i++) {
				if (configurationDataElements[i].getId().equals("com.ibm.team.workitem.configuration.workItemTypes")) {
					isValid = WorkItemTypeNavigator.validate(configurationDataElements[i]); 
				}
			}			
		}		
		return isValid;
	}
}
