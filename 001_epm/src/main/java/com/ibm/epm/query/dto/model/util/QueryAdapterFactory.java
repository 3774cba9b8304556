package com.ibm.epm.query.dto.model.util;

import com.ibm.epm.query.dto.model.AttributeDTO;
import com.ibm.epm.query.dto.model.AttributeExpressionDTO;
import com.ibm.epm.query.dto.model.ColumnHeaderDTO;
import com.ibm.epm.query.dto.model.EditableQueryDTO;
import com.ibm.epm.query.dto.model.ExpressionDTO;
import com.ibm.epm.query.dto.model.GroupCountDTO;
import com.ibm.epm.query.dto.model.HistogramDTO;
import com.ibm.epm.query.dto.model.OperationReportDTO;
import com.ibm.epm.query.dto.model.OperatorDTO;
import com.ibm.epm.query.dto.model.OperatorSetDTO;
import com.ibm.epm.query.dto.model.PresentationDTO;
import com.ibm.epm.query.dto.model.QueryDTO;
import com.ibm.epm.query.dto.model.QueryPackage;
import com.ibm.epm.query.dto.model.ReportInfoDTO;
import com.ibm.epm.query.dto.model.ResultRowDTO;
import com.ibm.epm.query.dto.model.ResultSetDTO;
import com.ibm.epm.query.dto.model.ScopedQueriesDTO;
import com.ibm.epm.query.dto.model.SortOrderDTO;
import com.ibm.epm.query.dto.model.TermDTO;
import com.ibm.epm.query.dto.model.TreeDTO;
import com.ibm.epm.query.dto.model.UIItemDTO;
import com.ibm.epm.query.dto.model.UIItemSetDTO;
import com.ibm.epm.query.dto.model.VariableDTO;

import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The Adapter Factory for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see com.ibm.epm.query.dto.model.QueryPackage
 */
public class QueryAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static QueryPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 */
	public QueryAdapterFactory() {
		// modelPackage is static. The first instance stores QueryPackage.eINSTANCE, and later
		// instances reuse that same value.
		if (modelPackage == null) {
			modelPackage = QueryPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * @return whether this factory is applicable for the type of the object.
	 */
	public boolean isFactoryForType(Object object) {
		// This is an identity comparison, so only this package instance itself matches.
		if (object == modelPackage) {
			return true;
		}
		// An EObject qualifies only when its class belongs to exactly this package. Any other
		// object, including null, gives false.
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected QuerySwitch modelSwitch =
		new QuerySwitch() {
			// Each case ignores its argument and returns the result of the matching create method.
			// Behaviour is therefore changed by overriding the create methods, not these cases.
			public Object caseQueryDTO(QueryDTO object) {
				return createQueryDTOAdapter();
			}
			public Object caseExpressionDTO(ExpressionDTO object) {
				return createExpressionDTOAdapter();
			}
			public Object caseUIItemDTO(UIItemDTO object) {
				return createUIItemDTOAdapter();
			}
			public Object caseUIItemSetDTO(UIItemSetDTO object) {
				return createUIItemSetDTOAdapter();
			}
			public Object caseOperatorSetDTO(OperatorSetDTO object) {
				return createOperatorSetDTOAdapter();
			}
			public Object caseResultSetDTO(ResultSetDTO object) {
				return createResultSetDTOAdapter();
			}
			public Object caseColumnHeaderDTO(ColumnHeaderDTO object) {
				return createColumnHeaderDTOAdapter();
			}
			public Object caseResultRowDTO(ResultRowDTO object) {
				return createResultRowDTOAdapter();
			}
			public Object caseScopedQueriesDTO(ScopedQueriesDTO object) {
				return createScopedQueriesDTOAdapter();
			}
			public Object caseTreeDTO(TreeDTO object) {
				return createTreeDTOAdapter();
			}
			public Object caseAttributeDTO(AttributeDTO object) {
				return createAttributeDTOAdapter();
			}
			public Object caseOperatorDTO(OperatorDTO object) {
				return createOperatorDTOAdapter();
			}
			public Object casePresentationDTO(PresentationDTO object) {
				return createPresentationDTOAdapter();
			}
			// The Property class is handled as a java.util.Map.Entry, so its case takes an entry
			// rather than a DTO interface.
			public Object caseProperty(Map.Entry object) {
				return createPropertyAdapter();
			}
			public Object caseVariableDTO(VariableDTO object) {
				return createVariableDTOAdapter();
			}
			public Object caseEditableQueryDTO(EditableQueryDTO object) {
				return createEditableQueryDTOAdapter();
			}
			public Object caseTermDTO(TermDTO object) {
				return createTermDTOAdapter();
			}
			public Object caseAttributeExpressionDTO(AttributeExpressionDTO object) {
				return createAttributeExpressionDTOAdapter();
			}
			public Object caseSortOrderDTO(SortOrderDTO object) {
				return createSortOrderDTOAdapter();
			}
			public Object caseHistogramDTO(HistogramDTO object) {
				return createHistogramDTOAdapter();
			}
			public Object caseGroupCountDTO(GroupCountDTO object) {
				return createGroupCountDTOAdapter();
			}
			public Object caseOperationReportDTO(OperationReportDTO object) {
				return createOperationReportDTOAdapter();
			}
			public Object caseReportInfoDTO(ReportInfoDTO object) {
				return createReportInfoDTOAdapter();
			}
			// This handles EObjects that no case above handled. It yields the result of
			// createEObjectAdapter.
			public Object defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	public Adapter createAdapter(Notifier target) {
		// target must be an EObject, or the cast throws ClassCastException. A null from the switch
		// is passed back as no adapter.
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.QueryDTO <em>Query DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.QueryDTO
	 */
	public Adapter createQueryDTOAdapter() {
		// This is left null so a subclass overrides only the types it wants adapted. Like every
		// create method below, it gets no reference to the object being adapted, because the case
		// method drops it.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.ExpressionDTO <em>Expression DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.ExpressionDTO
	 */
	public Adapter createExpressionDTOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.UIItemDTO <em>UI Item DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.UIItemDTO
	 */
	public Adapter createUIItemDTOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.UIItemSetDTO <em>UI Item Set DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.UIItemSetDTO
	 */
	public Adapter createUIItemSetDTOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.OperatorSetDTO <em>Operator Set DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.OperatorSetDTO
	 */
	public Adapter createOperatorSetDTOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.ResultSetDTO <em>Result Set DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.ResultSetDTO
	 */
	public Adapter createResultSetDTOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.ColumnHeaderDTO <em>Column Header DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.ColumnHeaderDTO
	 */
	public Adapter createColumnHeaderDTOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.ResultRowDTO <em>Result Row DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.ResultRowDTO
	 */
	public Adapter createResultRowDTOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.ScopedQueriesDTO <em>Scoped Queries DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.ScopedQueriesDTO
	 */
	public Adapter createScopedQueriesDTOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.TreeDTO <em>Tree DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.TreeDTO
	 */
	public Adapter createTreeDTOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.AttributeDTO <em>Attribute DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.AttributeDTO
	 */
	public Adapter createAttributeDTOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.OperatorDTO <em>Operator DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.OperatorDTO
	 */
	public Adapter createOperatorDTOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.PresentationDTO <em>Presentation DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.PresentationDTO
	 */
	public Adapter createPresentationDTOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>Property</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 */
	public Adapter createPropertyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.VariableDTO <em>Variable DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.VariableDTO
	 */
	public Adapter createVariableDTOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.EditableQueryDTO <em>Editable Query DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.EditableQueryDTO
	 */
	public Adapter createEditableQueryDTOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.TermDTO <em>Term DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.TermDTO
	 */
	public Adapter createTermDTOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.AttributeExpressionDTO <em>Attribute Expression DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.AttributeExpressionDTO
	 */
	public Adapter createAttributeExpressionDTOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.SortOrderDTO <em>Sort Order DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.SortOrderDTO
	 */
	public Adapter createSortOrderDTOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.HistogramDTO <em>Histogram DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.HistogramDTO
	 */
	public Adapter createHistogramDTOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.GroupCountDTO <em>Group Count DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.GroupCountDTO
	 */
	public Adapter createGroupCountDTOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.OperationReportDTO <em>Operation Report DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.OperationReportDTO
	 */
	public Adapter createOperationReportDTOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.epm.query.dto.model.ReportInfoDTO <em>Report Info DTO</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.ibm.epm.query.dto.model.ReportInfoDTO
	 */
	public Adapter createReportInfoDTOAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// Overriding this gives an adapter to objects that reach defaultCase.
		return null;
	}

} //QueryAdapterFactory
