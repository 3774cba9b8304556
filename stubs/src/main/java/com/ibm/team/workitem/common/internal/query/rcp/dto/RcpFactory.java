// Stand-in for the host team server: the factory of the query result DTOs.
package com.ibm.team.workitem.common.internal.query.rcp.dto;

import org.eclipse.emf.ecore.EFactory;

public interface RcpFactory extends EFactory {
	RcpFactory eINSTANCE = (RcpFactory) RcpPackage.eINSTANCE.getEFactoryInstance();

	Result createResult();

	ResultPage createResultPage();

	GroupCount createGroupCount();

	ExportDescriptor createExportDescriptor();

	RcpPackage getRcpPackage();
}
