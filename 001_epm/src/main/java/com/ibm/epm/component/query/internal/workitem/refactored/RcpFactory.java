/*
 * A factory whose shared instance wraps the work item RCP DTO factory. createResult and
 * createResultPage create a DTO and wrap it in this package's type through EPMQueryUtils. The
 * export descriptor, group count and package methods pass the wrapped factory's objects through
 * unchanged.
 */
package com.ibm.epm.component.query.internal.workitem.refactored;

import com.ibm.team.workitem.common.internal.query.rcp.dto.ExportDescriptor;
import com.ibm.team.workitem.common.internal.query.rcp.dto.GroupCount;
import com.ibm.team.workitem.common.internal.query.rcp.dto.RcpPackage;

import org.eclipse.emf.ecore.impl.EFactoryImpl;

public interface RcpFactory {
	/**
	 * Built once, when the interface is initialized, over the work item factory's shared
	 * eINSTANCE.
	 */
	RcpFactory eINSTANCE = new RcpFactoryImpl(
			com.ibm.team.workitem.common.internal.query.rcp.dto.RcpFactory.eINSTANCE);

	public ResultPage createResultPage();

	public Result createResult();
	
	//Factory Implementation used to return our custom result object
	public class RcpFactoryImpl extends EFactoryImpl implements RcpFactory {
		
		private com.ibm.team.workitem.common.internal.query.rcp.dto.RcpFactory fRcpFactory;
		
		public RcpFactoryImpl(com.ibm.team.workitem.common.internal.query.rcp.dto.RcpFactory factory) {
			fRcpFactory = factory;
		}

		public ExportDescriptor createExportDescriptor() {
			return fRcpFactory.createExportDescriptor();
		}

		public RcpPackage getRcpPackage() {
			return fRcpFactory.getRcpPackage();
		}

		public Result createResult() {
			// The returned Result shares the new DTO rather than holding a copy of it.
			return EPMQueryUtils.convertResult(fRcpFactory.createResult());
		}
		
		public ResultPage createResultPage() {
			return EPMQueryUtils.convertResultPage(fRcpFactory.createResultPage());
		}

		public GroupCount createGroupCount() {
			return fRcpFactory.createGroupCount();
		}
	}
}
