/*
 * Shared base for financial services that adds a null-tolerant, plain substring test for an error
 * code inside an exception message.
 */
package com.ibm.epm.financial.service.internal;

import com.ibm.epm.component.transport.AbstractEPMResourceService;

public abstract class AbstractEPMFinancialService extends AbstractEPMResourceService {
	
	public boolean containsErrorCode(String message, int resourceid){
		if(message != null){
			return message.contains(String.valueOf(resourceid));
		}
		else {
			return false;
		}
	}
}
