/*
 * Holds string constants for the program model: a URI segment, field identifiers and a link ID.
 */
package com.ibm.epm.work.component.util;

import com.ibm.epm.epmwork.common.model.EpmworkPackage;

public class Constants {
	
	// Constants for Program Model
	public interface PROGRAM {
		String URI = "program"; //$NON-NLS-1$
		
		interface FIELD_IDENTIFIERS {
			/**
			 * These names come from the EpmworkPackage model's feature metadata when the interface
			 * loads, so they always match the model's attribute names.
			 */
			String NAME = EpmworkPackage.eINSTANCE.getEPMProgram_Name().getName();
			String PROJECT_AREA_NAME = EpmworkPackage.eINSTANCE.getEPMProgram_ProjectArea().getName();
		}
		
		interface LINK_IDS {
			String PROJECT_AREA_LINK = "com.ibm.epm.work.program.projectarea"; //$NON-NLS-1$
		}
	}
}
