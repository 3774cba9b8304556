// Stand-in for the host team server: factory and implementations of the query result DTOs; their
// values are kept as EMF settings of their EClass.
package com.ibm.team.workitem.common.internal.query.rcp.dto.impl;

import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.internal.query.rcp.dto.ExportDescriptor;
import com.ibm.team.workitem.common.internal.query.rcp.dto.GroupCount;
import com.ibm.team.workitem.common.internal.query.rcp.dto.RcpFactory;
import com.ibm.team.workitem.common.internal.query.rcp.dto.RcpPackage;
import com.ibm.team.workitem.common.internal.query.rcp.dto.Result;
import com.ibm.team.workitem.common.internal.query.rcp.dto.ResultPage;
import com.ibm.team.workitem.common.query.IResult;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class RcpFactoryImpl extends EFactoryImpl implements RcpFactory {
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case RcpPackage.RESULT:
			return createResult();
		case RcpPackage.RESULT_PAGE:
			return createResultPage();
		case RcpPackage.GROUP_COUNT:
			return createGroupCount();
		case RcpPackage.EXPORT_DESCRIPTOR:
			return createExportDescriptor();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public Result createResult() {
		return new ResultImpl();
	}

	public ResultPage createResultPage() {
		return new ResultPageImpl();
	}

	public GroupCount createGroupCount() {
		return new GroupCountImpl();
	}

	public ExportDescriptor createExportDescriptor() {
		return new ExportDescriptorImpl();
	}

	public RcpPackage getRcpPackage() {
		return RcpPackage.eINSTANCE;
	}

	static class ResultImpl extends DynamicEObjectImpl implements Result {
		ResultImpl() {
			super(RcpPackage.eINSTANCE.getResult());
		}

		public IItemHandle getItem() {
			return (IItemHandle) eGet(RcpPackage.eINSTANCE.getResult_Item());
		}

		public void setItem(IItemHandle value) {
			eSet(RcpPackage.eINSTANCE.getResult_Item(), value);
		}

		public double getScore() {
			return ((Double) eGet(RcpPackage.eINSTANCE.getResult_Score())).doubleValue();
		}

		public void setScore(double value) {
			eSet(RcpPackage.eINSTANCE.getResult_Score(), Double.valueOf(value));
		}
	}

	static class ResultPageImpl extends DynamicEObjectImpl implements ResultPage {
		ResultPageImpl() {
			super(RcpPackage.eINSTANCE.getResultPage());
		}

		public UUID getToken() {
			return (UUID) eGet(RcpPackage.eINSTANCE.getResultPage_Token());
		}

		public void setToken(UUID token) {
			eSet(RcpPackage.eINSTANCE.getResultPage_Token(), token);
		}

		public int getSize() {
			return ((Integer) eGet(RcpPackage.eINSTANCE.getResultPage_Size())).intValue();
		}

		public void setSize(int size) {
			eSet(RcpPackage.eINSTANCE.getResultPage_Size(), Integer.valueOf(size));
		}

		public int getTotal() {
			return ((Integer) eGet(RcpPackage.eINSTANCE.getResultPage_Total())).intValue();
		}

		public void setTotal(int total) {
			eSet(RcpPackage.eINSTANCE.getResultPage_Total(), Integer.valueOf(total));
		}

		public int getTotalAvailable() {
			return ((Integer) eGet(RcpPackage.eINSTANCE.getResultPage_TotalAvailable())).intValue();
		}

		public void setTotalAvailable(int totalAvailable) {
			eSet(RcpPackage.eINSTANCE.getResultPage_TotalAvailable(), Integer.valueOf(totalAvailable));
		}

		public int getEstimatedTotal() {
			return ((Integer) eGet(RcpPackage.eINSTANCE.getResultPage_EstimatedTotal())).intValue();
		}

		public void setEstimatedTotal(int estimatedTotal) {
			eSet(RcpPackage.eINSTANCE.getResultPage_EstimatedTotal(), Integer.valueOf(estimatedTotal));
		}

		public int getNextStartIndex() {
			return ((Integer) eGet(RcpPackage.eINSTANCE.getResultPage_NextStartIndex())).intValue();
		}

		public void setNextStartIndex(int nextStartIndex) {
			eSet(RcpPackage.eINSTANCE.getResultPage_NextStartIndex(), Integer.valueOf(nextStartIndex));
		}

		@SuppressWarnings("unchecked")
		public List<IResult> getResults() {
			return (List<IResult>) eGet(RcpPackage.eINSTANCE.getResultPage_Results());
		}
	}

	static class GroupCountImpl extends DynamicEObjectImpl implements GroupCount {
		GroupCountImpl() {
			super(RcpPackage.eINSTANCE.getGroupCount());
		}
	}

	static class ExportDescriptorImpl extends DynamicEObjectImpl implements ExportDescriptor {
		ExportDescriptorImpl() {
			super(RcpPackage.eINSTANCE.getExportDescriptor());
		}
	}
}
